/*
 * Runs the phone-number sign-up screen, where the user types a mobile number, an SMS verify code
 * and a password, accepts the agreement, then registers and is logged straight in. Text watchers
 * and the agreement checkbox keep the next button's enabled state in step with the fields and the
 * isFlag field. An 11-digit number starts a server check whose reply sets the hint text and the
 * get-code button. The get-code button starts a 60-second countdown that checkMobileRegister also
 * reads through countingDown. On success the register and login requests run as one Rx chain, the
 * user is stored, a RegisterEvent is posted and the home screen opens.
 */
package com.rs.yunstone.controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rs.yunstone.R;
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
import com.rs.yunstone.util.SPUtils;
import com.rs.yunstone.util.ShakeUtil;
import com.rs.yunstone.wxapi.AuthUserInfo;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.etMobileNumber)
    EditText etMobileNumber;
    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;
    @BindView(R.id.tvGetVerify)
    TextView tvGetVerify;
    @BindView(R.id.ivClearMobile)
    ImageView ivClearMobile;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.ivShow)
    ImageView ivShow;
    @BindView(R.id.ivClearPass)
    ImageView ivClearPass;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvNextStep)
    TextView tvNextStep;
    @BindView(R.id.tvUserProtocol)
    TextView tvUserProtocol;
    /**
     * True only while the agreement box is checked and all three fields were non-empty at that
     * moment; every text watcher requires it before enabling the next button.
     */
    private boolean isFlag;
    private String userUrl;

    /**
     * Read from the launching intent's "AuthUserInfo" extra in onCreate; it may be null when the
     * extra is absent.
     */
    AuthUserInfo authUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        authUserInfo = getIntent().getParcelableExtra("AuthUserInfo");
        //初始化事件
        etMobileNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClearMobile.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                // enableNextBtn sets the enabled state from the exact lengths, but the if/else
                // below runs right after and sets it again, so the final state comes from that
                // block.
                enableNextBtn();
                // Only a full 11-digit number is checked against the server; any other length
                // hides the stale hint.
                if (s.length() == 11) {
                    checkMobileRegister();
                } else {
                    tvHint.setVisibility(View.GONE);
                }
                // The same four-part condition is repeated in each watcher so that editing any
                // field re-evaluates the button from the current state of all three fields plus
                // isFlag.
                if (etMobileNumber.length() > 0 && etPassword.length() > 0 && etVerifyCode.length() > 0 && isFlag) {
                    tvNextStep.setEnabled(true);
                    tvNextStep.setClickable(true);
                } else {
                    tvNextStep.setEnabled(false);
                    tvNextStep.setClickable(false);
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
                enableNextBtn();
                if (etMobileNumber.length() > 0 && etPassword.length() > 0 && etVerifyCode.length() > 0 && isFlag) {
                    tvNextStep.setEnabled(true);
                    tvNextStep.setClickable(true);
                } else {
                    tvNextStep.setEnabled(false);
                    tvNextStep.setClickable(false);
                }
            }
        });
        // Unlike the other watchers this one does not call enableNextBtn, and it also shows the
        // clear and show-password icons only while there is text.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClearPass.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                ivShow.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (etMobileNumber.length() > 0 && etPassword.length() > 0 && etVerifyCode.length() > 0 && isFlag) {
                    tvNextStep.setEnabled(true);
                    tvNextStep.setClickable(true);
                } else {
                    tvNextStep.setEnabled(false);
                    tvNextStep.setClickable(false);
                }

            }
        });
        // Checking the box with an empty field unchecks it again and names the first missing
        // field, in the order number, code, password; only a check with all three filled sets
        // isFlag.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (etMobileNumber.length() == 0) {
                    toast("请输入手机号/账号");
                    cbAgree.setChecked(false);
                } else if (etVerifyCode.length() == 0) {
                    toast("请输入验证码");
                    cbAgree.setChecked(false);
                } else if (etPassword.length() == 0) {
                    toast("请输入密码");
                    cbAgree.setChecked(false);
                } else if (etMobileNumber.length() > 0 && etPassword.length() > 0 && etVerifyCode.length() > 0 && isChecked) {
                    tvNextStep.setEnabled(true);
                    tvNextStep.setClickable(true);
                    isFlag = true;
                } else {
                    tvNextStep.setEnabled(false);
                    tvNextStep.setClickable(false);
                    isFlag = false;
                }
            }
        });
        // LinkMovementMethod is needed for the ClickableSpans below to receive taps at all.
        tvUserProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = tvUserProtocol.getText();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // The whole existing label becomes one span that toggles the checkbox, drawn grey with no
        // underline so it looks like plain text.
        ssb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            cbAgree.setChecked(!cbAgree.isChecked());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#999999"));
                            ds.setUnderlineText(false);
                        }
                    }, 0, ssb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserProtocol.setText(ssb);
        // The agreement title is appended as a separate span in green; tapping it opens the
        // agreement page in a web view instead of toggling the box.
        text = getString(R.string.ls_user_protocol);
        SpannableStringBuilder ssb2 = new SpannableStringBuilder(text);
        ssb2.setSpan(new ClickableSpan() {
                         @Override
                         public void onClick(View widget) {
                             WebViewHelper.newWeb(RegisterActivity.this, URLConstants.REGISTER_AGREEMENT);
                         }

                         @Override
                         public void updateDrawState(TextPaint ds) {
                             ds.setColor(Color.parseColor("#029964"));
                             ds.setUnderlineText(false);
                         }
                     }, 0, ssb2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        tvUserProtocol.append(ssb2);
    }

    /**
     * Marks the hint as "checking", then asks the server whether the typed number can register;
     * the reply only touches the UI on the main thread through the callback.
     */
    private void checkMobileRegister() {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.checking);
        tvHint.setTextColor(getResources().getColor(R.color.colorAccent));
        // The number is captured so that a reply can be matched against the current text; if the
        // user edited the field meanwhile, the reply is dropped and the hint hidden.
        final String requestMobile = etMobileNumber.getText().toString();
        CallBack<String> callBack = new CallBack<String>() {
            @Override
            public void _onError(String error) {
                tvHint.setVisibility(View.GONE);
                if (etMobileNumber.getText().toString().equals(requestMobile)) {
                    toast(error);
                }
            }

            @Override
            public void onNext(String s) {
                if (etMobileNumber.getText().toString().equals(requestMobile)) {
                    // The server answers with the string "false" when the number is already
                    // registered, which disables the get-code button; any other value marks the
                    // number usable.
                    if (s.equals("false")) {
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setText(R.string.mobile_already_register);
                        tvGetVerify.setEnabled(false);
                        tvHint.setTextColor(Color.RED);
                    } else {
                        tvHint.setVisibility(View.VISIBLE);
                        // A usable number re-enables get-code only when no countdown is running,
                        // so a check finishing mid-countdown cannot let the user request a second
                        // code early.
                        tvGetVerify.setEnabled(!countingDown);
                        tvHint.setText(R.string.mobile_can_use);
                        tvHint.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                } else {
                    tvHint.setVisibility(View.GONE);
                }
            }
        };
        HttpUtil.getUtil().getService(UserService.class)
                .checkMobileRegister(new SimpleRequest("ph", requestMobile).build())
                .flatMap(new Transformer<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Needs exactly a 6-character code and an 11-digit number; for example 5 code digits keep the
     * button disabled.
     */
    private void enableNextBtn() {
        tvNextStep.setEnabled(etVerifyCode.length() == 6 && etMobileNumber.length() == 11);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    /**
     * 倒计时秒数
     */
    int second = 60;

    /**
     * Whether the verify code countdown is currently running.
     */
    private boolean countingDown;

    /**
     * verify code countdown task
     */
    Runnable countDownRunnable = new Runnable() {
        // Ticks once per second on the UI thread: with second at 60 it shows 60 and reposts with
        // 59, so the label counts 60 down to 1 and about 60 seconds later the zero branch restores
        // the button.
        @Override
        public void run() {
            if (second == 0) {
                countingDown = false;
                tvGetVerify.setEnabled(true);
                tvGetVerify.setText(R.string.get_mobile_verify);
            } else {
                tvGetVerify.setText(getString(R.string.get_code_again, second));
                second--;
                // Posting through the view keeps every tick on the main thread; getVerifyCode's
                // error path removes this callback to stop the chain.
                tvGetVerify.postDelayed(this, 1000);
            }
        }
    };

    /**
     * The annotation list includes tvTerms and tvPrivacy, but the switch has no case for them, so
     * their clicks fall through and do nothing here.
     */
    @OnClick({R.id.ivClearMobile, R.id.tvGetVerify, R.id.ivShow, R.id.ivClearPass, R.id.tvNextStep, R.id.tvTerms,
            R.id.tvPrivacy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClearMobile:
                etMobileNumber.setText("");
                break;
            case R.id.ivClearPass:
                etPassword.setText("");
                break;
            case R.id.ivShow:
                ivShow.setSelected(!ivShow.isSelected());
                // The selected state of the eye icon means the password is visible in plain text.
                etPassword.setTransformationMethod(ivShow.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Swapping the transformation method moves the cursor, so it is put back at the
                // end of the text.
                etPassword.setSelection(etPassword.length());
                break;
            case R.id.tvGetVerify:
                getVerifyCode();
                break;
            case R.id.tvNextStep:
                nextStep();
                break;
        }
    }

    private void nextStep() {
        // Returns silently without a toast when the agreement is unchecked, even though the field
        // checks below do show messages.
        if (!cbAgree.isChecked()) return;
        final String phone = etMobileNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.please_insert_phone_number);
            ShakeUtil.shake(etMobileNumber);
            return;
        }
        if (phone.length() != 11) {
            toast(R.string.wrong_phone_number);
            ShakeUtil.shake(etMobileNumber);
            return;
        }
        final String verifyCode = etVerifyCode.getText().toString().trim();
        if (verifyCode.length() == 0) {
            toast(R.string.please_insert_verify_code);
            ShakeUtil.shake(etVerifyCode);
            return;
        }
        // The password is trimmed before both the length check and the request, so surrounding
        // spaces are not sent or counted; "  abc12  " fails the six-character minimum with length
        // 5.
        final String password = etPassword.getText().toString().trim();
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
        hideKeyBord();
        showProgressDialog(R.string.registering);
        CallBack<User> callBack = new CallBack<User>() {
            @Override
            public void _onError(String error_info) {
                dismissProgressDialog();
                toast(error_info);
            }

            @Override
            public void onNext(User user) {
                dismissProgressDialog();
                onLoginSuccess(user);
                //通知
                notifyOtherActivityFinish();
            }
        };
        addRequest(callBack);
        // Register and login are chained: the register reply is unwrapped to a User, then a
        // quick-login request with the same phone and password follows, and its Result is
        // unwrapped to the User that reaches callBack.
        HttpUtil.getUtil().getService(UserService.class)
                .register(new SimpleRequest()
                        .addPair("ph", phone)
                        .addPair("mk", verifyCode)
                        .addPair("pw", password)
                        .addPair("img", imageUrl)
                        .build())
                .flatMap(new Transformer<User>())
                .flatMap(new Func1<User, Observable<Result<User>>>() {
                    // The registered User is ignored; only the login response's User is passed on
                    // to onLoginSuccess.
                    @Override
                    public Observable<Result<User>> call(User user) {
                        // This function runs inside the chain after the register reply, so the
                        // toast and the switch to the "logging in" dialog happen before the login
                        // request is sent.
                        toast(R.string.register_success);
                        showProgressDialog(R.string.logining);
                        return HttpUtil.getUtil().getService(AppService.class)
                                .login(new SimpleRequest("phone", phone)
                                        .addPair("password", password)
                                        .addPair("msgCode", "quicklogin")
                                        .addPair("officeCode", "")
                                        .addPair("type", "quicklogin")
                                        .build());
                    }
                })
                .flatMap(new TransformerOther())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Clears the "introduce_role" preference, then posts a RegisterEvent; any activity subscribed
     * to it finishes, including this one through onEventMainThread when it is registered on the
     * bus.
     */
    private void notifyOtherActivityFinish() {
        SPUtils.put(mContext, "introduce_role",false);
        EventBus.getDefault().post(new Events.RegisterEvent());
    }

    /**
     * Marks the session as a phone registration, stores the user in the login history keyed by
     * phone, hands it to UserHelper, then opens the home screen.
     */
    private void onLoginSuccess(User user) {
        NewFifthFragment.isPhoneRegister = true;
        HistoryUser.insert(user.phone, user);
        dismissProgressDialog();
        UserHelper.onLogin(user);
        toast(R.string.login_success);
        // The device's push registration id is sent to the server only when one exists; both
        // callbacks are empty, so the outcome of this request is ignored.
        String pushId = PushAgent.getInstance(mContext).getRegistrationId();
        if (!TextUtils.isEmpty(pushId)) {
            CallBack<String> callBack = new CallBack<String>() {
                @Override
                public void _onError(String errorInfo) {
                }

                @Override
                public void onNext(String s) {
                }
            };
            HttpUtil.getUtil().getService(UserService.class)
                    .updateDeviceKey(new SimpleRequest("code", pushId)
                            .addPair("type", "android")
                            .addPair("VersionCode", AppUtils.getVersionCode(mContext))
                            .build()
                    )
                    .flatMap(new Transformer<String>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callBack);
        }

        hideKeyBord();

        // The launching intent's data URI is forwarded to the home activity before this screen
        // finishes.
        startActivity(new Intent(mContext, NewHomeActivity.class).setData(getIntent().getData()));
        finish();
    }

    /**
     * Repeats the empty and 11-digit checks from nextStep because the button can be tapped before
     * the number has been validated.
     */
    private void getVerifyCode() {
        final String s = etMobileNumber.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            toast(R.string.please_insert_phone_number);
            ShakeUtil.shake(etMobileNumber);
            return;
        }
        if (s.length() != 11) {
            toast(R.string.wrong_phone_number);
            ShakeUtil.shake(etMobileNumber);
            return;
        }
        showProgressDialog();
        CallBack<String> callBack = new CallBack<String>() {
            @Override
            public void _onError(String error) {
                dismissProgressDialog();
                toast(error);
                // On failure the countdown started below is cancelled and the button restored,
                // enabled again only if the field still holds 11 digits.
                tvGetVerify.removeCallbacks(countDownRunnable);
                countingDown = false;
                tvGetVerify.setEnabled(etMobileNumber.length() == 11);
                tvGetVerify.setText(R.string.get_mobile_verify);
            }

            @Override
            public void onNext(String s) {
                dismissProgressDialog();
                toast(R.string.get_verify_success);
            }
        };
        addRequest(callBack);
        HttpUtil.getUtil().getService(UserService.class)
                .getMobileVerifyCode(new SimpleRequest("phone", s).build())
                .flatMap(new Transformer<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);

        // The countdown starts as soon as the request is sent, without waiting for the reply;
        // second is reset to 60 so a repeated request always counts from the full minute.
        tvGetVerify.setEnabled(false);
        countingDown = true;
        second = 60;
        tvGetVerify.post(countDownRunnable);
    }

    /**
     * Finishes this screen whenever a RegisterEvent is delivered.
     */
    @Subscribe
    public void onEventMainThread(Events.RegisterEvent event) {
        finish();
    }
}
