/*
 * Shows the success screen of a phone-code step. Both the title back button and the next button
 * just close it.
 */
package com.rs.yunstone.controller.login.phonecode

import android.content.Context
import android.content.Intent
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityUsercenterCodePhoneSuccessBinding

class CodePhoneResultActivity : ViewBindingActivity<ActivityUsercenterCodePhoneSuccessBinding>() {

    override fun init() {
        setListener()
    }

    private fun setListener() {
        //标题栏返回
        binding.btnTitleLeft.setOnClickListener { finish() }
        binding.btnNext.setOnClickListener { finish() }
    }

    companion object {
        /**
         * Starts the screen directly rather than returning an Intent. CLEAR_TOP with SINGLE_TOP
         * reuses an existing instance and closes any screens above it.
         */
        fun newInstance(context: Context, account: String?) {
            val intent = Intent(context, CodePhoneResultActivity::class.java)
            intent.putExtra("account", account)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
