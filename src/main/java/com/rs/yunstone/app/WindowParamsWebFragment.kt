/*
 * Hosts one web page inside a PreloadWebViewActivity: init reads the "params" arguments, wraps a
 * WebView from WebViewPreloadManager in a swipe-to-refresh layout, installs its settings and
 * clients, and loads PathUtil.getHtmlUrl(url) behind a progress overlay. Page events come back
 * through the WebViewClient (routing links to other apps, payment return links, the error screen)
 * and the WebChromeClient (title, progress, full-screen video). Page script reaches the
 * IController callbacks through the JsInteration bridge named "control", and each callback answers
 * by building a JavaScript call string for performJsMethod. The content FrameLayout
 * mWebContentLayout is shared state: the swipe wrapper, progress overlay, error layout and any
 * full-screen view are added to it and removed from it. init must run before the other members,
 * because it creates webView, the layouts and the title bar.
 */
package com.rs.yunstone.app

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.rs.yunstone.R
import com.rs.yunstone.databinding.FragmentWindowParamsWebBinding
import com.rs.yunstone.databinding.LayoutProgressBinding
import com.rs.yunstone.databinding.LayoutSwipBinding
import com.rs.yunstone.databinding.LayoutWebErrorBinding
import com.rs.yunstone.databinding.PopupDateRangeBinding
import com.rs.yunstone.helper.ActivityStack
import com.rs.yunstone.helper.FragmentTitleBar
import com.rs.yunstone.helper.NetChangeEvent
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.http.DataHelper
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.RangeDateDialogParams
import com.rs.yunstone.model.TitleBarParams
import com.rs.yunstone.model.ViewItem
import com.rs.yunstone.model.WindowParams
import com.rs.yunstone.tpl.PreloadWebViewActivity
import com.rs.yunstone.tpl.ViewBindingFragment
import com.rs.yunstone.util.AppUtils
import com.rs.yunstone.util.GsonUtil
import com.rs.yunstone.util.Logger
import com.rs.yunstone.util.SPUtils
import com.rs.yunstone.util.SystemUtil
import com.rs.yunstone.view.LSProgressView2
import com.rs.yunstone.view.RSWebView
import com.rs.yunstone.view.SwipeToLoadLayout
import com.rs.yunstone.view.TextProgressView
import com.rs.yunstone.view.WheelPicker
import com.rs.yunstone.webkit.JsInteration
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The fragment must be attached to a PreloadWebViewActivity, since onAttach throws otherwise.
 * Several methods cast lifecycleActivity to that type, and page lifecycle events are sent to the
 * page through webView.consume.
 */
class WindowParamsWebFragment : ViewBindingFragment<FragmentWindowParamsWebBinding>(), SwipeCallback, IController, IWebFragment {


    /**
     * Built over the binding's title layout in initTitleBar and rebuilt by initTitleBar(params);
     * every use is null-checked.
     */
    private var titleBar: FragmentTitleBar? = null
    /**
     * Obtained from WebViewPreloadManager inside wrapView(), so it stays null until init has run;
     * onDestroy sets it back to null after destroying it.
     */
    internal var webView: RSWebView? = null
    /**
     * The swipe layout made by wrapView. Its refresh and load-more gestures call
     * webView.onRefresh/onLoadMore, and the page ends them through
     * onRefreshCompleted/onLoadMoreCompleted.
     */
    private var mRefreshableLayout: SwipeToLoadLayout? = null
    private var onFingerScrollListener: SwipeToLoadLayout.OnFingerScrollListener? = null
    private var headerView: View? = null
    private var footView: View? = null
    /**
     * The page address before PathUtil.getHtmlUrl maps it. It comes from windowParams.webUrl
     * ("about:blank" when there are no params), is replaced by reset(), and getUrl falls back to
     * the "url" argument when it is empty.
     */
    private var url: String? = null
    private var windowId = 0
    private var payResult: String? = null
    private var mJsHolder: JsInteration? = null
    /**
     * The app's own pay scheme from resources, used to rewrite payment launch links, to build the
     * Referer header and to recognise return links.
     */
    private var scheme: String? = null
    /**
     * The swipe layout holding webView; it is re-added whenever the error layout is taken down.
     */
    private var wrapView: View? = null
    /**
     * Overlay shown during loading. Whether it currently has a parent is how onBackPressed and
     * dismissProgressDialog tell that it is on screen.
     */
    private var progressLayout: View? = null
    private var mWebContentLayout: FrameLayout? = null
    /**
     * URLs waiting for the page to finish loading; onPageFinished loads them in order and then
     * empties the list.
     */
    private val cacheJs = ArrayList<String>()
    /**
     * True when the last load error came from a page URL (see isRequestHostUrl). A NetChangeEvent
     * then retries the load and clears it.
     */
    internal var isRequestFail = false
    private var errorLayout: View? = null
    /**
     * Set while a date-popup dismiss animation runs, so a second tap cannot start another
     * dismissal or confirm the dates again.
     */
    private var isDismiss = false
    private var isPrepare = false
    /**
     * Both default to true and are read only once, in wrapView. Later changes must go through
     * setRefreshEnabled/setLoadMoreEnabled.
     */
    private var canRefresh = true
    private var canLoadMore = true

    /**
     * Together with mCustomView, this tracks full-screen content. A non-null mCustomView means
     * such a view is on screen, and this callback must be told when it is hidden.
     */
    private var mCustomViewCallback: CustomViewCallback? = null
    private var mCustomView: View? = null
    /**
     * Records which label the date wheels are editing, so confirming writes to the start label
     * when true and to the end label otherwise.
     */
    private var isClickFromStartLabel = false
    /**
     * Built lazily by showDateRangePicker and set to null after every dismissal, so each showing
     * builds a fresh popup.
     */
    private var dateRangePicker: PopupWindow? = null
    /**
     * True from a showDateRangePicker call until the delayed dismissal finishes; repeat calls in
     * that time return at once.
     */
    private var isShowing = false
    /**
     * First-frame data read on each video upload progress, then sent again with the final upload
     * result.
     */
    private var base64Data = ""
    /**
     * One-shot flag set by markEventSource. Only a fragment marked this way forwards the next
     * WeChatEvent user info, and forwarding clears it.
     */
    private var isEventSource = false
    /**
     * Handed to webView in initWebViewSettings, so setScrollChangeListener must be called before
     * init to take effect.
     */
    var listener: RSWebView.OnScrollChangeListener? = null
    var windowParams: WindowParams? = null
    /**
     * Start time set by requestSdcardForHtmlSuccess; onPageFinished subtracts it to get the load
     * time it logs.
     */
    var time: Long = 0


