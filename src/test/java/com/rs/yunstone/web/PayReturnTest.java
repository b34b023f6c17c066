/*
 * Checks the return path from a payment app. A browsable link with the pay scheme must resolve to
 * PayWakeActivity, which finishes itself and opens a MultiWebActivity on the http URL that follows
 * the scheme prefix. Links with other schemes must not reach it. A payment page followed from a
 * web window is loaded with a fixed Referer header, and after the window is stopped and restarted
 * it first loads the result page named in that page's redirect_url. LoadLog records every loadUrl
 * call so the test can see the order of loads.
 */
package com.rs.yunstone.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.PayWakeActivity;
import com.rs.yunstone.model.WindowParams;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** The payment app returns through the pay scheme (R.string.pay_scheme) to PayWakeActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayReturnTest.LoadLog.class)
public class PayReturnTest {
    /** Every URL a web view is asked to load, in order (Robolectric keeps only the last). */
    @Implements(WebView.class)
    public static class LoadLog extends ShadowWebView {
        /**
         * Static, so every WebView and every test shares one list; it is cleared just before the
         * step being measured.
         */
        static final List<String> loads = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            loads.add(url);
            // Calling super keeps Robolectric's own last-URL tracking working, which Pages.lastUrl
            // relies on.
            super.loadUrl(url);
        }
    }

    private final Context context = ApplicationProvider.getApplicationContext();

    private ResolveInfo resolve(String link) {
        // Resolved the way a browser link would be, with the BROWSABLE category; resolveActivity
        // returns null when nothing matches.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        return context.getPackageManager().resolveActivity(view, 0);
    }

    @Test
    public void payLinkOpensItsPageInTheApp() {
        String page = "http://127.0.0.1:8080/Content/AppRes/html/payResult.html?orderNo=1717";
        ResolveInfo target = resolve("lsscpay://" + page);
        assertEquals(PayWakeActivity.class.getName(), target.activityInfo.name);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lsscpay://" + page))
                .setClassName(context, target.activityInfo.name);
        Activity wake = Robolectric.buildActivity(PayWakeActivity.class, link).setup().get();
        // PayWakeActivity only forwards: it finishes itself and starts the web window.
        assertTrue(wake.isFinishing());
        Intent window = shadowOf(wake).getNextStartedActivity();
        assertEquals(page, ((WindowParams) window.getParcelableExtra(MultiWebActivity.PARAMS)).webUrl);
        assertEquals(page, Pages.lastUrl(Pages.start(window)));
    }

    @Test
    public void otherSchemesDoNotReachThePayReturn() {
        // A link with another payment app's scheme either resolves to nothing or to something
        // other than PayWakeActivity.
        ResolveInfo other = resolve("alipays://platformapi/startApp?appId=20000125");
        assertTrue(other == null || !PayWakeActivity.class.getName().equals(other.activityInfo.name));
        // A pay-scheme link whose path has no host still resolves to some activity.
        assertNotEquals(null, resolve("lsscpay:///Content/AppRes/html/myOrder.html"));
    }

    @Test
    public void weChatPayPageComesBackToItsResultPage() {
        String result = "http://127.0.0.1:8080/Content/AppRes/html/payResult.html?orderNo=1718";
        String pay = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx1718&redirect_url="
                + Uri.encode("lsscpay://" + result);
        // Built directly instead of through Pages.open, so the ActivityController stays available
        // to drive the lifecycle.
        ActivityController<MultiWebActivity> page = Robolectric.buildActivity(MultiWebActivity.class,
                new Intent(context, MultiWebActivity.class).putExtra(MultiWebActivity.PARAMS,
                        WindowParams.createV3("http://127.0.0.1:8080/Content/AppRes/html/orderConfirm.html"))).setup();
        MultiWebActivity web = page.get();
        Pages.loaded(web);

        Pages.follow(web, pay);
        assertEquals(pay, Pages.lastUrl(web));
        assertEquals("http://lsscpay", shadowOf(Pages.webView(web)).getLastAdditionalHttpHeaders().get("Referer"));

        LoadLog.loads.clear();
        page.pause().stop();
        // Pausing and stopping, then restarting and resuming, plays the user leaving for the
        // payment app and coming back; the first URL loaded afterwards must be the result page
        // from redirect_url.
        page.restart().resume();
        Pages.settle();
        assertEquals(result, LoadLog.loads.get(0));
    }
}
