/*
 * Tests the change-password screen reached from settings through AccountFlow. passwordScreen opens
 * settings as for a logged-in user without a shop and taps the password row; fill types the old,
 * new and confirmed passwords and submits. The tests cover a change proven by logging in with the
 * new password, a wrong old password and a mismatched confirmation that both keep the screen open,
 * and a code-login account without a password, whose screen hides the old-password row and sets a
 * first one.
 */
package com.rs.yunstone.account;

import static com.rs.yunstone.account.AccountFlow.awaitToast;
import static com.rs.yunstone.account.AccountFlow.sms;
import static com.rs.yunstone.account.AccountFlow.tap;
import static com.rs.yunstone.account.AccountFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.controller.ModifyPasswordActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.SettingActivity;
import com.rs.yunstone.controller.login.SetPwdActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The password is changed from the settings, or set there for the first time. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AccountFlow flow = new AccountFlow();

    @After
    public void tearDown() {
        flow.close();
    }

    /** Settings as the mine tab opens them for a logged-in user, then the password row. */
    private ModifyPasswordActivity passwordScreen() {
        // Settings is opened directly with the has_shop and loggedIn extras it reads, instead of
        // through the mine tab.
        SettingActivity settings = flow.open(SettingActivity.class,
                new Intent(context, SettingActivity.class).putExtra("has_shop", false).putExtra("loggedIn", true));
        tap(settings, R.id.llModifyPassword);
        return flow.follow(ModifyPasswordActivity.class);
    }

    private static void fill(ModifyPasswordActivity screen, String old, String password, String confirm) {
        type(screen, R.id.etOldPass, old);
        type(screen, R.id.etNewPass, password);
        type(screen, R.id.etNewPassConfirm, confirm);
        tap(screen, R.id.tvSure);
    }

    @Test
    public void passwordIsChanged() {
        flow.login("13900000907", "pass907");
        ModifyPasswordActivity screen = passwordScreen();
        // An account that has a password is shown the old-password row.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llOld).getVisibility());
        fill(screen, "pass907", "newpass907", "newpass907");
        awaitToast("修改成功");
        assertTrue(screen.isFinishing());
        // A fresh password login with the new password shows that the server stored it.
        flow.login("13900000907", "newpass907");
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        flow.login("13900000901", "pass901");
        ModifyPasswordActivity screen = passwordScreen();
        fill(screen, "notmine", "newpass901", "newpass901");
        // The server rejects the old password; the toast shows and the screen does not finish.
        awaitToast("原密码错误");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void differentConfirmationIsCaughtBeforeAsking() {
        flow.login("13900000901", "pass901");
        ModifyPasswordActivity screen = passwordScreen();
        // The two new passwords differ only in their last two digits; the mismatch toast shows and
        // the screen stays open.
        fill(screen, "pass901", "newpass901", "newpass910");
        awaitToast("两次输入的密码不一致");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void codeLoginAccountSetsItsFirstPassword() {
        LoginActivity login = flow.loginScreen();
        ((CheckBox) login.findViewById(R.id.cbCheck)).setChecked(true);
        type(login, R.id.etAccount, "13900000931");
        flow.requestCode(login, R.id.tvGetVerification);
        type(login, R.id.etVerification, sms("13900000931"));
        tap(login, R.id.tvLogin);
        // A code login for an account without a password opens the set-password screen; its
        // title-bar right button skips it and home starts.
        SetPwdActivity later = flow.follow(SetPwdActivity.class);
        tap(later, R.id.btn_title_right);
        AccountFlow.assertStarted(NewHomeActivity.class);

        ModifyPasswordActivity screen = passwordScreen();
        // Without a password the old-password row is gone, so fill submits an empty old password.
        assertEquals(View.GONE, screen.findViewById(R.id.llOld).getVisibility());
        fill(screen, "", "first931", "first931");
        awaitToast("设置成功");
        // The first password now works for a password login.
        flow.login("13900000931", "first931");
    }
}
