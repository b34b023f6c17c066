/*
 * Sets a new password after a forgot-password step: the phone and a token (the "data" extra) come
 * from the intent, the two password fields must match and hold at least six characters, and
 * forgetPassword sends the phone, the token and the new password twice. The request runs on the io
 * scheduler, its response passes through Transformer, and the callback shows a toast on the main
 * thread, closing the screen only on success. Text watchers show each field's delete icon only
 * while it holds text.
 */
package com.rs.yunstone.controller;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rs.yunstone.R;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.util.InputUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.etNewPass)
    EditText etNewPass;
    @BindView(R.id.ivDelNew)
    ImageView ivDelNew;
    @BindView(R.id.etNewPassConfirm)
    EditText etNewPassConfirm;
    @BindView(R.id.ivDelNewAgain)
    ImageView ivDelNewAgain;

    String phone;
    /**
     * Holds the intent's "data" extra, sent as forgetToken.
     */
    String guid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        phone = getIntent().getStringExtra("phone");
        guid = getIntent().getStringExtra("data");

        etNewPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputUtil.limit(s, " ", "\n");
                // INVISIBLE keeps the icon's space in the layout while the field is empty, so the
                // row does not shift as text appears.
                ivDelNew.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        etNewPassConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputUtil.limit(s, " ", "\n");
                ivDelNewAgain.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.btn_title_left, R.id.ivDelNew, R.id.ivDelNewAgain, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_left:
                hideKeyBord();
                finish();
                break;
            case R.id.ivDelNew:
                etNewPass.setText("");
                break;
            case R.id.ivDelNewAgain:
                etNewPassConfirm.setText("");
                break;
            case R.id.tvSure:
                // Passwords here are not trimmed. Equality is checked before length, so "abc"
                // against "abd" gives the mismatch toast, while two empty fields pass equality and
                // then fail the length check because 0 is less than 6.
                final String newPassword = etNewPass.getText().toString();
                String newPwAgain = etNewPassConfirm.getText().toString();
                if (!newPassword.equals(newPwAgain)) {
                    toast("两次密码输入不一致");
                    return;
                }

                if (newPassword.length() < 6) {
                    toast("密码长度不能小于6位");
                    return;
                }

                CallBack<String> callBack = new CallBack<String>() {
                    @Override
                    public void _onError(String error) {
                        toast(error);
                    }

                    @Override
                    public void onNext(String response) {
                        toast("修改成功");
                        hideKeyBord();
                        // Only success closes the screen; on error the toast is shown and the
                        // fields keep their text for another try.
                        finish();
                    }
                };
                addRequest(callBack);
                // rnewPw repeats newPassword, since both fields were already checked to be equal.
                HttpUtil.getUtil().getService(UserService.class).forgetPassword(
                        new SimpleRequest("phone", phone)
                                .addPair("newPw", newPassword)
                                .addPair("forgetToken", guid)
                                .addPair("rnewPw", newPassword)
                                .build())
                        .flatMap(new Transformer<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(callBack);
                break;
            default:
        }
    }
}
