/*
 * Exercises the login screen through AccountFlow: a password login that reaches home, an SMS login
 * after the slider puzzle, a refusal by the server, the agreement box that blocks login, how a
 * saved account is shown when the screen opens, and a missed slide that loads a new puzzle. SMS
 * codes and puzzle answers come from test hooks on the server at the app's base URL, so that
 * server must be running. Each test builds its own screens and tearDown destroys them.
 */
package com.rs.yunstone.account;

import static com.rs.yunstone.account.AccountFlow.awaitToast;
import static com.rs.yunstone.account.AccountFlow.sms;
import static com.rs.yunstone.account.AccountFlow.solveCaptcha;
import static com.rs.yunstone.account.AccountFlow.tap;
import static com.rs.yunstone.account.AccountFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.login.imagecode.ImageVerifyActivity;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login by password, and by SMS code sent after the slider puzzle. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AccountFlow flow = new AccountFlow();

    @After
    public void tearDown() {
        flow.close();
    }

    @Test
    public void passwordLoginOpensHomeWithTheUser() {
        // login fails unless home is started and the login screen finishes.
        flow.login("13900000901", "pass901");
        assertEquals("13900000901", UserHelper.get().getUser().phone);
        // After a password login the account is stored grouped 3-4-4 with spaces.
        assertEquals("139 0000 0901", SPUtils.get(context, "last_login_user_account", ""));
    }

    @Test
    public void smsLoginAfterThePuzzle() {
        LoginActivity login = flow.loginScreen();
        ((CheckBox) login.findViewById(R.id.cbCheck)).setChecked(true);
        type(login, R.id.etAccount, "13900000902");
        // requestCode delivers the puzzle result back to the login screen; only then is the code
        // sent, and the get-code button must be disabled.
        flow.requestCode(login, R.id.tvGetVerification);
        assertFalse(login.findViewById(R.id.tvGetVerification).isEnabled());
        type(login, R.id.etVerification, sms("13900000902"));
        // With a code filled in, the same login button submits an SMS login; unlike submitLogin,
        // no tab is tapped first.
        tap(login, R.id.tvLogin);
        AccountFlow.assertStarted(NewHomeActivity.class);
        assertEquals("13900000902", UserHelper.get().getUser().phone);
    }

    @Test
    public void wrongPasswordIsRefusedByTheServer() {
        LoginActivity login = flow.submitLogin("13900000901", "wrong-1");
        // The server refuses the password with this toast and the login screen must stay open.
        awaitToast("账号或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginWaitsForTheAgreement() {
        // The agreement box is left unchecked here, unlike in submitLogin, so the login button
        // must only warn.
        LoginActivity login = flow.loginScreen();
        tap(login, R.id.llUserLogin);
        type(login, R.id.etAccount, "13900000901");
        type(login, R.id.etPassword, "pass901");
        tap(login, R.id.tvLogin);
        awaitToast("请先同意协议");
        // peek leaves the record as it is; null means the login screen started nothing.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void theLastAccountComesBackInGroups() {
        // A saved 11-digit account without spaces comes back grouped 3-4-4, and the get-code
        // button is enabled for it.
        SPUtils.put(context, "last_login_user_account", "13900000901");
        LoginActivity login = flow.loginScreen();
        assertEquals("139 0000 0901", ((TextView) login.findViewById(R.id.etAccount)).getText().toString());
        assertTrue(login.findViewById(R.id.tvGetVerification).isEnabled());

        // A shorter account (7 to 10 digits) opens the screen too, with the cursor at its end.
        SPUtils.put(context, "last_login_user_account", "139 0000");
        // Each call builds a fresh login screen that reads the saved account again; the first one
        // stays open until tearDown.
        TextView shortAccount = flow.loginScreen().findViewById(R.id.etAccount);
        assertEquals("139 0000", shortAccount.getText().toString());
        // Index 8 is the length of "139 0000", so the cursor sits after the last character.
        assertEquals(8, shortAccount.getSelectionStart());
    }

    @Test
    public void aMissedSlideLoadsAnotherPuzzle() {
        LoginActivity login = flow.loginScreen();
        // The agreement box is not checked here, yet the get-code button still opens the puzzle.
        type(login, R.id.etAccount, "13900000902");
        tap(login, R.id.tvGetVerification);
        ImageVerifyActivity verify = flow.follow(ImageVerifyActivity.class);
        Settle.until(() -> verify.getId() != null);
        String first = verify.getId();
        // 0.02 moves the thumb 2% of its travel, which is the slider width minus its height, a
        // slide the server is expected to reject.
        AccountFlow.slide(verify, 0.02);
        awaitToast("验证失败，请重试");
        // The puzzle id changes only when another puzzle loads; waiting on it shows the reload
        // while the screen stays open.
        Settle.until(() -> !first.equals(verify.getId()));
        assertNotEquals(first, verify.getId());
        assertFalse(verify.isFinishing());
    }
}
