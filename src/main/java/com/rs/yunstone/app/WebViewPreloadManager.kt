/*
 * Keeps a static list of prebuilt RSWebViews so a screen can take a ready view instead of building
 * one. prepare clears the list and schedules one view to be built when the calling thread's
 * message queue goes idle. obtain takes the first cached view, building one on the spot if the
 * list is empty, points it at the caller's context and resumes it. recycle stops, blanks, pauses
 * and detaches a view, resets it to the application context and returns it to the list. destroy
 * tears every cached view down. The list has no locking, and the idle handler runs on the thread
 * that called prepare.
 */
package com.rs.yunstone.app

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Build
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import com.rs.yunstone.util.NetUtils
import com.rs.yunstone.view.RSWebView
import com.rs.yunstone.webkit.JsInteration
import com.tencent.smtt.sdk.WebSettings

class WebViewPreloadManager private constructor() {
    companion object{
        /**
         * The capacity of 1 is only an initial size; recycle can add more views than that.
         */
        private val webViewCache: MutableList<RSWebView> = ArrayList(1)

        /**
         * Every view is wrapped in a MutableContextWrapper, so its base context can be swapped on
         * reuse without rebuilding the view.
         */
        private fun create(context: Context): RSWebView{
            val webView = RSWebView(context)
            val settings = webView.settings
            if (settings != null) {
                settings.savePassword = false
                // The cache mode is chosen once, at creation. A view built while offline keeps
                // LOAD_CACHE_ELSE_NETWORK after it is recycled, even once the network returns.
                if (NetUtils.isConnected(context)) {// 根据cache-control决定是否从网络上取数据。
                    settings.cacheMode = WebSettings.LOAD_DEFAULT
                } else {// 没网，则从本地获取，即离线加载
                    settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // 兼容模式下允许混合内容（图片、媒体等）
                    settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }

                // 启动缓存
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                settings.setGeolocationEnabled(true)
                settings.setAppCacheEnabled(true)
                // Each created view appends ";Ls_Android;" and JS_API_VERSION to its default user
                // agent exactly once, because reused views skip create.
                settings.userAgentString += (";Ls_Android;"
                        + JsInteration.JS_API_VERSION)

                settings.useWideViewPort = true
                settings.javaScriptEnabled = true
                settings.setSupportZoom(false)
                settings.loadsImagesAutomatically = true
            }

            return webView
        }

        @JvmStatic
        fun prepare(context: Context) {
            // Any cached view is destroyed, so the next view is built with this
            // context.
            destroy()
            // destroy normally empties the list, so this check skips scheduling only if a teardown
            // threw partway. Calling prepare twice before the queue idles schedules two handlers
            // and so caches two views.
            if (webViewCache.isEmpty()) {
                val queue = Looper.myQueue()
                queue.addIdleHandler {
                    webViewCache.add(create(MutableContextWrapper(context)))
                    // Returning false removes the idle handler after its first run.
                    false
                }
            }
        }

        @JvmStatic
        fun obtain(context: Context): RSWebView {
            if (webViewCache.isEmpty()) {
                webViewCache.add(create(MutableContextWrapper(context)))
            }
            // This view leaves the pool while in use and comes back only through recycle.
            val webView = webViewCache.removeFirst()
            (webView.context as MutableContextWrapper).baseContext = context
            webView.clearHistory()
            // Undoes the onPause call in recycle; WebView timers are shared by all WebViews,
            // so they must be resumed before reuse.
            webView.onResume()
            webView.resumeTimers()
            // Fresh MATCH_PARENT params replace whatever a previous parent left on the view.
            webView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return webView
        }

        @JvmStatic
        fun recycle(webView: RSWebView) {
            try {
                webView.stopLoading()
                // Loading empty HTML blanks the page, so the next screen never shows the old
                // content. History is cleared after that load so the blank page leaves no back
                // entry.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                webView.clearHistory()
                webView.onPause()
                // Dropping the clients releases the previous screen's callbacks.
                webView.webChromeClient = null
                webView.webViewClient = null

                val pv = webView.parent
                if (pv != null)
                    (pv as ViewGroup).removeView(webView)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                (webView.context as? MutableContextWrapper)?.let { it.baseContext = it.applicationContext }
                if (!webViewCache.contains(webView)) {
                    webViewCache.add(webView)
                }
            }
        }

        @JvmStatic
        fun destroy() {
            try {
                // iterator.remove keeps the list consistent while iterating. An exception ends the
                // loop and leaves the remaining views cached.
                val iterator = webViewCache.iterator()
                while (iterator.hasNext()) {
                    val webView = iterator.next()
                    webView.removeAllViews()
                    webView.destroy()
                    iterator.remove()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
