/*
 * Provides a developer settings screen that switches the app between server environments and
 * toggles debugging options. Preset clicks and the edit dialogs write new addresses into the
 * shared URLConstants fields and store them through SPUtils under the MY_* and FRONT_PORT keys.
 * Each then calls setText, so the summary text and the four checkboxes follow the current
 * BASE_URL. Full presets go through saveAndSetUp, which also rebases both HTTP clients and, after
 * a short delay, logs the user out through UserHelper. The floating log window starts only after
 * an overlay permission check, either directly or through windowPermissionLauncher's callback, and
 * both paths end in reqPermission.
 */
package com.rs.yunstone.controller

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.app.LogWindowService
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityEnvironmentSettingBinding
import com.rs.yunstone.helper.URLConstants
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.JavaHttpUtil
import com.rs.yunstone.model.TitleBarParams
import com.rs.yunstone.model.ViewItem
import com.rs.yunstone.model.WindowParams
import com.rs.yunstone.util.Logger
import com.rs.yunstone.util.SPUtils
import com.rs.yunstone.window.RSAlertDialog

class EnvironmentSettingActivity : ViewBindingActivity<ActivityEnvironmentSettingBinding>() {

    companion object {
        /**
         * Returns true as soon as any running service's class name equals serviceName exactly, so
         * callers must pass the fully qualified name. Only the first 100 entries reported by
         * ActivityManager are examined, and an empty list yields false.
         */
        fun isServiceRunning(context: Context, serviceName: String): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            manager.getRunningServices(100).forEach { service ->
                if (serviceName == service.service.className) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. When the overlay settings screen returns, the result code is ignored and
     * canDrawOverlays is checked again: if granted, the log service is started, otherwise only a
     * toast is shown. Below API 23 there is no overlay permission to check.
     */
    private val windowPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //有悬浮窗权限开启服务绑定 绑定权限
            if (!Settings.canDrawOverlays(mContext)) {
                Toast.makeText(mContext, "not granted", Toast.LENGTH_SHORT).show()
            } else {
                reqPermission()
            }
        } else {
            reqPermission()
        }
    }

    /**
     * Restores each status label from stored state every time the screen is created. The time
     * toast and web cache flags default to false when unset. The logger button text comes from
     * asking the system whether the log service is running, not from a stored flag.
     */
    override fun init() {
        // 显示是否开启
        val open = SPUtils[mContext, "open_web_time_toast", false] as Boolean
        binding.tvTimeToastStatus.setText(if(open) R.string.opened else R.string.not_open)
        binding.tvTimeToastStatus.setTextColor(if(open) Color.GREEN else Color.parseColor("#999999"))
        val cache = SPUtils[App.mContext, "WEB_CACHE_STATUS", false] as Boolean
        binding.tvWebCacheStatus.setText(if(!cache) R.string.not_open else R.string.opened)
        binding.tvWebCacheStatus.setTextColor(if(!cache) Color.parseColor("#999999") else Color.GREEN)
        if (isServiceRunning(this, "com.rs.yunstone.app.LogWindowService")) {
            binding.tvSwitchWindowLogger.setText(R.string.close_web_page)
        }else{
            binding.tvSwitchWindowLogger.setText(R.string.open_web_page)
        }
        // Must run after the labels and after URLConstants is populated, because it derives the
        // ticked preset from BASE_URL.
        setText()
        setListener()
    }

