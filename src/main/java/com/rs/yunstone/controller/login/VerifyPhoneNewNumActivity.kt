/*
 * Lets the user bind a new phone number with an SMS code in place of the old number passed in the
 * intent. The two text fields enable or disable the send-code label and the Next button as the
 * user types. Tapping the label opens ImageVerifyActivity, and a RESULT_OK return starts a
 * one-second countdown runnable on the label, driven by the shared `second` counter. Next checks
 * the inputs, then posts the new and old values to UserService.BindPhone. On success it opens
 * CodePhoneResultActivity, posts BindPhoneSuccessEvent, stores the new number under
 * "last_login_user_account" and finishes.
 */
package com.rs.yunstone.controller.login

import android.content.Intent
import android.text.Editable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.controller.login.imagecode.ImageVerifyActivity
import com.rs.yunstone.controller.login.phonecode.CodePhoneResultActivity
import com.rs.yunstone.databinding.ActivityVerifyPhoneNewNumBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.TransformerOther
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.model.Events
import com.rs.yunstone.util.SPUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class VerifyPhoneNewNumActivity : ViewBindingActivity<ActivityVerifyPhoneNewNumBinding>() {
    private var phone: String? = null
    /**
     * Read from the "key" extra and sent unchanged as "oldCode" in the bind request.
     */
    private var key: String? = null
    private var isRequestFromMe = false
    override fun init() {
        initUI()
        setListener()
    }

    private fun initUI() {
        val phone = intent.getStringExtra("phone")
        if (phone != null) {
            // Spaces are removed before the old phone is sent as "oldPhone".
            this.phone = phone.replace(" ", "")
        }
        key = intent.getStringExtra("key")
        // Sets the same enable rules as the text watchers, so fields that already hold text on
        // start give working buttons before any edit.
        if (binding!!.etPhoneNum.getText().length > 0) {
            binding!!.tvGetVerify.isEnabled = true
            binding!!.tvGetVerify.isClickable = true
        } else {
            binding!!.tvGetVerify.isEnabled = false
            binding!!.tvGetVerify.isClickable = false
        }
        if (binding!!.etPhoneNum.getText().length > 0 && binding!!.etVerifyCode.getText().length > 0) {
            binding!!.btnNext.isEnabled = true
            binding!!.btnNext.isClickable = true
        } else {
            binding!!.btnNext.isEnabled = false
            binding!!.btnNext.isClickable = false
        }
    }

    fun setListener() {
        binding!!.btnTitleLeft.setOnClickListener{
            hideKeyBord()
            finish()
        }
        binding!!.btnNext.setOnClickListener { checkSmsVerifyCode() }
        binding!!.tvGetVerify.setOnClickListener {
            // The typed number goes to the image check as "mobile"; the result comes back through
            // imageVerifyLauncher, which starts the countdown.
            imageVerifyLauncher.launch(Intent(mContext,ImageVerifyActivity::class.java)
                .putExtra("isFastLogin", true)
                .putExtra("mobile", binding!!.etPhoneNum.getPhoneText()))
        }
        binding!!.etPhoneNum.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable) {
                if (binding!!.etPhoneNum.getText().length > 0 && binding!!.etVerifyCode.getText().length > 0) {
                    binding!!.btnNext.isEnabled = true
                    binding!!.btnNext.isClickable = true
                } else {
                    binding!!.btnNext.isEnabled = false
                    binding!!.btnNext.isClickable = false
                }
                if (binding!!.etPhoneNum.getText().length > 0) {
                    binding!!.tvGetVerify.isEnabled = true
                    binding!!.tvGetVerify.isClickable = true
                } else {
                    binding!!.tvGetVerify.isEnabled = false
                    binding!!.tvGetVerify.isClickable = false
                }
                // Counts the raw field text from getText, not the getPhoneText value that is sent.
                if (binding!!.etPhoneNum.getText().length == 13) {
                    hideKeyBord()
                }
            }
        })
        binding!!.etVerifyCode.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable) {
                if (binding!!.etPhoneNum.getText().length > 0 && binding!!.etVerifyCode.getText().length > 0) {
                    binding!!.btnNext.isEnabled = true
                    binding!!.btnNext.isClickable = true
                } else {
                    binding!!.btnNext.isEnabled = false
                    binding!!.btnNext.isClickable = false
                }
            }
        })
    }
    /**
     * Next is disabled before validation to stop a second tap while a request runs; only the error
     * callback or a later text change turns it back on.
     */
    private fun checkSmsVerifyCode() {
        binding!!.btnNext.isEnabled = false
        hideKeyBord()
        val account = binding!!.etPhoneNum.getPhoneText()
        // Trims by the same rule as Java trim, so an all-space code such as "   " enables Next but
        // is rejected here and leaves Next disabled until the text changes.
        val verifyCode = binding!!.etVerifyCode.getText().toString().trim { it <= ' ' }
        if (account.length == 0) {
            toast(R.string.please_insert_account)
            return
        }
        if (verifyCode.length == 0) {
            toast("请输入验证码")
            return
        }
        save()
    }

    private fun save() {
        showProgressDialog()
        // The error path re-enables Next so the user can retry; the success path leaves it off
        // because the activity finishes.
        val subscriber: Subscriber<String> = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                binding!!.btnNext.isEnabled = true
                toast(errorMsg)
            }

            override fun onNext(str: String) {
                dismissProgressDialog()
                toast("验证成功")
                CodePhoneResultActivity.newInstance(mContext,phone)
                EventBus.getDefault().post(Events.BindPhoneSuccessEvent(binding!!.etPhoneNum.getPhoneText()))
                SPUtils.put(mContext, "last_login_user_account", binding!!.etPhoneNum.getPhoneText())
                finish()
            }
        }
        addRequest(subscriber)
        // New number and trimmed code come from the fields, old number and key from the intent;
        // either old value may be null when its extra is missing.
        val body = SimpleRequest()
            .addPair("newPhone",binding!!.etPhoneNum.getPhoneText())
            .addPair("newCode", binding!!.etVerifyCode.getText().toString().trim{it <= ' '})
            .addPair("oldPhone",phone)
            .addPair("oldCode",key)
            .build()
        // The request runs on the IO scheduler and results arrive on the main thread, which the
        // callbacks need because they touch views and show toasts.
        HttpUtil.getUtil().getService(UserService::class.java).BindPhone(body)
            .flatMap(TransformerOther<String>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    @Subscribe
    fun onEventMainThread(event: Events.WeChatEvent) {
        // The progress dialog is dismissed on every WeChatEvent, whether or not it carries a user.
        dismissProgressDialog()
        if (null != event.wxUser) {
            if (isRequestFromMe) {
                isRequestFromMe = false
            }
        }
    }

    /**
     * Shared countdown state: the runnable lowers it and imageVerifyLauncher resets it to 60.
     */
    var second = 60
    /**
     * Each run shows the current value, decrements it and reposts itself after 1000 ms. Starting
     * at 60 the label shows 60 down to 1 over about a minute, then the run at 0 re-enables it as
     * "重新发送" and stops reposting.
     */
    var r: Runnable = object : Runnable {
        override fun run() {
            // Stops the chain once the activity is destroyed, so no pending post touches views
            // after that.
            if (isDestroy) {
                return
            }
            if (second == 0) {
                binding!!.tvGetVerify.isEnabled = true
                binding!!.tvGetVerify.text = "重新发送"
                binding!!.tvGetVerify.setTextColor(ResourcesCompat.getColor(resources,R.color.colorPrimaryDark,null))
                return
            } else {
                binding!!.tvGetVerify.isEnabled = false
                binding!!.tvGetVerify.text = getString(R.string.get_code_again, second)
            }
            second -= 1
            binding!!.tvGetVerify.postDelayed(this, 1000)
        }
    }

    private val imageVerifyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){result->
        if(result.resultCode == RESULT_OK){
            second = 60
            // Removing pending callbacks before posting keeps a single chain; two chains would
            // lower `second` twice per second.
            binding!!.tvGetVerify.removeCallbacks(r)
            binding!!.tvGetVerify.post(r)
        }
    }
}
