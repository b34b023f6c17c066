/*
 * Exercises push registration at privacy consent, upload of the device token at login, the login
 * screen clearing a notification, the welcome screen handling a customer service notification
 * intent, and a failed web page reloading on a connectivity broadcast. Tests that need consent go
 * through agreeOnFirstStart first, which builds WelcomeActivity and confirms its dialog. Each test
 * begins with freshProcess and ends with closeSocket.
 */
package com.rs.yunstone.message;

import static com.rs.yunstone.message.ChatArea.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.api.Unicorn;
import com.rs.yunstone.BuildConfig;
import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.app.WindowParamsWebFragment;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.WelcomeActivity;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.SPUtils;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Customer service from its notification, push and the device token, network changes. */
@RunWith(RobolectricTestRunner.class)
public class PushAndNetworkTest {
    @Before
    public void setUp() {
        freshProcess();
    }

    @After
    public void tearDown() {
        closeSocket();
    }

    /** First start: the privacy dialog agreed to, which sets up push and customer service. */
    private static void agreeOnFirstStart() {
        // Both preferences are written before WelcomeActivity is built, so they are already in
        // place during its setup.
        SPUtils.put(app(), "has_used", true);
        SPUtils.put(app(), "cur_version", BuildConfig.VERSION_CODE);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Idling the main looper runs the posted work that shows the dialog, so getLatestDialog
        // returns it; the second idle runs whatever the click posts.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushRegistersAtConsentAndLoginSavesTheDeviceToken() {
        agreeOnFirstStart();
        String token = PushAgent.getInstance(app()).getRegistrationId();
        // The registration id has to exist right after consent, before any login.
        assertFalse(token.isEmpty());
        loginA();
        // The token reaches the stub server asynchronously after login, so the test waits until
        // the server's stored token for A's phone equals the local one.
        settle(() -> token.equals(StubServer.deviceToken(A_PHONE)));
        assertEquals(token, StubServer.deviceToken(A_PHONE));
    }

    @Test
    public void theLoginScreenTakesDownTheLoggedOutNotice() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = new NotificationCompat.Builder(app(), "default").setSmallIcon(R.mipmap.app_logo).build();
        // A notification with id 3 is posted first, so the test can check that setting up
        // LoginActivity cancels exactly that id.
        manager.notify(3, notice);
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(shadowOf(manager).getNotification(3));
    }

    @Test
    public void aCustomerServiceNotificationOpensTheChatOnce() {
        agreeOnFirstStart();
        // The home screen is opened before the welcome screen receives the Unicorn notification
        // extra.
        open(NewHomeActivity.class, new Intent(app(), NewHomeActivity.class));
        Activity welcome = open(WelcomeActivity.class, new Intent(app(), WelcomeActivity.class)
                .putExtra(Unicorn.EXTRA_NOTIFY_CONTENT, "客服回复了您"));
        // Once handled, the extra has to be gone from the activity's intent, so the same intent
        // cannot trigger the chat a second time.
        assertFalse(welcome.getIntent().hasExtra(Unicorn.EXTRA_NOTIFY_CONTENT));
        assertEquals("Customer service is not available", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the first WindowParamsWebFragment in the activity's fragment manager, or fails the
     * test with an AssertionError when none is attached.
     */
    private static WindowParamsWebFragment webFragment(MultiWebActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof WindowParamsWebFragment) return (WindowParamsWebFragment) f;
        }
        throw new AssertionError("no web fragment");
    }

    /**
     * Depth-first search over the view tree that returns the first WebView in child order, or null
     * when the subtree holds none.
     */
    private static WebView webViewIn(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webViewIn(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void aNetworkChangeReloadsAPageThatFailed() {
        SPUtils.put(app(), "has_used", true);
        open(NewHomeActivity.class, new Intent(app(), NewHomeActivity.class));
        String url = "/content/vue/market/market-details.html?id=1";
        // The relative page path goes into the window params with no title bar, and the activity
        // builds the full URL from it.
        MultiWebActivity page = open(MultiWebActivity.class, new Intent(app(), MultiWebActivity.class)
                .putExtra(MultiWebActivity.PARAMS, WindowParams.createNoTitle(url)));
        WindowParamsWebFragment fragment = webFragment(page);
        WebView web = webViewIn(fragment.getView());
        // The URL that was really loaded is read back, so the reload check compares against it and
        // not against the relative path.
        String pageUrl = shadowOf(web).getLastLoadedUrl();
        // Error code -2 is fed straight to the page's WebViewClient for that URL, which makes the
        // fragment show its tvReload view.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_INTERNET_DISCONNECTED", pageUrl);
        assertNotNull(fragment.getView().findViewById(R.id.tvReload));

        // A connectivity broadcast is sent and the main looper idled so receivers run; after that
        // the reload view is gone and the same URL was loaded again.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment.getView().findViewById(R.id.tvReload));
        assertEquals(pageUrl, shadowOf(web).getLastLoadedUrl());
    }
}
