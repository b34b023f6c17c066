/*
 * Shows the result of leaving a store from intent extras. Status 0 shows the failure icon with the
 * "msg" extra, and any other status shows the fixed success text. The button always finishes the
 * screen, and only when status is exactly 1 does it first call UserHelper.logoutFromHtml.
 */
package com.rs.yunstone.controller.login

import androidx.core.content.res.ResourcesCompat
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityWithdrawnBinding
import com.rs.yunstone.helper.UserHelper

/**
 * 退出店铺结果页面
 */
class  WithdrawnActivity : ViewBindingActivity<ActivityWithdrawnBinding>() {

    private var status = 0

    override fun init() {

        // If the extra is missing, the status defaults to 0, which is the failure branch.
        status = intent.getIntExtra("status", 0)
        val msg = intent.getStringExtra("msg")
        if (status == 0) {
            binding.ivStatus.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.icon_sib, null
                )
            )
            binding.tvStatus.text = "退出失败"
            binding.tvContent.text = msg
        } else {
            binding.ivStatus.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.icon_cg, null
                )
            )
            binding.tvStatus.text = "退出成功"
            binding.tvContent.text = "您已成功退出该店铺，已经不是该店铺成员"
        }
        setListener();
    }

    fun setListener() {
        binding.btnNext.setOnClickListener {
            // Only the value 1 triggers the logout, so another non-zero status shows success but
            // does not log out.
            if (status == 1) {
                UserHelper.logoutFromHtml()
            }
            finish()
        }
    }
}
