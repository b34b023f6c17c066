/*
 * Drives the in-app web window under Robolectric: each test opens at least one MultiWebActivity on
 * a local page, then acts as the user (clicks, pulls, links) or as the page's script (calls
 * through control inside fromPage), and checks what the window loads, shows, toasts or starts.
 * Pages supplies the opening, lookup and page-side helpers and Settle the menu text check, both
 * used here only through their results. The signed-header test also sends real HTTP requests to
 * the server whose base URL is stored in SPUtils, so that server must answer while the suite runs.
 */
package com.rs.yunstone.web;

import static com.rs.yunstone.web.Pages.control;
import static com.rs.yunstone.web.Pages.follow;
import static com.rs.yunstone.web.Pages.fromPage;
import static com.rs.yunstone.web.Pages.lastUrl;
import static com.rs.yunstone.web.Pages.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.util.SPUtils;
import com.rs.yunstone.view.SwipeToLoadLayout;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The H5 window (MultiWebActivity / WindowParamsWebFragment / FragmentTitleBar / WebViewHelper). */
@RunWith(RobolectricTestRunner.class)
public class WebWindowTest {
    /**
     * The id=17 query is part of the string that tests compare verbatim, for example the reload
     * check expects exactly this URL back.
     */
    private static final String PAGE = "http://127.0.0.1:8080/Content/AppRes/html/stoneDetail.html?id=17";

