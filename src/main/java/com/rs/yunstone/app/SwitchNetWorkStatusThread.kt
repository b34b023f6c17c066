/*
 * Runs on its own thread to probe a URL and turns two outcomes into a failed page on the fragment:
 * a 404 response, or a connection that is not HTTP. In either case it posts work to the WebView's
 * UI thread. That work marks the request failed, shows a server-error toast, blanks the WebView
 * and shows the error layout. Any other response leaves the fragment untouched. An IOException is
 * only printed, and the connection is always disconnected in finally.
 */
package com.rs.yunstone.app

import com.rs.yunstone.R
import com.rs.yunstone.helper.WebViewHelper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class SwitchNetWorkStatusThread internal constructor(
    private val url: String,
    private val fragment: WindowParamsWebFragment
) :
    Thread() {
    override fun run() {
        val localURL: URL
        var httpURLConnection: URLConnection? = null
        try {
            localURL = URL(url)
            httpURLConnection = localURL.openConnection()
            if (httpURLConnection != null && httpURLConnection is HttpURLConnection) {
                // Reading responseCode is what sends the request. Only 404 counts as failure here,
                // so codes such as 500 or 503 fall through with no effect.
                if (httpURLConnection.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    // The fragment's webView must be non-null when this runs. The resulting
                    // NullPointerException is not an IOException, so the catch below does not
                    // handle it.
                    fragment.webView!!.post {
                        fragment.isRequestFail = true
                        fragment.toast(fragment.getString(R.string.server_error))
                        WebViewHelper.loadBlank(fragment.webView)
                        fragment.showErrorLayout()
                    }
                }
            } else {
                fragment.webView!!.post {
                    fragment.isRequestFail = true
                    fragment.toast(fragment.getString(R.string.server_error))
                    WebViewHelper.loadBlank(fragment.webView)
                    fragment.showErrorLayout()
                }
            }
        } catch (e: IOException) {
            // Network failures such as an unreachable host reach only this log line, so the error
            // layout is not shown for them.
            e.printStackTrace()
        } finally {
            (httpURLConnection as? HttpURLConnection)?.disconnect()
        }
    }
}
