/*
 * Collects a new password twice and, depending on the isFastLogin intent flag, either sets it with
 * the login key or resets it with the SMS code and key, then logs the user in. Intent extras are
 * read once in init into fields that the request builders read later. Each server call runs on an
 * IO thread and reports back on the main thread through a CallBack. A successful password call
 * stores the returned string under "VerifyKey" and passes it to getUserInfo, which saves the
 * account to history and finishes in onLoginSuccess.
 */
package com.rs.yunstone.controller.login

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.controller.NewHomeActivity
import com.rs.yunstone.databinding.ActivityLoginSetPwdBinding
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.TransformerOther
import com.rs.yunstone.http.services.AppService
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.HistoryUser
import com.rs.yunstone.model.LoginStatus
import com.rs.yunstone.model.User
import com.rs.yunstone.util.AppUtils
import com.rs.yunstone.util.SPUtils
import com.rs.yunstone.util.ShakeUtil
import com.umeng.message.PushAgent
import org.greenrobot.eventbus.EventBus
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Fields are filled from intent extras in init and do not change afterwards; the request methods
 * read them when they build their bodies.
 */
class SetPwdActivity : ViewBindingActivity<ActivityLoginSetPwdBinding>() {
    /**
     * Chooses the submit path: true calls setNewPassword and false calls resetPassword. It also
     * decides whether tvRight is shown.
     */
    private var isFastLogin = false //是否是快速登录
    private var phone: String? = null
    private var msgCode: String? = null
    /**
     * Sent as "VerifyKey" only by setNewPassword.
     */
    private var loginKey: String? = null
    /**
     * Sent as "key" only by resetPassword.
     */
    private var key: String? = null

    override fun init() {
        // A missing extra leaves its field null, and that null is passed to SimpleRequest as the
        // pair's value.
        phone = intent.getStringExtra("phone") //手机号
        msgCode = intent.getStringExtra("msgCode") //短信验证码
        loginKey = intent.getStringExtra("loginKey")
        key = intent.getStringExtra("key")
        isFastLogin = intent.getBooleanExtra("isFastLogin", false)
        if (isFastLogin) {
            binding.tvRight.visibility = View.VISIBLE
        } else {
            binding.tvRight.visibility = View.GONE
        }
        // Listeners are attached after the fields are read, so every handler sees the intent
        // values.
        setListener()
    }

