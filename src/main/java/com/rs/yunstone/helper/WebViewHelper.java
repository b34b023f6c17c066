/*
 * Loads pages into the SDK WebView with signed request headers, and opens MultiWebActivity with a
 * WindowParams that describes the page and its title bar. Most builders set a white title bar and
 * a left item of compose type "5"; they differ in title text, pull-to-refresh, result handling and
 * the rapid-click guard. getHeader reads the VerifyKey that UserHelper stores, so the headers
 * follow sign-in and sign-out.
 */
package com.rs.yunstone.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rs.yunstone.app.App;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.http.VerifyUtil;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.LinkData;
import com.rs.yunstone.model.TitleBarParams;
import com.rs.yunstone.model.ViewItem;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.SPUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class WebViewHelper {
    /**
     * Holds whatever holdTempLink last stored, until the next call replaces it.
     */
    public static LinkData linkData;

    private static Map<String, String> getHeader(Context context) {
        HashMap<String, String> header = new HashMap<>();
        // Header values are TimeStamp in milliseconds, RequestKey, the stored VerifyKey, and a
        // VerifyCode computed from those three with an empty fourth argument.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // A second clock reading feeds a name-based UUID, so the same millisecond always gives the
        // same key, and the key may belong to a different millisecond than TimeStamp.
        String requestKey = UUID.nameUUIDFromBytes(String.valueOf(System.currentTimeMillis()).getBytes()).toString();
        String verifyKey = (String) SPUtils.get(context, "VerifyKey", "");
        header.put("TimeStamp", timeStamp);
        header.put("RequestKey", requestKey);
        header.put("VerifyKey", verifyKey);
        header.put("VerifyCode", VerifyUtil.getVerifyCode(timeStamp, requestKey, verifyKey, ""));
        boolean canCache = (boolean) SPUtils.get(App.mContext, "WEB_CACHE_STATUS", false);
        return header;
    }

    public static void loadUrl(WebView webView, String url) {
        // Logs before the null checks, so even a null view is logged.
        EventBus.getDefault().post(new Events.LoggerEvent("WebView加载url:" + url));
        if (webView == null) return;
        Context context = webView.getContext();
        if (context == null) return;
        // The load is posted to the view's queue, and the headers are built when it runs, not when
        // loadUrl is called.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url, getHeader(context));
            }
        });
    }

    public static void loadBlank(WebView webView) {
        // A null base URL and empty HTML clear the page; webView must not be null here.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
    }

    public static void holdTempLink(LinkData data) {
        linkData = data;
    }

    public static void newWeb(Context context, String url) {
        // A call inside the continuous-click window is dropped; otherwise this click is marked so
        // the next rapid one is blocked.
        if (ClickEventDispatcher.handlerClickEventContinuous()) {
            return;
        }
        ClickEventDispatcher.markSingleClickEvent();
        WindowParams windowParams = new WindowParams();
        windowParams.webUrl = url;
        TitleBarParams titleBarParams = new TitleBarParams();
        ViewItem viewItem1 = new ViewItem();
        viewItem1.bgColor = "#ffffff";
        viewItem1.text = "";
        titleBarParams.titleBar = viewItem1;

        ViewItem leftTitleItem = new ViewItem();
        leftTitleItem.composeType = "5";
        titleBarParams.leftTitleItem = leftTitleItem;

        windowParams.titleBarParams = titleBarParams;
        context.startActivity(new Intent(context, MultiWebActivity.class).putExtra("window_params", windowParams));
    }

    public static void newWeb(Context context, String url, String title) {
        if (ClickEventDispatcher.handlerClickEventContinuous()) {
            return;
        }
        ClickEventDispatcher.markSingleClickEvent();
        WindowParams windowParams = new WindowParams();
        windowParams.webUrl = url;
        TitleBarParams titleBarParams = new TitleBarParams();
        ViewItem viewItem = new ViewItem();

        ViewItem viewItem1 = new ViewItem();
        viewItem1.text = title;
        // Adds a middle title of compose type "2", while viewItem carries only the white bar
        // colour.
        viewItem1.composeType = "2";
        titleBarParams.midTitleItem = viewItem1;
        viewItem.bgColor = "#ffffff";
        titleBarParams.titleBar = viewItem;

        ViewItem leftTitleItem = new ViewItem();
        leftTitleItem.composeType = "5";
        titleBarParams.leftTitleItem = leftTitleItem;

        windowParams.titleBarParams = titleBarParams;
        context.startActivity(new Intent(context, MultiWebActivity.class).putExtra("window_params", windowParams));
    }

    /**
     * Like newWeb, for a page that can be pulled to refresh.
     */
    public static void newWebWithRefresh(Context context, String url) {
        if (ClickEventDispatcher.handlerClickEventContinuous()) {
            return;
        }
        ClickEventDispatcher.markSingleClickEvent();
        WindowParams windowParams = new WindowParams();
        windowParams.webUrl = url;
        // Set to 1 only here and in newOnlineWeb; the other builders leave it at its default.
        windowParams.canRefresh = 1;
        TitleBarParams titleBarParams = new TitleBarParams();
        ViewItem viewItem = new ViewItem();
        viewItem.bgColor = "#ffffff";
        titleBarParams.titleBar = viewItem;
        ViewItem leftTitleItem = new ViewItem();
        leftTitleItem.composeType = "5";
        titleBarParams.leftTitleItem = leftTitleItem;
        windowParams.titleBarParams = titleBarParams;
        context.startActivity(new Intent(context, MultiWebActivity.class).putExtra("window_params", windowParams));
    }

    public static void newWebWithResult(Activity context, String url, String title) {
        if (ClickEventDispatcher.handlerClickEventContinuous()) {
            return;
        }
        ClickEventDispatcher.markSingleClickEvent();
        WindowParams windowParams = new WindowParams();
        windowParams.webUrl = url;
        TitleBarParams titleBarParams = new TitleBarParams();
        ViewItem viewItem = new ViewItem();

        ViewItem viewItem1 = new ViewItem();
        viewItem1.text = title;
        viewItem1.composeType = "2";
        titleBarParams.midTitleItem = viewItem1;
        viewItem.bgColor = "#ffffff";
        titleBarParams.titleBar = viewItem;

        ViewItem leftTitleItem = new ViewItem();
        leftTitleItem.composeType = "5";
        titleBarParams.leftTitleItem = leftTitleItem;

        windowParams.titleBarParams = titleBarParams;
        // Started with request code 0, which the caller's onActivityResult receives.
        context.startActivityForResult(new Intent(context, MultiWebActivity.class).putExtra("window_params", windowParams), 0);
    }


    /**
     * Unlike the other builders, this one skips the click guard, sets useOriginUrl and refresh,
     * and uses a coloured title bar with no title text.
     */
    public static void newOnlineWeb(Activity context, String url) {
        WindowParams windowParams = new WindowParams();
        windowParams.webUrl = url;
        windowParams.useOriginUrl = true;
        windowParams.canRefresh = 1;
        TitleBarParams titleBarParams = new TitleBarParams();
        ViewItem viewItem1 = new ViewItem();
        viewItem1.bgColor = "#029964";
        titleBarParams.titleBar = viewItem1;

        ViewItem leftTitleItem = new ViewItem();
        leftTitleItem.composeType = "5";
        titleBarParams.leftTitleItem = leftTitleItem;

        windowParams.titleBarParams = titleBarParams;

        context.startActivity(new Intent(context, MultiWebActivity.class).putExtra("window_params", windowParams));
    }
}
