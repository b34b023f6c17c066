/*
 * Checks an SMS code typed for a phone number, then either sends it to one of two resume endpoints
 * and logs the user in, or verifies it for a password reset and opens SetPwdActivity. init reads
 * the launch extras and the saved "type", then starts a 60-second countdown on the resend button.
 * Resending goes through ImageVerifyActivity, and only a RESULT_OK restarts the countdown. A
 * resume that succeeds clears saved preferences, fetches the user with a key, and hands the user
 * to onLoginSuccess, which opens the home screen. Every request shows a progress dialog, runs on
 * the io scheduler and delivers on the main thread.
 */
package com.rs.yunstone.controller.login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.controller.NewHomeActivity
import com.rs.yunstone.controller.login.imagecode.ImageVerifyActivity
import com.rs.yunstone.controller.login.phonecode.PhoneCode
import com.rs.yunstone.databinding.ActivityLoginWriteCodeBinding
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.TransformerOther
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.User
import com.rs.yunstone.util.AppUtils
import com.rs.yunstone.util.SPUtils
import com.umeng.message.PushAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class WriteCodeActivity : ViewBindingActivity<ActivityLoginWriteCodeBinding>() {

    private var phone: String? = null
    private var loginKey: String? = null
    private var isType = false
    private var disabled = false
    private var type: String? = null

    override fun init() {
        phone = intent.getStringExtra("phone")
        loginKey = intent.getStringExtra("loginKey")
        isType = intent.getBooleanExtra("isType", false)
        disabled = intent.getBooleanExtra("disabled", false)
        // A non-empty saved type takes precedence over the disabled extra in checkSmsMsgKey. It
        // also makes the resume handlers fetch the user with the saved VerifyKey instead of
        // loginKey.
        type = SPUtils.get(mContext, "type", "") as String
        binding.tvWriteCode.text = phone
        setListener()
        binding.btnPushCodeAgain.visibility = View.VISIBLE
        binding.btnPushCodeAgain.isEnabled = false
        // second is reset before r is posted, so the button shows 60 down to 1 and is re-enabled
        // about 60 seconds later.
        second = 60
        binding.btnPushCodeAgain.post(r)
    }

    private fun checkSmsMsgKey(code: String) {
        // Worked cases: type "shop" calls resumeOffice and "user" calls userResume. An empty type
        // with disabled true calls resumeOffice, and with disabled false calls userResume. Any
        // other non-empty type sends no request, but the ExitEvent below is still posted.
        if (isType) {
            if (!TextUtils.isEmpty(type)) {
                if (type == "shop") {
                    resumeOffice(code)
                } else if (type == "user") {
                    userResume(code)
                }
            } else {
                if (disabled) {
                    resumeOffice(code)
                } else {
                    userResume(code)
                }
            }
            // Posted as soon as the request has been started, before its result arrives.
            EventBus.getDefault().post(Events.ExitEvent())
        } else {
            recheckMsgCode(code)
        }
    }

    fun setListener() {
        binding.pc1WriteCode.setOnInputListener(object : PhoneCode.OnInputListener {
            // Called with the complete code once the PhoneCode view has been filled.
            override fun onSucess(code: String) {
                checkSmsMsgKey(code)
            }

            override fun onInput() {}
        })
        binding.btnTitleLeft.setOnClickListener {
            hideKeyBord()
            finish()
        }
        // No SMS is requested here. ImageVerifyActivity receives the phone as "mobile", and the
        // countdown restarts only through imageVerifyLauncher.
        binding.btnPushCodeAgain.setOnClickListener {
            imageVerifyLauncher.launch(
                Intent(mContext, ImageVerifyActivity::class.java)
                    .putExtra("isFastLogin", true)
                    .putExtra("mobile", phone)
            )
        }
    }


    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires.
     */
    private val imageVerifyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            binding.btnPushCodeAgain.isEnabled = false
            second = 60
            binding.btnPushCodeAgain.post(r)
        }
    }

    /**
     * Each run shows the current second, decrements it and reposts itself 1000 ms later. When
     * second reaches 0, the run re-enables the button, shows the resend text and stops
     * rescheduling.
     */
    var r: Runnable = object : Runnable {
        override fun run() {
            if (second == 0) {
                binding.btnPushCodeAgain.isEnabled = true
                binding.btnPushCodeAgain.text = "重新发送验证码"
                return
            }
            binding.btnPushCodeAgain.text = getString(R.string.get_code_again, second)
            second--
            binding.btnPushCodeAgain.postDelayed(this, 1000)
        }
    }
    /**
     * Shared by init, imageVerifyLauncher and r. Only r counts it down.
     */
    var second = 60

    /**
     * The string returned by resetVerify is passed on as "key", together with the code and the
     * phone, to SetPwdActivity. This screen stays open behind it.
     */
    private fun recheckMsgCode(code: String) {
        showProgressDialog()
        val subscriber: Subscriber<String> = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            override fun onNext(msg: String) {
                dismissProgressDialog()
                startActivity(
                    Intent(mContext, SetPwdActivity::class.java)
                        .putExtra("key", msg).putExtra("msgCode", code)
                        .putExtra("phone", phone)
                )
            }
        }

        HttpUtil.getUtil().getService(
            UserService::class.java
        ).resetVerify(
            SimpleRequest()
                .addPair("phone", phone)
                .addPair("msgCode", code)
                .build()
        ).flatMap(TransformerOther())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }


    /**
     * On success, onNext clears "state", "type" and "isStatus" in preferences. The type field
     * still holds the value read in init, so the key choice below follows the old value. Example:
     * a saved "shop" means getUserInfo gets VerifyKey, even though the preference is now empty.
     */
    private fun resumeOffice(code: String) {
        showProgressDialog()
        val subscriber: Subscriber<String> = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            override fun onNext(msg: String) {
                dismissProgressDialog()
                SPUtils.put(App.mContext, "state", "0")
                SPUtils.put(App.mContext, "type", "")
                SPUtils.put(App.mContext, "isStatus", false)
                val key = SPUtils.get(mContext, "VerifyKey", "") as String
                if (!TextUtils.isEmpty(type)) {
                    getUserInfo(key)
                } else {
                    getUserInfo(loginKey)
                }
            }
        }
        HttpUtil.getUtil().getService(
            UserService::class.java
        ).ResumeOffice(
            SimpleRequest()
                .addPair("phone", phone)
                .addPair("msgCode", code)
                .build()
        ).flatMap(TransformerOther())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Same flow as resumeOffice, including the preference resets and the key choice; only the
     * endpoint differs.
     */
    private fun userResume(code: String) {
        showProgressDialog()
        val subscriber: Subscriber<String> = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            override fun onNext(msg: String) {
                dismissProgressDialog()
                SPUtils.put(App.mContext, "state", "0")
                SPUtils.put(App.mContext, "type", "")
                SPUtils.put(App.mContext, "isStatus", false)
                val key = SPUtils.get(mContext, "VerifyKey", "") as String
                if (!TextUtils.isEmpty(type)) {
                    getUserInfo(key)
                } else {
                    getUserInfo(loginKey)
                }
            }
        }
        HttpUtil.getUtil().getService(
            UserService::class.java
        ).UserResume(
            SimpleRequest()
                .addPair("phone", phone)
                .addPair("msgCode", code)
                .build()
        ).flatMap(TransformerOther())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * A null key is sent as an empty loginKey. A successful fetch goes on to onLoginSuccess, and
     * any error only shows a toast.
     */
    private fun getUserInfo(loginKey: String?) {
        showProgressDialog(R.string.logining)
        val subscriber: Subscriber<User> = object : CallBack<User>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            override fun onNext(user: User) {
                dismissProgressDialog()
                onLoginSuccess(user)
            }
        }
        HttpUtil.getUtil().getService(
            UserService::class.java
        ).GetUserInfo(SimpleRequest("loginKey", loginKey ?: "").build())
            .flatMap(TransformerOther()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Passes a fresh CallUserEvent on and then closes this screen. It returns early if the
     * activity is already finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.CallUserEvent?) {
        if (isFinishing) return
        EventBus.getDefault().post(Events.CallUserEvent())
        finish()
    }

    /**
     * 登陆成功跳转
     */
    private fun onLoginSuccess(mUser: User?) {
        // Records the user through UserHelper before anything else. It then updates the push
        // device key only when the push agent has a non-empty registration id. That update runs in
        // the background with empty callbacks, so its result and errors do not affect the login.
        dismissProgressDialog()
        UserHelper.onLogin(mUser)
        toast(R.string.login_success)
        val registrationId = PushAgent.getInstance(mContext).registrationId
        if (!TextUtils.isEmpty(registrationId)) {
            val subscriber: Subscriber<String> = object : CallBack<String>() {
                override fun _onError(errorMsg: String) {}
                override fun onNext(value: String) {}
            }
            HttpUtil.getUtil().getService(
                UserService::class.java
            ).updateDeviceKey(
                SimpleRequest("code", registrationId)
                    .addPair("type", "android")
                    .addPair("VersionCode", AppUtils.getVersionCode(mContext))
                    .build()
            ).flatMap(Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
        }
        hideKeyBord()
        // The intent data this screen was started with is passed on to NewHomeActivity.
        startActivity(Intent(mContext, NewHomeActivity::class.java).setData(intent.data))
        finish()
    }

}
