/*
 * Home screen activity that shows a native HomeFragment inside a preloading web-view shell. On
 * creation it registers a connectivity receiver, starts the customer service SDK, checks for
 * updates, asks for notification permission and may show a feedback prompt. Deep-link URIs are
 * read at creation and again in onNewIntent; they can fetch window parameters from the server,
 * open login or settings, or launch a MultiWebActivity directly. Scan results arriving in
 * onActivityResult are uploaded, and the returned WindowParams is opened through startFragment.
 * onDestroy unregisters the receiver that onCreate registered.
 */
package com.rs.yunstone.controller

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import com.google.zxing.integration.android.IntentIntegrator
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.app.BaseFragment
import com.rs.yunstone.app.MultiWebActivity
import com.rs.yunstone.broadcast.NetBroadcast
import com.rs.yunstone.databinding.ActivityPreloadWebviewBinding
import com.rs.yunstone.fragment.AdFragment
import com.rs.yunstone.fragment.HomeFragment
import com.rs.yunstone.helper.URLConstants
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.AppService
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.QiYUKfHelper
import com.rs.yunstone.model.WindowParams
import com.rs.yunstone.tpl.PreloadWebViewActivity
import com.rs.yunstone.util.clearAllNotify
import com.rs.yunstone.util.GsonUtil
import com.rs.yunstone.util.Logger
import com.rs.yunstone.util.SPUtils
import com.rs.yunstone.window.RSAlertDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import org.greenrobot.eventbus.Subscribe

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NewHomeActivity : PreloadWebViewActivity<ActivityPreloadWebviewBinding>() {
    private lateinit var netWorkBroadCast: NetBroadcast

    /**
     * Supplies the native fragment for the base class to show. The homeFragment getter casts
     * currentFragment back to HomeFragment, so the two must stay in step.
     */
    override fun generateNativeFragment(): BaseFragment {
        return HomeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerNetworkChangeReceiver()
        QiYUKfHelper.initSdk()
        checkUpdate()
        openAppByScheme()
        checkNotificationPermission()
        if (canShowDialog()) {
            showFeedbackDialog()
        }
        // The ad overlay is added only when the launching intent carries fromWelcomeAc as true.
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        if (intent.getBooleanExtra("fromWelcomeAc", false)) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, AdFragment())
                .commitAllowingStateLoss()
        }
        // Posting to the decor view runs the cart update on the main thread about 400 ms after
        // onCreate.
        window.decorView.postDelayed({ App.instance.updateShoppingCart() }, 400)
    }

    private fun checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU) on, and the grant
        // result is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            RxPermissions(this).request(Manifest.permission.POST_NOTIFICATIONS)
                .subscribe { granted: Boolean? -> }
        }
    }

    private fun showFeedbackDialog() {
        // The positive button opens FeedbackActivity and the negative button opens the FEED_BACK
        // web page. A close button is shown, and outside taps do not dismiss the dialog.
        RSAlertDialog.Builder(mContext)
            .res(R.layout.dialog_feed_back_layout)
            .title(getString(R.string.feedback_notify))
            .content(getString(R.string.feedback_notify_content))
            .positiveText(getString(R.string.to_encourage))
            .onPositive { dialog ->
                startActivity(
                    Intent(
                        mContext,
                        FeedbackActivity::class.java
                    )
                )
            }
            .negativeText(getString(R.string.to_teasing))
            .onNegative { dialog ->
                WebViewHelper.newWeb(this, URLConstants.FEED_BACK)
            }
            .withCloseBtn(true)
            .canceledOnTouchOutside(false)
            .show()
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkChangeReceiver()
    }


    /**
     * 监听网络改变情况
     */
    private fun registerNetworkChangeReceiver() {
        // The instance is kept in the field so that onDestroy unregisters the same receiver;
        // unregisterNetworkChangeReceiver relies on this having run first.
        netWorkBroadCast = NetBroadcast()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(netWorkBroadCast, intentFilter)
    }
    private fun unregisterNetworkChangeReceiver() { //关闭动态注册的广播接受者
        unregisterReceiver(netWorkBroadCast)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent so that openAppByScheme, which reads intent, sees
        // the new URI rather than the launching one.
        setIntent(intent)
        openAppByScheme()
    }

    private fun openAppByScheme() {
        val uri = intent.data
        if (uri != null) {
            Logger.debug("scheme唤起app？" + uri.query)
            // Each query parameter is handled on its own, so one URI can trigger several actions.
            // For example, ?type=a&key=b&act=1 both starts the server lookup and opens settings or
            // login.
            val type = uri.getQueryParameter("type")
            val key = uri.getQueryParameter("key")
            if (type != null && key != null) {
                requestWindowParamsFromServer(type, key)
            }
            val wxLogin = uri.getQueryParameter("act")
            // When act is 1, logged-in users go to PersonalSettingActivity and everyone else goes
            // to the login page.
            if ("1" == wxLogin) {
                if (UserHelper.get().isLogin) {
                    startActivity(Intent(mContext, PersonalSettingActivity::class.java))
                } else {
                    openLoginPage()
                }
            }

            val windowParamsStr = uri.getQueryParameter("windowParams")
            Logger.debug(windowParamsStr)
            if (!TextUtils.isEmpty(windowParamsStr)) {
                // Malformed windowParams JSON is caught and only logged, so the activity keeps
                // running.
                try {
                    val params = GsonUtil.getGson().fromJson(windowParamsStr, WindowParams::class.java)
                    startActivity(
                        Intent(mContext, MultiWebActivity::class.java)
                            .putExtra("window_params", params)
                    )
                } catch (e: Exception) {
                    Logger.debug(e.message.toString())
                }
            }
        }
    }

    private fun canShowDialog(): Boolean {
        val canShow = SPUtils.get(mContext, "can_show_dialog", true) as Boolean
        val currentTime = System.currentTimeMillis()
        val lastShowTimeStr: String = SPUtils.get(mContext, "upgrade_time", "") as String
        // Returns true only if upgrade_time was stored, more than 7 days (604,800,000 ms) have
        // passed since then, and the flag is still true. For example, a stored time of 0 and a
        // current time of 700,000,000 passes the time check.
        if (!TextUtils.isEmpty(lastShowTimeStr) && currentTime - lastShowTimeStr.toLong() > 7 * 24 * 60 * 60 * 1000L && canShow
        ) {
            // Clearing the flag makes the prompt one-time; nothing in this class sets it back to
            // true.
            SPUtils.put(mContext, "can_show_dialog", false)
            return true
        } else {
            return false
        }
    }

    private fun requestWindowParamsFromServer(type: String, key: String) {
        val subscriber = object : CallBack<WindowParams>() {

            override fun onNext(windowParams: WindowParams?) {
                if (windowParams != null) {
                    startFragment(windowParams)
                }
            }

            override fun _onError(errorMsg: String) {}
        }
        addRequest(subscriber)
        // The call runs on the IO scheduler and delivers on the main thread. Transformer is
        // flat-mapped over the response before it reaches the subscriber. Errors are dropped
        // silently here, unlike the scan path, which toasts them.
        HttpUtil.getUtil().getService(AppService::class.java)
            .getWindowParams(SimpleRequest("type", type).addPair("key", key).build())
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)

    }

    /**
     * 处理扫码结果，上传扫描内容并打开返回的页面
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // parseActivityResult returns null for request codes that did not come from the scanner. A
        // null result, or a cancelled scan with null contents, falls through to super.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
        if (result != null && result.contents != null) {
            Logger.e("扫描成功:" + result.contents)
            val subscriber = object : CallBack<WindowParams>() {

                override fun _onError(errorMsg: String) {
                    toast(errorMsg)
                }

                override fun onNext(windowParams: WindowParams?) {
                    if (windowParams != null) {
                        startFragment(windowParams)
                    }
                }
            }
            addRequest(subscriber)
            HttpUtil.getUtil().getService(AppService::class.java)
                .uploadScanResult(SimpleRequest("code", result.contents).build())
                .flatMap(Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    val homeFragment: HomeFragment
        get() = currentFragment as HomeFragment

    override fun showNativeFragment() {
        super.showNativeFragment()
        // Resets the home pager to its first item. runOnUiThread makes sure the fragment is
        // touched on the main thread.
        runOnUiThread { homeFragment.currentItem = 0 }
    }

    @Subscribe
    fun onEventMainThread(loginEvent: Events.LoginEvent) {
        // Only logout is acted on: the activity returns to the native home and clears all
        // notifications.
        if (!loginEvent.isLogin) {
            showNativeFragment()
            clearAllNotify(mContext)
        }
    }

    override fun getPreloadPosition(): String {
        return "Index"
    }
}
