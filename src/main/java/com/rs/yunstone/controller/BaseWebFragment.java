/*
 * Shows a web page inside a fragment that must be attached to a WebActivity. It builds a content
 * frame around a web view, configures settings and a JavaScript bridge named "control", then asks
 * for storage permissions with request code 100. A grant starts HttpUtil's resource download and
 * loads the downloaded local file; a denial or a download error loads the remote URL from PathUtil
 * and checks it for a 404 on a background thread. Page events such as title, start, finish and
 * errors are passed to the hosting WebActivity. Errors replace the web view with an error layout,
 * which the reload button or a network-change event swaps back, and scripts reported before the
 * page finishes wait in cacheJs until onPageFinished.
 */
package com.rs.yunstone.controller;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rs.yunstone.R;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.app.BaseFragment;
import com.rs.yunstone.helper.NetChangeEvent;
import com.rs.yunstone.helper.WebViewHelper;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.util.Logger;
import com.rs.yunstone.util.NetUtils;
import com.rs.yunstone.view.RSWebView;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.webkit.JsInteration;
import com.rs.yunstone.webkit.MultiJsInteration;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseWebFragment extends BaseFragment {
    private static final String TAG = "WebFragment";

    public RSWebView.OnScrollChangeListener listener;
    protected RSWebView webView;
    protected FrameLayout mContentView;
    protected View wrapView;
    /**
     * Set to true in onPageFinished and never cleared, so after the first finished page, resource
     * callbacks run their script at once instead of queueing it.
     */
    private boolean webLoadCompleted;
    protected JsInteration mJsHolder;
    protected View errorLayout;
    /**
     * javascript: URLs held back until the first onPageFinished, which runs them in order and then
     * empties the list.
     */
    private ArrayList<String> cacheJs = new ArrayList<>();
    /**
     * Added to mContentView by showProgressDialog and removed by dismissProgressDialog.
     */
    private View progressLayout;
    /**
     * Set only after a failure of a page URL or a 404 from the probe; onEventMainThread retries
     * only while it is true.
     */
    boolean isRequestFail;

    //  加载网页时间统计
    long time;
    protected SwipeToLoadLayout.OnFingerScrollListener onFingerScrollListener;
    protected String url;

    public void setOnFingerScrollListener(SwipeToLoadLayout.OnFingerScrollListener onFingerScrollListener) {
        this.onFingerScrollListener = onFingerScrollListener;
    }

    /**
     * Loads whatever url currently holds, so after reset() it reloads the local file rather than
     * the original address.
     */
    public void reload() {
        WebViewHelper.loadUrl(webView, url);
    }

    /**
     * Repeats the permission request made on first creation; the answer comes back through the
     * proxy to requestSdcardSuccess or requestSdcardFailed, which download again or fall back to
     * the remote page.
     */
    public void reloadResFromServer() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).setRequestPermissionFromFragment(true);
        }
        MPermissions.requestPermissions(this, 100, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The string goes to WebViewHelper.loadUrl unchanged, the same path the queued javascript:
     * calls use.
     */
    public void performJs(String jsMethod) {
        Logger.e(TAG, "performJs:" + jsMethod);
        WebViewHelper.loadUrl(webView, jsMethod);
    }

    /**
     * Stores the new address first because reload() reads the field.
     */
    public void reset(String url) {
        this.url = url;
        reload();
    }

    /**
     * wrapView starts fully transparent in onCreateView, so nothing is visible until this 100 ms
     * fade to alpha 1 runs.
     */
    public void showWeb() {
        ObjectAnimator.ofFloat(wrapView, "alpha", 1.f).setDuration(100).start();
    }

    /**
     * Prefers the current url and falls back to the "url" argument, then cuts at whichever of '?'
     * or '#' comes first; a missing marker counts as Integer.MAX_VALUE so the other one wins.
     * Example: "a.html?x=1#top" has '?' at 6 and '#' at 10, giving "a.html"; "b.htm#s?t" has '#'
     * at 5, giving "b.htm".
     */
    public String getUrl() {
        String url;
        if (TextUtils.isEmpty(this.url)) {
            url = getArguments().getString("url");
        } else {
            url = this.url;
        }

        if (!TextUtils.isEmpty(url)) {
            int indexOfArgs = url.indexOf("?"), indexOfSharp = url.indexOf("#");
            if (indexOfArgs >= 0 || indexOfSharp >= 0) {
                indexOfSharp = indexOfSharp < 0 ? Integer.MAX_VALUE : indexOfSharp;
                indexOfArgs = indexOfArgs < 0 ? Integer.MAX_VALUE : indexOfArgs;
                url = indexOfArgs < indexOfSharp ? url.substring(0, indexOfArgs) : url.substring(0, indexOfSharp);
            }
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lets NetChangeEvent reach onEventMainThread. The host must be a WebActivity
        // because onCreateView and the bridge cast mContext to it.
        EventBus.getDefault().register(this);
        if (!(context instanceof WebActivity)) {
            throw new UnsupportedOperationException("BaseWebFragment must be attached by a WebActivity!");
        }
    }

    /**
     * Must be set before onCreateView, which hands the field to the web view once.
     */
    public void setScrollChangeListener(RSWebView.OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Same key that Builder.build() writes.
        url = getArguments().getString("url");

        mContentView = new FrameLayout(mContext.getApplicationContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(lp);

        // wrapView() creates the RSWebView into webView and returns the view to display. The lines
        // below dereference webView, so an override must still assign it.
        wrapView = wrapView();
        // Kept hidden until dismissProgressDialog calls showWeb().
        wrapView.setAlpha(0.0f);
        mContentView.addView(wrapView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // Both layouts are built now but only shown later by showProgressDialog and
        // showErrorLayout.
        progressLayout = createProgressLayout();
        errorLayout = createErrorLayout();
        // showErrorLayout removed every child, so the web wrapper must be added back before the
        // download restarts; no new permission prompt is made.
        errorLayout.findViewById(R.id.tvReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContentView.removeView(errorLayout);
                mContentView.addView(wrapView);
                requestSdcardSuccess();
            }
        });


        webView.setOnScrollChangedListener(listener);
        webView.setVerticalScrollBarEnabled(false);
        webView.requestFocus();

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings setting = webView.getSettings();

        setting.setSavePassword(false);

        // When offline, cached responses are used before the network is tried.
        if (NetUtils.isConnected(getActivity())) {
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        setting.setGeolocationEnabled(true);
        setting.setAppCacheEnabled(true);

        String userAgent = setting.getUserAgentString();
        // Appends a marker to the user agent so page scripts can tell they are running inside this
        // app.
        setting.setUserAgentString(userAgent + ";Ls_Android");
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true);
        // Below KitKat, images stay off during the first load; onPageFinished turns them back on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setting.setLoadsImagesAutomatically(true);
        } else {
            setting.setLoadsImagesAutomatically(false);
        }
        mJsHolder = new MultiJsInteration((WebActivity) mContext, this, webView);
        // Pages reach the bridge object as window.control.
        webView.addJavascriptInterface(mJsHolder, "control");

        webView.setWebChromeClient(new WebChromeClient() {
            boolean pending;

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mContext instanceof WebActivity) {
                    ((WebActivity) mContext).onReceivedTitle(title);
                }

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Logs time elapsed since time, which onSuccess sets just before loading the local
                // file.
                if (newProgress == 100) {
                    long costTime = System.currentTimeMillis() - time;
                    Logger.e("BaseWebFragment", "loadContentCompleted ,costTime=" + costTime);
                    if (mContext instanceof WebActivity) {
                        ((WebActivity) mContext).onWebPageFinished();
                    }

                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Only messages beginning with "Uncaught" are handled. In debug builds the message
                // is shown as an 8dp toast posted through the web view, and then the subclass hook
                // runs.
                if (consoleMessage.message() != null && consoleMessage.message().startsWith("Uncaught")) {
                    if (Logger.isDebug) {
                        String errorMessage = "捕捉到web错误：" + "\n" +
                                "错误信息-->" + consoleMessage.message() + "\n" +
                                "错误来源-->" + consoleMessage.sourceId() + "(" + consoleMessage.lineNumber() + ")";
                        final SpannableStringBuilder sp = new SpannableStringBuilder(errorMessage);
                        sp.setSpan(new AbsoluteSizeSpan(8, true), 0, sp.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, sp, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                    if (mContext instanceof WebActivity) {
                        // Empty here; subclasses override it to react to page script errors.
                        onConsoleMessageWorming();
                    }
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webLoadCompleted = true;
                Logger.i(TAG, "onPageFinished--->url:" + url);
                Logger.i(TAG, "onPageFinished--->currentTime:" + System.currentTimeMillis());
                // Runs exResLoadComplete calls that arrived before the page could take them, then
                // empties the queue so they never run twice.
                for (String s : cacheJs) {
                    WebViewHelper.loadUrl(webView, s);
                }
                cacheJs.clear();
                // Re-enables image loading that was turned off below KitKat.
                if (webView!=null&&!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }

            }

            @Override
            public void onLoadResource(WebView view, String resUrl) {
                Logger.i(TAG, "onLoadResource--->resUrl" + resUrl);
                Logger.i(TAG, "onLoadResource--->currentTime" + System.currentTimeMillis());
                super.onLoadResource(view, resUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mContext instanceof WebActivity) {
                    ((WebActivity) mContext).onWebPageStarted();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only failures of .html or .htm addresses arm the network-change retry; failed
                // images or scripts do not.
                isRequestFail = isRequestHostUrl(failingUrl);
                // androidhtml URLs are app actions, so a failure on one is passed to performAction
                // instead of showing the error page.
                if (failingUrl != null && failingUrl.startsWith("androidhtml")) {
                    performAction(failingUrl);
                } else {
                    if (mContext instanceof WebActivity) {
                        ((WebActivity) mContext).onWebReceivedError();
                    }
                    toast(getString(R.string.network_error));
                    // Blanks the page before swapping in the error layout.
                    WebViewHelper.loadBlank(webView);
                    showErrorLayout();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // androidhtml URLs run performAction and return false. Every other URL is handled
                // here, either by a system intent or by WebViewHelper.loadUrl, and returns true.
                boolean needReload = false;
                if (url != null && url.startsWith("androidhtml")) {
                    performAction(url);
                } else {
                    // mailto, geo and tel links go to another app; if none can open them, the link
                    // is only logged.
                    if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Logger.e(TAG, "no activity for:" + url);
                        }
                    } else {
                        WebViewHelper.loadUrl(view, url);
                    }
                    needReload = true;
                }
                return needReload;
            }
        });


        // A restored state reuses the saved page and skips the permission request and download.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).setRequestPermissionFromFragment(true);
            }
            MPermissions.requestPermissions(this, 100, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        return mContentView;
    }

    /**
     * Hook called on "Uncaught" console errors; subclasses supply the behaviour.
     */
    protected void onConsoleMessageWorming() {
        //do nothing
    }

    /**
     * Example: ".../index.html" is true and ".../app.js" is false.
     */
    private boolean isRequestHostUrl(String failingUrl) {
        return failingUrl.endsWith("html") || failingUrl.endsWith("htm");
    }

    private void performAction(String url) {
        int start = url.indexOf("key=") + 4;
        String key = url.substring(start);
        String valueSample = mJsHolder.getPrivate(key);
        boolean consume = valueSample != null && !valueSample.equals("0");
        if (mContext instanceof WebActivity) {
            ((WebActivity) mContext).onEventConsumed(key, consume);
        }
    }


    @Override
    public void onDestroy() {
        // Nulling webView afterwards lets runnables posted later see null and return, as the 404
        // probe and onResLoadCompleted check.
        if (mContentView != null) {
            mContentView.removeAllViews();
        }
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        webView = null;
        mContentView = null;
        super.onDestroy();
    }


    /**
     * Removes every child, including the web wrapper and any progress layout, so callers that
     * recover must add wrapView back.
     */
    private void showErrorLayout() {
        mContentView.removeAllViews();
        mContentView.addView(errorLayout);
    }

    public WebView getWebView() {
        return webView;
    }


    /**
     * The inflated layout must contain R.id.tvReload, because onCreateView attaches the reload
     * click to it.
     */
    protected View createErrorLayout() {
        View errorLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_web_error, null);
        return errorLayout;
    }

    /**
     * The R.id.google_progress image is tinted here, and showProgressDialog looks up the same id
     * to avoid adding the layout twice.
     */
    protected View createProgressLayout() {
        View progressView = LayoutInflater.from(mContext).inflate(R.layout.layout_progress, null);
        ImageView pb = (ImageView) progressView.findViewById(R.id.google_progress);
        pb.setImageTintList(ColorStateList.valueOf(Color.parseColor("#029964")));
        progressView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return progressView;
    }

    /**
     * Assigns the field as well as returning it; onCreateView relies on both.
     */
    protected View wrapView() {
        webView = new RSWebView(mContext.getApplicationContext());
        return webView;
    }

    /**
     * Passes the event name to RSWebView.consume.
     */
    public void onEventConsume(String event) {
        webView.consume(event);
    }

    /**
     * Reached from a permission grant, the reload button and a network-change retry. It shows the
     * progress layout and keeps the download subscription in specialSubscriber.
     */
    @PermissionGrant(100)
    public void requestSdcardSuccess() {
        showProgressDialog();
        specialSubscriber = HttpUtil.getUtil().getWebResInfo(mContext, url, new HttpUtil.Listener() {
            @Override
            public void onError(String errorCode) {
                // The download failed, so the remote page is loaded directly and checked for a 404
                // at the same time.
                if (!TextUtils.isEmpty(errorCode)) {
                    Log.e("WebActivity", "onError:" + errorCode);
                }
                WebViewHelper.loadUrl(webView, PathUtil.getUrl(url));
                // Show the error page if the remote page turns out to be missing
                switchNetWorkStatus(PathUtil.getUrl(url));
            }

            @Override
            public void onSuccess(String path, boolean isRefresh, boolean someChanged) {
                Logger.e("onSuccess", "path=" + path);
                // The first result records the start time and loads the local copy. A refresh
                // reloads only when content changed, and reset() stores the file path as the new
                // url.
                if (!isRefresh) {
                    time = System.currentTimeMillis();
                    WebViewHelper.loadUrl(webView, "file://" + path);
                } else {
                    if (someChanged) {
                        reset("file://" + path);
                    }
                }

            }

            @Override
            public void onResLoadCompleted(final String url) {
                // Results are posted to the web view's thread. For url "img/a.png" the script is
                // javascript:exResLoadComplete('img/a.png'); it is queued in cacheJs if the page
                // has not finished yet.
                if (webView != null) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webLoadCompleted) {
                                WebViewHelper.loadUrl(webView, "javascript:exResLoadComplete('" + url + "');");
                            } else {
                                cacheJs.add("javascript:exResLoadComplete('" + url + "');");
                            }
                        }
                    });
                }
            }

            @Override
            public void onAllResDownloadCompleted() {
                // All resources are in place, so the host activity refreshes its icons.
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).refreshIcons();
                }
            }

        });
    }

    /**
     * Opens the URL on a new thread because getResponseCode blocks on the network. Only an HTTP
     * 404 switches to the error page; other codes and IO failures are only printed.
     */
    private void switchNetWorkStatus(final String url) {
        new Thread() {
            @Override
            public void run() {
                URL urlObject;
                HttpURLConnection urlConnection = null;
                try {
                    urlObject = new URL(url);
                    urlConnection = (HttpURLConnection) urlObject.openConnection();
                    // Captured once so the post target cannot become null between the check and
                    // the post; the runnable checks the field again in case onDestroy ran
                    // meanwhile.
                    final RSWebView view = webView;
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND && view != null) {
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                if (webView == null) {
                                    return;
                                }
                                isRequestFail = true;
                                if (mContext instanceof WebActivity) {
                                    ((WebActivity) mContext).onWebReceivedError();
                                }
                                toast(getString(R.string.server_error));
                                WebViewHelper.loadBlank(webView);
                                showErrorLayout();
                            }
                        });

                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including exceptions thrown after the connection opened.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }

        }.start();

    }

    @Override
    public void showProgressDialog() {
        // The lookup by google_progress keeps repeated calls from adding the same layout twice.
        if (mContentView.findViewById(R.id.google_progress) == null) {
            mContentView.addView(progressLayout);
        }

    }

    @Override
    public void dismissProgressDialog() {
        // Skipped when the fragment is detached. The removal is posted to the content view's
        // thread, and the web view then fades in.
        if (isAdded()) {
            mContentView.post(new Runnable() {
                @Override
                public void run() {
                    mContentView.removeView(progressLayout);
                    showWeb();
                }
            });
        }
    }

    @PermissionDenied(100)
    public void requestSdcardFailed() {
        WebViewHelper.loadUrl(webView, PathUtil.getUrl(url));
        switchNetWorkStatus(PathUtil.getUrl(url));
    }

    /**
     * Produces a fragment with its arguments set. The "url", "canRefresh" and "canLoadMore" keys
     * are the ones read back from the arguments.
     */
    public static class Builder {

        private String url;
        private boolean canRefresh, canLoadMore;

        public Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder canRefresh(boolean canRefresh) {
            this.canRefresh = canRefresh;
            return this;
        }

        public Builder canLoadMore(boolean canLoadMore) {
            this.canLoadMore = canLoadMore;
            return this;
        }

        public BaseWebFragment build() {
            BaseWebFragment fragment;
            // If either option is on, a RefreshableWebFragment is built; otherwise a plain
            // BaseWebFragment.
            if (canLoadMore || canRefresh) {
                fragment = new RefreshableWebFragment();
            } else {
                fragment = new BaseWebFragment();
            }
            Bundle data = new Bundle();
            data.putString("url", url);
            data.putBoolean("canRefresh", canRefresh);
            data.putBoolean("canLoadMore", canLoadMore);
            fragment.setArguments(data);
            return fragment;
        }
    }


    /**
     * Loads the URL without changing the stored url, so a later reload() returns to the stored
     * one.
     */
    public void loadUrl(String url) {
        WebViewHelper.loadUrl(webView, url);
    }

    @Subscribe
    public void onEventMainThread(NetChangeEvent event) {
        // Acts only after a page failure or 404. The flag is cleared first so repeated network
        // events do not start another retry, and the steps mirror the reload button.
        if (isRequestFail) {
            isRequestFail = false;
            mContentView.removeView(errorLayout);
            mContentView.addView(wrapView);
            requestSdcardSuccess();
        }
    }

}
