/*
 * Covers the notice screen a password login lands on when the account or its office is disabled.
 * notice submits the login through AccountFlow, follows the notice and waits until it shows a
 * given text; the tests then check which sections are visible. Two tests go on: reactivation
 * through the slider puzzle and an SMS code ends on home, and leaving for the login screen clears
 * the stored flags. The last test starts the app again from the welcome screen and expects the
 * notice to reopen with the login key stored at login.
 */
package com.rs.yunstone.account;

import static com.rs.yunstone.account.AccountFlow.sms;
import static com.rs.yunstone.account.AccountFlow.solveCaptcha;
import static com.rs.yunstone.account.AccountFlow.tap;
import static com.rs.yunstone.account.AccountFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.BuildConfig;
import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.WelcomeActivity;
import com.rs.yunstone.controller.login.CompanyActivity;
import com.rs.yunstone.controller.login.WriteCodeActivity;
import com.rs.yunstone.controller.login.imagecode.ImageVerifyActivity;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notice of a disabled account or office, and reactivation by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class DisabledAccountTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AccountFlow flow = new AccountFlow();

    @After
    public void tearDown() {
        flow.close();
    }

    private CompanyActivity notice(String phone, String password, String shows) {
        LoginActivity login = flow.submitLogin(phone, password);
        CompanyActivity company = flow.follow(CompanyActivity.class);
        // The expected text is the only sign used here that the notice holds this account's data,
        // so the visibility checks in each test run only after it.
        Settle.until(() -> Settle.shows(company.getWindow().getDecorView(), shows));
        return company;
    }

    @Test
    public void disabledUserSeesTheNoticeAndReactivates() {
        // Account 905 is the disabled user: its notice shows the user section and the user text,
        // while the office text stays hidden.
        CompanyActivity company = notice("13900000905", "pass905", "已停用");
        assertEquals(View.VISIBLE, company.findViewById(R.id.llUser).getVisibility());
        assertTrue(company.findViewById(R.id.tvContentUser1).isShown());
        assertFalse(company.findViewById(R.id.tvContent).isShown());
        // Reactivation runs through the slider puzzle and then a code screen, the same pair the
        // SMS login uses.
        tap(company, R.id.tvReuse);
        ImageVerifyActivity verify = flow.follow(ImageVerifyActivity.class);
        solveCaptcha(verify);
        WriteCodeActivity write = flow.follow(WriteCodeActivity.class);
        // Only the code is typed; no button is tapped before home is expected to start.
        type(write, R.id.et_code, sms("13900000905"));
        AccountFlow.assertStarted(NewHomeActivity.class);
        assertEquals("Normal", UserHelper.get().getUser().userStatus);
        // The default true makes a missing isStatus key fail too, so the flag must be stored and
        // cleared by reactivation.
        assertFalse((Boolean) SPUtils.get(context, "isStatus", true));
        assertTrue(company.isFinishing());
    }

    @Test
    public void disabledOfficeShowsItsNameAndCanLeaveForLogin() {
        // Account 906 belongs to a disabled office: the office section shows with the office name
        // and the user section is gone.
        CompanyActivity company = notice("13900000906", "pass906", "闽南石板材行");
        assertEquals(View.VISIBLE, company.findViewById(R.id.llOffice).getVisibility());
        assertEquals(View.GONE, company.findViewById(R.id.llUser).getVisibility());
        assertFalse(company.findViewById(R.id.tvContentUser1).isShown());
        tap(company, R.id.tvLogin);
        AccountFlow.assertStarted(LoginActivity.class);
        // Leaving for login clears both isStatus and VerifyKey; the defaults true and "x" make a
        // missing key fail these checks.
        assertFalse((Boolean) SPUtils.get(context, "isStatus", true));
        assertEquals("", SPUtils.get(context, "VerifyKey", "x"));
    }

    @Test
    public void theNextStartShowsTheNoticeAgainWithTheLoginKey() {
        notice("13900000906", "pass906", "闽南石板材行");
        // The key stored by the login above is kept to compare with the extra the next start
        // passes.
        String key = (String) SPUtils.get(context, "VerifyKey", "");
        // Marks the privacy dialog as shown, the app as used and the stored version as the current
        // one, so this start is a returning one.
        SPUtils.put(context, "hasShowPrivacyDialog", true);
        SPUtils.put(context, "has_used", true);
        SPUtils.put(context, "cur_version", BuildConfig.VERSION_CODE);
        WelcomeActivity welcome = flow.open(WelcomeActivity.class, new Intent(context, WelcomeActivity.class));
        // Runs the work queued on the main looper now, so the welcome screen's start of the next
        // screen is recorded before nextStarted looks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = AccountFlow.nextStarted();
        assertEquals(CompanyActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(key, again.getStringExtra("loginKey"));
        // The default true makes a missing extra fail; the notice must be reopened with disabled
        // set to false.
        assertFalse(again.getBooleanExtra("disabled", true));
    }
}
