/*
 * Drives a forgotten-password screen for a phone number: typing triggers a registration check, the
 * get-code button requests a verification code and runs a 60-second countdown, and the next button
 * opens ImageVerifyActivity with the number. The phone watcher clears canNext on every edit, and a
 * check reply sets canNext and both button states only if the number is unchanged. The Runnable r
 * and its counter second are shared by getVerifyCode, its error handler and checkMobileRegister,
 * which reads the button label to tell whether a countdown is running. A CallUserEvent closes the
 * screen and passes the event on.
 */
package com.rs.yunstone.controller

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.controller.login.imagecode.ImageVerifyActivity
import com.rs.yunstone.databinding.ActivityForgetPasswordBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.model.Events
import com.rs.yunstone.util.InputUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 忘记密码
 */
class ForgetPasswordActivity : ViewBindingActivity<ActivityForgetPasswordBinding>() {
    override fun init() {
        setListener()
    }

    /**
     * This is cleared on every edit of the number and otherwise set only by checkMobileRegister.
     * A "false" reply from that check is the one case that sets it true. It starts false, so
     * tapping the verify-code button before the check has answered shows the not-registered toast.
     */
    var canNext = false
    fun setListener() {
        binding.etPhoneNumber.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable?) {
                binding.ivDelPhone.visibility = if (s!!.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                canNext = false
                // tvNext follows the length of phoneText, while the check below fires only when
                // the raw text is exactly 13 characters long.
                binding.tvNext.isEnabled = binding.etPhoneNumber.phoneText.length in 7..11
                if (s.length == 13) {
                    checkMobileRegister()
                    hideKeyBord()
                }
            }
        })
        binding.etPassword.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable?) {
                InputUtil.limit(s, "\n", " "
                )
                binding.ivClearPass.visibility = if (s!!.isEmpty()) View.GONE else View.VISIBLE
                binding.ivShowPassOrHide.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
            }
        })
        binding.btnTitleLeft.setOnClickListener {
            hideKeyBord()
            finish()
        }
        binding.ivShowPassOrHide.setOnClickListener {
            binding.ivShowPassOrHide.isSelected = !binding.ivShowPassOrHide.isSelected
            // Selected means the password is shown as plain text; unselected masks it.
            binding.etPassword.transformationMethod = if (binding.ivShowPassOrHide.isSelected)
                HideReturnsTransformationMethod.getInstance() else
                PasswordTransformationMethod.getInstance()
            // Puts the cursor back at the end after the display mode changes.
            binding.etPassword.setSelection(binding.etPassword.length())
        }
        binding.ivDelPhone.setOnClickListener { binding.etPhoneNumber.setText("") }
        binding.tvGetVerify.setOnClickListener {
            // canNext is still false while the check has not answered, and after any edit.
            if(!canNext) {
                toast("该手机号未注册")
                return@setOnClickListener
            }
            getVerifyCode()
        }
        binding.tvNext.setOnClickListener {
            startActivity(Intent(mContext, ImageVerifyActivity::class.java)
                .putExtra("mobile", binding.etPhoneNumber.phoneText)
            )
        }
    }

    private fun checkMobileRegister() {
        // Spaces are stripped so that the request and the later staleness checks use the bare
        // number.
        val requestMobile = binding.etPhoneNumber.text.toString().replace(" ", "")
        val subscriber = object : CallBack<String>() {
            override fun onNext(result: String) {
                // A reply for a number that has been edited since is dropped, so a slow answer
                // cannot set canNext for a different number.
                if (binding.etPhoneNumber.phoneText == requestMobile) {
                    // Only the exact string "false" unlocks the flow; any other result disables
                    // both buttons and shows mobile_can_use.
                    if (result == "false") {
                        canNext = true
                        // Re-enabled unless a countdown is running, which shows another label.
                        binding.tvGetVerify.isEnabled =
                            binding.tvGetVerify.text.toString() == getString(R.string.get_mobile_verify)
                        // Here tvNext needs exactly 13 raw characters, a stricter rule than the
                        // 7..11 phoneText rule in the watcher.
                        binding.tvNext.isEnabled = binding.etPhoneNumber.length() == 13
                    } else {
                        canNext = false
                        binding.tvGetVerify.isEnabled = false
                        toast(R.string.mobile_can_use)
                        binding.tvNext.isEnabled = false
                    }
                }
            }

            override fun _onError(errorMsg: String) {
                if (binding.etPhoneNumber.phoneText == requestMobile) {
                    toast(errorMsg)
                }
            }
        }
        // Transformer is flatMapped onto the response to produce the String result; the work runs
        // on the io scheduler and the callbacks run on the main thread.
        HttpUtil.getUtil().getService(UserService::class.java).checkMobileRegister(SimpleRequest("ph", requestMobile).build())
            .flatMap(Transformer<String>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Seconds left in the countdown; getVerifyCode resets it to 60 before each run.
     */
    private var second = 60
    /**
     * Each run shows the current second, decrements it and reschedules itself one second later.
     * Starting at 60, the labels run from 60 down to 1, and the 61st run restores the label and
     * re-enables the button.
     */
    var r = object : Runnable {
        override fun run() {
            if (second == 0) {
                binding.tvGetVerify.isEnabled = true
                binding.tvGetVerify.setText(R.string.get_mobile_verify)
                return
            }
            binding.tvGetVerify.text = getString(R.string.get_code_again, second)
            second--
            binding.tvGetVerify.postDelayed(this, 1000)
        }
    }

    /**
     * phoneText must be non-empty and 7 to 11 characters long; for example, 11 passes and 12 shows
     * wrong_phone_number.
     */
    private fun getVerifyCode() {
        val card = binding.etPhoneNumber.phoneText
        if (TextUtils.isEmpty(card)) {
            toast(R.string.please_insert_phone_number)
            return
        }
        val length = card.length
        if (length !in 7..11) {
            toast(R.string.wrong_phone_number)
            return
        }
        val subscriber: Subscriber<String> = object : CallBack<String>() {
            override fun onNext(card: String) {
                toast(R.string.get_verify_success)
            }

            override fun _onError(errorMsg: String) {
                toast(errorMsg)
                // On failure the countdown is stopped and the label reset, and the button is
                // re-enabled only if the raw text is 13 characters long.
                binding.tvGetVerify.removeCallbacks(r)
                binding.tvGetVerify.isEnabled = binding.etPhoneNumber.length() == 13
                binding.tvGetVerify.setText(R.string.get_mobile_verify)
            }
        }
        addRequest(subscriber)
        HttpUtil.getUtil().getService(UserService::class.java).getMobileVerifyCode(SimpleRequest("phone", card).build())
            .flatMap(Transformer<String>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
        // The countdown starts right after subscribing, without waiting for the server's reply;
        // post queues its first tick on the UI thread.
        binding.tvGetVerify.isEnabled = false
        second = 60
        binding.tvGetVerify.post(r)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: Events.CallUserEvent?) {
        // Unregistering first keeps this activity from receiving its own repost, so the event goes
        // only to other subscribers before the screen closes.
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().post(Events.CallUserEvent())
        finish()
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ForgetPasswordActivity::class.java))
        }
    }
}
