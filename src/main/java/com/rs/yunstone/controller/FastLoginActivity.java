/*
 * Quick-login screen that offers account login, registration and WeChat login. The WeChat path
 * runs in steps: a tap sets isRequestFromMe and sends a WeChat auth request; the auth result comes
 * back as a WeChatEvent; the server is asked whether that WeChat account has a bound phone; if so
 * the returned key is exchanged for a User, which is stored before the screen finishes, otherwise
 * a dialog leads to phone verification with the key. Login or register events posted elsewhere
 * also close the screen.
 */
package com.rs.yunstone.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.OnClick;

import com.rs.yunstone.R;
import com.rs.yunstone.app.App;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.controller.login.PhoneVerifyActivity;
import com.rs.yunstone.helper.ClickEventDispatcher;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.TransformerOther;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.CheckWechatBindPhoneInfo;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.User;
import com.rs.yunstone.util.AppUtils;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.util.SystemUtil;
import com.rs.yunstone.window.SureDialog;
import com.rs.yunstone.wxapi.AuthUserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//快速登录页
public class FastLoginActivity extends BaseActivity {
    /**
     * Static and public, so it outlives this instance; WeChatEvent is acted on only while it is
     * true, which ties the auth result to a request started from this screen.
     */
    public static boolean isRequestFromMe;
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    @BindView(R.id.flContentView)
    View flContentView;
    /**
     * Created on the first WeChat login tap and reused after that.
     */
    private IWXAPI api;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fast_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.instance.cancelNotifications(3);
        if (getIntent().getBooleanExtra("showLoginOutConflictDialog", false)) {
            // Posting defers the dialog until the content view is attached and laid out, rather
            // than showing it in the middle of onCreate.
            flContentView.post(new Runnable() {
                @Override
                public void run() {
                    showLogoutDialog();
                }
            });
        }
        if (SystemUtil.isHUAWEI()) {
            // The listener runs on every layout pass, so the bottom padding follows the navigation
            // bar as it appears or hides: its height when present, 0 otherwise.
            flContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (ScreenUtil.navigationBarExist(FastLoginActivity.this)) {
                        flContentView.setPadding(0, 0, 0, ScreenUtil.getNavigationBarHeight(FastLoginActivity.this));
                    } else {
                        flContentView.setPadding(0, 0, 0, 0);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The btn_title_left click routes here too, so both back paths pass null to
        // ClickEventDispatcher.markDelayEventObj first.
        ClickEventDispatcher.markDelayEventObj(null);
        super.onBackPressed();
    }

    @OnClick({R.id.btn_title_left, R.id.ivLogin, R.id.tvRegister, R.id.tvWXLogin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_left:
                onBackPressed();
                break;
            case R.id.ivLogin:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.tvRegister:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.tvWXLogin:
                // The flag must be set before the request goes out, since the WeChatEvent handler
                // checks it.
                isRequestFromMe = true;
                wxLogin();
                break;
        }

    }

    private void wxLogin() {
        if (null == api) {
            api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        }
        // registerApp runs on every tap, not only when the api is first created.
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            toast(getString(R.string.no_wechat_app_install));
            dismissProgressDialog();
            return;
        }
        // The progress dialog stays up until a WeChatEvent arrives, whose handler dismisses it.
        showProgressDialog(R.string.wx_starting);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Sends the WeChat union id, open id, nickname and avatar URL; the reply's result flag says
     * whether a phone is bound and msg carries a key used in both branches.
     */
    private void CheckWechatBindPhone(final AuthUserInfo info) {
        hideKeyBord();
        showProgressDialog();
        CallBack callBack = new CallBack<CheckWechatBindPhoneInfo>() {
            @Override
            public void _onError(String reason) {
                dismissProgressDialog();
                toast(reason);
            }

            @Override
            public void onNext(final CheckWechatBindPhoneInfo checkWechatBindPhoneInfo) {
                dismissProgressDialog();
                //微信绑定手机
                if (checkWechatBindPhoneInfo.result) {
                    onWeiXinUserInfoReceived(checkWechatBindPhoneInfo.msg);
                } else {
                    SureDialog dialog = new SureDialog(mContext, "该微信未绑定手机号码", "请前去绑定");
                    dialog.setOnConsignmentConfirmClickListener(new SureDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick() {
                            // Only a confirm click opens phone verification; msg is passed as the
                            // "key" extra.
                            startActivity(new Intent(mContext, PhoneVerifyActivity.class).putExtra("key", checkWechatBindPhoneInfo.msg));
                        }
                    });
                    dialog.show();
                }
            }

        };
        addRequest(callBack);
        // Runs the call on the io scheduler and delivers results on the main thread, so both
        // callback methods may touch views directly.
        HttpUtil.getUtil().getService(UserService.class)
                .CheckWechatBindPhone(new SimpleRequest("unionId", info.unionid)
                        .addPair("openId", info.openid)
                        .addPair("nickName", info.nickname)
                        .addPair("headImgUrl", info.headimgurl)
                        .build())
                .flatMap(new TransformerOther<CheckWechatBindPhoneInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    private void onWeiXinUserInfoReceived(final String info) {
        // The caller here is already on the main thread because onNext is observed there, so
        // runOnUiThread runs the login at once rather than queueing it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WechatLoginApp(info);
            }
        });
    }


    private void WechatLoginApp(String key) {
        showProgressDialog(R.string.wx_login_ing);
        CallBack callBack = new CallBack<User>() {
            @Override
            public void _onError(String reason) {
                dismissProgressDialog();
                toast(reason);
            }

            @Override
            public void onNext(User user) {
                dismissProgressDialog();
                onLoginSuccess(user);
            }
        };
        addRequest(callBack);
        // The key from the bind check is the only input; a successful reply yields the User passed
        // to onLoginSuccess.
        HttpUtil.getUtil().getService(UserService.class).wechatLoginApp(new SimpleRequest("key", key).build())
                .flatMap(new TransformerOther<User>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);

    }

    private void weChatBindLs(AuthUserInfo info) {
        startActivity(new Intent(mContext, BindExistAccountActivity.class).putExtra("AuthUserInfo", info));
    }

    /*++++++++++++++++++++++++++++++++++++++ EventBus ++++++++++++++++++++++++++++++++++++++*/
    @Subscribe
    public void onEventMainThread(Events.WeChatEvent event) {
        // Dismissed for every WeChat event, so the dialog from wxLogin closes even when the event
        // is ignored below.
        dismissProgressDialog();
        // A null wxUser or an event not tied to this screen's request is dropped.
        if (event.wxUser != null && isRequestFromMe) {
            CheckWechatBindPhone(event.wxUser);
        }

    }

    @Subscribe
    public void onEventMainThread(Events.LoginEvent event) {
        if (event.isLogin) {
            // A logout event (isLogin false) leaves the screen open.
            finish();
        }
    }

    @Subscribe
    public void onEventMainThread(Events.RegisterEvent event) {
        finish();
    }

    /*++++++++++++++++++++++++++++++++++++++ Logic ++++++++++++++++++++++++++++++++++++++*/

    private void onLoginSuccess(User user) {
        // Stores the user through UserHelper first, then reports the push registration id, then
        // closes the screen.
        dismissProgressDialog();
        UserHelper.onLogin(user);
        toast(R.string.login_success);

        // An empty registration id skips the update; otherwise the id is sent with the platform
        // and app version code, and both callbacks ignore the result.
        String deviceKey = PushAgent.getInstance(mContext).getRegistrationId();
        if (!TextUtils.isEmpty(deviceKey)) {
            CallBack callBack = new CallBack<String>() {
                @Override
                public void _onError(String reason) {

                }

                @Override
                public void onNext(String s) {

                }
            };
            HttpUtil.getUtil().getService(UserService.class).updateDeviceKey(new SimpleRequest("code", deviceKey)
                    .addPair("type", "android")
                    .addPair("VersionCode", AppUtils.getVersionCode(mContext))
                    .build())
                    .flatMap(new Transformer<String>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callBack);
        }
        hideKeyBord();
        // finish runs right away, without waiting for the device key request.
        finish();
    }
}
