/*
 * Password screen. init reads the mode from the intent, hides the old-password row in first-set
 * mode, and wires the fields and buttons. submit checks the fields in order and stops at the first
 * failure. It then sends either EditPwd or firstSetPassword on an io thread and handles the reply
 * on the main thread. hasSetPass decides both which fields are required and which request is sent.
 */
package com.rs.yunstone.controller

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityModifyPasswordBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.TransformerOther
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.util.InputUtil
import com.rs.yunstone.util.ShakeUtil
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Changes the login password, or sets the first one. The "hasSetPass" extra says which: with a
 * password already set the old one is asked for as well.
 */
class ModifyPasswordActivity : ViewBindingActivity<ActivityModifyPasswordBinding>() {
    /**
     * When the extra is missing, the default of true makes the old password required.
     */
    private var hasSetPass = true

    override fun init() {
        hasSetPass = intent.getBooleanExtra("hasSetPass", true)
        binding.llOld.visibility = if (hasSetPass) View.VISIBLE else View.GONE

        watch(binding.etOldPass, binding.ivDelOld)
        watch(binding.etNewPass, binding.ivDelNew)
        watch(binding.etNewPassConfirm, binding.ivDelNewAgain)

        binding.ivDelOld.setOnClickListener { binding.etOldPass.setText("") }
        binding.ivDelNew.setOnClickListener { binding.etNewPass.setText("") }
        binding.ivDelNewAgain.setOnClickListener { binding.etNewPassConfirm.setText("") }
        binding.btnTitleLeft.setOnClickListener {
            hideKeyBord()
            finish()
        }
        binding.tvSure.setOnClickListener { submit() }
    }

    // Spaces and line breaks are kept off both ends of the text; the clear icon shows only over text.
    private fun watch(editText: EditText, delIcon: ImageView) {
        // Runs after every edit, including the setText("") done by the clear icons.
        editText.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable?) {
                InputUtil.limit(s, " ", "\n")
                // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift
                // when the icon appears.
                delIcon.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })
    }

    /**
     * Checks run in this order: old password (only when one is set), new password empty, new
     * password shorter than 6, confirmation empty, then mismatch. For example, a new password
     * "abc12" fails the length check, shakes the new-password field and sends nothing.
     */
    private fun submit() {
        val oldPassword = binding.etOldPass.text.toString()
        val password = binding.etNewPass.text.toString()
        val passwordConfirm = binding.etNewPassConfirm.text.toString()
        if (hasSetPass && oldPassword.isEmpty()) {
            toast(R.string.please_insert_password)
            ShakeUtil.shake(binding.etOldPass)
            return
        }
        if (password.isEmpty()) {
            toast(R.string.please_insert_password)
            ShakeUtil.shake(binding.etNewPass)
            return
        }
        if (password.length < 6) {
            toast(R.string.password_should_be_more_than_six)
            ShakeUtil.shake(binding.etNewPass)
            return
        }
        if (passwordConfirm.isEmpty()) {
            toast(R.string.please_confirm_password)
            ShakeUtil.shake(binding.etNewPassConfirm)
            return
        }
        // A mismatch shows a toast without shaking any field.
        if (password != passwordConfirm) {
            toast(R.string.two_password_not_match)
            return
        }
        // The request starts only after every check has passed.
        hideKeyBord()
        showProgressDialog()
        val subscriber = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            // On success the toast wording depends on the mode, and then the screen closes.
            override fun onNext(s: String?) {
                dismissProgressDialog()
                toast(if (hasSetPass) "修改成功" else "设置成功")
                finish()
            }
        }
        addRequest(subscriber)
        val service = HttpUtil.getUtil().getService(UserService::class.java)
        // Changing a password sends both old and new and is unwrapped by TransformerOther. Setting
        // the first password sends only the new one and is unwrapped by Transformer.
        val request = if (hasSetPass) {
            service.EditPwd(SimpleRequest("oldPassword", oldPassword)
                    .addPair("password", password).build())
                    .flatMap(TransformerOther())
        } else {
            service.firstSetPassword(SimpleRequest("password", password).build())
                    .flatMap(Transformer())
        }
        // The network call runs on an io thread and the callback runs on the main thread, where
        // the dialog, toasts and finish are handled.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }
}