    private fun setListener() {
        //密码长度不能小于6
        binding.etPwdSetPwd.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable?) {
                // s is asserted non-null. For example, "abc12" (5 chars) shows the length hint and
                // "abc123" hides it. The length counts raw characters, before the trimming done on
                // submit.
                if (s!!.length < 6) {
                    binding.tvSetPwd.text = "密码长度不能少于6位"
                    binding.tvSetPwd.visibility = View.VISIBLE
                } else {
                    binding.tvSetPwd.visibility = View.GONE
                }
                // The submit button is enabled once both fields have at least one character. The
                // length and match messages are shown as hints here; the match is checked again on
                // submit.
                if (binding.etPwdAgainSetPwd.length() > 0 && binding.etPwdSetPwd.length() > 0) {
                    binding.btSetPwd.isEnabled = true
                    binding.btSetPwd.isClickable = true
                } else {
                    binding.btSetPwd.isEnabled = false
                    binding.btSetPwd.isClickable = false
                }
            }
        })
        //两个密码必须一致
        binding.etPwdAgainSetPwd.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable?) {
                // Compares untrimmed text, so "abc " against "abc" shows the hint here, while the
                // trimmed submit check treats them as equal.
                if (binding.etPwdAgainSetPwd.text.toString() != binding.etPwdSetPwd.text.toString()) {
                    //show
                    binding.tvSetDifferent.text = "两次输入的密码不一致，请重新输入"
                    binding.tvSetDifferent.visibility = View.VISIBLE
                } else {
                    //hide
                    binding.tvSetDifferent.visibility = View.GONE
                }
                // Uses the same enable rule as the first field's watcher, so the button state
                // follows whichever field changed last.
                if (binding.etPwdAgainSetPwd.length() > 0 && binding.etPwdSetPwd.length() > 0) {
                    binding.btSetPwd.isEnabled = true
                    binding.btSetPwd.isClickable = true
                } else {
                    binding.btSetPwd.isEnabled = false
                    binding.btSetPwd.isClickable = false
                }
            }
        })

        // Closes this screen without sending any request.
        binding.btnTitleLeft.setOnClickListener {
            hideKeyBord()
            finish()
        }
        // Calls login with "quicklogin", which skips the empty and match checks that apply only to
        // "pwdlogin". The password sent is the trimmed text of the second field, which may be
        // empty.
        binding.btnTitleRight.setOnClickListener {
            hideKeyBord()//使用录入登录标记，直接登录
            login("quicklogin")
        }
        binding.btSetPwd.setOnClickListener {
            // Trimming with it <= ' ' drops leading and trailing spaces and control characters;
            // for example, "  abc123\t" becomes "abc123".
            val pwd = binding.etPwdSetPwd.text.toString().trim { it <= ' ' }
            val again = binding.etPwdAgainSetPwd.text.toString().trim { it <= ' ' }
            // A mismatch shows a toast, shakes the second field and returns before any request
            // starts.
            if (pwd != again) { //两次密码不匹配
                toast(R.string.two_password_not_match)
                ShakeUtil.shake(binding.etPwdAgainSetPwd)
                return@setOnClickListener
            }
            if (isFastLogin)
            //设置新密码
                setNewPassword()
            else {
                resetPassword() //重置密码
            }
        }
        //显示密码
        binding.ivLoginPwd.setOnClickListener {
            // Toggles visibility: selected shows plain text and unselected masks it. setSelection
            // keeps the cursor at the end after the swap.
            binding.ivLoginPwd.isSelected = !binding.ivLoginPwd.isSelected
            binding.etPwdSetPwd.transformationMethod = if (binding.ivLoginPwd.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            binding.etPwdSetPwd.setSelection(binding.etPwdSetPwd.length())
        }
        //显示密码
        binding.ivNewPwdAgainSetPwd.setOnClickListener {
            // The same toggle for the confirmation field, with its own selected state.
            binding.ivNewPwdAgainSetPwd.isSelected = !binding.ivNewPwdAgainSetPwd.isSelected
            binding.etPwdAgainSetPwd.transformationMethod = if (binding.ivNewPwdAgainSetPwd.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            binding.etPwdAgainSetPwd.setSelection(binding.etPwdAgainSetPwd.length())
        }
    }

    /**
     * 发送手机号和短信验证码，再输入新密码，然后重置新的密码
     */
    private fun resetPassword() {
        // The dialog opened here is closed in both callbacks before getUserInfo opens its own.
        showProgressDialog()
        val subscriber: Subscriber<String> = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            // s is stored under "VerifyKey" before it is handed to getUserInfo as the login key,
            // so the stored value and the one used for the lookup are the same.
            override fun onNext(s: String?) {
                dismissProgressDialog()
                SPUtils.put(App.mContext, "VerifyKey", s)
                getUserInfo(s)
            }
        }
        // The body pairs are phone, key, the trimmed second-field password and msgCode. The
        // response passes through TransformerOther before reaching the subscriber.
        HttpUtil.getUtil().getService(UserService::class.java)
                .resetPassword(SimpleRequest("phone", phone).addPair("key", key)
                        .addPair("password", binding.etPwdAgainSetPwd.text.toString().trim { it <= ' ' })
                        .addPair("msgCode", msgCode).build())
                .flatMap(TransformerOther())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    /**
     * type:
     * quicklogin---录入登录
     * pwdlogin ---密码登录
     */
    private fun login(type: String) {
        hideKeyBord()

        // 去掉头尾空格
        val pwd = binding.etPwdSetPwd.text.toString().trim { it <= ' ' }
        val again = binding.etPwdAgainSetPwd.text.toString().trim { it <= ' ' }

        // Only "pwdlogin" is validated here. The checks run in order: empty first field, empty
        // second field, then mismatch, and each one returns early.
        if (TextUtils.equals(type, "pwdlogin")) {
            if (pwd.isEmpty()) {
                toast(R.string.please_insert_password)
                ShakeUtil.shake(binding.etPwdSetPwd)
                return
            }
            if (again.isEmpty()) { //第二次密码不能为空
                toast(R.string.please_insert_password)
                ShakeUtil.shake(binding.etPwdAgainSetPwd)
                return
            }
            if (pwd != again) { //两次密码不匹配
                toast(R.string.two_password_not_match)
                return
            }
        }
        // Shows the logging-in text; each callback below closes the dialog first.
        showProgressDialog(R.string.logining)
        val subscriber: Subscriber<LoginStatus> = object : CallBack<LoginStatus>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            // The loginKey from the status follows the same path as the password methods' result:
            // it is stored as "VerifyKey", then used for getUserInfo.
            override fun onNext(status: LoginStatus) {
                dismissProgressDialog()
                SPUtils.put(App.mContext, "VerifyKey", status.loginKey)
                getUserInfo(status.loginKey)
            }
        }
        // Sends the trimmed second field as the password, with an empty officeCode and the given
        // type.
        HttpUtil.getUtil().getService(AppService::class.java)
                .Login_v310(SimpleRequest("phone", phone).addPair("password", again)
                        .addPair("msgCode", msgCode).addPair("officeCode", "").addPair("type", type).build())
                .flatMap(TransformerOther())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    /**
     * The shared last step of all three server paths. It turns a key into a User and, on success,
     * saves history and then finishes the login.
     */
    private fun getUserInfo(loginKey: String?) {
        showProgressDialog(R.string.logining)
        val subscriber: Subscriber<User> = object : CallBack<User>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            // History is saved before onLoginSuccess, which closes this screen.
            override fun onNext(user: User) {
                dismissProgressDialog()
                saveHistoryLoginUser(user)
                onLoginSuccess(user)
            }
        }
        // A null key is sent as an empty string rather than null.
        HttpUtil.getUtil().getService(UserService::class.java)
                .GetUserInfo(SimpleRequest("loginKey",
                        loginKey ?: "").build())
                .flatMap(TransformerOther())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    /**
     * 保留登录过的登录账号
     */
    private fun saveHistoryLoginUser(user: User) {
        // Records the phone from the intent, not a value returned by the server, as both the
        // history entry and the last-used account.
        HistoryUser.insert(phone, user)
        SPUtils.put(mContext, "last_login_user_account", phone)
    }

    /**
     * 登录成功
     */
    private fun onLoginSuccess(user: User) {
        dismissProgressDialog()
        // UserHelper.onLogin runs before the device token upload and the navigation.
        UserHelper.onLogin(user)
        toast(R.string.login_success)
        val deviceToken = PushAgent.getInstance(mContext).registrationId//获取umeng推送服务器token
        // The token upload is sent only when the push SDK returns a non-empty registration id.
        // Both callbacks are empty, so its result does not affect the steps that follow.
        if (!TextUtils.isEmpty(deviceToken)) {
            val subscriber: Subscriber<String> = object : CallBack<String>() {
                override fun onNext(s: String?) {}

                override fun _onError(errorMsg: String) {}
            }
            // Unlike the other requests in this file, this one passes its response through
            // Transformer rather than TransformerOther.
            HttpUtil.getUtil().getService(UserService::class.java)
                    .updateDeviceKey(SimpleRequest("code", deviceToken)
                            .addPair("type", "android").addPair("VersionCode", AppUtils.getVersionCode(mContext))
                            .build())
                    .flatMap(Transformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber)
        }
        hideKeyBord()
        // Posts RefundEvent on the default EventBus, then opens NewHomeActivity and finishes this
        // screen.
        EventBus.getDefault().post(Events.RefundEvent())
        startActivity(Intent(mContext, NewHomeActivity::class.java))
        finish()
    }

    /**
     * 设置新密码
     */
    private fun setNewPassword() {
        showProgressDialog()
        val subscriber: Subscriber<String> = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            override fun onNext(s: String?) {
                dismissProgressDialog()
                SPUtils.put(App.mContext, "VerifyKey", s)
                getUserInfo(s)
            }
        }
        // Sends phone, the trimmed second-field password and loginKey as "VerifyKey". A success
        // follows the same path as in resetPassword.
        HttpUtil.getUtil().getService(UserService::class.java)
                .SetNewPassword(SimpleRequest("phone", phone)
                        .addPair("password", binding.etPwdAgainSetPwd.text.toString().trim { it <= ' ' })
                        .addPair("VerifyKey", loginKey).build())
                .flatMap(TransformerOther())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }
}
