/*
 * Runs the sign-in screen, which takes a phone account plus either an SMS code or a password, and
 * also offers WeChat authorization. Validated input goes to the login endpoint. The returned
 * msgCode then leads either to fetching the user profile or to company or password-setup screens.
 * WeChat login is a chain: wxLogin sends an auth request, the result comes back as an EventBus
 * WeChatEvent, checkWechatBindPhone asks whether a phone is bound, and weChatLoginApp exchanges
 * the returned key for a login status handled like the password path. On success the account is
 * saved for prefill, the push device key is sent, and the home screen replaces this one.
 */
package com.rs.yunstone.controller

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.activity.result.contract.ActivityResultContracts
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.controller.login.CompanyActivity
import com.rs.yunstone.controller.login.PhoneVerifyActivity
import com.rs.yunstone.controller.login.SetPwdActivity
import com.rs.yunstone.controller.login.imagecode.ImageVerifyActivity
import com.rs.yunstone.databinding.ActivityLoginNewBinding
import com.rs.yunstone.helper.ClickEventDispatcher
import com.rs.yunstone.helper.PushHelper
import com.rs.yunstone.helper.URLConstants
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.TransformerOther
import com.rs.yunstone.http.services.AppService
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.model.CheckWechatBindPhoneInfo
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.HistoryUser
import com.rs.yunstone.model.LoginStatus
import com.rs.yunstone.model.User
import com.rs.yunstone.util.AppUtils
import com.rs.yunstone.util.InputUtil
import com.rs.yunstone.util.SPUtils
import com.rs.yunstone.util.ScreenUtil
import com.rs.yunstone.util.ShakeUtil
import com.rs.yunstone.util.SystemUtil
import com.rs.yunstone.window.SureDialog
import com.rs.yunstone.wxapi.AuthUserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.message.PushAgent
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.rs.yunstone.helper.FragmentStack
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LoginActivity : ViewBindingActivity<ActivityLoginNewBinding>() {
    /**
     * Seconds left on the resend countdown; imageVerifyLauncher resets it to 60 each time the
     * image check succeeds.
     */
    var second: Int = 60
    /**
     * One countdown tick: it shows the remaining seconds, decrements, and reposts itself a second
     * later. Starting from 60, the label shows 60, 59 … 1, and the run after showing 1 sees 0 and
     * re-enables the button with the resend label, about 60 seconds after the start.
     */
    var r: Runnable = object : Runnable {
        override fun run() {
            if (second == 0) {
                binding!!.tvGetVerification.setEnabled(true)
                binding!!.tvGetVerification.setText("重新发送")
            } else {
                binding!!.tvGetVerification.setText(getString(R.string.get_code_again, second))
                second--
                binding!!.tvGetVerification.postDelayed(this, 1000)
            }
        }

    }
    /**
     * Login mode sent as the request's "type" field and used by login() to pick which field to
     * validate; the llUserLogin toggle switches it between "quicklogin" and "pwdlogin".
     */
    var type: String = "quicklogin"

    /**
     * Listeners go in before initUI, so the setText that restores the last account already fires
     * the account watcher, and the clear icon and code button start in the matching state.
     */
    override fun init() {
        setListener()
        initUI()
    }

    override fun onBackPressed() {
        ClickEventDispatcher.markDelayEventObj(null)
        super.onBackPressed()
    }

    private fun initUI() {
        // Reads the account that saveHistoryLoginUser stored after the last successful login; the
        // empty default means nothing is prefilled.
        val lastAccount = SPUtils.get<Any>(mContext, "last_login_user_account", "") as String
        if (!TextUtils.isEmpty(lastAccount)) {
            // Only an 11-character value is split into 3-4-4 groups: "12345678901" gets a space at
            // 3 ("123 45678901") and then at 8 ("123 4567 8901"), giving the 13-character form
            // that the account watcher checks for.
            if (lastAccount.length == 11) {
                val str = StringBuilder()
                str.append(lastAccount)
                str.insert(3, ' ').insert(8, ' ')
                binding!!.etAccount.setText(str.toString())
            } else {
                binding!!.etAccount.setText(lastAccount)
            }
            // The cursor lands at the end of the restored account.
            binding!!.etAccount.setSelection(binding!!.etAccount.length())
        }
        PushHelper.cancelNotifications(3)
        // The dialog is posted to a view's queue so it shows after init returns and the layout is
        // set up, not in the middle of initialization.
        if (getIntent().getBooleanExtra("showLoginOutConflictDialog", false)) {
            binding!!.ivClearAccount.post(Runnable { showLogoutDialog() })
        }

        // On devices this check selects, the global layout listener runs on every layout pass. It
        // pads the bottom of flContentView by the navigation bar height while the bar exists and
        // clears the padding otherwise, so the content follows the bar as it appears or
        // disappears.
        if (SystemUtil.isHUAWEI()) {
            binding!!.flContentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(OnGlobalLayoutListener {
                    if (ScreenUtil.navigationBarExist(this)) {
                        binding!!.flContentView.setPadding(0, 0, 0, ScreenUtil.getNavigationBarHeight(this))
                    } else {
                        binding!!.flContentView.setPadding(0, 0, 0, 0)
                    }
                })
        }

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans set
        // below.
        binding!!.tvUserProtocol.setMovementMethod(LinkMovementMethod.getInstance())
        val source = "已阅读并同意《用户协议》、《隐私政策》以及《用户注册协议》"
        // Each bracketed title occurs once in source, so lastIndexOf finds its only position. The
        // coloured span and the clickable span for a title cover the same start and end.
        val index1 = source.lastIndexOf("《用户协议》")
        val index2 = source.lastIndexOf("《隐私政策》")
        val end3 = source.lastIndexOf("《用户注册协议》")
        val clickBuilder = SpannableStringBuilder(source)
        // 普通样式
        val colorSpan = ForegroundColorSpan(Color.parseColor("#177CF9"))
        clickBuilder.setSpan(colorSpan, index1, index1 + "《用户协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 普通样式
        val colorSpan1 = ForegroundColorSpan(Color.parseColor("#177CF9"))
        clickBuilder.setSpan(colorSpan1, index2, index2 + "《隐私政策》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //注册协议
        val colorSpan9 = ForegroundColorSpan(Color.parseColor("#177CF9"))
        clickBuilder.setSpan(colorSpan9, end3, end3 + "《用户注册协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 点击样式
        val clickSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                WebViewHelper.newWeb(mContext, PathUtil.getHtmlUrl("/content/vue/static-page/user-agreement.html"))
            }

            // Leaving updateDrawState empty drops ClickableSpan's default link colour and
            // underline, so only the ForegroundColorSpan colour shows on the tappable text.
            override fun updateDrawState(ds: TextPaint) {}
        }
        clickBuilder.setSpan(clickSpan1, index1, index1 + "《用户协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 点击样式
        val clickSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                WebViewHelper.newWeb(mContext, PathUtil.getHtmlUrl("/content/vue/static-page/privacy-policy.html"))
            }

            override fun updateDrawState(ds: TextPaint) {}
        }
        clickBuilder.setSpan(clickSpan2, index2, index2 + "《隐私政策》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        //注册协议
        val clickSpan9 = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Unlike the other two spans, this one opens URLConstants.REGISTER_AGREEMENT as
                // given rather than a path built by PathUtil.getHtmlUrl.
                WebViewHelper.newWeb(this@LoginActivity, URLConstants.REGISTER_AGREEMENT)
            }

            override fun updateDrawState(ds: TextPaint) {}
        }
        clickBuilder.setSpan(clickSpan9, end3, end3 + "《用户注册协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding!!.tvUserProtocol.setText(clickBuilder)
    }

    fun setListener() {
        binding!!.btnTitleLeft.setOnClickListener(View.OnClickListener { view: View? ->
            SettingActivity.launch(mContext, null, false)
        })
        binding!!.etAccount.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(text: Editable?) {
                InputUtil.limit(text, "\n", " ")
                binding!!.ivClearAccount.setVisibility(if (TextUtils.isEmpty(text!!)) View.GONE else View.VISIBLE)

                // The code button is enabled only while getPhoneText has 7 to 11 characters, so it
                // turns off again once the account leaves that range.
                val length = binding!!.etAccount.getPhoneText().length
                if (length in 7..11) {
                    binding!!.tvGetVerification.isEnabled = true
                } else {
                    binding!!.tvGetVerification.isEnabled = false
                }

                // Thirteen characters is the spaced 11-digit form. The keyboard closes only when
                // the cursor is also at the end, so editing inside a full number does not dismiss
                // it.
                if ((binding!!.etAccount.length() == 13) &&
                    (binding!!.etAccount.getSelectionEnd() == 13)) {
                    hideKeyBord()
                }
            }
        })

        binding!!.etPassword.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(text: Editable?) {
                InputUtil.limit(text, "\n", " ")
                binding!!.ivShowPassOrHide.setVisibility(if (TextUtils.isEmpty(text!!)) View.GONE else View.VISIBLE)
                // The password and code watchers share one rule and read all fields fresh: login
                // is allowed when the account is 7–11 characters and either the password has at
                // least 6 characters or the code field is non-empty. For example, a 4-character
                // password with a filled code still enables it.
                val length: Int = binding!!.etAccount.getPhoneText().length
                if ((length in 7..11) && (binding!!.etPassword.length() >= 6 || binding!!.etVerification.length() > 0)) {
                    binding!!.tvLogin.setEnabled(true)
                    binding!!.tvLogin.setClickable(true)
                } else {
                    binding!!.tvLogin.setEnabled(false)
                    binding!!.tvLogin.setClickable(false)
                }
            }
        })

        binding!!.etVerification.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable?) {
                InputUtil.limit(s, "\n", " ")
                val length: Int = binding!!.etAccount.getPhoneText().length
                if ((length in 7..11) && (binding!!.etPassword.length() >= 6 || binding!!.etVerification.length() > 0)) {
                    binding!!.tvLogin.setEnabled(true)
                    binding!!.tvLogin.setClickable(true)
                } else {
                    binding!!.tvLogin.setEnabled(false)
                    binding!!.tvLogin.setClickable(false)
                }
            }
        })

        // Each tap flips the selected state: selected shows the password as plain text, unselected
        // masks it. The cursor is then put back at the end of the text.
        binding!!.ivShowPassOrHide.setOnClickListener(OnClickListener { view: View? ->
            binding!!.ivShowPassOrHide.setSelected(!binding!!.ivShowPassOrHide.isSelected())
            binding!!.etPassword.setTransformationMethod(if (binding!!.ivShowPassOrHide.isSelected()) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance() as TransformationMethod)
            binding!!.etPassword.setSelection(binding!!.etPassword.length())
        })

        binding!!.tvLogin.setOnClickListener(View.OnClickListener { view: View? ->
            login(type)
        })

        binding!!.tvFindBackPass.setOnClickListener(OnClickListener { view: View? ->
            ForgetPasswordActivity.launch(mContext)
        })

        binding!!.ivWXLogin.setOnClickListener(OnClickListener { view: View? ->
            wxLogin()
        })

        binding!!.ivClearAccount.setOnClickListener(OnClickListener { view: View? ->
            binding!!.etAccount.setText("")
        })

        // The countdown does not start here; it starts only when ImageVerifyActivity returns
        // RESULT_OK to imageVerifyLauncher.
        binding!!.tvGetVerification.setOnClickListener(View.OnClickListener { view: View? ->
            val it = Intent(mContext, ImageVerifyActivity::class.java)
                .putExtra("isFastLogin", true)
                .putExtra("mobile", binding!!.etAccount.getPhoneText())
            imageVerifyLauncher.launch(it)
        })

        // The status label names the mode the tap switches to. If it reads "快捷登录", the tap shows
        // the code row, hides the password row and forgot-password link, relabels the toggle
        // "密码登录" and sets type to "quicklogin". The reverse holds for the other label.
        binding!!.llUserLogin.setOnClickListener(View.OnClickListener { v: View? ->
            val quickLogin =
                binding!!.tvStatus.getText().toString() == "快捷登录"
            binding?.llVerification!!.setVisibility(if (quickLogin) View.VISIBLE else View.GONE)
            binding?.llPwd!!.setVisibility(if (quickLogin) View.GONE else View.VISIBLE)
            binding!!.tvStatus.setText(if (quickLogin) "密码登录" else "快捷登录")
            binding!!.ivStatus.setImageResource(if (quickLogin) R.drawable.ivpassword else R.drawable.login_phone)
            binding!!.tvFindBackPass.setVisibility(if (quickLogin) View.GONE else View.VISIBLE)
            type = if (quickLogin) "quicklogin" else "pwdlogin"
            binding!!.tvGetVerify.setVisibility(if (quickLogin) View.VISIBLE else View.GONE)
            binding!!.tvPwd.setVisibility(if (quickLogin) View.GONE else View.VISIBLE)
        })
    }


    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val imageVerifyLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                binding?.tvGetVerification!!.isEnabled = false
                second = 60
                // Removing any pending tick before posting keeps two countdowns from running at
                // once and decrementing second twice per second.
                binding?.tvGetVerification!!.removeCallbacks(r)
                binding?.tvGetVerification!!.post(r)
            }
        }

    /**
     * Created on the first WeChat tap and reused afterwards.
     */
    private var api: IWXAPI? = null

    private fun wxLogin() {
        // Marks this screen as the one waiting for a WeChat result; onEventMainThread(WeChatEvent)
        // checks this flag before acting.
        isRequestFromMe = true
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, WX_APP_ID)
        }

        api!!.registerApp(WX_APP_ID)

        // Without the WeChat app no request is sent; the user gets a toast and any progress dialog
        // is dismissed.
        if (!api!!.isWXAppInstalled()) {
            val noWXApp = getString(R.string.no_wechat_app_install)
            toast(noWXApp)
            dismissProgressDialog()
            return
        }

        showProgressDialog(R.string.wx_starting)

        // The authorization result does not come back through this call. It arrives later as an
        // Events.WeChatEvent handled by onEventMainThread.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        api!!.sendReq(req)
    }

    /**
     * Switches to the UI thread before weChatLoginApp shows its progress dialog and starts the
     * request.
     */
    private fun onWeiXinUserInfoReceived(key: String) {
        runOnUiThread(Runnable {
            weChatLoginApp(key)
        })
    }

    /**
     * Exchanges the bind-check key for a login status. Its outcomes match login(): USER_DISABLED
     * opens CompanyActivity with disabled=false and OFFICE_DISABLED with disabled=true. An
     * unlisted or null msgCode only dismisses the dialog.
     */
    private fun weChatLoginApp(key: String) {
        showProgressDialog(R.string.wx_login_ing)
        val subscriber = object : CallBack<LoginStatus>() {
            override fun _onError(msg: String) {
                dismissProgressDialog()
                toast(msg)
            }

            override fun onNext(loginStatus: LoginStatus?) {
                dismissProgressDialog()
                // VerifyKey is stored before the msgCode is checked, so it is written for every
                // outcome, not only OK.
                SPUtils.put(App.mContext, "VerifyKey", loginStatus?.loginKey)
                when (loginStatus?.msgCode) {
                    "OK" -> {
                        getUserInfo(loginStatus?.loginKey)
                    }

                    "USER_DISABLED" -> {
                        startActivity(
                            Intent(mContext, CompanyActivity::class.java).putExtra(
                                "loginKey",
                                loginStatus?.loginKey
                            ).putExtra("disabled", false)
                        )
                    }

                    "OFFICE_DISABLED" -> {
                        startActivity(
                            Intent(mContext, CompanyActivity::class.java).putExtra(
                                "loginKey",
                                loginStatus?.loginKey
                            ).putExtra("disabled", true)
                        )
                    }

                    "OFFICE_DELETE", "USER_DELETE", "NO_PASSWORD" -> {
                        // The phone and code passed on come from the account and verification
                        // fields even on this WeChat path, so they hold whatever the form
                        // currently shows, possibly empty.
                        startActivity(
                            Intent(
                                mContext,
                                SetPwdActivity::class.java
                            ).putExtra("phone", binding!!.etAccount.phoneText).putExtra("isFastLogin", true).putExtra(
                                "msgCode",
                                binding!!.etVerification.getText().toString()
                            )
                                .putExtra("loginKey", loginStatus?.loginKey)
                        )
                    }
                }
            }
        }

        addRequest(subscriber)

        // The request runs on the io scheduler and the callback is delivered on the main thread,
        // so the subscriber can touch views directly; login, getUserInfo and checkWechatBindPhone
        // follow the same pattern.
        HttpUtil.getUtil().getService(UserService::class.java).wechatLoginApp_WithCode(
            SimpleRequest(
                "key",
                key
            ).build()
        ).flatMap(TransformerOther()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
    }

    /**
     * Sends the WeChat identity fields to the server. A true result means msg carries the key for
     * weChatLoginApp. False shows a dialog whose confirm button opens PhoneVerifyActivity with the
     * same msg as its key.
     */
    private fun checkWechatBindPhone(user: AuthUserInfo) {
        hideKeyBord()
        showProgressDialog()

        val subscriber = object : CallBack<CheckWechatBindPhoneInfo>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            override fun onNext(checkWechatBindPhoneInfo: CheckWechatBindPhoneInfo?) {
                dismissProgressDialog()
                val result = checkWechatBindPhoneInfo?.result
                if (result!!) {
                    val key = checkWechatBindPhoneInfo!!.msg
                    onWeiXinUserInfoReceived(key!!)
                } else {
                    val dialog = SureDialog(mContext, "该微信未绑定手机号码", "请前去绑定")
                    dialog.setOnConsignmentConfirmClickListener {
                        startActivity(
                            Intent(
                                mContext,
                                PhoneVerifyActivity::class.java
                            ).putExtra("key", checkWechatBindPhoneInfo?.msg)
                        )
                    }
                    dialog.show()
                }
            }
        }

        val request = SimpleRequest("unionId", user.unionid).addPair("openId", user.openid)
            .addPair("nickName", user.nickname).addPair("headImgUrl", user.headimgurl).build()

        HttpUtil.getUtil().getService(UserService::class.java).CheckWechatBindPhone(request)
            .flatMap(TransformerOther()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
    }

    /**
     * Validates the form for the given mode, sends it to Login_v310, and routes on the returned
     * msgCode: "OK" continues to getUserInfo, and the disabled and delete/no-password codes open
     * CompanyActivity or SetPwdActivity.
     */
    private fun login(type: String) {
        hideKeyBord()

        // Trimming drops leading and trailing spaces and control characters, and replace removes
        // inner spaces, so "123 4567 8901" becomes "12345678901".
        val account = binding!!.etAccount.getText().toString().trim { it <= ' ' }.replace(" ", "")
        val password = binding!!.etPassword.getText().toString().trim { it <= ' ' }
        val msgCode = binding!!.etVerification.getText().toString().trim { it <= ' ' }

        // Checks run in a fixed order: agreement box, then account, then the field for the current
        // mode. The first failure toasts, shakes the offending view and returns before any request
        // or progress dialog.
        if (!binding!!.cbCheck.isChecked()) {
            toast("请先同意协议")
            ShakeUtil.shake(binding!!.llPolicy)
            return
        } else if (account.isEmpty()) {
            toast(R.string.please_insert_account)
            ShakeUtil.shake(binding!!.etAccount)
            return
        } else if (type == "pwdlogin") {
            if (password.isEmpty()) {
                toast(R.string.please_insert_password)
                ShakeUtil.shake(binding!!.etPassword)
                return
            }
        } else if (type == "quicklogin") {
            if (msgCode.isEmpty()) {
                toast("请输入验证码")
                ShakeUtil.shake(binding!!.etVerification)
                return
            }
            // Quick login needs exactly six characters after trimming; a 5- or 7-character code is
            // rejected here.
            if (msgCode.length != 6) {
                toast("请输入6位验证码")
                ShakeUtil.shake(binding!!.etVerification)
                return
            }
        }

        showProgressDialog(R.string.logining)

        val subscriber: Subscriber<LoginStatus?> = object : CallBack<LoginStatus?>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            override fun onNext(user: LoginStatus?) {
                dismissProgressDialog()
                SPUtils.put(App.mContext, "VerifyKey", user?.loginKey)
                when (user?.msgCode) {
                    "OK" -> {
                        getUserInfo(user?.loginKey)
                    }

                    "OFFICE_DISABLED" -> {
                        startActivity(
                            Intent(mContext, CompanyActivity::class.java).putExtra(
                                "loginKey",
                                user?.loginKey
                            ).putExtra("disabled", true)
                        )
                    }

                    "USER_DISABLED" -> {
                        startActivity(
                            Intent(mContext, CompanyActivity::class.java).putExtra(
                                "loginKey",
                                user?.loginKey
                            ).putExtra("disabled", false)
                        )
                    }

                    "OFFICE_DELETE", "USER_DELETE", "NO_PASSWORD" -> {
                        // Unlike the WeChat path, the phone passed on is the cleaned account
                        // computed above.
                        startActivity(
                            Intent(mContext, SetPwdActivity::class.java).putExtra(
                                "phone",
                                account
                            ).putExtra("isFastLogin", true).putExtra(
                                "msgCode",
                                binding!!.etVerification.getText().toString()
                            )
                                .putExtra("loginKey", user?.loginKey)
                        )
                    }
                }
            }
        }

        // Both password and msgCode are sent whichever mode is active, and officeCode is always
        // empty. The code sent is the field's raw text rather than the trimmed msgCode that was
        // validated.
        val request = SimpleRequest("phone", account).addPair("password", password)
            .addPair(
                "msgCode",
                if (TextUtils.isEmpty(binding!!.etVerification.getText().toString())) "" else binding!!.etVerification.getText()
                    .toString()
            )
            .addPair("officeCode", "").addPair("type", type).build()
        HttpUtil.getUtil().getService(AppService::class.java).Login_v310(request)
            .flatMap(TransformerOther()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
    }

    /**
     * A null loginKey is sent as an empty string. A non-null user is recorded and then passed to
     * onLoginSuccess; a null user only closes the dialog.
     */
    private fun getUserInfo(loginKey: String?) {
        showProgressDialog(R.string.logining)
        val subscriber: Subscriber<User?> = object : CallBack<User?>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            override fun onNext(user: User?) {
                dismissProgressDialog()
                if (user != null) {
                    saveHistoryLoginUser(user)
                    onLoginSuccess(user)
                }
            }
        }

        HttpUtil.getUtil().getService(UserService::class.java).GetUserInfo(
            SimpleRequest(
                "loginKey",
                loginKey ?: ""
            ).build()
        ).flatMap(TransformerOther()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
    }

    private fun saveHistoryLoginUser(user: User) {
        // Only trimmed, so any spaces inside the field's text are kept. When initUI reads it back,
        // only an exactly 11-character value gets spaces inserted.
        val account = binding!!.etAccount.getText().toString().trim { it <= ' ' }

        HistoryUser.insert(account, user)
        SPUtils.put(mContext, "last_login_user_account", account)
    }

    /**
     * Order matters: the user is registered with UserHelper before the device-key request and the
     * RefreshEvent. The home screen is started last, with this intent's data URI passed along,
     * before this activity finishes.
     */
    private fun onLoginSuccess(user: User) {
        dismissProgressDialog()
        UserHelper.onLogin(user)
        toast(R.string.login_success)

        val token = PushAgent.getInstance(mContext).getRegistrationId()
        // With no push registration id the device-key update is skipped. When it is sent and
        // succeeds, every web fragment runs LsControl.logined(); failures are ignored. The
        // callback can arrive after finish().
        if (!TextUtils.isEmpty(token)) {
            val subscriber: Subscriber<String?> = object : CallBack<String?>() {
                override fun onNext(hasContract: String?) {
                    FragmentStack.get().callAllWebFragmentPerformJs("javascript:LsControl.logined();")
                }

                override fun _onError(errorMsg: String) {
                }
            }

            val request: RequestBody = SimpleRequest(
                "code",
                token
            ).addPair("type", "android").addPair("VersionCode", AppUtils.getVersionCode(mContext))
                .build()
            HttpUtil.getUtil().getService(UserService::class.java).updateDeviceKey(request).flatMap(
                Transformer<String?>()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
        }

        hideKeyBord()

        val event = Events.RefreshEvent()
        EventBus.getDefault().post(event)

        startActivity(Intent(mContext, NewHomeActivity::class.java).setData(getIntent().getData()))
        finish()
    }

    /**
     * No thread mode is set, so EventBus delivers this on the posting thread. The user must be
     * present and the flag set; clearing the flag first means a repeated event from the same
     * authorization is not handled twice.
     */
    @Subscribe
    fun onEventMainThread(e: Events.WeChatEvent) {
        dismissProgressDialog()

        val user = e.wxUser
        if (user != null && isRequestFromMe) {
            isRequestFromMe = false
            checkWechatBindPhone(user)
        }
    }

    /**
     * This handler and the next two close the login screen when their event is posted.
     */
    @Subscribe
    fun onEventMainThread(e: Events.RegisterEvent?) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: Events.CallUserEvent?) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: Events.RefundEvent?) {
        finish()
    }

    companion object {
        private const val WX_APP_ID = "wx_app_id_placeholder"

        /**
         * Lives in the companion object, so it is shared by every LoginActivity instance and
         * survives recreation. wxLogin sets it and the first handled WeChatEvent clears it.
         */
        var isRequestFromMe: Boolean = false
    }
}