    /**
     * The order matters here. The title bar comes first; wrapView() then creates webView, which
     * initWebViewSettings and the two client setups need; the load starts last.
     */
    override fun init() {
        scheme = getString(R.string.pay_scheme)
        windowParams = requireArguments().getParcelable("params")
        val prepare = requireArguments().getBoolean("isPrepare", false)
        isPrepare = prepare
        if (windowParams == null) {
            url = "about:blank"
        } else {
            // Only an exact 1 enables refresh, so 0 or any other value disables it; canLoadMore
            // below follows the same rule.
            canRefresh = windowParams!!.canRefresh == 1
            canLoadMore = windowParams!!.canLoadMore == 1
            url = windowParams!!.webUrl
        }
        mWebContentLayout = binding.flParent
        initTitleBar()
        wrapView = wrapView()
        // The wrapper is the first child, so the progress and error views added later are drawn
        // over it.
        mWebContentLayout?.addView(wrapView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1f))
        progressLayout = createProgressLayout()
        errorLayout = createErrorLayout()
        // The reload button swaps the error screen back for the web wrapper and starts a new load
        // with the progress overlay.
        errorLayout?.findViewById<View>(R.id.tvReload)?.setOnClickListener {
            mWebContentLayout?.removeView(errorLayout)
            mWebContentLayout?.addView(wrapView)
            requestSdcardForHtmlSuccess()
        }
        initWebViewSettings()
        initWebChromeClient()
        initWebViewClient()
        requestSdcardForHtmlSuccess()
        binding.root.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Every JavaScript callback built in this class is run through this single call.
     */
    override fun performJsMethod(jsCallback: String) {
        webView?.performJs(jsCallback)
    }

    /**
     * webview回调
     */
    private fun initWebViewClient() {
        // Link routing and load events. The handlers only act while webView is set, and
        // onPageFinished checks this explicitly.
        webView?.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            }

            override fun onPageFinished(view: WebView, url: String) {
                Logger.debug("onPageFinished:$url")
                if (webView == null) return
                Logger.i(TAG, "onPageFinished--->url:$url currentTime:${System.currentTimeMillis()}")
                // Runs the queued URLs now that the page is ready, then clears the queue so they
                // run only once.
                for (url in cacheJs) {
                    WebViewHelper.loadUrl(webView, url)
                }
                cacheJs.clear()
                // Turns automatic image loading back on in case it was switched off before the
                // load.
                if (!webView!!.settings.loadsImagesAutomatically) webView!!.settings.loadsImagesAutomatically = true
                val costTime = System.currentTimeMillis() - time
                Logger.e(TAG, "loadContentCompleted ,costTime=$costTime")
                // The load-time toast appears only in debug builds with the "open_web_time_toast"
                // preference set.
                if (Logger.isDebug && SPUtils.get(mContext, "open_web_time_toast", false) as Boolean) {
                    val str = getString(R.string.time_of_load)
                    val format = String.format(str, costTime)
                    toast(format)
                }
                // Tells the host activity that this fragment's page has finished loading.
                val activity = lifecycleActivity
                if (activity is PreloadWebViewActivity<*>) {
                    activity.onFragmentPrepared(this@WindowParamsWebFragment)
                }
            }

            override fun onLoadResource(webView: WebView, s: String) {
                Logger.i(TAG, "onLoadResource--->resUrl$s")
                Logger.i(TAG, "onLoadResource--->currentTime" + System.currentTimeMillis())
                super.onLoadResource(webView, s)
            }

