/*
 * Checks that a login starts a session, and that logging out from the settings screen or having
 * the server reject the stored key ends it. Each test logs in through a shared AccountFlow, which
 * tearDown closes. Before each test, the test object registers on the default EventBus, so onEvent
 * records every LoginEvent's isLogin flag in arrival order. assertLoggedOut checks the user state,
 * both stored keys and the last recorded flag together.
 */
package com.rs.yunstone.account;

import static com.rs.yunstone.account.AccountFlow.awaitToast;
import static com.rs.yunstone.account.AccountFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.SettingActivity;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.util.SPUtils;
import com.rs.yunstone.window.RSAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The session a login starts, and logout by the user or by the server. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AccountFlow flow = new AccountFlow();
    /**
     * Filled in arrival order by onEvent. JUnit builds a new test instance for each test method,
     * so each test starts with an empty list.
     */
    private final List<Boolean> loginEvents = new ArrayList<>();

    @Subscribe
    public void onEvent(Events.LoginEvent event) {
        loginEvents.add(event.isLogin);
    }

    @Before
    public void listen() {
        // Registration must come before the login in each test, or the LoginEvent posted by that
        // login would not be recorded and loginStartsTheSession would see an empty list.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus outlives this test instance, so unregistering stops events from
        // later tests reaching this object.
        EventBus.getDefault().unregister(this);
        flow.close();
    }

    private SettingActivity settings() {
        return flow.open(SettingActivity.class,
                new Intent(context, SettingActivity.class).putExtra("has_shop", false).putExtra("loggedIn", true));
    }

    private void assertLoggedOut() {
        assertFalse(UserHelper.get().isLogin());
        // The default "x" differs from the expected "", so these checks pass only if the keys were
        // written back as empty strings, not merely when no value is stored.
        assertEquals("", SPUtils.get(context, "CurrentUser", "x"));
        assertEquals("", SPUtils.get(context, "VerifyKey", "x"));
        // Throws IndexOutOfBoundsException, rather than failing the assertion, if no LoginEvent
        // arrived at all.
        assertEquals(Boolean.FALSE, loginEvents.get(loginEvents.size() - 1));
    }

    @Test
    public void loginStartsTheSession() {
        flow.login("13900000901", "pass901");
        assertTrue(UserHelper.get().isLogin());
        assertEquals(List.of(true), loginEvents);
        assertTrue(((String) SPUtils.get(context, "CurrentUser", "")).contains("13900000901"));
        assertEquals(UserHelper.get().getUser().loginKey, SPUtils.get(context, "VerifyKey", ""));
    }

    @Test
    public void logoutFromTheSettingsEndsTheSession() {
        flow.login("13900000901", "pass901");
        SettingActivity settings = settings();
        tap(settings, R.id.llLogout);
        // The confirmation dialog may show only after the tap is handled, so the test waits until
        // it is the latest dialog before clicking its positive button.
        Settle.until(() -> ShadowDialog.getLatestDialog() instanceof RSAlertDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositiveBtn).performClick();
        assertLoggedOut();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theServerEndsAnExpiredSession() {
        flow.login("13900000901", "pass901");
        SettingActivity settings = settings();
        // Overwriting the stored key with a value the server does not know makes the next
        // authenticated request come back as an expired session. Opening the password change
        // triggers that request.
        SPUtils.put(context, "VerifyKey", "expired-session");
        tap(settings, R.id.llModifyPassword);
        awaitToast("用户未登录或登录已过期");
        assertLoggedOut();
    }
}
