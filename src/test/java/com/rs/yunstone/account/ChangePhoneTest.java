/*
 * Drives the phone-change screens end to end through AccountFlow against the server's test hooks:
 * log in, verify the old number, then bind a new one, with each SMS code read back from the
 * server. One test follows codes to both numbers and checks the current user, the grouped number
 * on the personal screen, the stored last account and a fresh login. The other goes through the
 * lost-number dialog to the password screen and checks the phone handed on. The screens the shared
 * flow opened are torn down after each test.
 */
package com.rs.yunstone.account;

import static com.rs.yunstone.account.AccountFlow.awaitToast;
import static com.rs.yunstone.account.AccountFlow.sms;
import static com.rs.yunstone.account.AccountFlow.tap;
import static com.rs.yunstone.account.AccountFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.PersonalSettingActivity;
import com.rs.yunstone.controller.login.CodePwdActivity;
import com.rs.yunstone.controller.login.VerifyPhoneNewNumActivity;
import com.rs.yunstone.controller.login.VerifyPhoneNumActivity;
import com.rs.yunstone.controller.login.phonecode.CodePhoneResultActivity;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.util.SPUtils;
import com.rs.yunstone.window.LostPhoneNumDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The bound phone is changed, verified by a code to the old number or by the password. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AccountFlow flow = new AccountFlow();

    @After
    public void tearDown() {
        // JUnit runs this even after a failed assertion, so screens left open by a broken test are
        // still destroyed before the next one.
        flow.close();
    }

    private VerifyPhoneNumActivity oldNumberScreen(PersonalSettingActivity personal) {
        // Tapping the phone row is what starts the old-number screen; follow checks that start and
        // opens the screen with the same intent.
        tap(personal, R.id.llUserPhone);
        return flow.follow(VerifyPhoneNumActivity.class);
    }

    @Test
    public void phoneIsChangedByCodesToBothNumbers() {
        flow.login("13900000908", "pass908");
        PersonalSettingActivity personal = flow.open(PersonalSettingActivity.class, new Intent(context, PersonalSettingActivity.class));
        VerifyPhoneNumActivity old = oldNumberScreen(personal);
        // requestCode taps the button, solves the slider puzzle and hands its result back to this
        // screen, so a code goes to the old number and sms can read it.
        flow.requestCode(old, R.id.tvGetVerify);
        type(old, R.id.etVerifyCode, sms("13900000908"));
        tap(old, R.id.btnNext);
        VerifyPhoneNewNumActivity fresh = flow.follow(VerifyPhoneNewNumActivity.class);
        type(fresh, R.id.etPhoneNum, "13900000918");
        flow.requestCode(fresh, R.id.tvGetVerify);
        type(fresh, R.id.etVerifyCode, sms("13900000918"));
        tap(fresh, R.id.btnNext);
        AccountFlow.assertStarted(CodePhoneResultActivity.class);
        assertEquals("13900000918", UserHelper.get().getUser().phone);
        // The personal screen shows the new number grouped 3-4-4, but the stored last account
        // below stays the raw 11 digits, unlike after a password login in LoginTest.
        assertTrue(Settle.shows(personal.getWindow().getDecorView(), "139 0000 0918"));
        assertTrue(old.isFinishing());
        assertEquals("13900000918", SPUtils.get(context, "last_login_user_account", ""));

        // A password login with the new number and the old password shows that the server moved
        // the account, not only the local user.
        flow.login("13900000918", "pass908");
    }

    @Test
    public void lostOldNumberIsReplacedByThePassword() {
        flow.login("13900000901", "pass901");
        // Opened directly with the phone and type extras this screen reads, skipping the personal
        // screen.
        VerifyPhoneNumActivity old = flow.open(VerifyPhoneNumActivity.class,
                new Intent(context, VerifyPhoneNumActivity.class).putExtra("phone", "13900000901").putExtra("type", "bind"));
        tap(old, R.id.etLostNum);
        // The tap shows a LostPhoneNumDialog; its confirm button is what starts the password
        // screen.
        Settle.until(() -> ShadowDialog.getLatestDialog() instanceof LostPhoneNumDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        CodePwdActivity byPassword = flow.follow(CodePwdActivity.class);
        // A wrong password first: the screen must show the error toast and stay, so the second try
        // below uses the same screen.
        type(byPassword, R.id.et_code_pwd, "wrong901");
        tap(byPassword, R.id.bt_code_pwd);
        awaitToast("密码错误");
        type(byPassword, R.id.et_code_pwd, "pass901");
        tap(byPassword, R.id.bt_code_pwd);
        Intent next = AccountFlow.nextStarted();
        assertEquals(VerifyPhoneNewNumActivity.class.getName(), next.getComponent().getClassName());
        // The new-number screen must get the current phone as its phone extra.
        assertEquals("13900000901", next.getStringExtra("phone"));
    }
}