    /** Replays the headers the page was loaded with against a signed route of the server. */
    private static String replay(Map<String, String> headers) throws Exception {
        // The stored base must end with a slash, because the route is appended to it directly.
        String base = (String) SPUtils.get(androidx.test.core.app.ApplicationProvider.getApplicationContext(), "MY_BASE_URL", "");
        HttpURLConnection c = (HttpURLConnection) new URL(base + "lsapis/baseData/getBaseDefinedData").openConnection();
        // Every captured header is sent as is, so the server checks exactly the signature the
        // WebView was given.
        headers.forEach(c::setRequestProperty);
        try (InputStream in = c.getInputStream()) {
            // The body is read only on a success status; getInputStream throws an IOException for
            // a 4xx or 5xx answer, so VERIFY_CODE_ERROR has to arrive inside a successful
            // response.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void newWebLoadsItsUrlWithSignedHeaders() throws Exception {
        MultiWebActivity web = Pages.open(PAGE);

        assertEquals(PAGE, lastUrl(web));
        // Copied into a new HashMap so that TimeStamp can be changed below without touching the
        // map the shadow holds.
        Map<String, String> headers = new java.util.HashMap<>(shadowOf(webView(web)).getLastAdditionalHttpHeaders());
        // All four signing headers must be present; further headers do not fail the check.
        assertTrue(headers.keySet().containsAll(java.util.List.of("TimeStamp", "RequestKey", "VerifyKey", "VerifyCode")));
        // The untouched headers must pass the server's verification before the tampered case means
        // anything.
        assertFalse(replay(headers).contains("VERIFY_CODE_ERROR"));
        // Prefixing "1" changes the timestamp while VerifyCode stays the same, so a value T
        // becomes "1"+T and the signature no longer matches it.
        headers.put("TimeStamp", "1" + headers.get("TimeStamp"));
        assertTrue(replay(headers).contains("VERIFY_CODE_ERROR"));
        // The user agent must end with exactly this suffix; any text after it fails the check.
        assertTrue(webView(web).getSettings().getUserAgentString().endsWith(";Ls_Android;6"));
    }

    @Test
    public void titleItemsComeFromTheWindowParams() {
        // Parsed with the app's own Gson so the JSON names map onto WindowParams fields as in the
        // app; the composeType 5 left item is the one checked at the end to close the window, and
        // the composeType 8 item carries the pop menu list.
        WindowParams params = GsonUtil.getGson().fromJson("{\"webUrl\":\"" + PAGE + "\",\"titleBarParams\":{"
                + "\"leftTitleItem\":{\"composeType\":\"5\"},"
                + "\"midTitleItem\":{\"composeType\":\"2\",\"text\":\"石材详情\"},"
                + "\"rightTitleItem\":{\"composeType\":\"2\",\"text\":\"收藏\",\"jsCallback\":\"onCollect\"},"
                + "\"secondRightTitleItem\":{\"composeType\":\"8\",\"iconName\":\"more_options\","
                + "\"popItemList\":[{\"text\":\"举报\",\"iconName\":\"pop_report\",\"jsCallback\":\"onReport\"}]}}}", WindowParams.class);
        // Started from an explicit intent with the parsed params, so the title bar is built from
        // these params rather than from a URL alone.
        MultiWebActivity web = Pages.start(new Intent().setClassName("com.rs.yunstone", MultiWebActivity.class.getName())
                .putExtra(MultiWebActivity.PARAMS, params));

        assertEquals("石材详情", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The right item's jsCallback must come back as a javascript: URL that calls it with no
        // arguments.
        web.findViewById(R.id.btn_title_right).performClick();
        Pages.settle();
        assertEquals("javascript:onCollect();", lastUrl(web));
        web.findViewById(R.id.btn_title_right_second).performClick();
        // The second right item opens a popup whose item container is searched for the menu text;
        // child 0 is taken to be the only popItemList entry.
        ViewGroup menu = Pages.popup().getContentView().findViewById(R.id.llItemContainer);
        assertTrue(Settle.shows(menu, "举报"));
        menu.getChildAt(0).performClick();
        Pages.settle();
        assertEquals("javascript:onReport();", lastUrl(web));
        // The left item closes the window, which shows as isFinishing after the click.
        web.findViewById(R.id.btn_title_left).performClick();
        Pages.settle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void pullToRefreshAsksThePageAndThePageEndsIt() {
        MultiWebActivity web = Pages.open(PAGE);
        // The refresh layout is found by its type inside the decor view, so the test does not
        // depend on its view id.
        SwipeToLoadLayout swipe = Pages.find(web.getWindow().getDecorView(), SwipeToLoadLayout.class);
        // Setting refreshing in code imitates a pull; before the page enables refresh the layout
        // must fall back to not refreshing.
        swipe.setRefreshing(true);
        Pages.settle();
        assertFalse("newWeb pages do not refresh until the page allows it", swipe.isRefreshing());

        // The page turns refresh on through control(web); only after that must a pull reach the
        // page.
        fromPage(() -> control(web).setRefreshEnabled(true));
        swipe.setRefreshing(true);
        Pages.settle();
        // The pull reaches the page as a call to its OnRefresh function with no arguments.
        assertEquals("javascript:OnRefresh();", lastUrl(web));
        // Only the page's completion call ends the refresh here, and afterwards the layout must
        // report not refreshing.
        fromPage(() -> control(web).onRefreshCompleted());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aFailedPageShowsTheErrorPageAndReloads() {
        MultiWebActivity web = Pages.open(PAGE);
        android.webkit.WebView view = webView(web);
        // The client's error callback is called directly with -2, WebViewClient.ERROR_HOST_LOOKUP,
        // and the page URL as the failing URL.
        Pages.client(web).onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", PAGE);
        Pages.settle();
        // The failure must show the network_error text as a toast and make the reload view
        // visible.
        assertEquals(web.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        View reload = web.findViewById(R.id.tvReload);
        assertTrue(reload.isShown());

        // Reload must hide the error view again and load the failed URL, which has to equal PAGE
        // exactly.
        reload.performClick();
        Pages.settle();
        assertFalse(reload.isShown());
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void dateRangePickerAnswersTheCallbackThePageNamed() {
        MultiWebActivity web = Pages.open(PAGE);
        // The page passes the callback name, title, year bounds and initial start and end dates as
        // one JSON string.
        fromPage(() -> control(web).showDateRangePicker(
                "{\"callback\":\"onRangePicked\",\"title\":\"下单时间\",\"minYear\":2020,\"maxYear\":2030,"
                        + "\"startDate\":\"2024-3-1\",\"endDate\":\"2024-3-31\"}"));
        PopupWindow popup = Pages.popup();
        assertTrue(popup.isShowing());
        // Confirming without changing the selection must hand back the initial dates, quoted, in
        // start then end order.
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
        Pages.settle();
        assertEquals("javascript:onRangePicked('2024-3-1','2024-3-31');", lastUrl(web));
    }

    @Test
    public void dateRangeEndingBeforeItsStartIsRefused() {
        MultiWebActivity web = Pages.open(PAGE);
        // The end date 2024-5-1 lies nine days before the start 2024-5-10, so confirming must be
        // refused.
        fromPage(() -> control(web).showDateRangePicker(
                "{\"callback\":\"onRangePicked\",\"minYear\":2020,\"maxYear\":2030,\"startDate\":\"2024-5-10\",\"endDate\":\"2024-5-1\"}"));
        PopupWindow popup = Pages.popup();
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
        Pages.settle();
        // A refused range shows the end_date_should_not_early_than_start_date toast, sends the
        // pair to no callback, and leaves the popup open for another choice.
        assertEquals(web.getString(R.string.end_date_should_not_early_than_start_date), ShadowToast.getTextOfLatestToast());
        assertNotEquals("javascript:onRangePicked('2024-5-10','2024-5-1');", lastUrl(web));
        assertTrue(popup.isShowing());
    }

    @Test
    public void linksToOtherAppsLeaveThePage() {
        MultiWebActivity web = Pages.open(PAGE);

        // follow must report true for a tel: link, and the number must leave unchanged as the data
        // of an ACTION_VIEW intent.
        assertTrue(follow(web, "tel:059212345678"));
        Intent tel = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tel.getAction());
        assertEquals("tel:059212345678", tel.getDataString());

        // For this link only the value of the scheme query parameter is rewritten, from alipays to
        // lsscpay; the rest of the URL, appId and orderSuffix included, must stay the same.
        follow(web, "alipays://platformapi/startApp?appId=20000125&orderSuffix=abc&scheme=alipays");
        assertEquals("alipays://platformapi/startApp?appId=20000125&orderSuffix=abc&scheme=lsscpay",
                shadowOf(web).getNextStartedActivity().getDataString());

        // This link is passed to the started activity without any change.
        follow(web, "weixin://wap/pay?prepayid=wx17&package=88");
        assertEquals("weixin://wap/pay?prepayid=wx17&package=88", shadowOf(web).getNextStartedActivity().getDataString());

        // No activity handles this scheme, so the window shows the fixed not-installed toast and
        // must start nothing.
        follow(web, "androidamap://navi?lat=24.48&lon=118.09");
        assertEquals("未安装该应用，请到应用商店下载后再打开", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void payLinksAndPageLinksStayInThePage() {
        MultiWebActivity web = Pages.open(PAGE);
        follow(web, "lsscpay://http://127.0.0.1:8080/Content/AppRes/html/payResult.html?orderNo=1717");
        assertEquals("http://127.0.0.1:8080/Content/AppRes/html/payResult.html?orderNo=1717", lastUrl(web));

        follow(web, "http://127.0.0.1:8080/Content/AppRes/html/stoneList.html");
        assertEquals("http://127.0.0.1:8080/Content/AppRes/html/stoneList.html", lastUrl(web));
        // An ordinary http link loads in the same WebView with the signed headers again, and no
        // other activity is started.
        assertTrue(shadowOf(webView(web)).getLastAdditionalHttpHeaders().containsKey("VerifyCode"));
        assertEquals(null, shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void openingAnOrderPageClosesTheOneAlreadyOpen() {
        // Both order windows share this path and differ only in the state query, so the first one
        // being finished shows that the match does not require equal query strings.
        String orders = "http://127.0.0.1:8080/Content/AppRes/html/myOrder.html";
        MultiWebActivity first = Pages.open(orders + "?state=0");
        MultiWebActivity other = Pages.open(PAGE);
        MultiWebActivity second = Pages.open(orders + "?state=2");

        assertTrue(first.isFinishing());
        // The unrelated detail window opened between them must stay open.
        assertFalse(other.isFinishing());
        assertFalse(second.isFinishing());
    }
}
