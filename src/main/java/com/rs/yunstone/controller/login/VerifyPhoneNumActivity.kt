/*
 * Checks the current phone number before it is changed. The masked number is shown, and tapping
 * the get-code control opens an image-verification screen; only a RESULT_OK from that screen
 * starts the 60-second resend countdown. The typed code is posted with the unmasked phone through
 * UserService, and on success the returned key and phone go to the next screen. The countdown
 * runnable owns the shared `second` counter, while the text watchers drive the enabled state of
 * the get-code and next buttons from the two fields' lengths.
 */
package com.rs.yunstone.controller.login

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.controller.login.imagecode.ImageVerifyActivity
import com.rs.yunstone.databinding.ActivityVerifyPhoneNumBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.TransformerOther
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.model.Events
import com.rs.yunstone.window.LostPhoneNumDialog
import org.greenrobot.eventbus.Subscribe
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 更换手机号前验证原手机号页面
 */
class VerifyPhoneNumActivity : ViewBindingActivity<ActivityVerifyPhoneNumBinding>() {
    //手机号
    private var phone: String? = null

    //剩余时间
    var second: Int = 60

    override fun init() {
        initUI()
        setListener()
    }

    /**
     * Registered as a property initializer, so it exists before the activity is started, as
     * registerForActivityResult requires. Any result other than RESULT_OK leaves the countdown
     * untouched.
     */
    private val imageVerifyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result != null && result.resultCode == RESULT_OK) {
                second = 60
                // Removing pending callbacks before posting stops an already running countdown, so
                // that two chains never each decrement `second` on the same tick.
                binding.tvGetVerify.removeCallbacks(r)
                binding.tvGetVerify.post(r)
            }
        }

    /**
     * 初始化UI
     */
    private fun initUI() {
        val phoneExtra = intent.getStringExtra("phone")
        if (phoneExtra != null)
            // Spaces are stripped, so "138 1234 5678" becomes "13812345678". This unmasked value
            // is what every request and extra uses.
            phone = phoneExtra.replace(" ", "")
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the first three characters and everything from index 7, so "13812345678" is
            // shown as "138****5678".
            val phoneHead = phone!!.substring(0, 3)
            val phoneEnd = phone!!.substring(7)
            val phoneMid = "****"
            val phoneStr = phoneHead + phoneMid + phoneEnd
            binding.etPhoneNum.setText(phoneStr)
        } else {
            binding.etPhoneNum.setText("")
        }

        // These initial states are set by hand because the watchers are only attached in
        // setListener, after initUI has already called setText.
        if (binding.etPhoneNum.length() > 0) {
            binding.tvGetVerify.isEnabled = true
            binding.tvGetVerify.isClickable = true
        } else {
            binding.tvGetVerify.isEnabled = false
            binding.tvGetVerify.isClickable = false
        }

        if (binding.etPhoneNum.length() > 0 && binding.etVerifyCode.length() > 0) {
            binding.btnNext.isEnabled = true
            binding.btnNext.isClickable = true

        } else {
            binding.btnNext.isEnabled = false
            binding.btnNext.isClickable = false
        }

        // The field cannot take focus or a cursor, so it works only as a clickable label that
        // opens the lost-number dialog.
        binding.etLostNum.isCursorVisible = false
        binding.etLostNum.isFocusable = false
        binding.etLostNum.isFocusableInTouchMode = false
    }

    fun setListener() {
        binding.etPhoneNum.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(content: Editable) {
                if (binding.etPhoneNum.length() > 0 && binding.etVerifyCode.length() > 0) {
                    binding.btnNext.isEnabled = true
                    binding.btnNext.isClickable = true
                } else {
                    binding.btnNext.isEnabled = false
                    binding.btnNext.isClickable = false
                }

                if (binding.etPhoneNum.length() > 0) {
                    binding.tvGetVerify.isEnabled = true
                    binding.tvGetVerify.isClickable = true
                } else {
                    binding.tvGetVerify.isEnabled = false
                    binding.tvGetVerify.isClickable = false
                }

                if (binding.etPhoneNum.length() == 13) {
                    hideKeyBord()
                }
            }
        })

        binding.etVerifyCode.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(content: Editable) {
                if (binding.etPhoneNum.length() > 0 && binding.etVerifyCode.length() > 0) {
                    binding.btnNext.isEnabled = true
                    binding.btnNext.isClickable = true
                } else {
                    binding.btnNext.isEnabled = false
                    binding.btnNext.isClickable = false
                }
            }
        })

        binding.btnTitleLeft.setOnClickListener {
            hideKeyBord()
            finish()
        }

        binding.btnNext.setOnClickListener {
            checkSmsVerifyCode()
        }

        binding.tvGetVerify.setOnClickListener {
            // This only opens the verification screen. The countdown starts in
            // imageVerifyLauncher's callback, not here.
            imageVerifyLauncher.launch(
                Intent(mContext, ImageVerifyActivity::class.java)
                    .putExtra("isFastLogin", true)
                    .putExtra("mobile", phone)
            )
        }
        binding.etLostNum.setOnClickListener {
            val dialog = LostPhoneNumDialog(mContext, "")
            dialog.setOnConsignmentConfirmClickListener {
                // The confirm action of the dialog opens CodePwdActivity with the unmasked phone.
                startActivity(
                    Intent(
                        mContext,
                        CodePwdActivity::class.java
                    ).putExtra("phone", phone)
                )
            }
            dialog.show()
        }
    }

    /**
     * 验证码重新发送倒计时
     */
    var r: Runnable = object : Runnable {
        // Each run shows the current value, decrements it and reschedules itself 1000 ms later.
        // Starting at 60, the text reads 60 down to 1 over sixty seconds, and the run at 0
        // re-enables the control without posting again. The isDestroy check stops the chain from
        // touching views after the activity is destroyed.
        override fun run() {
            if (isDestroy)
                return
            if (second == 0) {
                binding.tvGetVerify.isEnabled = true
                binding.tvGetVerify.text = "重新发送"
                binding.tvGetVerify.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.colorPrimaryDark, null)
                )
            } else {
                binding.tvGetVerify.isEnabled = false
                binding.tvGetVerify.text = getString(R.string.get_code_again, second)
                second--
                binding.tvGetVerify.postDelayed(this, 1000)
            }
        }
    }

    //检查验证码
    private fun checkSmsVerifyCode() {
        // Disabled to block repeated taps while the request runs. A failed check or the next edit
        // enables it again.
        binding.btnNext.isEnabled = false
        hideKeyBord()
        // The trim drops any character at or below a space, control characters included.
        val smsVerifyCode = binding.etVerifyCode.text.toString().trim { it <= ' ' }
        if (phone.isNullOrEmpty()) {
            toast(R.string.please_insert_account)
            return
        }
        if (smsVerifyCode.isEmpty()) {
            toast("请输入验证码")
            return
        }
        save()
    }

    //验证验证码
    private fun save() {
        showProgressDialog()
        val subscriber: Subscriber<String> =
            object : CallBack<String>() {
                // The string delivered here is forwarded as the "key" extra, together with the
                // unmasked phone.
                override fun onNext(list: String?) {
                    dismissProgressDialog()
                    toast("验证成功")
                    startActivity(
                        Intent(
                            mContext,
                            VerifyPhoneNewNumActivity::class.java
                        ).putExtra("phone", phone)
                            .putExtra("key", list)
                    )
                }

                override fun _onError(errorMsg: String) {
                    dismissProgressDialog()
                    // Re-enables next, which checkSmsVerifyCode disabled, so the user can retry
                    // after fixing the code.
                    binding.btnNext.isEnabled = true
                    toast(errorMsg)
                }
            }
        addRequest(subscriber)
        val builder = SimpleRequest()
        builder.addPair("phone", phone)
            .addPair("msgCode", binding.etVerifyCode.text.toString().trim { it <= ' ' })
        // The request runs on the io scheduler and the subscriber is called on the main thread, so
        // its view and toast calls run on the UI thread.
        HttpUtil.getUtil().getService(UserService::class.java)
            .ChangePhoneCheckCode(builder.build())
            .flatMap(TransformerOther())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }


    /**
     * Closes this screen whenever a BindPhoneSuccessEvent is delivered through EventBus.
     */
    @Subscribe
    fun onEventMainThread(event: Events.BindPhoneSuccessEvent) {
        finish()
    }
}
