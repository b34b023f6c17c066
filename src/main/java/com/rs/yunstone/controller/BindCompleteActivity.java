/*
 * Finishes account registration for a phone number verified earlier, optionally prefilled from
 * WeChat authorization data passed in the intent. onCreate reads the extras, shows the avatar and
 * nickname, and wires text watchers that toggle each field's clear icon; onClick dispatches taps
 * by view id. register validates the form, then chains a register request and a follow-up login on
 * an io thread, delivering the logged-in User to one callback on the main thread. On success
 * onLoginSuccess stores the session, uploads the push device token, opens the home screen and
 * finishes, and notifyOtherActivityFinish then posts a RegisterEvent.
 */
package com.rs.yunstone.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.rs.yunstone.R;
import com.rs.yunstone.app.App;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.fragment.NewFifthFragment;
import com.rs.yunstone.helper.URLConstants;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.helper.WebViewHelper;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.TransformerOther;
import com.rs.yunstone.http.services.AppService;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.HistoryUser;
import com.rs.yunstone.model.Result;
import com.rs.yunstone.model.User;
import com.rs.yunstone.util.AppUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.InputUtil;
import com.rs.yunstone.util.SPUtils;
import com.rs.yunstone.util.ShakeUtil;
import com.rs.yunstone.wxapi.AuthUserInfo;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BindCompleteActivity extends BaseActivity {
    @BindView(R.id.ivHead) ImageView ivHead;
    @BindView(R.id.etUserName) EditText etUserName;
    @BindView(R.id.etOfficeName) EditText etOfficeName;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.etPasswordConfirm) EditText etPasswordConfirm;
    @BindView(R.id.ivClearName) ImageView ivClearName;
    @BindView(R.id.ivClearOffice) ImageView ivClearOffice;
    @BindView(R.id.ivClearPass) ImageView ivClearPass;
    @BindView(R.id.ivClearPass2) ImageView ivClearPass2;

    /**
     * Verified phone number and code from the intent; both go into the register request, and phone
     * is reused for the login call and the history record.
     */
    private String phone;
    private String verifyCode;
    /**
     * Null unless the screen was opened with WeChat authorization data; register then sends empty
     * openType and openKey.
     */
    AuthUserInfo authUserInfo;
    private String userUrl;
    private String imageUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_complete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        authUserInfo = intent.getParcelableExtra("AuthUserInfo");
        phone=intent.getStringExtra("phone");
        verifyCode=intent.getStringExtra("verifyCode");
        userUrl = intent.getStringExtra("userUrl");
        // The avatar source falls back in order: the userUrl extra, then the WeChat headimgurl,
        // then an empty string. For example, with no userUrl extra and a headimgurl present, that
        // URL is loaded circle-cropped; with neither, ivHead is left unloaded.
        imageUrl=userUrl;
        if (imageUrl == null){
            imageUrl = authUserInfo == null?"":authUserInfo.headimgurl;
        }
        if (!TextUtils.isEmpty(imageUrl))
            ImageLoaderUtil.load(mContext, imageUrl, RequestOptions.circleCropTransform().dontAnimate(), ivHead);
        if (authUserInfo != null) {
            etUserName.setText(authUserInfo.nickname);
            etUserName.setSelection(etUserName.length());
        }
        // The watcher is added after the nickname prefill, so the prefill does not run it and
        // ivClearName keeps its layout visibility until the next edit.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputUtil.limit(s,"\n"," ");
                // Each clear icon is visible only while its field is non-empty; the same rule is
                // repeated for the other three fields.
                ivClearName.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        etOfficeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputUtil.limit(s,"\n"," ");
                ivClearOffice.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // BindCompleteActivity_ViewBinding wires no click for ivClearOffice, so it is set here.
        ivClearOffice.setOnClickListener(this::onClick);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ivClearPass.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        etPasswordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ivClearPass2.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * One handler for the title back button, the four clear icons, the protocol link and the
     * next-step button, chosen by view id.
     */
    @OnClick({R.id.btn_title_left, R.id.ivClearName, R.id.ivClearOffice, R.id.tvUserProtocol,
            R.id.ivClearPass, R.id.ivClearPass2, R.id.tvNextStep})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_left:
                finish();
                hideKeyBord();
                break;
            case R.id.ivClearName:
                etUserName.setText("");
                break;
            case R.id.ivClearOffice:
                etOfficeName.setText("");
                break;
            case R.id.ivClearPass:
                etPassword.setText("");
                break;
            case R.id.ivClearPass2:
                etPasswordConfirm.setText("");
                break;
            case R.id.tvUserProtocol:
                WebViewHelper.newWeb(this, URLConstants.REGISTER_AGREEMENT);
                break;
            case R.id.tvNextStep:
                register();
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: user name, office name,
     * password present, password at least 6 characters, confirmation present, then both passwords
     * match. All but the match check also shake the offending field. Example: with name and office
     * filled, password "abc12" has 5 characters after trimming, so the length check fails and no
     * request is sent.
     */
    private void register() {
        final String username = etUserName.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        String passwordConfirm = etPasswordConfirm.getText().toString().trim();
        String officeName=etOfficeName.getText().toString();
        // The WeChat unionid is sent as openKey only when authorization data exists.
        String openType= authUserInfo == null?"":"WeiXin";
        String openKey=authUserInfo==null?"":authUserInfo.unionid;
        if (username.length() == 0) {
            toast(R.string.please_insert_user_name);
            ShakeUtil.shake(etUserName);
            return;
        }
        if (officeName.length()==0){
            toast(R.string.please_insert_office_name);
            ShakeUtil.shake(etOfficeName);
            return;
        }
        if (password.length() == 0) {
            toast(R.string.please_insert_password);
            ShakeUtil.shake(etPassword);
            return;
        }
        if (password.length() < 6) {
            toast(R.string.password_should_be_more_than_six);
            ShakeUtil.shake(etPassword);
            return;
        }
        if (passwordConfirm.length() == 0) {
            toast(R.string.please_confirm_password);
            ShakeUtil.shake(etPasswordConfirm);
            return;
        }
        if (!password.equals(passwordConfirm)) {
            toast(R.string.two_password_not_match);
            return;
        }
        // The progress dialog stays up across both requests; callBack dismisses it on either
        // outcome.
        hideKeyBord();
        showProgressDialog(R.string.registering);
        CallBack<User> callBack = new CallBack<User>() {
            @Override
            public void _onError(String error) {
                dismissProgressDialog();
                toast(error);
            }

            @Override
            public void onNext(User user) {
                dismissProgressDialog();
                onLoginSuccess(user);
                notifyOtherActivityFinish();
            }
        };
        addRequest(callBack);
        // The register response goes through Transformer, and the User it emits triggers a login
        // with the same phone and password; that response goes through TransformerOther before
        // reaching callBack. Network work is subscribed on the io scheduler and results are
        // observed on the main thread, and an error at any stage ends the chain at callBack's
        // error path.
        HttpUtil.getUtil()
                .getService(UserService.class)
                .register(new SimpleRequest("uc", "")
                        .addPair("ph", phone)
                        .addPair("mk", verifyCode)
                        .addPair("un", username)
                        .addPair("pw", password)
                        .addPair("epn", officeName)
                        .addPair("img",imageUrl)
                        .addPair("openType",openType)
                        .addPair("openKey",openKey)
                        .build())
                .flatMap(new Transformer<User>())
                .flatMap(new Func1<User, Observable<Result<User>>>() {
                    @Override
                    public Observable<Result<User>> call(User user) {
                        toast(R.string.register_success);
                        showProgressDialog(R.string.logining);
                        return HttpUtil.getUtil().getService(AppService.class).login(new SimpleRequest("phone", phone)
                                .addPair("password", password)
                                .addPair("msgCode", "quicklogin")
                                .addPair("officeCode", "")
                                .addPair("type", "quicklogin")
                                .build());
                    }
                })
                .flatMap(new TransformerOther<User>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Clears the stored introduce_role flag and posts a RegisterEvent on the default EventBus for
     * any subscribers.
     */
    private void notifyOtherActivityFinish() {
        SPUtils.put(App.mContext,"introduce_role",false);
        EventBus.getDefault().post(new Events.RegisterEvent());
    }

    /**
     * Order: set NewFifthFragment's static isPhoneRegister flag, save the phone and user to
     * history, hand the user to UserHelper, then upload the push token, open the home screen and
     * finish.
     */
    private void onLoginSuccess(User user) {
        NewFifthFragment.isPhoneRegister = true;
        HistoryUser.insert(phone, user);
        dismissProgressDialog();
        UserHelper.onLogin(user);
        toast(R.string.login_success);
        // When the push registration id is empty, the upload is skipped.
        final String device_token = PushAgent.getInstance(mContext).getRegistrationId();
        if (!TextUtils.isEmpty(device_token)) {
            // Both outcomes of the upload are ignored, so a failed upload does not affect login.
            CallBack<String> mCallback = new CallBack<String>() {
                @Override
                public void _onError(String message) {}

                @Override
                public void onNext(String o) {}
            };
            HttpUtil.getUtil().getService(UserService.class)
                    .updateDeviceKey(new SimpleRequest("code", device_token)
                            .addPair("type", "android").addPair("VersionCode", AppUtils.getVersionCode(mContext))
                            .build())
                    .flatMap(new Transformer<String>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mCallback);
        }
        hideKeyBord();
        // Forwards this activity's intent data URI to the home screen before finishing.
        startActivity(new Intent(mContext, NewHomeActivity.class).setData(getIntent().getData()));
        finish();
    }
}