    private fun setListener() {
        binding.btnTitleLeft.setOnClickListener { finish() }
        binding.llTestJsInterface.setOnClickListener {
            WebViewHelper.newWeb(this, URLConstants.TEST_PAGE)
        }
        binding.llOpenWebCostTimeToast.setOnClickListener {
            // 是否开启
            val open = SPUtils[mContext, "open_web_time_toast", false] as Boolean
            SPUtils.put(mContext, "open_web_time_toast", !open)
            val newStatus = SPUtils[mContext, "open_web_time_toast", false] as Boolean
            binding.tvTimeToastStatus.setText(if(newStatus) R.string.opened else R.string.not_open)
            binding.tvTimeToastStatus.setTextColor(if(newStatus) Color.GREEN else Color.parseColor("#999999"))
        }
        binding.llSwitchToProd.setOnClickListener {
            // Each preset sets Logger.isDebug and the URL fields, then calls saveAndSetUp to
            // persist and apply them. The string assigned to BASE_URL here must match the one
            // compared in setText, or no checkbox is ticked after switching.
            Logger.isDebug = false
            URLConstants.BASE_URL = "https://api.prod-cloud.example/v4.3.3.8509/"
            URLConstants.BASE_FRONT_URL = "https://h5.prod-cloud.example/v4.3.3.8509"
            URLConstants.BASE_JAVA_URL = "http://www.prod-cloud.example"
            URLConstants.BASE_JAVA_FRONT_URL = "http://www.prod-cloud.example"
            URLConstants.JAVA_SERVER_PORT = ":8090"
            URLConstants.FRONT_PORT = ""
            saveAndSetUp()
        }
        binding.llSwitchToFz.setOnClickListener {
            Logger.isDebug = false
            URLConstants.BASE_URL = "http://test.prod-cloud.example"
            URLConstants.BASE_FRONT_URL = "http://test.prod-cloud.example"
            URLConstants.BASE_JAVA_URL = "http://www.dev-cloud.example"
            URLConstants.BASE_JAVA_FRONT_URL = "http://www.dev-cloud.example"
            URLConstants.JAVA_SERVER_PORT = ":8088"
            URLConstants.FRONT_PORT = ""
            saveAndSetUp()
        }
        // Unlike the two presets above, this one and the local one leave FRONT_PORT alone here.
        // saveAndSetUp clears it anyway, so the result is the same.
        binding.llSwitchToTest.setOnClickListener {
            Logger.isDebug = true
            URLConstants.BASE_URL = "http://api.test.dev-cloud.example/"
            URLConstants.BASE_FRONT_URL = "http://h5.test.dev-cloud.example"
            URLConstants.BASE_JAVA_URL = "http://www.dev-cloud.example"
            URLConstants.BASE_JAVA_FRONT_URL = "http://www.dev-cloud.example"
            URLConstants.JAVA_SERVER_PORT = ":8088"
            saveAndSetUp()
        }
        binding.llSwitchToLocal.setOnClickListener {
            Logger.isDebug = true
            URLConstants.BASE_URL = "http://api.localhost.com/"
            URLConstants.BASE_FRONT_URL = "http://h5.localhost.com"
            URLConstants.BASE_JAVA_URL = "http://www.dev-cloud.example"
            URLConstants.BASE_JAVA_FRONT_URL = "http://www.dev-cloud.example"
            URLConstants.JAVA_SERVER_PORT = ":8088"
            saveAndSetUp()
        }
        binding.llAndroidJsDebug.setOnClickListener {
            // Builds the title bar description for the debug screen: a middle item carrying the
            // page title in white, a left item, and a titleBar item that carries only a background
            // colour. The composeType values are passed on as given. The page URL is blank, so the
            // debug screen opens with no page loaded.
            val  params = WindowParams()
            val titleParams = TitleBarParams()
            val midItem = ViewItem()
            midItem.composeType = "2"
            midItem.text = getString(R.string.js_test_page)
            midItem.defaultTextColor = "#ffffff"
            titleParams.midTitleItem = midItem
            val leftItem = ViewItem()
            leftItem.composeType = "5"
            titleParams.leftTitleItem = leftItem
            val rightItem = ViewItem()
            rightItem.bgColor = "#0926ad"
            titleParams.titleBar = rightItem
            params.webUrl = "about:blank"
            params.titleBarParams = titleParams
            startActivity(Intent(mContext, AndroidDebugActivity::class.java)
                .putExtra("window_params", params))
        }
        binding.llTestOnlineHtml.setOnClickListener {
            WebViewHelper.newOnlineWeb(this, "http://www.baidu.com")
        }
        // Acts as a toggle keyed on the live service state rather than on the button text. A
        // running service is stopped; otherwise the overlay permission is checked before starting
        // it.
        binding.llSwitchWindowLogger.setOnClickListener {
            if (isServiceRunning(this, "com.rs.yunstone.app.LogWindowService")) {
                stopService(Intent(mContext, LogWindowService::class.java))
            } else {
                //判断是否有权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        val intent = Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + this.getPackageName())
                        )
                        // Opens this app's own overlay permission page. The launcher callback
                        // decides whether to start the service once the user comes back.
                        windowPermissionLauncher.launch(intent)
                    } else {
                        //有悬浮窗权限开启服务绑定 绑定权限
                        reqPermission()
                    }
                } else {
                    //SDK在23以下，不用管.
                    reqPermission()
                }
            }
        }
        binding.llSwitchWebCache.setOnClickListener {
            // Unlike the time toast toggle, this writes the inverted value and sets the label
            // directly from it, without reading it back.
            val cache = SPUtils[App.mContext, "WEB_CACHE_STATUS", false] as Boolean
            if(cache){
                // 关闭
                SPUtils.put(App.mContext, "WEB_CACHE_STATUS", false)
                binding.tvWebCacheStatus.setText(R.string.not_open)
                binding.tvWebCacheStatus.setTextColor(Color.parseColor("#999999"))
            }else{
                SPUtils.put(App.mContext, "WEB_CACHE_STATUS", true)
                binding.tvWebCacheStatus.setText(R.string.opened)
                binding.tvWebCacheStatus.setTextColor(Color.GREEN)
            }

        }
        binding.llChangeBaseUrl.setOnClickListener {
            // The four address dialogs share one shape. Each is prefilled with the current value,
            // trimmed of leading and trailing spaces and control characters, and accepted only if
            // it starts with "http". For example, "example.com" is rejected with a toast and
            // nothing changes.
            RSAlertDialog.Builder(mContext)
                .title("输入新的.Net Api地址")
                .input(URLConstants.BASE_URL, URLConstants.BASE_URL, false) { dialog, input ->}
                .positiveText(R.string.replace)
                .onPositive { dialog ->
                    val inputString = dialog.inputEditText.text.toString().trim { it <= ' ' }
                    // startsWith is case-sensitive, so input beginning with "HTTP" is rejected.
                    if (inputString.startsWith("http")) {
                        URLConstants.BASE_URL = inputString
                        SPUtils.put(App.mContext, "MY_BASE_URL", inputString)
                        // The .NET client gets the new base address right away, as saveAndSetUp
                        // does for presets. The front-end dialogs below only update the stored
                        // value and the summary.
                        HttpUtil.getUtil().setBaseUrl(inputString)
                        setText()
                    } else {
                        toast(R.string.formate_error_replace_fail)
                    }
                }
                .show()
        }
        binding.llChangeBaseFrontUrl.setOnClickListener {
            RSAlertDialog.Builder(mContext)
                .title("输入新的.Net 前端地址")
                .input(URLConstants.BASE_FRONT_URL, URLConstants.BASE_FRONT_URL, false) { dialog, input ->}
                .positiveText(R.string.replace)
                .onPositive { dialog ->
                    val inputString = dialog.inputEditText.text.toString().trim { it <= ' ' }
                    if (inputString.startsWith("http")) {
                        URLConstants.BASE_FRONT_URL = inputString
                        SPUtils.put(App.mContext, "MY_BASE_FRONT_URL", inputString)
                        setText()
                    } else {
                        toast(R.string.formate_error_replace_fail)
                    }
                }
                .show()
        }
        binding.llChangeBaseJavaUrl.setOnClickListener {
            RSAlertDialog.Builder(mContext)
                .title("输入新的Java Api地址")
                .input(URLConstants.BASE_JAVA_URL, URLConstants.BASE_JAVA_URL, false) { dialog, input ->}
                .positiveText(R.string.replace)
                .onPositive { dialog ->
                    val inputString = dialog.inputEditText.text.toString().trim { it <= ' ' }
                    if (inputString.startsWith("http")) {
                        URLConstants.BASE_JAVA_URL = inputString
                        SPUtils.put(App.mContext, "MY_BASE_JAVA_URL", inputString)
                        // Only this dialog and the .NET API one rebase an HTTP client.
                        JavaHttpUtil.getUtil().setBaseUrl(inputString)
                        setText()
                    } else {
                        toast(R.string.formate_error_replace_fail)
                    }
                }
                .show()
        }
        binding.llChangeBaseJavaFrontUrl.setOnClickListener {
            RSAlertDialog.Builder(mContext)
                .title("输入新的Java 环境地址")
                .input(URLConstants.BASE_JAVA_FRONT_URL, URLConstants.BASE_JAVA_FRONT_URL, false) { dialog, input ->}
                .positiveText(R.string.replace)
                .onPositive { dialog ->
                    val inputString = dialog.inputEditText.text.toString().trim { it <= ' ' }
                    if (inputString.startsWith("http")) {
                        URLConstants.BASE_JAVA_FRONT_URL = inputString
                        SPUtils.put(App.mContext, "MY_BASE_JAVA_FRONT_URL", inputString)
                        setText()
                    } else {
                        toast(R.string.formate_error_replace_fail)
                    }
                }
                .show()
        }
        binding.llChangeFrontPort.setOnClickListener {
            RSAlertDialog.Builder(mContext)
                .title("请输入前端资源端口地址")
                .input(URLConstants.FRONT_PORT, "端口地址", true) {_,_ -> }
                .inputRange(4,4)
                .positiveText(R.string.replace)
                .onPositive { dialog ->
                    val inputString = dialog.inputEditText.text.toString().trim { it <= ' ' }
                    // An empty value skips the numeric check and clears the port. Any other value
                    // must parse as an Int: "8080" passes, while "80a0" shows a toast and returns
                    // without storing. The parsed number is discarded, and the trimmed text itself
                    // is what gets stored.
                    if(inputString.isNotEmpty()){
                        try {
                            inputString.toInt()
                        }catch (e : NumberFormatException){
                            toast("请输入正确的端口地址")
                            return@onPositive
                        }
                    }
                    URLConstants.FRONT_PORT = inputString
                    SPUtils.put(App.mContext, "FRONT_PORT", inputString)
                    setText()
                }
                .show()
        }
    }

    /**
     * Applies whatever is currently in URLConstants. Both HTTP clients are rebased first, then the
     * four addresses are persisted under the same keys the edit dialogs use, so a preset
     * overwrites any custom address saved earlier.
     */
    private fun saveAndSetUp() {
        HttpUtil.getUtil().setBaseUrl(URLConstants.BASE_URL)
        JavaHttpUtil.getUtil().setBaseUrl(URLConstants.BASE_JAVA_URL)
        SPUtils.put(App.mContext, "MY_BASE_URL", URLConstants.BASE_URL)
        SPUtils.put(App.mContext, "MY_BASE_FRONT_URL", URLConstants.BASE_FRONT_URL)
        SPUtils.put(App.mContext, "MY_BASE_JAVA_URL", URLConstants.BASE_JAVA_URL)
        SPUtils.put(App.mContext, "MY_BASE_JAVA_FRONT_URL", URLConstants.BASE_JAVA_FRONT_URL)
        // Every preset clears the front port, in memory and stored.
        URLConstants.FRONT_PORT = ""
        SPUtils.put(App.mContext, "FRONT_PORT", "")
        setText()
        // The progress dialog is dismissed by a 1200 ms delayed post on tvCurrent. After that the
        // switch toast is shown and the user is logged out through UserHelper.
        showProgressDialog(getString(R.string.switching))
        binding.tvCurrent.postDelayed({
            dismissProgressDialog()
            toast(R.string.switch_over)
            UserHelper.logoutFromHtml()
        }, 1200)
    }

    /**
     * Rebuilds the summary from the current URLConstants values. Each preset checkbox is ticked by
     * exact string comparison with BASE_URL. A custom address, or a preset address with a trailing
     * slash added or removed, therefore leaves every box unticked.
     */
    private fun setText() {
        binding.tvCurrent.setText(
            "当前.Net Api服务器地址：${URLConstants.BASE_URL}" +
                    "\n当前.Net 前端服务器地址：${URLConstants.BASE_FRONT_URL}" +
                    "\n当前Java Api服务器地址：${URLConstants.BASE_JAVA_URL}" +
                    "\n当前Java 前端服务器地址：${URLConstants.BASE_JAVA_FRONT_URL}" +
                    "\n当前前端页面端口：${URLConstants.FRONT_PORT}"
        )
        binding.cbProd.setChecked(URLConstants.BASE_URL == "https://api.prod-cloud.example/v4.3.3.8509/")
        binding.cbFz.setChecked(URLConstants.BASE_URL == "http://test.prod-cloud.example")
        binding.cbTest.setChecked(URLConstants.BASE_URL == "http://api.test.dev-cloud.example/")
        binding.cbLocal.setChecked(URLConstants.BASE_URL == "http://api.localhost.com/")
    }

    /**
     * Starts LogWindowService. From API 26 startForegroundService is used, which on those versions
     * obliges the service to call startForeground shortly after it starts.
     */
    private fun reqPermission() {
        val intent = Intent(mContext, LogWindowService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }
}
