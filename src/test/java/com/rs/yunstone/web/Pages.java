package com.rs.yunstone.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.helper.WebViewHelper;
import com.rs.yunstone.webkit.JsInteration;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Test helper for the H5 window. Under Robolectric the X5 web view wraps a system WebView that
 * loads nothing; what the app hands it (URL, headers, scripts, bridge) is read back from it.
 */
public final class Pages {
    private Pages() {
    }

    /** Opens the page the way the app's screens do, through WebViewHelper.newWeb. */
    public static MultiWebActivity open(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        apart();
        WebViewHelper.newWeb(host, url);
        return start(shadowOf(host).getNextStartedActivity());
    }

    public static MultiWebActivity start(Intent intent) {
        MultiWebActivity web = Robolectric.buildActivity(MultiWebActivity.class, intent).setup().get();
        settle();
        loaded(web);
        return web;
    }

    /** What the web engine reports once the page on screen has loaded. */
    public static void loaded(Activity activity) {
        WebView view = webView(activity);
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        settle();
    }

    /** The system WebView of the page on screen. */
    public static WebView webView(Activity activity) {
        WebView v = find(activity.getWindow().getDecorView(), WebView.class);
        if (v == null) throw new AssertionError("no web view on screen");
        return v;
    }

    public static String lastUrl(Activity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /** window.control of the page on screen. */
    public static JsInteration control(Activity activity) {
        return (JsInteration) shadowOf(webView(activity)).getJavascriptInterface("control");
    }

    public static WebViewClient client(Activity activity) {
        return shadowOf(webView(activity)).getWebViewClient();
    }

    /** A link the page follows, as the web view hands it to the app. */
    public static boolean follow(Activity activity, String url) {
        boolean handled = client(activity).shouldOverrideUrlLoading(webView(activity), url);
        settle();
        return handled;
    }

    /** A call from the page: bridge methods arrive on a thread of the web view, not the UI thread. */
    public static void fromPage(Runnable call) {
        Thread t = new Thread(call, "JavaBridge");
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** The pop-up window the app showed last, or null. */
    public static PopupWindow popup() {
        return shadowOf(ApplicationProvider.<Application>getApplicationContext()).getLatestPopupWindow();
    }

    /** Runs the UI thread, including what the screens post with a delay (animations, guards). */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps that open windows are ignored within 400 ms of the previous one; a user's taps are further apart. */
    public static void apart() {
        try {
            Thread.sleep(450);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
