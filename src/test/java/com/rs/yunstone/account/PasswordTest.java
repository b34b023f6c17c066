/*
 * Covers resetting a forgotten password and setting a first one, through AccountFlow and the
 * server's test hooks. The reset path goes login screen, forget-password screen, slider puzzle,
 * code screen, set-password screen and ends on home. Each test that sets a password proves it with
 * a fresh password login. Other tests check that a number with no account cannot go on, that a
 * code the server never sent starts no screen, and that the set-password screen shows its mismatch
 * hint while its two fields differ.
 */
package com.rs.yunstone.account;

import static com.rs.yunstone.account.AccountFlow.awaitToast;
import static com.rs.yunstone.account.AccountFlow.sms;
import static com.rs.yunstone.account.AccountFlow.solveCaptcha;
import static com.rs.yunstone.account.AccountFlow.tap;
import static com.rs.yunstone.account.AccountFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.ForgetPasswordActivity;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.login.SetPwdActivity;
import com.rs.yunstone.controller.login.WriteCodeActivity;
import com.rs.yunstone.controller.login.imagecode.ImageVerifyActivity;
import com.rs.yunstone.helper.UserHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A forgotten password is reset; a code-login account without one sets it. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private final AccountFlow flow = new AccountFlow();

    @After
    public void tearDown() {
        flow.close();
    }

    /**
     * Only the code is typed: the tests tap no button on this screen before expecting it to start
     * the next one.
     */
    private static void typeCode(WriteCodeActivity write, String code) {
        type(write, R.id.et_code, code);
    }

    @Test
    public void forgottenPasswordIsResetByCode() {
        LoginActivity login = flow.loginScreen();
        // Switches to the password tab first, as submitLogin does, before the find-back link is
        // tapped.
        tap(login, R.id.llUserLogin);
        tap(login, R.id.tvFindBackPass);
        ForgetPasswordActivity forget = flow.follow(ForgetPasswordActivity.class);
        type(forget, R.id.etPhoneNumber, "13900000903");
        // The next button is tapped only once getCanNext reports true for the typed number.
        Settle.until(() -> forget.getCanNext());
        tap(forget, R.id.tvNext);
        ImageVerifyActivity verify = flow.follow(ImageVerifyActivity.class);
        solveCaptcha(verify);
        WriteCodeActivity write = flow.follow(WriteCodeActivity.class);
        typeCode(write, sms("13900000903"));
        // setPassword follows the set-password screen the code screen started and submits the same
        // password in both fields.
        flow.setPassword("fresh903");
        AccountFlow.assertStarted(NewHomeActivity.class);
        assertEquals("13900000903", UserHelper.get().getUser().phone);

        flow.login("13900000903", "fresh903");
    }

    @Test
    public void anUnregisteredNumberIsToldSo() {
        ForgetPasswordActivity forget = flow.open(ForgetPasswordActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), ForgetPasswordActivity.class));
        type(forget, R.id.etPhoneNumber, "13900000999");
        // For a number with no account this toast shows and the next button stays disabled, so no
        // reset can start.
        awaitToast("该手机号可以使用");
        assertFalse(forget.findViewById(R.id.tvNext).isEnabled());
    }

    @Test
    public void aWrongCodeDoesNotOpenTheNewPassword() {
        WriteCodeActivity write = flow.open(WriteCodeActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), WriteCodeActivity.class).putExtra("phone", "13900000903"));
        // A code the server never sent for this phone must give the error toast.
        typeCode(write, "000000");
        awaitToast("验证码错误或已过期");
        // peek leaves the record as it is; null means the code screen started nothing.
        assertEquals(null, shadowOf(write).peekNextStartedActivity());
    }

    @Test
    public void codeLoginWithoutPasswordSetsOne() {
        LoginActivity login = flow.loginScreen();
        ((CheckBox) login.findViewById(R.id.cbCheck)).setChecked(true);
        type(login, R.id.etAccount, "13900000904");
        flow.requestCode(login, R.id.tvGetVerification);
        type(login, R.id.etVerification, sms("13900000904"));
        tap(login, R.id.tvLogin);
        SetPwdActivity set = flow.follow(SetPwdActivity.class);
        type(set, R.id.etPwdSetPwd, "first904");
        // "first9" is a prefix of "first904", so the fields differ and the hint shows; it hides
        // once both match.
        type(set, R.id.etPwdAgainSetPwd, "first9");
        assertEquals(View.VISIBLE, set.findViewById(R.id.tvSetDifferent).getVisibility());
        type(set, R.id.etPwdAgainSetPwd, "first904");
        assertEquals(View.GONE, set.findViewById(R.id.tvSetDifferent).getVisibility());
        tap(set, R.id.btSetPwd);
        AccountFlow.assertStarted(NewHomeActivity.class);
        // The user is logged in once the first password is set.
        assertTrue(UserHelper.get().isLogin());

        flow.login("13900000904", "first904");
    }
}
