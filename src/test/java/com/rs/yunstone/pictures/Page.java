package com.rs.yunstone.pictures;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.helper.WebViewHelper;
import com.rs.yunstone.webkit.JsInteration;

import org.robolectric.Robolectric;

/** An H5 window as the app opens one, and the window.control bridge its page calls. */
public final class Page {
    public final MultiWebActivity activity;
    public final WebView webView;
    public final JsInteration control;

    private Page(MultiWebActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        this.control = (JsInteration) shadowOf(webView).getJavascriptInterface("control");
    }

    public static Page open(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            // newWeb ignores a second tap within 400 ms, such as the previous test's
            Thread.sleep(400);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        WebViewHelper.newWeb(host, url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        MultiWebActivity web = Robolectric.buildActivity(MultiWebActivity.class, intent).setup().get();
        Settle.until(() -> find(web.getWindow().getDecorView(), WebView.class) != null);
        return new Page(web, find(web.getWindow().getDecorView(), WebView.class));
    }

    /** The last script the app ran in the page (a callback it answered with). */
    public String lastScript() {
        Settle.until(() -> false);
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** The screen the page's request started, taken off the queue. */
    public Intent nextStarted() {
        Settle.until(() -> false);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Hands the picker's answer back to the window, as the system does when it finishes. */
    public void answer(Intent started, Activity picker) {
        shadowOf(activity).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Lets half a second of the simulated clock pass: the screen lays out what changed, and taps are no longer taken as a double tap. */
    public static void frame() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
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
