package com.rs.yunstone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.rs.yunstone.controller.GuideActivity;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.WelcomeActivity;
import com.rs.yunstone.controller.login.CompanyActivity;
import com.rs.yunstone.fragment.HomeFragment;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Privacy consent and start routing, the guide, the home shell's tabs and links. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private Activity startWelcome() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return welcome;
    }

    private static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next login screen the activity started, skipping the other intents. */
    private static Intent nextLogin(Activity from) {
        Intent i;
        do {
            i = shadowOf(from).getNextStartedActivity();
        } while (i != null && (i.getComponent() == null || !classOf(i).equals(LoginActivity.class)));
        return i;
    }

    private void usedBefore() {
        SPUtils.put(context, "hasShowPrivacyDialog", true);
        SPUtils.put(context, "has_used", true);
        SPUtils.put(context, "cur_version", BuildConfig.VERSION_CODE);
    }

    @Test
    public void agreeingToPrivacyStoresTheFlagAndOpensTheGuide() {
        Activity welcome = startWelcome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvSure).performClick();
        assertTrue((Boolean) SPUtils.get(context, "hasShowPrivacyDialog", false));
        assertEquals(GuideActivity.class, next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void refusingPrivacyFinishesWithoutTheFlag() {
        Activity welcome = startWelcome();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertFalse((Boolean) SPUtils.get(context, "hasShowPrivacyDialog", false));
        assertNull(next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void guideFinishesOnItsLastPageIntoHome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        pager.setCurrentItem(3, false);
        View pages = pager.getChildAt(3);
        View button = null;
        for (int i = 0; i < pager.getChildCount() && button == null; i++) {
            View b = pager.getChildAt(i).findViewById(R.id.btn_guide);
            if (b.getVisibility() == View.VISIBLE) button = b;
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.getWidth() > 0);
        assertEquals(guide.getString(R.string.guide_start), ((TextView) button).getText().toString());
        button.performClick();
        assertEquals(NewHomeActivity.class, next(guide));
        assertTrue((Boolean) SPUtils.get(context, "has_used", false));
        assertEquals(BuildConfig.VERSION_CODE, SPUtils.get(context, "cur_version", 0));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void welcomeRoutesBySavedStateAndVersion() {
        usedBefore();
        assertEquals(NewHomeActivity.class, next(startWelcome()));

        SPUtils.put(context, "state", "1");
        assertEquals(CompanyActivity.class, next(startWelcome()));

        SPUtils.put(context, "state", "0");
        SPUtils.put(context, "isStatus", true);
        assertEquals(CompanyActivity.class, next(startWelcome()));

        SPUtils.put(context, "isStatus", false);
        SPUtils.put(context, "cur_version", BuildConfig.VERSION_CODE - 1);
        assertEquals(GuideActivity.class, next(startWelcome()));
    }

    @Test
    public void appLinkReachesWelcomeAndItsHomeOpensLogin() {
        usedBefore();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_scheme) + "://open?act=1"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = context.getPackageManager().resolveActivity(link, 0);
        assertEquals(WelcomeActivity.class.getName(), target.activityInfo.name);

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, link.setClassName(context, target.activityInfo.name)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals(link.getData(), home.getData());
        Activity opened = Robolectric.buildActivity(NewHomeActivity.class, home).setup().get();
        assertEquals(LoginActivity.class, classOf(nextLogin(opened)));
    }

    @Test
    public void homeTabsSwitchAndAccountTabsAskForLogin() {
        usedBefore();
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment tabs = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) tabs = (HomeFragment) f;
        }
        ViewPager pager = tabs.getView().findViewById(R.id.vpContainer);
        tabs.getView().findViewById(R.id.llNavDiscovery).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getView().findViewById(R.id.llNavDiscovery).isSelected());
        tabs.getView().findViewById(R.id.llNavHome).performClick();
        assertEquals(0, pager.getCurrentItem());
        // a home card that leads to discovery
        EventBus.getDefault().post(new Events.Jump2DiscoveryPageEvent(0));
        assertEquals(1, pager.getCurrentItem());
        tabs.getView().findViewById(R.id.llNavHome).performClick();
        tabs.getView().findViewById(R.id.llNavMine).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(LoginActivity.class, classOf(nextLogin(home)));
    }
}
