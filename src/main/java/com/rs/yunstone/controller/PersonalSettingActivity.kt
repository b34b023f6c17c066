/*
 * Shows the signed-in user's profile (photo, name, phone, sex, WeChat binding and shop name) and
 * lets the user edit each field. Clicks open editor screens. Their results return through
 * activity-result launchers, which post an update to UserService; on success the returned user
 * replaces the one held by UserHelper and the matching view is refreshed. WeChat binding takes two
 * steps: startBind sends an auth request through the WeChat SDK, and the reply arrives later as an
 * EventBus WeChatEvent that calls bindWx. Other bus events (phone bound, card or user changed)
 * re-read UserHelper's user and refresh parts of the screen.
 */
package com.rs.yunstone.controller

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.controller.login.CorporateInformationActivity
import com.rs.yunstone.controller.login.VerifyPhoneNumActivity
import com.rs.yunstone.databinding.ActivityPersonalSettingBinding
import com.rs.yunstone.helper.FragmentStack
import com.rs.yunstone.helper.URLConstants
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.TransformerOther
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.User
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.webkit.ImageUploader
import com.rs.yunstone.window.RSAlertDialog
import com.rs.yunstone.wxapi.AuthUserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 用户用户信息设置，登出
 */
class PersonalSettingActivity : ViewBindingActivity<ActivityPersonalSettingBinding>(),
    ImageUploader{
    /**
     * Snapshot of UserHelper's user, taken in initUI and replaced only by a UserEvent; it is
     * lateinit, so nothing may read it before init runs. The WeChat, phone and unbind paths read
     * this field, while the name, sex and photo requests read UserHelper afresh.
     */
    private lateinit var user: User
    /**
     * Created on the first startBind call and reused by later calls.
     */
    private var api: IWXAPI? = null
    /**
     * initUI runs first so that `user` is assigned before any listener that reads it can be
     * clicked.
     */
    override fun init() {
        initUI()
        setListener()
    }

    private fun initUI() {
        // The extra defaults to false, so the modify-office row stays hidden unless the caller
        // passes true.
        val hasShop = intent.getBooleanExtra("hasShop", false)
        user = UserHelper.get().user
        if (TextUtils.isEmpty(user.userPhoto)) {
            binding.tvImageHint.setText("请使用本人头像")
        } else {
            binding.tvImageHint.setText("点击更换头像")
        }

        ImageLoaderUtil.load(
            this,
            user.userPhoto,
            R.drawable.ic_default_user_head,
            binding.ivUserHead
        )
        binding.tvUserName.setText(user.userName)
        binding.tvUserPhone.setText(user.phone)
        // An empty sex shows the "男/女" placeholder, "男" shows 男, and any other non-empty value
        // shows 女.
        binding.tvSex.setText(
            if (TextUtils.isEmpty(user.sex)) "男/女" else if (user.sex == "男") "男" else "女"
        )

        binding.tvWxName.setText(if (user.wechat) "已绑定" else "未绑定")
        binding.tvOfficeName.setText(user.shopName)

        if (hasShop) {
            binding.llModifyOffice.setVisibility(View.VISIBLE)
        } else {
            binding.llModifyOffice.setVisibility(View.GONE)
        }
        // Only userType "ADMIN" hides the logout row, and the early return skips the VISIBLE call
        // below. An empty or any other type shows the row.
        if (!TextUtils.isEmpty(user.userType)) {
            if (user.userType == "ADMIN") {
                binding.llAccountLogout.setVisibility(View.GONE)
                return
            }
        }
        binding.llAccountLogout.setVisibility(View.VISIBLE)
    }

    /**
     * The name, sex and office editors go through launchers so that their results are handled. The
     * other rows use plain startActivity and expect nothing back.
     */
    fun setListener() {
        //退出
        binding.btnTitleLeft.setOnClickListener(View.OnClickListener { v: View? -> finish() })
        //头像
        binding.llImage.setOnClickListener(View.OnClickListener { v: View? ->
            val intent = Intent(
                mContext,
                ImageInfoActivity::class.java
            )
            // The viewer receives the current photo URL, which may be empty when no photo is set.
            startActivity(intent.putExtra("url", user.userPhoto))
        })
        //修改昵称
        binding.llModifyName.setOnClickListener(View.OnClickListener { v: View? ->
            nameLauncher.launch(Intent(mContext, TextEditActivity::class.java)
                .putExtra("title", "昵称")
                .putExtra("editText", binding.tvUserName.getText().toString())
                .putExtra("editHint", "请输入昵称"))
        })
        //修改性别
        binding.llModifySex.setOnClickListener(View.OnClickListener { v: View? ->

           sexLauncher.launch(Intent(mContext, SexEditActivity::class.java))
        })
        //绑定微信
        binding.llWxBind.setOnClickListener(View.OnClickListener { v: View? ->
            if (user.wechat) {
                // A bound account first gets a confirmation dialog before unbinding; an unbound
                // one starts WeChat auth.
                unbindWx()
            } else {
                startBind()
            }
        })

        //修改认证信息
        binding.llModifyOffice.setOnClickListener(View.OnClickListener { v: View? ->
           officeLauncher.launch(
                Intent(
                    mContext,
                    CorporateInformationActivity::class.java
                )
            )
        })
        //我的名片
        binding.llMyBusinessCard.setOnClickListener(View.OnClickListener { v: View? ->
            startActivity(
                Intent(
                    mContext,
                    BusinessCardActivity::class.java
                )
            )
        })
        //反馈
        binding.llFeedback.setOnClickListener(View.OnClickListener { v: View? ->
            startActivity(
                Intent(
                    mContext,
                    CardQrCodeActivity::class.java
                )
            )
        })
        //注销
        binding.llAccountLogout.setOnClickListener(View.OnClickListener { v: View? ->
            WebViewHelper.newWeb(
                mContext,
                URLConstants.SHOOP_LOGOUT
            )
        })
        //手机号更换
        binding.llUserPhone.setOnClickListener(View.OnClickListener { v: View? ->
            val type = if (user.wechat) "untied" else "bind"
            // With no phone on record the click does nothing. The type passed on is "untied" when
            // WeChat is bound and "bind" otherwise.
            if (!TextUtils.isEmpty(user.phone)) {
                val intent1 = Intent(
                    mContext,
                    VerifyPhoneNumActivity::class.java
                )
                startActivity(intent1.putExtra("phone", user.phone).putExtra("type", type))
            }
        })
    }

    /**
     * The launchers are property initializers, so they are registered while the activity is
     * constructed. registerForActivityResult requires registration before the activity is started.
     */
    private val nameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result != null && result.resultCode == RESULT_OK) {
            val data = result.data
            // Assumes a RESULT_OK result carries an intent with the edited text under
            // "newContent".
            val newName = data!!.getStringExtra("newContent")
            val subscriber = object : CallBack<User>() {
                override fun _onError(errorMsg: String) {
                    toast(errorMsg)
                }

                override fun onNext(user: User?) {
                    if (user != null) {
                        UserHelper.get().updateUser(user)
                        binding.tvUserName.setText(user.userName)
                    }
                }
            }
            addRequest(subscriber)
            // rec is taken from UserHelper's current user, not from the `user` field.
            val userLatest: User = UserHelper.get().user
            // The request names the changed field plus a type tag and rec. It runs on the io
            // scheduler and delivers to the main thread, so onNext may touch views.
            HttpUtil.getUtil().getService(UserService::class.java)
                .UpdateUserInfo(
                    SimpleRequest("userName", newName)
                        .addPair("type", "username")
                        .addPair("rec", userLatest.rec)
                        .build()
                ).flatMap(TransformerOther())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
        }
    }

    private val sexLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result != null && result.resultCode == RESULT_OK) {
            val data = result.data
            // The sex screen returns its choice under "sex", which is sent unchanged as the new
            // value.
            val sex=data!!.getStringExtra("sex")
            val subscriber = object : CallBack<User>() {
                override fun _onError(errorMsg: String) {
                    toast(errorMsg)
                }
                override fun onNext(user: User?) {
                    if (user != null) {
                        UserHelper.get().updateUser(user)
                        // Unlike initUI, this shows 男 only for exactly "男" and 女 for anything
                        // else, including an empty value.
                        binding.tvSex.setText(if (user.sex == "男") "男" else "女")
                    }
                }
            }
            addRequest(subscriber)
            val userLatest: User = UserHelper.get().user
            HttpUtil.getUtil().getService(UserService::class.java)
                .UpdateUserInfo(
                    SimpleRequest("sex", sex)
                        .addPair("type", "usersex")
                        .addPair("rec", userLatest.rec)
                        .build()
                )
                .flatMap(TransformerOther())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
        }
    }

    private val officeLauncher =  registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result != null && result.resultCode == RESULT_OK) {
            val data = result.data
            val shopName = data!!.getStringExtra("newContent")
            // The new shop name is shown straight from the editor result, before the server
            // refresh below finishes.
            binding.tvOfficeName.setText(shopName)
            // The refresh runs only when a user with a non-empty loginKey exists. After it
            // succeeds, every web fragment receives a JS USER_INFO_CHANGE broadcast so its pages
            // can pick up the new info.
            if (UserHelper.get().user != null
                && !TextUtils.isEmpty(UserHelper.get().user.loginKey)
            ) {
                User.updateCurrentUser(object : CallBack<User>() {
                    override fun onNext(user: User?) {
                        if (user != null) {
                            UserHelper.get().updateUser(user)
                            FragmentStack.get()
                                .callAllWebFragmentPerformJs(
                                    "javascript:ls." +
                                            "_broadcastCallback('USER_INFO_CHANGE','');"
                                )
                        }
                    }

                    // A failed refresh is ignored, so the screen keeps the shop name taken from
                    // the result.
                    override fun _onError(errorMsg: String) {}
                })
            }
        }
    }
    /**
     * Only the first URL is used, and callbackFc and resultCode are ignored. An empty array or an
     * empty first URL sends no request.
     */
    override fun onImgUploadResult(
        callbackFc: String?,
        resultCode: String?,
        vararg imgUrl: String
    ) {
        if (imgUrl.size>0){
            val userPhoto=imgUrl[0]
            if (!TextUtils.isEmpty(userPhoto)) {
                val subscriber = object : CallBack<User?>() {
                    override fun _onError(errorMsg: String) {
                        toast(errorMsg)
                    }

                    override fun onNext(user: User?) {
                        // The hint switches even when the server returns no user, but the image
                        // and UserHelper change only for a non-null user.
                        binding.tvImageHint.setText("点击更换头像")
                        if (user != null) {
                            ImageLoaderUtil.load(
                                mContext,
                                user.userPhoto,
                                R.drawable.ic_default_user_head,
                                binding.ivUserHead
                            )
                            UserHelper.get().updateUser(user)
                        }
                    }
                }
                addRequest(subscriber)
                val user: User = UserHelper.get().user
                HttpUtil.getUtil().getService(UserService::class.java)
                    .UpdateUserInfo(
                        SimpleRequest("userPhoto", userPhoto)
                            .addPair("type", "userphoto")
                            .addPair("rec", user.rec)
                            .build()
                    ).flatMap(TransformerOther())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber)
            }
        }
    }

    private fun startBind() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, WX_APP_ID)
        }

        // 将该app注册到微信
        api!!.registerApp(WX_APP_ID)
        // Without the WeChat app installed, the method shows a toast and returns before any
        // request is sent.
        if (!api!!.isWXAppInstalled) {
            val text = getString(R.string.no_wechat_app_install)
            toast(text)
            dismissProgressDialog()
            return
        }
        // The progress dialog stays open until a WeChatEvent arrives and onEventMainThread
        // dismisses it.
        showProgressDialog(R.string.wx_starting)
        val req = SendAuth.Req()
        // The snsapi_userinfo scope asks for user-info permission, so the reply can carry openid,
        // unionid and head image.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        api!!.sendReq(req)
    }

    /**
     * Sends the WeChat identity from the auth reply together with the field user's phone and type
     * "bind". On success it sets wechat=true on UserHelper's user, not on the `user` field.
     */
    private fun bindWx(wxUser: AuthUserInfo) {
        val subscriber = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                toast(errorMsg)
            }
            override fun onNext(msg: String?) {
                binding.tvWxName.setText("已绑定")
                val user = UserHelper.get().user
                user.wechat = true
                UserHelper.get().updateUser(user)
            }
        }
        addRequest(subscriber)
        HttpUtil.getUtil().getService(UserService::class.java)
            .bindWeChat(
                SimpleRequest("headImgUrl", wxUser.headimgurl)
                    .addPair("phone", user.phone)
                    .addPair("openId", wxUser.openid)
                    .addPair("type", "bind")
                    .addPair("unionId", wxUser.unionid)
                    .build()
            )
            .flatMap(TransformerOther()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * The unbind request is sent only when the user taps the positive button; cancelling leaves
     * the binding unchanged.
     */
    private fun unbindWx() {
        RSAlertDialog.Builder(mContext)
            .title("解除绑定")
            .content("确定解除绑定微信吗？")
            .positiveText("确定").negativeText("取消")
            .onPositive { unbindWxRequest() }
            .show()
    }

    /**
     * Reuses the bind endpoint with type "untied" and empty identity fields.
     */
    private fun unbindWxRequest() {
        val subscriber = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                toast(errorMsg)
            }
            override fun onNext(msg: String?) {
                // Clears both WeChat fields on the `user` field and stores that object in
                // UserHelper.
                user.weixin = ""
                user.wechat = false
                UserHelper.get().updateUser(this@PersonalSettingActivity.user)
                binding.tvWxName.setText("未绑定")
            }
        }
        addRequest(subscriber)
        HttpUtil.getUtil().getService(UserService::class.java)
            .bindWeChat(
                SimpleRequest("headImgUrl", "")
                    .addPair("phone", user.phone)
                    .addPair("openId", "")
                    .addPair("type", "untied")
                    .addPair("unionId", "")
                    .build()
            )
            .flatMap(TransformerOther())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Writes the newly bound phone into UserHelper's user and the phone view. The `user` field is
     * not updated here.
     */
    @Subscribe
    fun onEventMainThread(event: Events.BindPhoneSuccessEvent) {
        val user = UserHelper.get().user
        user.phone = event.phone
        UserHelper.get().updateUser(user)
        binding.tvUserPhone.setText(user.phone)
    }

    /**
     * Only the avatar is reloaded from UserHelper; the other views keep their current text.
     */
    @Subscribe
    fun onEventMainThread(event: Events.CardUpdateEvent?) {
        ImageLoaderUtil.load(
            this,
            UserHelper.get().user.userPhoto,
            R.drawable.ic_default_user_head,
            binding.ivUserHead
        )
    }

    /**
     * Any WeChat reply closes the progress dialog opened by startBind. Binding proceeds only when
     * the event carries a user.
     */
    @Subscribe
    fun onEventMainThread(event: Events.WeChatEvent) {
        dismissProgressDialog()
        val wxUser = event.wxUser
        if (wxUser != null) {
            bindWx(wxUser)
        }
    }

    /**
     * Replaces the `user` field with UserHelper's current user but refreshes only the avatar, not
     * the text rows.
     */
    @Subscribe
    fun onEventMainThread(event: Events.UserEvent?) {
        user = UserHelper.get().user
        ImageLoaderUtil.load(
            mContext,
            user.userPhoto,
            R.drawable.ic_default_user_head,
            binding.ivUserHead
        )
    }

    companion object {
        /**
         * The same id is used by createWXAPI and registerApp in startBind.
         */
        private const val WX_APP_ID = "WECHAT_APP_ID_PLACEHOLDER"
    }
}
