/*
 * Checks the user's password before a phone number change. init takes the "phone" extra with its
 * spaces removed and shows it masked. The button validates the phone and password, then calls
 * ChangePhoneCheckCode. The returned string is passed on as "key", together with the phone, to
 * VerifyPhoneNewNumActivity. A BindPhoneSuccessEvent closes the screen.
 */
package com.rs.yunstone.controller.login

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View

import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityUsercenterCodePwdBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.TransformerOther
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.model.Events
import com.rs.yunstone.util.StringUtils

import org.greenrobot.eventbus.Subscribe

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CodePwdActivity : ViewBindingActivity<ActivityUsercenterCodePwdBinding>() {
    private var phone: String? = null

    override fun init() {
        val stringExtra = intent.getStringExtra("phone")
        // Spaces are stripped so that validation and the request use bare digits. The field only
        // shows a masked copy, so the request sends this stored value, not the field text.
        phone = if(stringExtra != null) stringExtra.replace(" ", "") else null
        setAccount(phone)
        binding.etCodePwdPhone.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable?) {
                // The keyboard is hidden once the phone field holds 13 characters.
                if (binding.etCodePwdPhone.length() == 13) {
                    hideKeyBord()
                }
            }
        })
        setListener()
    }

    private fun setAccount(account: String?) {
        // With an empty phone the field and button are left as the layout defines them.
        if (!TextUtils.isEmpty(account)) {
            // Keeps the first three and last four digits of an 11-digit run, so 13812345678
            // becomes 138****5678. A string with no such run is shown unchanged.
            binding.etCodePwdPhone.setText(account!!.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2"))
            binding.btCodePwd.setBackgroundResource(R.drawable.button_click_pressed)
            binding.btCodePwd.isEnabled = true
        }
    }

    private fun setListener() {
        binding.btnTitleLeft.setOnClickListener {
            hideKeyBord()
            finish()
        }
        binding.btCodePwd.setOnClickListener(View.OnClickListener {
            // trim { it <= ' ' } strips spaces and control characters at both ends. The phone must
            // pass isMobileNO, and the trimmed password must be 6 to 20 characters long, so
            // "12345" is rejected and "123456" is accepted.
            if (TextUtils.isEmpty(phone) || StringUtils.isAllBlank(phone) || !StringUtils.isMobileNO(phone) || TextUtils.isEmpty(
                    binding.etCodePwd.text.toString().trim { it <= ' ' })
                || StringUtils.isAllBlank(binding.etCodePwd.text.toString().trim { it <= ' ' })
                || binding.etCodePwd.text.toString().trim { it <= ' ' }.length < 6 ||
                binding.etCodePwd.text.toString().trim { it <= ' ' }.length > 20) {
                toast("填写错误，请重新输入")
                return@OnClickListener
            }
            save()
        })
    }

    private fun save() {
        showProgressDialog()
        val subscriber: CallBack<String> = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            // The returned string is forwarded as the key for the next screen, and this screen
            // finishes.
            override fun onNext(list: String?) {
                dismissProgressDialog()
                toast("验证成功")
                startActivity(Intent(mContext, VerifyPhoneNewNumActivity::class.java)
                    .putExtra("phone", phone)
                    .putExtra("key", list))
                finish()
            }
        }
        addRequest(subscriber)
        HttpUtil.getUtil().getService(UserService::class.java)
            .ChangePhoneCheckCode(SimpleRequest().addPair("phone", phone)
                .addPair("password", binding.etCodePwd.text.toString().trim { it <= ' ' })
                .build()
            )
            .flatMap(TransformerOther())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    @Subscribe
    fun onEventMainThread(event: Events.BindPhoneSuccessEvent?) {
        // Closes when a phone binding success event is posted.
        finish()
    }

}