            // Only failures whose URL contains ".htm" count as the page itself failing. For
            // example, "shop/index.html" shows the error screen, while a failing "img/logo.png" is
            // ignored.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                isRequestFail = isRequestHostUrl(failingUrl)
                if (isRequestFail) {
                    toast(getString(R.string.network_error))
                    // The web view is blanked, and showErrorLayout then replaces everything in the
                    // content layout with the error screen.
                    WebViewHelper.loadBlank(webView)
                    showErrorLayout()
                }
            }

            // On a certificate error the load is cancelled rather than continued.
            override fun onReceivedSslError(webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError)
                sslErrorHandler.cancel()
            }

            // Every URL is first posted as a LoggerEvent and then routed by its prefix. The method
            // always returns true, so even plain links are loaded through WebViewHelper.loadUrl
            // rather than by the web view's default handling.
            override fun shouldOverrideUrlLoading(webView: WebView, s: String): Boolean {
                EventBus.getDefault().post(Events.LoggerEvent(s))
                // The three map schemes open the matching map app only if its package is
                // installed; otherwise a toast asks the user to install it.
                if (s.startsWith("androidamap") || s.startsWith("baidumap") || s.startsWith("qqmap")) {
                    var installAppFlag = false
                    if (s.startsWith("androidamap")) {
                        if (AppUtils.checkAppInstalled(mContext, "com.autonavi.minimap")) installAppFlag = true
                    } else if (s.startsWith("baidumap")) {
                        if (AppUtils.checkAppInstalled(mContext, "com.baidu.BaiduMap")) installAppFlag = true
                    } else if (AppUtils.checkAppInstalled(mContext, "com.tencent.map")) installAppFlag = true
                    if (installAppFlag) jumpToThirdPartyMap(s) else toast("未安装该应用，请到应用商店下载后再打开")
                    return true
                } else if (s.startsWith("alipays://platformapi/startApp")) {
                    var alipayUrl = s
                    if (s.indexOf("scheme=alipays") != -1) {
                        alipayUrl = s.replace("scheme=alipays", "scheme=$scheme")
                    }
                    try {
                        mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(alipayUrl)))
                    } catch (e: java.lang.Exception) {
                        AlertDialog.Builder(mContext).setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装") { dialog: DialogInterface?, which: Int ->
                                val alipayDownloadUrl = Uri.parse("https://d.alipay.com")
                                mContext.startActivity(Intent("android.intent.action.VIEW", alipayDownloadUrl))
                            }
                            .setNegativeButton("取消", null).show()
                    }
                    return true
                } else if (s.startsWith("https://wx.tenpay.com")) {
                    val extraHeaders: MutableMap<String, String> = HashMap()
                    extraHeaders["Referer"] = "http://$scheme"
                    val redirectIndex = s.indexOf("redirect_url=")
                    if (redirectIndex != -1) {
                        val substring = s.substring(redirectIndex + 13)
                        payResult = URLDecoder.decode(substring, StandardCharsets.UTF_8.toString())
                            .replace("$scheme://", "")
                        Log.e("sdasda", payResult!!)
                    }
                    webView.loadUrl(s, extraHeaders)
                    return true
                } else if (s.startsWith("weixin://wap/pay?prepayid")) {
                    try {
                        mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(s)))
                    } catch (e: java.lang.Exception) {
                        AlertDialog.Builder(mContext).setMessage("未检测到微信客户端，请安装后重试。")
                            .setPositiveButton("立即安装") { dialog: DialogInterface?, which: Int ->
                                val wechatUrl = Uri.parse("https://weixin.qq.com")
                                mContext.startActivity(Intent("android.intent.action.VIEW", wechatUrl))
                            }
                            .setNegativeButton("取消", null).show()
                    }
                    return true
                } else if (s.startsWith("$scheme://")) {
                    val url = s.replace("$scheme://", "")
                    if (isResumed) {
                        WebViewHelper.loadUrl(webView, url)
                    } else {
                        payResult = url
                    }
                    return true
                } else if (s.startsWith("mailto:") || s.startsWith("geo:") || s.startsWith("tel:") || s.startsWith("weixin:")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(s))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        toast("未安装该应用，请到应用商店下载后再打开")
                    }
                    return true
                }
                // Any other URL loads inside this web view.
                WebViewHelper.loadUrl(webView, s)
                return true
            }

        })
    }

    /**
     * Creates the JsInteration bridge, which page script sees as "control". The cast requires the
     * PreloadWebViewActivity host that onAttach enforces.
     */
    private fun initWebChromeClient() {
        mJsHolder = JsInteration(lifecycleActivity as PreloadWebViewActivity<*>, this, this, webView)
        webView?.addJavascriptInterface(mJsHolder!!, "control")
        webView?.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(webView: WebView, title: String) {
                super.onReceivedTitle(webView, title)
                // Passes the page title to the fragment, which shows it only when no fixed middle
                // title is configured.
                this@WindowParamsWebFragment.onReceivedTitle(title)
            }

            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                super.onProgressChanged(webView, newProgress)
                // The progress overlay is removed only at 100, not on partial progress.
                if (newProgress == 100) {
                    dismissProgressDialog()
                }
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                val message = consoleMessage.message()
                // On "Uncaught" script errors, debug builds post a small-text toast and a log
                // line. In every build, the refresh and load-more spinners are then stopped so a
                // failing script cannot leave them running.
                if (message != null && message.startsWith("Uncaught")) {
                    if (Logger.isDebug) {
                        val text = """
                            捕捉到web错误：
                            错误信息-->${consoleMessage.message()}
                            错误来源-->${consoleMessage.sourceId()}(${consoleMessage.lineNumber()})
                        """.trimIndent()
                        val span = SpannableStringBuilder(text)
                        span.setSpan(AbsoluteSizeSpan(8, true), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        webView!!.post {
                            Toast.makeText(mContext, span, Toast.LENGTH_LONG)
                                .show()
                            Log.d("web错误信息", text)
                        }
                    }
                    onConsoleMessageWorming()
                }
                return super.onConsoleMessage(consoleMessage)
            }

            // Full-screen requests (for example video) go through showCustomView before the base
            // handling runs.
            override fun onShowCustomView(view: View, customViewCallback: CustomViewCallback) {
                showCustomView(view, customViewCallback)
                super.onShowCustomView(view, customViewCallback)
            }

            override fun onHideCustomView() {
                hideCustomView()
                super.onHideCustomView()
            }
        })
    }

    /**
     * Does nothing when no full-screen view is shown. Otherwise it removes the view, tells the
     * saved callback (an exception there is only printed), returns to portrait and shows the title
     * bar again.
     */
    private fun hideCustomView() {
        Logger.debug("hideCustomView")
        if (mCustomView == null) {
            return
        }
        mCustomView!!.visibility = View.GONE
        mWebContentLayout?.removeView(mCustomView)
        mCustomView = null
        try {
            mCustomViewCallback!!.onCustomViewHidden()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        titleBar?.setGone(false)
    }

    /**
     * Only one full-screen view is allowed at a time. A second request is reported hidden at once
     * and is not shown.
     */
    private fun showCustomView(view: View, customViewCallback: CustomViewCallback) {
        if (mCustomView != null) {
            customViewCallback.onCustomViewHidden()
            return
        }
        mCustomView = view
        mCustomViewCallback = customViewCallback
        mWebContentLayout?.addView(view)
        // While the full-screen view is shown, the activity follows the sensor in any orientation
        // and the title bar is hidden.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        titleBar?.setGone(true)
    }

    /**
     * Without windowParams nothing happens. Missing title-bar params are first replaced by
     * defaults whose left item has composeType "5", and the bar is rebuilt; the page title is then
     * shown only if no middle title item is set.
     */
    private fun onReceivedTitle(title: String) {
        val params = windowParams ?: return
        if (params.titleBarParams == null) {
            params.titleBarParams = TitleBarParams()
            val viewItem = ViewItem()
            viewItem.composeType = "5"
            params.titleBarParams.leftTitleItem = viewItem
            titleBar?.setParams(params.titleBarParams)
            titleBar?.requestLayout()
            titleBar?.init()
        }
        if (params.titleBarParams.midTitleItem != null) return
        titleBar?.setTitle(title)
    }

    /**
     * Stops both swipe indicators after a page script error.
     */
    private fun onConsoleMessageWorming() {
        mRefreshableLayout?.setRefreshing(false)
        mRefreshableLayout?.setLoadingMore(false)
    }

    /**
     * A URL containing ".html" also contains ".htm", so either form matches. For example,
     * "a/page.htm?x=1" gives true and "a/logo.png" gives false.
     */
    private fun isRequestHostUrl(failingUrl: String): Boolean {
        return failingUrl.contains(".html") or failingUrl.contains(".htm")
    }

    /**
     * No ActivityNotFoundException is caught here; the only caller first checks that the map
     * package is installed.
     */
    private fun jumpToThirdPartyMap(mapUrl: String) {
        val uri = Uri.parse(mapUrl)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Shows the overlay in style 1 with no hint and no shadow, resets the load timer, and then
     * loads the mapped page URL.
     */
    private fun requestSdcardForHtmlSuccess() {
        showProgressDialog(1, "", 0)
        time = System.currentTimeMillis()
        WebViewHelper.loadUrl(webView, PathUtil.getHtmlUrl(url))
    }

    /**
     * A pending payment return URL is delivered as soon as the fragment becomes visible to the
     * user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && payResult != null) {
            webView!!.loadUrl(payResult)
            payResult = null
        }
    }

    /**
     * A pending payResult is loaded once and cleared, and the page then gets its "onResume" event.
     */
    override fun onResume() {
        super.onResume()
        if (lifecycleActivity != null && payResult != null && webView != null) {
            webView!!.loadUrl(payResult)
            payResult = null
        }
        webView?.consume("onResume")
        // The flag lives in the companion object and is shared by all instances, so only the first
        // fragment to resume after it is set calls refreshNav, and then clears it.
        if (notifyWebRefreshShopCart) {
            performJsMethod("LsControl.refreshNav('refreshNav')")
            notifyWebRefreshShopCart = false
        }
    }

    /**
     * The scroll listener must already be set, since it is read only here. The app cache goes
     * under the external cache directory in "h5cache", capped at 1024 * 1024 * 100 = 104,857,600
     * bytes.
     */
    private fun initWebViewSettings() {
        webView?.setOnScrollChangedListener(listener)
        webView?.isVerticalScrollBarEnabled = false
        webView?.requestFocus()
        webView?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        val settings = webView?.settings
        if (settings != null) {
            settings.setAppCachePath(App.mContext.externalCacheDir?.absolutePath + "/h5cache/")
            settings.setAppCacheMaxSize((1024 * 1024 * 100).toLong())
            settings.setAppCacheEnabled(true)
        }
    }

    /**
     * Builds the title bar from windowParams (which may be null) and adds a share button only when
     * shareInfo is present.
     */
    private fun initTitleBar() {
        val titleLayout = binding.titleBar
        titleBar = FragmentTitleBar(titleLayout, this, windowParams?.titleBarParams)
        titleBar?.requestLayout()
        titleBar?.init()
        if (windowParams?.shareInfo != null) {
            titleBar?.addShareBtn(windowParams!!.shareInfo)
        }
    }

    /**
     * Pairs with onBackPressed: if the page reports it did not consume "_onBack", the fragment
     * closes itself.
     */
    override fun onEventConsumed(eventKey: String, isConsumed: Boolean) {
        if ("_onBack" == eventKey && !isConsumed) {
            finish()
        }
    }

    override fun getInflater(): LayoutInflater {
        return LayoutInflater.from(mContext)
    }

    /**
     * The cast assumes mContext is an Activity.
     */
    override fun getHostActivity(): Activity {
        return mContext as Activity
    }

    override fun setWindowId(id: Int) {
        windowId = id
    }

    override fun getWindowId(): Int {
        return windowId
    }

    /**
     * Sends the page its "onResume" event ahead of the real resume.
     */
    override fun preResume() {
        super.preResume()
        webView?.consume("onResume")
    }

    /**
     * Unwinds the activity stack back to the host, and then brings this fragment forward without
     * animation.
     */
    override fun resumeSelf() {
        val activity = lifecycleActivity as PreloadWebViewActivity<*>
        ActivityStack.get().backTo(activity)
        activity.resumeFragmentWithoutAnimation(this)
    }

    /**
     * Inside an AlwaysHoldable parent the fragment is kept and only reloads; otherwise the host
     * activity removes it.
     */
    override fun removeSelf() {
        if (parentFragment is AlwaysHoldable) {
            reload()
            return
        }
        val activity = lifecycleActivity as PreloadWebViewActivity<*>
        activity.remove(this)
    }

    /**
     * Marks this fragment as the one whose WeChat request is pending; see
     * onEventMainThread(WeChatEvent).
     */
    override fun markEventSource() {
        isEventSource = true
    }

    override fun finish() {
        (lifecycleActivity as PreloadWebViewActivity<*>).closeFragment(this)
    }

    /**
     * Unlike requestSdcardForHtmlSuccess, this shows no progress overlay and does not reset the
     * load timer.
     */
    override fun reload() {
        WebViewHelper.loadUrl(webView, PathUtil.getHtmlUrl(url))
    }

    /**
     * Fades the web wrapper to full opacity over 100 ms. It is called after the progress overlay
     * is removed.
     */
    private fun showWeb() {
        if (this.wrapView != null) {
            ObjectAnimator.ofFloat(wrapView, "alpha", 1.0f).setDuration(100).start()
        }
    }

    /**
     * Replaces the page address and reloads it at once.
     */
    fun reset(url: String?) {
        this.url = url
        reload()
    }

    /**
     * The result is posted to the main thread, where the overlay is removed and the callback gets
     * the raw response inside single quotes.
     */
    override fun onImageUploadResponseGet(callbackFc: String, response: String) {
        binding.root.post {
            dismissProgressDialog()
            performJsMethod("$callbackFc('$response')")
        }
    }

    /**
     * The URLs are joined with ";". For example, "a.jpg" and "b.jpg" give "a.jpg;b.jpg", and no
     * URLs give an empty string.
     */
    override fun onImgUploadResult(callbackFc: String?, resultCode: String?, vararg imgUrl: String) {
        val sb = StringBuilder()
        for (i in imgUrl.indices) {
            sb.append(imgUrl[i])
            if (i != imgUrl.size - 1) {
                sb.append(";")
            }
        }
        val finalImgUrl = sb.toString()
        binding.root.post {
            dismissProgressDialog()
            //第二个参数为string类型，上传成功后的图片地址，多张以英文分号隔开
            performJsMethod("$callbackFc('$resultCode','$finalImgUrl')")
        }
    }

    /**
     * The six code and name strings are passed to the callback, in order, as quoted arguments.
     */
    override fun onAreaChoose(
        callbackJs: String, provinceCode: String, provinceName: String, cityCode: String, cityName: String,
        areaCode: String, areaName: String
    ) {
        performJsMethod(
            callbackJs + "('" + provinceCode + "','" + provinceName + "','" + cityCode + "','" + cityName +
                    "','" + areaCode + "','" + areaName + "');"
        )
    }

    /**
     * isVue chooses which page function receives the location JSON.
     */
    override fun onLocationJsonGet(isVue: Boolean, json: String) {
        if (isVue) {
            performJsMethod("LsControl.getLocationBackstage('$json');")
        } else {
            performJsMethod("onLocationQuery('$json');")
        }
    }

    /**
     * Falls back to the "url" argument when url is empty, and returns the address without its
     * query part as produced by PathUtil.getUrlWithoutArgs.
     */
    fun getUrl(): String {
        if (TextUtils.isEmpty(url)) {
            url = requireArguments().getString("url")
        }
        return PathUtil.getUrlWithoutArgs(url)
    }

    override fun onLocationFail() {
        performJsMethod("onLocationQueryFail();")
    }

    /**
     * Reads the "firstFrame" value (cast to String), sends it with the progress, and then stores
     * "" under that key. A later progress call therefore sends whatever is saved under
     * "firstFrame" at that time.
     */
    override fun onVideoUploadProgress(callbackFc: String, progress: Int) {
        base64Data = DataHelper.getInstance().getData("firstFrame") as String
        performJsMethod("$callbackFc('true','$base64Data','$progress');")
        DataHelper.getInstance().saveData("firstFrame", "")
    }

    /**
     * Reports completion as progress '100', together with the last first-frame data kept in
     * base64Data.
     */
    override fun onVideoUploadResult(callbackFc: String, resultMsg: String, url: String) {
        performJsMethod("$callbackFc('true','$base64Data','100','$url');")
    }

    override fun loadNewUrl(url: String) {
        webView!!.loadUrl(url)
    }

    /**
     * Enforces the host type that the casts in this class rely on.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is PreloadWebViewActivity<*>) {
            throw UnsupportedOperationException("WindowParamsWebFragment must be attached by a PreloadWebViewActivity!")
        }
    }

    /**
     * Acts only after a page load failure. It removes the error screen, puts the web wrapper back
     * and reloads with the overlay, since showErrorLayout had removed all views.
     */
    @Subscribe
    fun onEventMainThread(event: NetChangeEvent?) {
        if (isRequestFail) {
            isRequestFail = false
            mWebContentLayout?.removeView(errorLayout)
            mWebContentLayout?.addView(wrapView)
            requestSdcardForHtmlSuccess()
        }
    }

    /**
     * The overlay is always dismissed. User info goes to the page only when it is present and this
     * fragment is the marked event source.
     */
    @Subscribe
    fun onEventMainThread(event: Events.WeChatEvent) {
        dismissProgressDialog()
        if (event.wxUser == null) return
        if (isEventSource) {
            performJsMethod("handleWeChatUserInfo('" + GsonUtil.getGson().toJson(event.wxUser) + "');")
            isEventSource = false
        }
    }

    fun setScrollChangeListener(listener: RSWebView.OnScrollChangeListener?) {
        this.listener = listener
    }

    /**
     * Returns 1 when title-bar params exist and 0 otherwise; windowParams must not be null.
     */
    fun isTitleBarExist(): Int {
        return if (windowParams!!.titleBarParams != null) 1 else 0
    }

    /**
     * Back is handled in priority order: first an attached progress overlay is closed, then any
     * full-screen view, and otherwise the page gets "_onBack" unless the base class consumed the
     * press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (progressLayout!!.parent != null) {
            dismissProgressDialog()
        } else if (mCustomView != null) {
            hideCustomView()
        } else if (!superHasConsume) {
            webView?.consume("_onBack")
        }
    }

    /**
     * Views are detached before the web view is stopped and destroyed. Clearing webView afterwards
     * makes later client callbacks, such as onPageFinished, return early.
     */
    override fun onDestroy() {
        mWebContentLayout?.removeAllViews()
        if (webView != null) {
            webView!!.stopLoading()
            webView!!.removeAllViews()
            webView!!.destroy()
        }
        titleBar?.onDestroy()
        webView = null
        mWebContentLayout = null
        super.onDestroy()
    }

    /**
     * Removes everything from the content layout, including the web wrapper and overlay, so
     * whatever restores the page must add wrapView back.
     */
    internal fun showErrorLayout() {
        mWebContentLayout?.removeAllViews()
        mWebContentLayout?.addView(errorLayout)
    }

    private fun createErrorLayout(): View {
        return LayoutWebErrorBinding.inflate(layoutInflater).root
    }

    /**
     * The overlay fills the content layout, so its shadow can cover the page.
     */
    private fun createProgressLayout(): View {
        val containerView = LayoutProgressBinding.inflate(layoutInflater).root
        containerView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        return containerView
    }

    /**
     * Also obtains webView, as a side effect that init relies on. The header and footer get the
     * fixed ids swipe_refresh_header and swipe_load_more_footer, and the refresh flags are applied
     * once here.
     */
    private fun wrapView(): View {
        val binding: LayoutSwipBinding = LayoutSwipBinding.inflate(layoutInflater)
        val layout = binding.root
        mRefreshableLayout = layout
        headerView = createHeaderView()
        headerView!!.id = R.id.swipe_refresh_header
        footView = createFooterView()
        footView!!.id = R.id.swipe_load_more_footer
        webView = WebViewPreloadManager.obtain(mContext)
        binding.root.setSwipTargetView(webView)
        layout.setOnFingerScrollListener(onFingerScrollListener)
        layout.setRefreshHeaderView(headerView)
        layout.setOnRefreshListener { webView!!.onRefresh() }
        layout.setLoadMoreFooterView(footView)
        layout.setOnLoadMoreListener { webView!!.onLoadMore() }
        layout.setRefreshEnabled(canRefresh)
        layout.setLoadMoreEnabled(canLoadMore)
        return layout
    }

    private fun createFooterView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_classic_footer, mRefreshableLayout, false)
    }

    private fun createHeaderView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_google_header, mRefreshableLayout, false)
    }

    /**
     * Called by the page to stop the refresh spinner after a pull-to-refresh.
     */
    override fun onRefreshCompleted() {
        mRefreshableLayout?.setRefreshing(false)
    }

    override fun onLoadMoreCompleted() {
        mRefreshableLayout?.setLoadingMore(false)
    }

    /**
     * Changes gesture availability after creation; canRefresh/canLoadMore are not updated.
     */
    override fun setLoadMoreEnabled(enabled: Boolean) {
        mRefreshableLayout?.setLoadMoreEnabled(enabled)
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        mRefreshableLayout?.setRefreshEnabled(enabled)
    }

    /**
     * The thread only posts reset(url) to the content layout, so the reload itself runs on the
     * main thread.
     */
    private fun switchNetWorkStatus(url: String) {
        object : Thread() {
            override fun run() {
                mWebContentLayout?.post { reset(url) }
            }
        }.start()
    }

    /**
     * The default overlay uses style 0, the loading hint and a shadow.
     */
    override fun showProgressDialog() {
        val hint = resources.getString(R.string.loading)
        showProgressDialog(0, hint, 1)
    }

    /**
     * Returns if the fragment is no longer added. Removal is posted to the content layout; it
     * stops both progress animations and fades the web content in.
     */
    override fun dismissProgressDialog() {
        super.dismissProgressDialog()
        if (!isAdded) return
        if (progressLayout!!.parent != null) {
            mWebContentLayout?.post {
                mWebContentLayout?.removeView(progressLayout)
                val parent = progressLayout
                val progressView2 = parent!!.findViewById<View>(R.id.progress) as LSProgressView2
                progressView2.isPlaying = false
                val textProgressView = parent.findViewById<View>(R.id.textProgress) as TextProgressView
                textProgressView.stop()
                showWeb()
            }
        }
    }

    /**
     * Rebuilds the title bar from the given params, and returns silently if the layout has no
     * title_bar view.
     */
    fun initTitleBar(params: WindowParams) {
        val titleLayout: View = binding.root.findViewById<View>(R.id.title_bar) ?: return
        titleBar = FragmentTitleBar(titleLayout as RelativeLayout, this, params.titleBarParams)
        titleBar?.requestLayout()
        titleBar?.init()
    }

    /**
     * Repeat calls return while the popup is showing. The popup is built on the first call after
     * each dismissal. It drops from below the title bar when one exists, and otherwise rises from
     * the bottom of the screen.
     */
    fun showDateRangePicker(params: RangeDateDialogParams) {
        if (isShowing) return
        isShowing = true
        if (dateRangePicker == null) {
            val binding = PopupDateRangeBinding.inflate(layoutInflater)
            val root = binding.root
            dateRangePicker = PopupWindow(root, MATCH_PARENT, MATCH_PARENT)
            dateRangePicker!!.animationStyle = 0
            val now = Calendar.getInstance()
            val yearNow: Int = now.get(Calendar.YEAR)
            val monthNow = now.get(Calendar.MONTH) + 1
            val dayNow: Int = now.get(Calendar.DAY_OF_MONTH)
            val llContent = root.findViewById<View>(R.id.llContent)
            val params1 = llContent.layoutParams as FrameLayout.LayoutParams
            // The content panel sits at the top of the popup when it hangs under a title bar, and
            // at the bottom otherwise.
            params1.gravity = if (titleBar != null && titleBar!!.exists()) {
                Gravity.NO_GRAVITY
            } else {
                Gravity.BOTTOM
            }
            val vBg = root.findViewById<View>(R.id.vBg)
            vBg.setOnClickListener {
                if (titleBar != null && titleBar!!.exists()) {
                    dismissRangeWindowFromTop()
                } else {
                    dismissRangeWindowFromBottom()
                }
            }
            val tvCancel = root.findViewById<View>(R.id.tv_cancel)
            val tvSure = root.findViewById<View>(R.id.tv_sure)
            val llWheel = root.findViewById<View>(R.id.llWheel)
            val tvTitle = root.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = params.title
            val tvStartDate = root.findViewById<TextView>(R.id.tvStartDate)
            val tvEndDate = root.findViewById<TextView>(R.id.tvEndDate)
            val wpYear = root.findViewById<WheelPicker>(R.id.wpYear)
            val wpMonth = root.findViewById<WheelPicker>(R.id.wpMonth)
            val wpDay = root.findViewById<WheelPicker>(R.id.wpDay)
            if (!TextUtils.isEmpty(params.startDate)) {
                tvStartDate.text = params.startDate
            } else {
                // An empty date defaults to today as year-month-day without zero padding, so month
                // 3 and day 5 appear as "3" and "5". The label click handlers parse this form
                // back.
                tvStartDate.text = String.format(Locale.getDefault(), "%d-%d-%d", yearNow, monthNow, dayNow)
            }
            if (!TextUtils.isEmpty(params.endDate)) {
                tvEndDate.text = params.endDate
            } else {
                tvEndDate.text = String.format(Locale.getDefault(), "%d-%d-%d", yearNow, monthNow, dayNow)
            }
            val years: MutableList<Int> = ArrayList()
            val months: MutableList<Int> = ArrayList()
            val days30: MutableList<Int> = ArrayList()
            val days29: MutableList<Int> = ArrayList()
            val days28: MutableList<Int> = ArrayList()
            val days31: MutableList<Int> = ArrayList()
            // A value of 0 means the default: the current year for the maximum and 1980 for the
            // minimum. Both ends are included in the wheel.
            val maxYear = if (params.maxYear == 0) yearNow else params.maxYear
            val minYear = if (params.minYear == 0) 1980 else params.minYear
            for (i in minYear..maxYear) {
                years.add(i)
            }
            wpYear.setData(years)
            wpYear.setSelectedItemPosition(years.indexOf(yearNow))
            for (i in 1..12) {
                months.add(i)
            }
            wpMonth.setData(months)
            for (i in 1..28) {
                days28.add(i)
            }
            for (i in 1..29) {
                days29.add(i)
            }
            for (i in 1..30) {
                days30.add(i)
            }
            for (i in 1..31) {
                days31.add(i)
            }
            // The day wheel starts with 31 entries; selecting the month below trims it.
            wpDay.setData(days31)
            wpDay.setSelectedItemPosition(dayNow - 1)
            // Day list follows the selected month (and leap years for February)
            wpMonth.setOnItemSelectedListener { picker, data, position ->
                when (Integer.parseInt(data.toString())) {
                    // Position 0 is day 1, so a day wheel position is always the day minus 1.
                    1, 3, 5, 7, 8, 10, 12 -> wpDay.setData(days31)
                    4, 6, 9, 11 -> wpDay.setData(days30)
                    2 -> {
                        val y = years[wpYear.currentItemPosition]
                        // Leap-year rule: 2000 is divisible by 400 and gets 29 days, while 1900 is
                        // divisible by 100 but not 400 and gets 28.
                        if (y % 4 == 0 && y % 100 != 0 || y % 400 == 0) {
                            wpDay.setData(days29)
                        } else {
                            wpDay.setData(days28)
                        }
                    }

                    else -> {}
                }
            }
            // Changing the year re-checks the day list only while February (month position 1) is
            // selected.
            wpYear.setOnItemSelectedListener { picker, data, position ->
                if (wpMonth.currentItemPosition == 1) {
                    val y = Integer.parseInt(data.toString())
                    if (y % 4 == 0 && y % 100 != 0 || y % 400 == 0) {
                        wpDay.setData(days29)
                    } else {
                        wpDay.setData(days28)
                    }
                }
            }
            // The month is selected after the listeners are installed, so the day list matches the
            // current month.
            wpMonth.setSelectedItemPosition(monthNow - 1)
            // Parses the label's "y-m-d" text into wheel positions and shows the wheels. The
            // cancel and confirm buttons then slide apart by tvCancel's left offset over 300 ms.
            tvStartDate.setOnClickListener { v: View? ->
                isClickFromStartLabel = true
                val sd: String = tvStartDate.text.toString()
                val dateStr = sd.split("-".toRegex()).toTypedArray()
                val y = dateStr[0].toInt()
                val m = dateStr[1].toInt()
                val d = dateStr[2].toInt()
                wpYear.setSelectedItemPosition(years.indexOf(y))
                wpMonth.setSelectedItemPosition(m - 1)
                wpDay.setSelectedItemPosition(d - 1)
                llWheel.visibility = View.VISIBLE
                val tvCancelLeft = tvCancel.left
                tvCancel.animate().translationX(-tvCancelLeft.toFloat()).setDuration(300)
                tvSure.animate().translationX(tvCancelLeft.toFloat()).setDuration(300)
            }
            // Same as the start label, but the confirmed value will go to the end label.
            tvEndDate.setOnClickListener { v: View? ->
                isClickFromStartLabel = false
                val ed: String = tvEndDate.text.toString()
                val dateStr = ed.split("-".toRegex()).toTypedArray()
                val y = dateStr[0].toInt()
                val m = dateStr[1].toInt()
                val d = dateStr[2].toInt()
                wpYear.setSelectedItemPosition(years.indexOf(y))
                wpMonth.setSelectedItemPosition(m - 1)
                wpDay.setSelectedItemPosition(d - 1)
                llWheel.visibility = View.VISIBLE
                val tvCancelLeft = tvCancel.left
                tvCancel.animate().translationX(-tvCancelLeft.toFloat()).setDuration(300)
                tvSure.animate().translationX(tvCancelLeft.toFloat()).setDuration(300)
            }
            // Hides the wheels without changing either label and slides the buttons back.
            tvCancel.setOnClickListener { v: View? ->
                llWheel.visibility = View.GONE
                tvCancel.animate().translationX(0f).setDuration(300)
                tvSure.animate().translationX(0f).setDuration(300)
            }
            // The button works in two modes. While the wheels are open it writes the wheel date
            // into the chosen label; when they are closed it validates both labels, sends them to
            // the page callback, and dismisses the popup.
            tvSure.setOnClickListener { v: View? ->
                if (llWheel.visibility == View.VISIBLE) {
                    val date = StringBuilder()
                    date.append(years[wpYear.currentItemPosition]).append("-")
                    date.append(wpMonth.currentItemPosition + 1).append("-")
                    date.append(wpDay.currentItemPosition + 1)
                    if (isClickFromStartLabel) {
                        tvStartDate.text = date.toString()
                    } else {
                        tvEndDate.text = date.toString()
                    }
                    llWheel.visibility = View.GONE
                    tvCancel.animate().translationX(0f).setDuration(300)
                    tvSure.animate().translationX(0f).setDuration(300)
                } else {
                    // Ignored while a dismiss animation is running.
                    if (isDismiss) return@setOnClickListener
                    val startDate: String = tvStartDate.text.toString()
                    val endDate: String = tvEndDate.text.toString()
                    if (dateError(startDate, endDate)) {
                        toast(getString(R.string.end_date_should_not_early_than_start_date))
                        return@setOnClickListener
                    }
                    // Calls params.callback('start','end') with the label texts exactly as shown.
                    performJsMethod(params.callback + "('" + startDate + "','" + endDate + "');")
                    if (titleBar != null && titleBar!!.exists()) {
                        dismissRangeWindowFromTop()
                    } else {
                        dismissRangeWindowFromBottom()
                    }
                }
            }
            // On Android N and later, HONOR devices get flat wheels instead of curved ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && SystemUtil.getDeviceBrand() == "HONOR") {
                wpYear.setCurved(false)
                wpMonth.setCurved(false)
                wpDay.setCurved(false)
            }
        }
        // Under a title bar on N and later, the popup is placed at the title view's screen y plus
        // its height, and shown as a drop-down on older versions.
        if (titleBar != null && titleBar!!.exists()) {
            showRangeWindowFromTop()
            val target = titleBar?.titleView
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val location = IntArray(2)
                target?.getLocationOnScreen(location)
                dateRangePicker!!.showAtLocation(target!!, Gravity.NO_GRAVITY, 0, location[1] + target.height)
            } else {
                dateRangePicker!!.showAsDropDown(target)
            }
        } else {
            showRangeWindowFromBottom()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dateRangePicker!!.showAtLocation(binding.root, Gravity.NO_GRAVITY, 0, 0)
            } else {
                dateRangePicker!!.showAsDropDown(binding.root)
            }
        }
    }

    /**
     * Fades the background and slides the panel down by its own height over 200 ms. After that, it
     * restores the view properties, dismisses the popup, drops it, and clears both flags so the
     * next call rebuilds it.
     */
    private fun dismissRangeWindowFromBottom() {
        if (isDismiss) return
        isDismiss = true
        val vBg = dateRangePicker!!.contentView.findViewById<View>(R.id.vBg)
        val llContent = dateRangePicker!!.contentView.findViewById<View>(R.id.llContent)
        val height = llContent.height
        ObjectAnimator.ofFloat(vBg, "alpha", 0f).setDuration(200).start()
        ObjectAnimator.ofFloat(llContent, "translationY", height.toFloat()).setDuration(200).start()
        llContent.postDelayed({
            vBg.alpha = 1f
            llContent.translationY = 0f
            dateRangePicker!!.dismiss()
            dateRangePicker = null
            isDismiss = false
            isShowing = false
        }, 200)
    }

    /**
     * Same as the bottom variant, but the panel slides up by its height.
     */
    private fun dismissRangeWindowFromTop() {
        if (isDismiss) return
        isDismiss = true
        val vBg = dateRangePicker!!.contentView.findViewById<View>(R.id.vBg)
        val llContent = dateRangePicker!!.contentView.findViewById<View>(R.id.llContent)
        val height = llContent.height
        ObjectAnimator.ofFloat(vBg, "alpha", 0f).setDuration(200).start()
        ObjectAnimator.ofFloat(llContent, "translationY", (-height).toFloat()).setDuration(200).start()
        llContent.postDelayed({
            vBg.alpha = 1f
            llContent.translationY = 0f
            dateRangePicker!!.dismiss()
            dateRangePicker = null
            isDismiss = false
            isShowing = false
        }, 200)
    }

    /**
     * Waits for the first layout so the panel height is known, and removes itself so it runs once.
     * It then slides the panel in from -height while fading the background in.
     */
    private fun showRangeWindowFromTop() {
        dateRangePicker!!.contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val popWin = dateRangePicker
                popWin!!.contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val vBg = popWin.contentView.findViewById<View>(R.id.vBg)
                val llContent = popWin.contentView.findViewById<View>(R.id.llContent)
                val height = llContent.height
                vBg.alpha = 0f
                llContent.translationY = (-height).toFloat()
                ObjectAnimator.ofFloat(vBg, "alpha", 1f).setDuration(200).start()
                ObjectAnimator.ofFloat(llContent, "translationY", 0f).setDuration(200).start()
            }
        })
    }

    /**
     * Same as the top variant, but the panel starts at +height, below its final place.
     */
    private fun showRangeWindowFromBottom() {
        dateRangePicker!!.contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val popWin = dateRangePicker
                popWin!!.contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val vBg = popWin.contentView.findViewById<View>(R.id.vBg)
                val llContent = popWin.contentView.findViewById<View>(R.id.llContent)
                val height = llContent.height
                vBg.alpha = 0f
                llContent.translationY = height.toFloat()
                ObjectAnimator.ofFloat(vBg, "alpha", 1f).setDuration(200).start()
                ObjectAnimator.ofFloat(llContent, "translationY", 0f).setDuration(200).start()
            }
        })
    }

    /**
     * Compares year, then month, then day as numbers. For example, with equal year and month, an
     * end day of 9 and a start day of 10 give true; equal dates give false.
     */
    private fun dateError(startDate: String, endDate: String): Boolean {
        val start = startDate.split("-".toRegex()).toTypedArray()
        val end = endDate.split("-".toRegex()).toTypedArray()
        if (end[0].toInt() < start[0].toInt()) {
            return true
        } else if (end[0].toInt() == start[0].toInt()) {
            if (end[1].toInt() < start[1].toInt()) {
                return true
            } else if (end[1].toInt() == start[1].toInt()
                && end[2].toInt() < start[2].toInt()
            ) {
                return true
            }
        }
        return false
    }

    /**
     * A non-null item first ensures default title params (left item composeType "5") and rebuilds
     * the bar. Index 0 to 4 then selects background, left, title, first right or second right
     * item; any other index only re-requests the title text area.
     */
    fun resetTitleItem(viewItem: ViewItem?, index: Int) {
        if (viewItem != null) {
            val params = windowParams
            if (params!!.titleBarParams == null) {
                params.titleBarParams = TitleBarParams()
                val leftItem = ViewItem()
                leftItem.composeType = "5"
                params.titleBarParams.leftTitleItem = leftItem
                titleBar?.setParams(params.titleBarParams)
                titleBar?.requestLayout()
                titleBar?.init()
            }
        }
        when (index) {
            0 -> titleBar?.setTitleBackground(viewItem)
            1 -> titleBar?.setTitleLeftItem(viewItem)
            2 -> titleBar?.setTitleText(viewItem)
            3 -> titleBar?.setTitleRightFirstItem(viewItem)
            4 -> titleBar?.setTitleRightSecondItem(viewItem)
        }
        titleBar?.requestTitleTextArea()
    }

    /**
     * windowParams must not be null here.
     */
    fun getBaseUrl(): String {
        return PathUtil.parseUrl(windowParams!!.webUrl)
    }

    /**
     * Reports whether the fragment is visible; this is not the date popup's isShowing flag.
     */
    override fun isShowing(): Boolean {
        return isVisible
    }

    /**
     * Drops the first character of what PathUtil.parseArgu returns, updates the title bar and
     * share button from the new params, and asks the page to re-initialise itself with
     * ls._initPage.
     */
    fun startLoad(windowParams: WindowParams?) {
        if (windowParams == null) return
        var argu = PathUtil.parseArgu(windowParams.webUrl)
        if (argu.isNotEmpty()) argu = argu!!.substring(1)
        titleBar?.transform(windowParams)
        if (windowParams.shareInfo != null) {
            titleBar?.addShareBtn(windowParams.shareInfo)
        }
        performJsMethod("javascript:ls._initPage('$argu');")
    }

    /**
     * Asks the page to reset itself through ls._resetPage.
     */
    fun onClearData() {
        performJsMethod("javascript:ls._resetPage();")
    }

    /**
     * Runs on the UI thread and can be called again while the overlay is shown, which only updates
     * it. An empty hint is hidden, and styles 0 and 1 look the same. withShadow 0 makes the
     * overlay see-through and not clickable, while any other value tints it and makes it clickable
     * so it takes touches.
     */
    override fun showProgressDialog(style: Int, hint: String, withShadow: Int) {
        mContext.runOnUiThread {
            val parent = progressLayout
            val tvHint = parent!!.findViewById<View>(R.id.tvHint) as TextView
            if (TextUtils.isEmpty(hint)) tvHint.visibility = View.GONE else tvHint.visibility = View.VISIBLE
            tvHint.text = hint
            when (style) {
                0, 1 -> {
                    (parent.findViewById<View>(R.id.llStyle2) as View).visibility = View.INVISIBLE
                    (parent.findViewById<View>(R.id.llStyle1) as View).visibility = View.VISIBLE
                    val viewById = parent.findViewById<View>(R.id.progress)
                    val progressView2 = viewById as LSProgressView2
                    progressView2.isPlaying = true
                }
            }
            if (withShadow == 0) {
                parent.findViewById<View>(R.id.flShadow).setBackgroundColor(Color.TRANSPARENT)
                parent.setClickable(false)
            } else {
                parent.findViewById<View>(R.id.flShadow).setBackgroundColor(Color.parseColor("#50000000"))
                parent.setClickable(true)
            }
            // The overlay is added, with a 250 ms shadow fade-in, only when it is not attached
            // yet.
            if (parent.parent == null) {
                mWebContentLayout?.addView(parent)
                ObjectAnimator.ofFloat(parent.findViewById<View>(R.id.flShadow), "alpha", 0f, 1f).setDuration(250)
                    .start()
            }
        }
    }

    companion object {
        private const val TAG = "WindowParamsWebFragment"

        /**
         * Shared by all instances and consumed by the next onResume; see onResume.
         */
        var notifyWebRefreshShopCart: Boolean = false

        /**
         * Stores the "params" and "isPrepare" arguments that init reads back.
         */
        @JvmStatic
        fun newFragment(windowParams: WindowParams?, isPrepare: Boolean): WindowParamsWebFragment {
            val fragment = WindowParamsWebFragment()
            val bundle = Bundle()
            bundle.putParcelable("params", windowParams)
            bundle.putBoolean("isPrepare", isPrepare)
            fragment.arguments = bundle
            return fragment
        }
    }
}
