/*
 * Links a WeiXin-authorized identity to a phone account: the user enters an 11-character number
 * and a 6-character SMS code, then either binds directly or continues to registration. When the
 * number reaches 11 characters, checkMobileBind runs; its answer sets the hint, the next-step
 * label and the isRegister flag. The get-code button starts a 60-second countdown on tvGetVerify,
 * and getVerifyCode and countDownRunnable share the second field to drive it. Tapping next step
 * runs bind(), which goes to realBind while isRegister is false and otherwise to checkVerifyCode
 * and BindCompleteActivity. A successful bind ends in onLoginSuccess, which stores the user,
 * reports the push id, opens NewHomeActivity and finishes this screen. Every request runs on the
 * io scheduler and reports on the main thread, so callbacks can update views directly.
 */
package com.rs.yunstone.controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.rs.yunstone.R;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.CheckRegisterResult;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.User;
import com.rs.yunstone.util.AppUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.InputUtil;
import com.rs.yunstone.util.ShakeUtil;
import com.rs.yunstone.wxapi.AuthUserInfo;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindExistAccountActivity extends BaseActivity {

    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.etMobileNumber)
    EditText etMobileNumber;
    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;
    @BindView(R.id.tvWeChatNick)
    TextView tvWeChatNick;
    @BindView(R.id.ivClearAccount)
    ImageView ivClearAccount;
    @BindView(R.id.tvGetVerify)
    TextView tvGetVerify;
    @BindView(R.id.tvNextStep)
    TextView tvNextStep;
    @BindView(R.id.tvHint)
    TextView tvHint;

    /**
     * WeiXin profile read from the launching intent in onCreate. It supplies the avatar, nickname
     * and unionid sent with the bind request, and it is passed on to BindCompleteActivity.
     */
    private AuthUserInfo authUserInfo;
    private final int REQUEST_SMS_RECIEVE = 123456;
    /**
     * Seconds left on the resend countdown. getVerifyCode resets it to 60 and countDownRunnable
     * lowers it to 0.
     */
    int second = 60;

    /**
     * Set only when the server reports the number as not registered. While set, bind() checks the
     * code and opens BindCompleteActivity instead of binding directly. Cleared whenever the
     * number is edited, before any new check.
     */
    boolean isRegister;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_exist_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must put an AuthUserInfo under the "AuthUserInfo" extra; the next two lines read
        // its fields at once.
        authUserInfo = getIntent().getParcelableExtra("AuthUserInfo");
        ImageLoaderUtil.load(mContext, authUserInfo.headimgurl, RequestOptions.circleCropTransform(), ivHead);
        tvWeChatNick.setText(authUserInfo.nickname);
        etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputUtil.limit(s, "\n", " ");
                // Emptying the field, including through ivClearAccount, hides the clear icon
                // again.
                ivClearAccount.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                enableBindBtn();
                // Each edit that lands on exactly 11 characters sends a fresh check, so retyping a
                // digit at that length issues another request. Any other length hides the hint and
                // disables the get-code button.
                if (s.length() == 11) {
                    isRegister = false;
                    checkMobileBind();
                    tvGetVerify.setEnabled(true);
                } else {
                    tvHint.setVisibility(View.GONE);
                    tvGetVerify.setEnabled(false);
                    isRegister=false;
                }
            }
        });
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This rule is also checked when the code changes, so an edit to either field can
                // enable next step.
                enableBindBtn();
            }
        });
    }

    /**
     * Asks the server whether the current number is registered and already bound for the WeiXin
     * open type. The number is captured when the request is sent, so the callbacks can tell
     * whether the field still holds it.
     */
    private void checkMobileBind() {
        final String requestMobile = etMobileNumber.getText().toString();
        CallBack<CheckRegisterResult> callback = new CallBack<CheckRegisterResult>() {
            @Override
            public void _onError(String message) {
                tvHint.setVisibility(View.GONE);
                // The error is shown only if the number is unchanged, so failures from superseded
                // checks stay silent.
                if (etMobileNumber.getText().toString().equals(requestMobile)) {
                    toast(message);
                }
            }

            @Override
            public void onNext(CheckRegisterResult result) {
                // ignore results for a number that has since been edited
                if (etMobileNumber.getText().toString().equals(requestMobile)) {
                    // isBind is tested before isRegister, so a bound number always gets the red
                    // already-bound hint and loses the get-code button. Example: isBind "false"
                    // with isRegister "false" shows the not-registered hint, sets isRegister and
                    // relabels the button. isBind "false" with isRegister "true" hides the hint
                    // and keeps the bind label.
                    if (result.isBind.equals("true")) {
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setText(R.string.mobile_already_bind_wx);
                        tvHint.setTextColor(Color.RED);
                        tvNextStep.setText(R.string.wx_bind);
                        tvGetVerify.setEnabled(false);
                    } else if (result.isRegister.equals("false")) {
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setText(R.string.mobile_not_register);
                        tvHint.setTextColor(Color.RED);
                        isRegister = true;
                        tvNextStep.setText(R.string.wx_register);
                    } else {
                        tvHint.setVisibility(View.GONE);
                        tvNextStep.setText(R.string.wx_bind);
                    }
                } else {
                    tvHint.setVisibility(View.GONE);
                }
            }
        };
        HttpUtil.getUtil().getService(UserService.class)
                .checkRegister(new SimpleRequest("phone", requestMobile).addPair("openType", "WeiXin").build())
                .flatMap(new Transformer<CheckRegisterResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Next step needs a 6-character code and an 11-character number. For example, 11 digits with a
     * 5-character code leaves the button disabled.
     */
    private void enableBindBtn() {
        tvNextStep.setEnabled(etVerifyCode.length() == 6 && etMobileNumber.length() == 11);
    }

    @OnClick({R.id.btn_title_left, R.id.ivClearAccount, R.id.tvGetVerify, R.id.tvNextStep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_left:
                finish();
                hideKeyBord();
                break;
            case R.id.ivClearAccount:
                // Setting empty text fires the number watcher. That hides the clear icon and hint,
                // disables get-code and clears isRegister.
                etMobileNumber.setText("");
                break;
            case R.id.tvGetVerify:
                getVerifyCode();
                break;
            case R.id.tvNextStep:
                bind();
                break;
        }
    }

    /**
     * Checks the trimmed number, requests an SMS code, and starts the resend countdown without
     * waiting for the server's reply.
     */
    private void getVerifyCode() {
        final String mobile = etMobileNumber.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toast(R.string.please_insert_phone_number);
            ShakeUtil.shake(etMobileNumber);
            return;
        }

        if (mobile.length() != 11) {
            toast(R.string.wrong_phone_number);
            ShakeUtil.shake(etMobileNumber);
            return;
        }

        showProgressDialog();
        CallBack<String> callBack = new CallBack<String>() {
            @Override
            public void _onError(String message) {
                dismissProgressDialog();
                toast(message);
                // On failure the countdown stops and the label is restored. The button is enabled
                // only if the field still holds 11 characters.
                tvGetVerify.removeCallbacks(countDownRunnable);
                tvGetVerify.setEnabled(etMobileNumber.length() == 11);
                tvGetVerify.setText(R.string.get_mobile_verify);
            }

            @Override
            public void onNext(String result) {
                dismissProgressDialog();
                toast(R.string.get_verify_success);
            }
        };
        addRequest(callBack);

        HttpUtil.getUtil().getService(UserService.class)
                .getMobileVerifyCode(new SimpleRequest("phone", mobile).build())
                .flatMap(new Transformer<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);


        // The countdown starts as soon as the request is sent. Removing callbacks first means a
        // repeated tap never leaves two runnables lowering second.
        tvGetVerify.setEnabled(false);
        second = 60;
        tvGetVerify.removeCallbacks(countDownRunnable);
        tvGetVerify.post(countDownRunnable);
    }

    // counts the resend button down once per second
    Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace from second = 60: the first run shows 60 and schedules the next run. A second
            // later it shows 59, and so on down to 1. The run about 60 seconds after the tap finds
            // 0 and re-enables the button.
            if (second == 0) {
                tvGetVerify.setEnabled(true);
                tvGetVerify.setText(R.string.get_mobile_verify);
            } else {
                tvGetVerify.setText(getString(R.string.get_code_again, second));
                second--;
                tvGetVerify.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Final check before submitting. Because values are trimmed, a field holding only whitespace
     * counts as empty.
     */
    private void bind() {
        // check the phone number and the verify code
        final String mobile = etMobileNumber.getText().toString().trim();
        String verifyCode=etVerifyCode.getText().toString().trim();
        if (mobile.length()==0) {
            toast(R.string.please_insert_phone_number);
            ShakeUtil.shake(etMobileNumber);
            return;
        }
        if (verifyCode.length()==0) {
            toast(R.string.please_insert_verify_code);
            ShakeUtil.shake(etVerifyCode);
            return;
        }
        final String userUrl=authUserInfo.headimgurl;
        // A number the last check reported as unregistered only has its code verified here, and
        // registration continues in BindCompleteActivity. Every other state binds directly.
        if (isRegister) {
            checkVerifyCode(mobile, verifyCode,userUrl);
        } else {
            realBind(mobile, verifyCode,userUrl);
        }
    }

    /**
     * Verifies the SMS code with the server. On success it passes the phone, code, avatar URL and
     * AuthUserInfo to BindCompleteActivity and closes this screen; on failure it only shows the
     * message.
     */
    private void checkVerifyCode(final String phone, final String verifyCode, final String img) {
        CallBack<String> callBack = new CallBack<String>() {
            @Override
            public void _onError(String message) {
                toast(message);
            }

            @Override
            public void onNext(String data) {
                startActivity(new Intent(mContext, BindCompleteActivity.class)
                        .putExtra("AuthUserInfo", authUserInfo)
                        .putExtra("phone",phone)
                        .putExtra("verifyCode",verifyCode)
                        .putExtra("userUrl",img));
                finish();
            }
        };
        addRequest(callBack);

        HttpUtil.getUtil().getService(UserService.class)
                .checkVerifyCode(new SimpleRequest("ph", phone).addPair("mk", verifyCode).build())
                .flatMap(new Transformer<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);

    }
    /**
     * Sends the number, code and WeiXin identity to registerOrBind while a progress dialog is
     * shown. A returned User continues in onLoginSuccess.
     */
    private void realBind(String mobile, String verifyCode, String headimgurl) {
        showProgressDialog(R.string.binding);
        CallBack<User> callBack = new CallBack<User>() {
            @Override
            public void _onError(String message) {
                dismissProgressDialog();
                toast(message);
            }

            @Override
            public void onNext(User user) {
                dismissProgressDialog();
                toast(R.string.bind_success);
                onLoginSuccess(user);
            }
        };
        addRequest(callBack);

        // Keys are the server's field names; openKey carries the unionid from authUserInfo.
        SimpleRequest request = new SimpleRequest("ph", mobile)
                .addPair("un", authUserInfo.nickname)
                .addPair("mk", verifyCode)
                .addPair("img", headimgurl)
                .addPair("openType", "WeiXin")
                .addPair("epn", "绑定微信")
                .addPair("openKey", authUserInfo.unionid)
                .addPair("openValue", "");

        HttpUtil.getUtil().getService(UserService.class)
                .registerOrBind(request.build())
                .flatMap(new Transformer<User>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Completes sign-in after a successful bind: it hands the user to UserHelper.onLogin, reports
     * the push registration id, then goes to the home screen.
     */
    private void onLoginSuccess(User user) {
        dismissProgressDialog();
        UserHelper.onLogin(user);

        PushAgent mPushAgent = PushAgent.getInstance(mContext);
        String pushToken = mPushAgent.getRegistrationId();
        // The device key is reported only when the push agent already has a registration id. Its
        // callbacks ignore both outcomes, so a failure here never holds up navigation.
        if (!TextUtils.isEmpty(pushToken)) {
            CallBack<String> callBack = new CallBack<String>() {
                @Override
                public void _onError(String message) {
                }

                @Override
                public void onNext(String data) {
                }
            };
            HttpUtil.getUtil().getService(UserService.class)
                    .updateDeviceKey(new SimpleRequest("code", pushToken)
                            .addPair("type", "android")
                            .addPair("VersionCode", AppUtils.getVersionCode(mContext))
                            .build())
                    .flatMap(new Transformer<String>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callBack);
        }

        // Passes the launching intent's data URI on to the home screen.
        startActivity(new Intent(mContext, NewHomeActivity.class).setData(getIntent().getData()));
        finish();
        hideKeyBord();
        // Subscribers to RegisterEvent on the default bus are told after this screen has finished.
        EventBus.getDefault().post(new Events.RegisterEvent());
    }
}
