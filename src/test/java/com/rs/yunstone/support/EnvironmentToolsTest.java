/*
 * Exercises EnvironmentSettingActivity, which changes process-wide server addresses in
 * URLConstants, saves them with SPUtils and repoints HttpUtil, together with the
 * AndroidDebugActivity method list and the LogWindowService overlay it opens. open() records every
 * static a test may change and builds a fresh settings screen. restore() writes those statics
 * back, resets the base URLs of both HTTP clients and logs out, so a test that switches servers
 * leaves later tests untouched. Network calls go to StubServer, which also supplies the SMS code
 * that newAccount needs to register.
 */
package com.rs.yunstone.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.LogWindowService;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.AndroidDebugActivity;
import com.rs.yunstone.controller.EnvironmentSettingActivity;
import com.rs.yunstone.helper.URLConstants;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.helper.WebViewHelper;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.JavaHttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.services.AppService;
import com.rs.yunstone.http.services.GetVersionService;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.User;
import com.rs.yunstone.util.Logger;
import com.rs.yunstone.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import stubserver.StubServer;

/** The server environment switch, the JS method debugger and the floating log window. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentToolsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Values of the URLConstants statics captured before each test, for restore().
     */
    private String baseUrl, frontUrl, javaUrl, javaFrontUrl, javaPort, frontPort;
    private boolean debug;
    private EnvironmentSettingActivity settings;

    @Before
    public void open() {
        baseUrl = URLConstants.BASE_URL;
        frontUrl = URLConstants.BASE_FRONT_URL;
        javaUrl = URLConstants.BASE_JAVA_URL;
        javaFrontUrl = URLConstants.BASE_JAVA_FRONT_URL;
        javaPort = URLConstants.JAVA_SERVER_PORT;
        frontPort = URLConstants.FRONT_PORT;
        debug = Logger.isDebug;
        settings = Robolectric.buildActivity(EnvironmentSettingActivity.class).setup().get();
    }

    /** The switch is process-wide: the next tests talk to the server stand-in again. */
    @After
    public void restore() {
        URLConstants.BASE_URL = baseUrl;
        URLConstants.BASE_FRONT_URL = frontUrl;
        URLConstants.BASE_JAVA_URL = javaUrl;
        URLConstants.BASE_JAVA_FRONT_URL = javaFrontUrl;
        URLConstants.JAVA_SERVER_PORT = javaPort;
        URLConstants.FRONT_PORT = frontPort;
        Logger.isDebug = debug;
        // Writing the fields back is not enough, because the HTTP clients hold a base URL of their
        // own; both are reset too.
        HttpUtil.getUtil().setBaseUrl(baseUrl);
        JavaHttpUtil.getUtil().setBaseUrl(javaUrl);
        UserHelper.onLogoutFromNetwork();
    }

    /** An account of this test's own, logged in on the server. */
    private static User newAccount() {
        // The last seven digits of nanoTime, zero-padded, follow "1397": nanoTime 123456789012
        // gives 6789012, so the phone is "13976789012", eleven digits. A new number on each run
        // keeps registration from colliding with an existing account.
        String phone = "1397" + String.format("%07d", System.nanoTime() % 10_000_000);
        UserService users = HttpUtil.getUtil().getService(UserService.class);
        // toBlocking().first() makes each call synchronous. The code sent for this phone is read
        // back from StubServer to register, and the login reply's data is the account.
        users.getMobileVerifyCode(new SimpleRequest("phone", phone).build()).toBlocking().first();
        users.register(new SimpleRequest("ph", phone).addPair("mk", StubServer.lastSmsCode(phone))
                .addPair("pw", "env2024").build()).toBlocking().first();
        return HttpUtil.getUtil().getService(AppService.class)
                .login(new SimpleRequest("phone", phone).addPair("password", "env2024").build()).toBlocking().first().data;
    }

    /** Types the text into the dialog that the row opens and confirms it. */
    private void enter(int row, String text) {
        // The row opens an input dialog, which is the latest dialog right after the click.
        settings.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDialogContent)).setText(text);
        dialog.findViewById(R.id.tvDialogPositiveBtn).performClick();
    }

    @Test
    public void enteredAddressIsUsedAndAPresetLogsOut() throws Exception {
        // Signed in first, so the test can show that entering an address keeps the login while
        // choosing a preset ends it.
        UserHelper.onLogin(newAccount());
        // Only the host name changes, so requests still reach the same server, and the address
        // differs from the original.
        String entered = baseUrl.replace("127.0.0.1", "localhost");

        enter(R.id.llChangeBaseUrl, entered);
        assertEquals(entered, SPUtils.get(app, "MY_BASE_URL", ""));
        // The server answers the download address on the host the request was sent to.
        String apk = HttpUtil.getUtil().getService(GetVersionService.class)
                .getUpGradeInfo(new SimpleRequest("appType", 0).addPair("versionCode", 1).build())
                .toBlocking().first().data.url;
        // The download URL starting with the entered address shows that HttpUtil now sends its
        // requests there.
        assertTrue(apk, apk.startsWith(entered));
        assertTrue(UserHelper.get().isLogin());

        // The local preset saves a fixed address and ticks cbLocal at once; the logout comes
        // later, hence the 1200 ms advance before checking.
        settings.findViewById(R.id.llSwitchToLocal).performClick();
        assertEquals("http://api.localhost.com/", SPUtils.get(app, "MY_BASE_URL", ""));
        assertTrue(((android.widget.CheckBox) settings.findViewById(R.id.cbLocal)).isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertFalse(UserHelper.get().isLogin());
    }

    @Test
    public void anAddressWithoutSchemeIsRefused() {
        // Without a scheme the entry is refused: the static and the saved value both keep the
        // original base URL.
        enter(R.id.llChangeBaseUrl, "api.example.com/");
        assertEquals(baseUrl, URLConstants.BASE_URL);
        assertEquals(baseUrl, SPUtils.get(app, "MY_BASE_URL", ""));
    }

    @Test
    public void aFrontPortMustBeANumberAndAPresetClearsIt() {
        // "80ab" is not a number, so the port and its saved value stay unchanged; "8081" is
        // accepted, and the test preset then sets both to "".
        enter(R.id.llChangeFrontPort, "80ab");
        assertEquals(frontPort, URLConstants.FRONT_PORT);
        assertEquals(frontPort, SPUtils.get(app, "FRONT_PORT", ""));

        enter(R.id.llChangeFrontPort, "8081");
        assertEquals("8081", URLConstants.FRONT_PORT);
        settings.findViewById(R.id.llSwitchToTest).performClick();
        assertEquals("", URLConstants.FRONT_PORT);
        assertEquals("", SPUtils.get(app, "FRONT_PORT", ""));
    }

    @Test
    public void debuggerListsTheBridgeMethods() {
        // The JS debug row starts AndroidDebugActivity, which is built from the recorded intent.
        settings.findViewById(R.id.llAndroidJsDebug).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(AndroidDebugActivity.class.getName(), intent.getComponent().getClassName());
        AndroidDebugActivity debugger = Robolectric.buildActivity(AndroidDebugActivity.class, intent).setup().get();
        View root = debugger.getWindow().getDecorView();
        // The method list is filled after setup, so the test waits for one entry before checking
        // the others.
        Settle.until(() -> Settle.shows(root, "openMultiWindow"));
        assertTrue(Settle.shows(root, "1.1 加载页面    api>=1"));
        assertTrue(Settle.shows(root, "startFragment"));
        ListView list = find(root, ListView.class);
        // The list shows one row per entry of getMethodInfoList, and the bridge offers more than
        // 40 methods.
        assertEquals(debugger.getMethodInfoList().size(), list.getAdapter().getCount());
        assertTrue(list.getAdapter().getCount() > 40);
    }

    @Test
    public void logWindowShowsTheLoggedUrls() {
        // With overlay permission granted, the row starts LogWindowService instead of opening the
        // system settings.
        ShadowSettings.setCanDrawOverlays(true);
        settings.findViewById(R.id.llSwitchWindowLogger).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LogWindowService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records startService, so the service is created by hand from the
        // recorded intent.
        Robolectric.buildService(LogWindowService.class, started).create();

        // Opening a page through WebViewHelper.newWeb and building the resulting MultiWebActivity
        // gives the log window a URL load to show.
        WebViewHelper.newWeb(settings, "/content/vue/search/search-result.html");
        Intent web = shadowOf(settings).getNextStartedActivity();
        Robolectric.buildActivity(MultiWebActivity.class, web).setup();
        View window = null;
        // The overlay is found among the WindowManager's views by its tvLogger view; if several
        // match, the last one is kept.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View v : windows.getViews()) {
            if (v.findViewById(R.id.tvLogger) != null) window = v;
        }
        // An effectively final copy, so the lambda below can use it.
        View logged = window;
        Settle.until(() -> Settle.shows(logged, "WebView加载url:"));
        assertTrue(Settle.shows(window, "WebView加载url:"));
        assertTrue(Settle.shows(window, "search-result.html"));
    }

    @Test
    public void withoutOverlayPermissionTheSettingsOpenInstead() {
        // Without the permission, no service starts and an activity for
        // ACTION_MANAGE_OVERLAY_PERMISSION opens.
        ShadowSettings.setCanDrawOverlays(false);
        settings.findViewById(R.id.llSwitchWindowLogger).performClick();
        assertNull(shadowOf(app).getNextStartedService());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next.getAction());
    }

    /**
     * Depth-first, pre-order search: returns the first view of the type, the root included, or
     * null when there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
