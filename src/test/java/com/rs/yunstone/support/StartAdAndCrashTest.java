/*
 * Tests the start-up advert that AdHelper fetches from the server and AdFragment shows over
 * NewHomeActivity, and the CrashHandler that is the default uncaught-exception handler.
 * usedBefore() sets the three preferences that mark the app as already used in the current
 * version. homeWithAd() waits for the ad data, builds the home as if opened from WelcomeActivity,
 * and waits until the countdown is visible. AdFragment.instatnce is static and read by the tests
 * to see whether the ad is still there; it is null once the ad has gone.
 */
package com.rs.yunstone.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.BuildConfig;
import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.CrashHandler;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.WelcomeActivity;
import com.rs.yunstone.fragment.AdFragment;
import com.rs.yunstone.helper.AdHelper;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

import io.sentry.Sentry;
import io.sentry.protocol.SentryId;

/** The start-up advert from the server, and crash capture with restart. */
@RunWith(RobolectricTestRunner.class)
public class StartAdAndCrashTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void usedBefore() {
        // Privacy dialog shown, app used, and cur_version equal to the build's version code.
        SPUtils.put(context, "hasShowPrivacyDialog", true);
        SPUtils.put(context, "has_used", true);
        SPUtils.put(context, "cur_version", BuildConfig.VERSION_CODE);
    }

    /** The home that WelcomeActivity opens, with the ad over it once its picture is shown. */
    private TextView homeWithAd() {
        // The ad must be loaded before the home is built, or the home would have nothing to show.
        Settle.until(AdHelper::hasAd);
        Robolectric.buildActivity(NewHomeActivity.class,
                new Intent(context, NewHomeActivity.class).putExtra("fromWelcomeAc", true)).setup();
        // A visible countdown means the ad is on screen.
        Settle.until(() -> AdFragment.instatnce != null && AdFragment.instatnce.getView() != null
                && AdFragment.instatnce.getView().findViewById(R.id.tvStep).getVisibility() == View.VISIBLE);
        return AdFragment.instatnce.getView().findViewById(R.id.tvStep);
    }

    @Test
    public void startAdIsTheServersAndCountsDownToItsEnd() {
        TextView step = homeWithAd();
        assertEquals("石材节开幕", AdHelper.getAd().get(0).title);
        // The label counts down whole seconds of looper time: 3 at first, 2 after one second;
        // three more seconds take it past its end.
        assertEquals("跳过 3", step.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过 2", step.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Allows up to 20 steps of 100 ms, two seconds in all, for the fade-out to clear
        // instatnce, stopping early once it is null.
        for (int i = 0; i < 20 && AdFragment.instatnce != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));  // the fade-out
        }
        assertNull(AdFragment.instatnce);
    }

    @Test
    public void tappingTheAdOpensItsPage() {
        TextView step = homeWithAd();
        NewHomeActivity home = (NewHomeActivity) AdFragment.instatnce.getActivity();
        // Clicking the ad's root view opens its page; other activities the home starts are skipped
        // until the MultiWebActivity intent.
        AdFragment.instatnce.getView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        do {
            next = shadowOf(home).getNextStartedActivity();
        } while (next != null && !MultiWebActivity.class.getName().equals(next.getComponent().getClassName()));
        WindowParams params = next.getParcelableExtra(MultiWebActivity.PARAMS);
        assertTrue(params.webUrl.endsWith("/content/vue/activity/stone-fair.html"));
        // Opening the page also removes the ad.
        assertNull(AdFragment.instatnce);
    }

    @Test
    public void aCrashIsReportedAndRestartsWelcome() {
        // The app has installed CrashHandler as the default handler before the test runs.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        SecurityManager before = System.getSecurityManager();
        // This manager allows every permission but turns System.exit into a SecurityException
        // carrying the status, so the handler's exit can be seen and the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            // Reached only when the handler returns without calling exit.
            fail("the process should have exited");
        } catch (SecurityException exit) {
            // The handler exits with status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The previous manager is put back even if an assertion fails.
            System.setSecurityManager(before);
        }
        // A non-empty last event id shows the crash was reported to Sentry.
        assertNotEquals(SentryId.EMPTY_ID, Sentry.getLastEventId());
        assertEquals("很抱歉,程序出现异常,即将退出...", ShadowToast.getTextOfLatestToast());
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The restart is an alarm set for a later time, whose PendingIntent opens WelcomeActivity.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        Intent restart = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
    }
}
