/*
 * Extends the SDK WebView with helpers that run JavaScript in the loaded page, and passes its
 * vertical scroll position to a listener. The consume methods build a javascript: URL that calls a
 * function on the page's ls object and hands the result to window.control.putPrivate. A finally
 * block then calls window.control.onEventConsume with the event name. performJs turns a bare
 * function name into a callable javascript: URL and loads it later on the UI thread through
 * WebViewHelper; onRefresh and onLoadMore are fixed calls through it.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rs.yunstone.helper.WebViewHelper;
import com.rs.yunstone.util.Logger;
import com.tencent.smtt.sdk.WebView;

public class RSWebView extends WebView {
    public RSWebView(Context context) {
        super(context);
    }

    public RSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RSWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RSWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * 通知h5公共属性值已经准备完毕
     */
    public void consume(String event) {


        // Calls ls.<event>() with no arguments; if that call throws, putPrivate is skipped but
        // onEventConsume still runs from the finally block.
        this.loadUrl("javascript:" +
                "var b = '" + event + "';" +
                "try {" +
                "var a = ls." + event + "(); " +
                "window.control.putPrivate('" + event + "',a);" +
                "} catch(e) {} " +
                "finally { " +
                "window.control.onEventConsume('" + event + "');\n}");
    }

    /**
     * 通知h5公共属性值已经准备完毕
     */
    public void consume(String event, Object... params) {
        // event is a format pattern here and must contain its own call parentheses: "get(%d)" with
        // 5 calls ls.get(5), while the unformatted pattern is the key passed back to the page.
        this.loadUrl("javascript:" +
                "var b = '" + event + "';" +
                "try {" +
                "var a = ls." + String.format(event, params) + "; " +
                "window.control.putPrivate('" + event + "',a);" +
                "} catch(e) {} " +
                "finally { " +
                "window.control.onEventConsume('" + event + "');\n}");
    }

    public void onRefresh() {
        performJs("OnRefresh");
    }

    public void onLoadMore() {
        performJs("OnLoadMore");
    }

    public void performJs(String js) {

        if (TextUtils.isEmpty(js)) {
            return;
        }
        js = js.trim();
        // Checked again after trimming so a string of only whitespace is ignored too.
        if (TextUtils.isEmpty(js)) {
            return;
        }
        if (!js.startsWith("javascript:")) {
            js = "javascript:" + js;
        }
        // A bare name gets "();" appended: "OnRefresh" becomes "javascript:OnRefresh();", while
        // "f(1)" is left as "javascript:f(1)".
        if (!js.endsWith(");") && !js.endsWith(")")) {
            js += "();";
        }
        Logger.d("xxtt", "performJs:" + js);
        final String finalJs = js;
        // Loading is posted so it runs on the UI thread whatever thread called performJs.
        post(new Runnable()
        {
            @Override
            public void run() {
                WebViewHelper.loadUrl(RSWebView.this, finalJs);
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (mOnScrollChangeListener != null) {
            // Reports the absolute vertical scroll position, not the change given by t and oldt.
            mOnScrollChangeListener.onScroll(getScrollY());
        }

    }

    OnScrollChangeListener mOnScrollChangeListener;

    public void setOnScrollChangedListener(OnScrollChangeListener listener) {
        this.mOnScrollChangeListener = listener;
    }

    public interface OnScrollChangeListener {
        void onScroll(int scrollY);
    }
}
