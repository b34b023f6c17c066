/*
 * Lets the user choose male or female and hands the choice back to the caller as the "sex" extra
 * with RESULT_OK. The visibility of the two check icons is the only selection state: init marks
 * the stored user's value, the row listeners flip it, and the confirm button reads it back.
 */
package com.rs.yunstone.controller

import android.content.Intent
import android.view.View
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivitySexEditBinding
import com.rs.yunstone.helper.UserHelper

class SexEditActivity : ViewBindingActivity<ActivitySexEditBinding>() {
    override fun init() {
        UserHelper.get().user.let {
            // A stored sex other than "男" or "女" leaves both icons hidden, so confirming without a
            // tap shows the prompt toast instead of returning a result.
            binding?.ivMale?.visibility = if ("男" == it.sex) View.VISIBLE else View.INVISIBLE
            binding?.ivFemale?.visibility =
                if ("女" == it.sex) View.VISIBLE else View.INVISIBLE
        }
        setListener()
    }

    fun setListener() {
        binding?.apply {
            btnTitleLeft.setOnClickListener {
                finish()
            }
            btnTitleRight.setOnClickListener {
                val sex = when {
                    ivMale.visibility == View.VISIBLE -> "男"
                    ivFemale.visibility == View.VISIBLE -> "女"
                    else -> ""
                }
                if (sex.isEmpty()) {
                    toast("请选择性别")
                    return@setOnClickListener
                }
                val intent = Intent()
                intent.putExtra("sex", sex)
                setResult(RESULT_OK, intent)
                finish()
            }
            llMale.setOnClickListener {
                ivMale.visibility = View.VISIBLE
                ivFemale.visibility = View.INVISIBLE
            }
            llFemale.setOnClickListener {
                ivMale.visibility = View.INVISIBLE
                ivFemale.visibility = View.VISIBLE
            }
        }
    }
}
