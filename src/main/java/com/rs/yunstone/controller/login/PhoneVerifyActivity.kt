/*
 * Binds a phone number to a WeChat login by submitting the number, an SMS code and the "key" extra
 * from the intent. Text watchers on the two fields enable the get-code and submit buttons. The
 * get-code button launches ImageVerifyActivity for a result, and an OK result starts a 60-second
 * countdown driven by posting r on that button. Submitting calls wechatBindPhone_WithCode, and
 * both outcomes open BindWxSuccessActivity, with status 1 or 0, and finish this screen.
 */
package com.rs.yunstone.controller.login

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.controller.login.imagecode.ImageVerifyActivity
import com.rs.yunstone.databinding.ActivityLoginPhoneVerifyBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.TransformerOther
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.model.LoginStatus
import com.rs.yunstone.util.InputUtil
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PhoneVerifyActivity : ViewBindingActivity<ActivityLoginPhoneVerifyBinding>() {

    /**
     * Sent as the "key" pair of the bind request. It is null if the intent lacks that extra.
     */
    private var key: String? = null
    override fun init() {
        key = intent.getStringExtra("key")
        setListener()
    }

    fun setListener() {
        // ============================
        // 手机号输入
        // ============================
        binding.etAccount.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable?) {
                // 限制输入空格
                InputUtil.limit(s, "\n", " ")
                binding.etAccount.setSelection(binding.etAccount.length())

                // 清空按钮
                binding.ivClearAccount.visibility = if (s!!.isEmpty()) View.GONE else View.VISIBLE

                // 获取验证码可用条件
                binding.tvGetVerification.isEnabled =
                    s.toString().replace(" ", "").length == 11

                // Submit is enabled once both fields hold at least one character, with no format
                // check. The code watcher repeats this test, so an edit in either field updates
                // the button.
                if (binding.etAccount.length() > 0 && binding.etVerification.length() > 0) {
                    binding.btSubmitPhoneCode.isEnabled = true
                    binding.btSubmitPhoneCode.isClickable = true
                } else {
                    binding.btSubmitPhoneCode.isEnabled = false
                    binding.btSubmitPhoneCode.isClickable = false
                }

                // Unlike the get-code check, this counts the raw text, spaces included.
                if (binding.etAccount.length() == 13) {
                    hideKeyBord()
                }
            }
        })

        // ============================
        // 验证码输入
        // ============================
        binding.etVerification.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable?) {
                // 限制空格
                InputUtil.limit(s, "\n", " ")
                binding.etAccount.setSelection(binding.etAccount.length())

                if (binding.etAccount.length() > 0 && binding.etVerification.length() > 0) {
                    binding.btSubmitPhoneCode.isEnabled = true
                    binding.btSubmitPhoneCode.isClickable = true
                } else {
                    binding.btSubmitPhoneCode.isEnabled = false
                    binding.btSubmitPhoneCode.isClickable = false
                }
            }
        })


        // ============================
        // 返回
        // ============================
        binding.btnTitleLeft.setOnClickListener {
            hideKeyBord()
            finish()
        }

        // ============================
        // 提交
        // ============================
        binding.btSubmitPhoneCode.setOnClickListener {
            weChatBindPhone()
        }

        // ============================
        // 获取验证码
        // ============================
        binding.tvGetVerification.setOnClickListener {
            // Sends isFastLogin true and the current phone text. The countdown starts only if that
            // activity returns RESULT_OK.
            imageVerifyLauncher.launch(
                Intent(
                    mContext,
                    ImageVerifyActivity::class.java
                )
                    .putExtra("isFastLogin", true)
                    .putExtra("mobile", binding.etAccount.phoneText)
            )
        }

        // ============================
        // 清空账号
        // ============================
        binding.ivClearAccount.setOnClickListener {
            binding.etAccount.setText("")
        }
    }

    /**
     * Seconds left in the resend countdown. Each OK result from image verification resets it to
     * 60, and each run of r decrements it.
     */
    var second = 60


    private fun weChatBindPhone() {
        hideKeyBord()

        val mobile = binding.etAccount.phoneText
        // trim with it <= ' ' strips leading and trailing spaces and control characters.
        val code = binding.etVerification.text.toString().trim { it <= ' ' }

        showProgressDialog()

        // On error, the message is toasted and also passed to the result screen with status 0. On
        // success, status 1 and the phone number are passed. Both paths finish this activity, so
        // the result screen does not lead back here.
        val sendPhoneRegister: Subscriber<LoginStatus> = object : CallBack<LoginStatus>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
                startActivity(Intent(mContext, BindWxSuccessActivity::class.java)
                    .putExtra("status", 0)
                    .putExtra("errorMsg", errorMsg))
                finish()
            }

            override fun onNext(user: LoginStatus) {
                dismissProgressDialog()
                startActivity(Intent(mContext, BindWxSuccessActivity::class.java)
                    .putExtra("status", 1)
                    .putExtra("errorMsg", "1")
                    .putExtra("phone", mobile))
                finish()
            }
        }
        HttpUtil.getUtil().getService(UserService::class.java)
            .wechatBindPhone_WithCode(
                SimpleRequest("phone", mobile)
                    .addPair("key", key)
                    .addPair("msgCode", code)
                    .build()
            )
            .flatMap<LoginStatus>(TransformerOther())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(sendPhoneRegister)
    }

    ////// 获取验证码流程 //////

    private val imageVerifyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 重新发送
            second = 60
            // Removing pending callbacks first keeps a single countdown chain. Without it, a
            // second verification would add another chain and the count would drop twice per
            // second.
            binding.tvGetVerification.removeCallbacks(r)
            binding.tvGetVerification.post(r)
        }
    }

    /**
     * Each run shows the current second, decrements it and reposts itself after 1000 ms. Starting
     * from 60, the button stays disabled through the values 60 down to 1. On the 61st run second
     * is 0, so the button re-enables with the resend text and the chain stops. The isDestroy check
     * ends the chain once the activity is destroyed.
     */
    var r: Runnable = object : Runnable {
        override fun run() {
            if (isDestroy) return

            if (second == 0) {
                binding.tvGetVerification.isEnabled = true
                binding.tvGetVerification.text = "重新发送"
                return
            }

            binding.tvGetVerification.isEnabled = false
            binding.tvGetVerification.text = getString(R.string.get_code_again, second)
            second--
            binding.tvGetVerification.postDelayed(this, 1000)
        }
    }
}
