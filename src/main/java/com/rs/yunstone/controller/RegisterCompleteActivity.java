/*
 * Final registration screen: it reads the phone number, verification code and an optional
 * third-party profile from the launching intent, prefills the avatar and nickname, and validates
 * the name and the two password fields before submitting. Submission chains two requests on the io
 * scheduler: a register call, then, once its response passes through Transformer, a login call
 * with the same phone and typed password, whose result passes through TransformerOther before one
 * callback handles it on the main thread. On success onLoginSuccess stores the user, reports the
 * push registration id if one exists, opens NewHomeActivity and finishes, while
 * notifyOtherActivityFinish resets a preference flag and posts a RegisterEvent on EventBus. The
 * agree checkbox enables the submit button, and the protocol label holds two clickable spans.
 */
package com.rs.yunstone.controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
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

public class RegisterCompleteActivity extends BaseActivity {
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etOfficeName)
    EditText etOfficeName;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etPasswordConfirm)
    EditText etPasswordConfirm;
    @BindView(R.id.ivClearName)
    ImageView ivClearName;
    @BindView(R.id.ivClearOffice)
    ImageView ivClearOffice;
    @BindView(R.id.ivClearPass)
    ImageView ivClearPass;
    @BindView(R.id.ivClearPass2)
    ImageView ivClearPass2;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvNextStep)
    TextView tvNextStep;
    @BindView(R.id.tvUserProtocol)
    TextView tvUserProtocol;

    /**
     * Set once in onCreate from intent extras. phone, verifyCode and imageUrl go into the register
     * request, and phone is reused for the login request and for HistoryUser; userUrl only seeds
     * imageUrl.
     */
    private String phone, verifyCode, imageUrl, userUrl;
    /**
     * Non-null only when the intent carried an AuthUserInfo parcel; its presence supplies the
     * nickname, head image and unionid, and switches openType to "WeiXin" in register().
     */
    AuthUserInfo authUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        authUserInfo = intent.getParcelableExtra("AuthUserInfo");
        phone = intent.getStringExtra("phone");
        verifyCode = intent.getStringExtra("verifyCode");
        userUrl = intent.getStringExtra("userUrl");
        // An explicit userUrl wins, then the auth profile's head image, then an empty string. With
        // userUrl null and authUserInfo null the result is "", so the empty check below skips the
        // image load.
        imageUrl = userUrl == null ? (authUserInfo == null ? "" : authUserInfo.headimgurl) : userUrl;
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderUtil.loadSimple(mContext, imageUrl, ivHead);
        }
        if (authUserInfo != null) {
            etUserName.setText(authUserInfo.nickname);
            // Puts the caret after the prefilled nickname instead of at its start.
            etUserName.setSelection(etUserName.length());
        }

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputUtil.limit(s, "\n", " ");
                // GONE removes the clear icon from the layout while the field is empty and shows
                // it again as soon as text exists.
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
                InputUtil.limit(s, "\n", " ");
                ivClearOffice.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // The office clear icon is wired here because the @OnClick handler below does not list
        // ivClearOffice.
        ivClearOffice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etOfficeName.setText("");
            }
        });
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
            }
        });
        etPasswordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClearPass2.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // The submit button's enabled state tracks the checkbox; register() checks isChecked
        // again, so a click while unchecked still does nothing.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tvNextStep.setEnabled(isChecked);
            }
        });


        // LinkMovementMethod is needed for the TextView to deliver taps to the ClickableSpans set
        // below.
        tvUserProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = tvUserProtocol.getText();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Wraps the whole existing label in a span that toggles the checkbox, so tapping the label
        // acts like tapping the box; updateDrawState keeps a fixed colour and drops the link
        // underline the span would otherwise draw.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#999999"));
                ds.setUnderlineText(false);             // 去下划线
            }

            @Override
            public void onClick(View widget) {
                cbAgree.setChecked(!cbAgree.isChecked());
            }
        }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserProtocol.setText(builder);

        String protocol = getString(R.string.ls_user_protocol);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(protocol);
        // The protocol title from resources becomes a second span that opens the agreement page in
        // a web view. It is appended after setText, so its range follows the first span's text and
        // the two click targets stay separate.
        spannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#029964"));
                ds.setUnderlineText(false);             // 去下划线
            }

            @Override
            public void onClick(View widget) {
                // 用户协议的跳转
                WebViewHelper.newWeb(RegisterCompleteActivity.this, URLConstants.REGISTER_AGREEMENT);
            }
        }, 0, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserProtocol.append(spannableBuilder);
    }

    /**
     * Receives clicks from five views through the binding class; the office clear icon is handled
     * separately in onCreate.
     */
    @OnClick({R.id.btn_title_left, R.id.ivClearName, R.id.ivClearPass, R.id.ivClearPass2, R.id.tvNextStep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_left:
                finish();
                hideKeyBord();
                break;
            case R.id.ivClearName:
                etUserName.setText("");
                break;
            case R.id.ivClearPass:
                etPassword.setText("");
                break;
            case R.id.ivClearPass2:
                etPasswordConfirm.setText("");
                break;
            case R.id.tvNextStep:
                register();
                break;
        }
    }

    /**
     * Validation stops at the first failure, showing a toast and shaking the offending field; a
     * password mismatch only toasts. Name and passwords are trimmed but the office name is not.
     * Example: a password typed as " abc12 " trims to "abc12", length 5, so the six-character
     * check fails before the confirm field is looked at.
     */
    private void register() {
        if (!cbAgree.isChecked()) {
            return;
        }
        final String name, password, passwordConfirm, office;
        name = etUserName.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        passwordConfirm = etPasswordConfirm.getText().toString().trim();
        office = etOfficeName.getText().toString();
        // Plain phone registration sends empty openType and openKey; with an auth profile they
        // become "WeiXin" and its unionid.
        String openType = authUserInfo == null ? "" : "WeiXin";
        String openKey = authUserInfo == null ? "" : authUserInfo.unionid;

        if (name.length() == 0) {
            toast(R.string.please_insert_user_name);
            ShakeUtil.shake(etUserName);
        } else if (password.length() == 0) {
            toast(R.string.please_insert_password);
            ShakeUtil.shake(etPassword);
        } else if (password.length() < 6) {
            toast(R.string.password_should_be_more_than_six);
            ShakeUtil.shake(etPassword);
        } else if (passwordConfirm.length() == 0) {
            toast(R.string.please_confirm_password);
            ShakeUtil.shake(etPasswordConfirm);
        } else if (!password.equals(passwordConfirm)) {
            toast(R.string.two_password_not_match);
        } else {
            hideKeyBord();
            showProgressDialog(R.string.registering);

            // One callback serves the whole chain: a failure in either request reaches _onError,
            // and onNext fires only with the user returned by login.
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
            HttpUtil.getUtil().getService(UserService.class).register(
                    new SimpleRequest("uc", "")
                            .addPair("ph", phone)
                            .addPair("mk", verifyCode)
                            .addPair("un", name)
                            .addPair("pw", password)
                            .addPair("epn", office)
                            .addPair("img", imageUrl)
                            .addPair("openType", openType)
                            .addPair("openKey", openKey)
                            .build())
                    .flatMap(new Transformer<User>())
                    .flatMap(new Func1<User, Observable<Result<User>>>() {
                        // Runs after Transformer emits the registered user. That user value is not
                        // used: the login request is built from the phone and typed password with
                        // fixed quicklogin values, after a success toast and a switch of the
                        // dialog to the logging-in message.
                        @Override
                        public Observable<Result<User>> call(User user) {
                            toast(R.string.register_success);
                            showProgressDialog(R.string.logining);
                            return HttpUtil.getUtil().getService(AppService.class).login(
                                    new SimpleRequest("phone", phone)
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
    }

    /**
     * Writes false to the introduce_role preference and posts RegisterEvent on the default
     * EventBus so any subscribed screen can react to the finished registration.
     */
    private void notifyOtherActivityFinish() {
        SPUtils.put(mContext, "introduce_role", false);
        EventBus.getDefault().post(new Events.RegisterEvent());
    }

    /**
     * Records the phone with the user in HistoryUser and passes the user to UserHelper.onLogin
     * before reporting the push id and leaving for the home screen.
     */
    private void onLoginSuccess(User user) {
        NewFifthFragment.isPhoneRegister = true;
        HistoryUser.insert(phone, user);
        dismissProgressDialog();
        UserHelper.onLogin(user);
        toast(R.string.login_success);

        // 更新推送设备的信息
        String regId = PushAgent.getInstance(mContext).getRegistrationId();
        // The device key update runs only when the push agent already has a registration id. Its
        // callback ignores both result and error, and unlike the register chain it is not passed
        // to addRequest.
        if (!TextUtils.isEmpty(regId)) {
            CallBack<String> callBack = new CallBack<String>() {
                @Override
                public void _onError(String error) {

                }

                @Override
                public void onNext(String s) {

                }
            };
            HttpUtil.getUtil().getService(UserService.class).updateDeviceKey(
                    new SimpleRequest("code", regId)
                            .addPair("type", "android")
                            .addPair("VersionCode", AppUtils.getVersionCode(mContext))
                            .build())
                    .flatMap(new Transformer<String>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callBack);
        }
        hideKeyBord();
        // Forwards the data URI that launched this screen, or null if there was none, to
        // NewHomeActivity.
        startActivity(new Intent(mContext, NewHomeActivity.class).setData(
                getIntent().getData()));
        finish();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_complete;
    }

}
