/*
 * Shows the result of a WeChat binding attempt and, after a success, lets the user sign in with
 * WeChat. init reads the "status" and "errorMsg" extras to choose the icon, the text and which
 * button is visible. Tapping the WeChat button sends an SDK auth request. Its result comes back
 * later as an Events.WeChatEvent, which starts a chain of calls: CheckWechatBindPhone, then
 * wechatLoginApp_WithCode with the returned msg, then GetUserInfo when msgCode is "OK", and
 * finally onLoginSuccess. The companion flag isRequestFromMe is set before the auth request and
 * cleared when its result is taken, so that result events start the chain only for requests made
 * here.
 */
package com.rs.yunstone.controller.login

import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.core.content.res.ResourcesCompat

import butterknife.OnClick

import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.controller.LoginActivity
import com.rs.yunstone.controller.NewHomeActivity
import com.rs.yunstone.databinding.ActivityLoginBindWxSuccessBinding
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.TransformerOther
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.model.CheckWechatBindPhoneInfo
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.LoginStatus
import com.rs.yunstone.model.User
import com.rs.yunstone.util.AppUtils
import com.rs.yunstone.util.SPUtils
import com.rs.yunstone.wxapi.AuthUserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.message.PushAgent

import org.greenrobot.eventbus.Subscribe

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BindWxSuccessActivity : ViewBindingActivity<ActivityLoginBindWxSuccessBinding>() {
    @OnClick(R.id.btn_title_left, R.id.bt_login_phone_back_login, R.id.bt_login_phone_forget_pwd)
    fun onViewClicked(view: View) {
        // Only three ids are handled. Back-to-login opens LoginActivity and closes this screen,
        // the button whose id ends in forget_pwd starts WeChat login, and the title-left button
        // hides the keyboard and closes.
        when (view.id) {
            R.id.bt_login_phone_back_login -> {
                startActivity(Intent(mContext, LoginActivity::class.java))
                finish()
            }
            R.id.bt_login_phone_forget_pwd -> wxLogin()
            R.id.btn_title_left -> {
                hideKeyBord()
                finish()
            }
        }
    }

    private fun wxLogin() {
        // The flag is set before anything else so the WeChatEvent handler accepts the coming
        // result. The API object is created once and reused, but registerApp runs on every
        // attempt.
        isRequestFromMe = true
        if (api == null)
            api = WXAPIFactory.createWXAPI(this, WX_APP_ID)
        api!!.registerApp(WX_APP_ID)
        // When WeChat is not installed, no request is sent and only a toast is shown.
        if (!api!!.isWXAppInstalled) {
            toast(getString(R.string.no_wechat_app_install))
            dismissProgressDialog()
            return
        }
        showProgressDialog(R.string.wx_starting)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        // sendReq returns nothing useful here; the authorization result arrives through the
        // WeChatEvent subscriber below.
        api!!.sendReq(req)
    }

    /**
     * Sends the WeChat unionid, openid, nickname and avatar URL. The server's msg field becomes
     * the key for weChatLogin. On error a toast is shown and the chain stops there.
     */
    private fun checkWechatBindPhone(user: AuthUserInfo) {
        hideKeyBord()
        showProgressDialog()
        val subscriber: CallBack<CheckWechatBindPhoneInfo> = object : CallBack<CheckWechatBindPhoneInfo>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            override fun onNext(checkWechatBindPhoneInfo: CheckWechatBindPhoneInfo) {
                dismissProgressDialog()
                weChatLogin(checkWechatBindPhoneInfo.msg)
            }
        }
        HttpUtil.getUtil().getService(UserService::class.java)
            .CheckWechatBindPhone(SimpleRequest("unionId", user.unionid)
                .addPair("openId", user.openid)
                .addPair("nickName", user.nickname)
                .addPair("headImgUrl", user.headimgurl)
                .build()
            )
            .flatMap(TransformerOther())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Exchanges the key for a login status. The loginKey is saved under "VerifyKey" before
     * branching, whatever the msgCode. NO_PASSWORD, OFFICE_DELETE and USER_DELETE open
     * SetPwdActivity in fast-login mode. USER_DISABLED and OFFICE_DISABLED both open
     * CompanyActivity and differ only in the disabled extra (false versus true). OK goes on to
     * fetch the profile, and any other code only closes the dialog.
     */
    private fun weChatLogin(key: String) {
        showProgressDialog(R.string.wx_login_ing)
        val subscriber: CallBack<LoginStatus> = object : CallBack<LoginStatus>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            override fun onNext(loginStatus: LoginStatus) {
                dismissProgressDialog()
                SPUtils.put(App.mContext, "VerifyKey", loginStatus.loginKey)
                if (loginStatus.msgCode == "NO_PASSWORD" || loginStatus.msgCode == "OFFICE_DELETE" || loginStatus.msgCode == "USER_DELETE") {
                    startActivity(Intent(mContext, SetPwdActivity::class.java)
                        .putExtra("phone", intent.getStringExtra("phone"))
                        .putExtra("isFastLogin", true)
                        .putExtra("msgCode", loginStatus.msgCode)
                        .putExtra("loginKey", loginStatus.loginKey))
                } else if (loginStatus.msgCode == "USER_DISABLED") {
                    startActivity(Intent(mContext, CompanyActivity::class.java)
                        .putExtra("loginKey", loginStatus.loginKey)
                        .putExtra("disabled", false))
                } else if (loginStatus.msgCode == "OFFICE_DISABLED") {
                    startActivity(Intent(mContext, CompanyActivity::class.java)
                        .putExtra("loginKey", loginStatus.loginKey)
                        .putExtra("disabled", true))
                } else if (loginStatus.msgCode == "OK") {
                    getUserInfo(loginStatus.loginKey)
                }
            }
        }
        // Of the calls in this chain, only this subscriber is passed to addRequest.
        addRequest(subscriber)
        HttpUtil.getUtil().getService(UserService::class.java)
            .wechatLoginApp_WithCode(SimpleRequest().addPair("key", key).build())
            .flatMap(TransformerOther())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    private fun getUserInfo(loginKey: String?) {
        showProgressDialog(R.string.logining)
        val subscriber: CallBack<User> = object : CallBack<User>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            override fun onNext(user: User) {
                dismissProgressDialog()
                onLoginSuccess(user)
            }
        }
        HttpUtil.getUtil().getService(UserService::class.java)
            .GetUserInfo(SimpleRequest("loginKey", loginKey ?: "").build())
            .flatMap(TransformerOther())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Stores the user through UserHelper, then opens NewHomeActivity and finishes. When the push
     * SDK has a registration id, that id is uploaded with type "android" and the app version code.
     * This upload does not hold up the navigation, and its result is discarded.
     */
    private fun onLoginSuccess(user: User) {
        dismissProgressDialog()
        UserHelper.onLogin(user)
        toast(R.string.login_success)

        val deviceToken: String? = PushAgent.getInstance(mContext).registrationId
        if (!TextUtils.isEmpty(deviceToken)) {
            // The device key upload result is ignored
            val subscriber: CallBack<String> = object : CallBack<String>() {
                override fun _onError(errorMsg: String) {
                }

                override fun onNext(s: String?) {
                }
            }
            HttpUtil.getUtil().getService(UserService::class.java)
                .updateDeviceKey(SimpleRequest("code", deviceToken)
                    .addPair("type", "android")
                    .addPair("VersionCode", AppUtils.getVersionCode(mContext))
                    .build()
                )
                .flatMap(Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
        }
        hideKeyBord()
        startActivity(Intent(mContext, NewHomeActivity::class.java))
        finish()
    }

    /**
     * wechat
     */
    private var api: IWXAPI? = null

    override fun init() {
        // Click listeners are also attached here directly to the same three buttons.
        listOf(binding.btnTitleLeft, binding.btLoginPhoneBackLogin, binding.btLoginPhoneForgetPwd).forEach { it.setOnClickListener(::onViewClicked) }
        val status: Int = intent.getIntExtra("status", 0)
        val errorMsg: String? = intent.getStringExtra("errorMsg")
        // A status of 0, which is also the default when the extra is missing, means failure: it
        // shows errorMsg with only the back-to-login button. Any other value shows the success
        // text with only the WeChat login button.
        if (status == 0) {
            binding.ivStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.icon_sib, null))
            binding.tvStatus.text = errorMsg; binding.btLoginPhoneForgetPwd.visibility = View.GONE
            binding.btLoginPhoneBackLogin.visibility = View.VISIBLE
        } else {
            binding.ivStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.icon_cg, null))
            binding.tvStatus.text = "微信绑定成功"; binding.btLoginPhoneForgetPwd.visibility = View.VISIBLE
            binding.btLoginPhoneBackLogin.visibility = View.GONE
        }
    }

    @Subscribe
    fun onEventMainThread(event: Events.WeChatEvent) {
        // The dialog is dismissed for every WeChatEvent, including events with no user or ones
        // this screen did not request.
        dismissProgressDialog()
        // Only handle the authorization result of a request started here
        if (event.wxUser != null) {
            if (isRequestFromMe) {
                // Clearing the flag before the request means a repeated event for the same
                // authorization does not start a second check.
                isRequestFromMe = false
                val user = event.wxUser
                checkWechatBindPhone(user)
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: Events.WeChatRetrunEvent?) {
        // Any WeChatRetrunEvent, even a null one, closes this screen.
        finish()
    }

    companion object {
        private val WX_APP_ID = "YOUR_WECHAT_APP_ID"
        /**
         * Because it lives in the companion, the flag is shared by every instance and outlives the
         * activity that set it.
         */
        var isRequestFromMe = false
    }
}
