/*
 * Base activity that builds its content from the ViewBinding class named as its type argument and
 * offers shared screen helpers: progress dialogs, toasts, system-bar padding, chat and share
 * launches, location lookup, an area picker, QR code dialogs, image pick-and-upload and APK
 * install. onCreate inflates the binding, registers with EventBus, pads the title and bottom bars,
 * pushes the activity onto ActivityStack and then calls the subclass's init(). onDestroy undoes
 * these steps and unsubscribes every request added through addRequest. Image upload runs through
 * showImgSelectWindow, then the album or camera launcher, then either a direct upload or a crop,
 * and ends in onCropResult. Location runs through positionMap, then a permission request, then
 * requestLocationSuccess, and reports JSON or failure to the stored ILocationListener.
 */
package com.rs.yunstone.app

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBindView
import com.rs.yunstone.R
import com.rs.yunstone.controller.ActionSheet
import com.rs.yunstone.controller.ChatActivity
import com.rs.yunstone.controller.LoginActivity
import com.rs.yunstone.controller.ShareActivity
import com.rs.yunstone.controller.SharePhotoActivity
import com.rs.yunstone.controller.VideoRecordActivity
import com.rs.yunstone.ext.toAMap
import com.rs.yunstone.ext.toBaiduMap
import com.rs.yunstone.ext.toTencentMap
import com.rs.yunstone.fragment.FloatingCaseFragment
import com.rs.yunstone.helper.ActivityStack
import com.rs.yunstone.helper.FilePathConstant
import com.rs.yunstone.http.ApiException
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.http.UploadUtils
import com.rs.yunstone.message.bodys.P2PReqBody
import com.rs.yunstone.model.AreaVersionData
import com.rs.yunstone.model.BaseResult
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.PictureBrowserBean
import com.rs.yunstone.model.ProvinceData
import com.rs.yunstone.model.QRCodeExtra
import com.rs.yunstone.model.ShareInfo
import com.rs.yunstone.util.DensityUtils
import com.rs.yunstone.util.GsonUtil
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.ImageUtils
import com.rs.yunstone.util.Logger
import com.rs.yunstone.util.QRCodeUtil
import com.rs.yunstone.util.ScreenUtil
import com.rs.yunstone.util.StatusbarColorUtils
import com.rs.yunstone.util.SystemBarTintManager
import com.rs.yunstone.util.SystemUtil
import com.rs.yunstone.util.UpgradeUtil
import com.rs.yunstone.util.UriCompat
import com.rs.yunstone.view.LSProgressView2
import com.rs.yunstone.view.WheelPicker
import com.rs.yunstone.webkit.IAreaChooseCallback
import com.rs.yunstone.webkit.ILocationListener
import com.rs.yunstone.webkit.ImageUploader
import com.rs.yunstone.window.RSAlertDialog
import com.rs.yunstone.window.RSProgressDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.ParameterizedType

import linwg.ImageBrowser

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Subclasses must extend this class directly with a concrete binding type, such as
 * ViewBindingActivity<ActivityFooBinding>. The binding delegate reads the first type argument of
 * the runtime class's direct generic superclass, so an intermediate generic subclass would break
 * the casts there.
 */
abstract class ViewBindingActivity<VB : ViewBinding> : AppCompatActivity(), IProgressView {
    companion object {
        /**
         * Request codes for activity results. captureVideo passes REQUEST_CODE_VIDEO_RECORD, and
         * onActivityResult routes RESULT_REQUEST_CODE to onCropResult.
         */
        const val REQUEST_CODE_VIDEO_RECORD = 10086
        const val REQUEST_CODE_STONE_TYPE_IMAGE = 503
        const val REQUEST_CODE_STONE_TYPE = 504
        const val REQUEST_CODE_LOCATION = 505
        /**
         * When the unknown-sources settings screen returns with this code, onActivityResult calls
         * installApk again whatever the result code is. installApk then re-checks the permission.
         */
        private const val GET_UNKNOWN_APP_SOURCES = 633
        const val RESULT_REQUEST_CODE = 3

        /**
         * Lives in the companion object, so the flag is shared by every instance. At most one
         * logout dialog shows across all activities. The dialog's dismiss listener resets the
         * flag.
         */
        var isLogoutDialogShowing = false


        /**
         * The dialog is not cancelable, so the back key and outside taps do not close it. The
         * single positive button is the only way out, and it runs listener1.
         */
        fun showAlert(context: Context?, title: String?, message: String?, listener1: DialogInterface.OnClickListener) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setPositiveButton("确定", listener1)
            builder.setCancelable(false)
            builder.create().show()
        }
    }

    /**
     * Set to this in onCreate. Because it is lateinit, reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
        protected set
    /**
     * True only during the 200 ms slide-out in dismissWheelWindow. onBackPressed swallows back
     * presses while it is set.
     */
    var isWindowMissing = false
    /**
     * Built once by the first showProgressDialog call and then reused. Later calls only change its
     * message.
     */
    var pd: RSProgressDialog? = null
    /**
     * Follows onResume and onPause. showLogoutDialog shows nothing while this is false.
     */
    var isResume = false
    /**
     * Set at the very start of onDestroy, before super, so any check made during teardown already
     * sees true.
     */
    var isDestroy = false
        private set
    /**
     * Holds the coordinates passed to positionMap while the permission request is pending.
     * requestLocationSuccess reads them to choose between reverse geocoding and a device location
     * fix.
     */
    var latitudeTemp: String? = null
    var longitudeTemp: String? = null
    /**
     * Each subscriber added here is unsubscribed in onDestroy. Entries are never removed one by
     * one, so the list only grows during the activity's life.
     */
    var requestList: MutableList<Subscriber<*>> = mutableListOf()
    /**
     * realInstallApk wraps the file at this path in a content URI and hands it to the package
     * installer.
     */
    private val apkSavePath = FilePathConstant.apkDownloadPath
    /**
     * Passed to UploadUtils.upLoadImg by onCropResult and reset to false after each upload.
     * setReturnResponse therefore has to be called again before every upload that needs it.
     */
    private var returnResponse = false
    /**
     * Created on first use in requestLocationSuccess and reused afterwards. onDestroy calls its
     * onDestroy and nulls it.
     */
    var locationClient: AMapLocationClient? = null
    private var clientOption: AMapLocationClientOption? = null
    /**
     * Replaced on every positionMap call. Only the most recent caller receives the location JSON
     * or the failure.
     */
    var locationListener: ILocationListener? = null
    /**
     * Created on first use. Its listener is detached after each result and again in onDestroy.
     */
    var geocodeSearch: GeocodeSearch? = null
    /**
     * Recomputed on every back press. It is false unless one of the overlay handlers in
     * onBackPressed consumed the event.
     */
    private var superHasConsume = false
    /**
     * Built by the first showWheelWindow call and then reused. Its picker fields are bound only
     * once.
     */
    protected var wheelPopup: PopupWindow? = null

    /**
     * 选区图片的参数
     */
    protected var cameraFile: File? = null
    /** The MediaStore entry that the camera writes into from Q on; its picture is copied into cameraFile. */
    private var cameraUri: Uri? = null
    /**
     * The file uploaded by onCropResult. It comes from the album URI's real path, from the camera
     * file, or from the crop output.
     */
    protected var imagePath: String? = null
    /**
     * Set only in startPhotoZoom, from the name of the new file created there. Uploads that skip
     * cropping keep whatever value was left from before.
     */
    protected var imageName: String? = null
    /**
     * The crop size requested by showImgSelectWindow. A value of -1 for both sides skips cropping
     * and uploads directly. A value of 0 for both sides allows a free crop with a 200x200 minimum.
     * Any other pair fixes the aspect ratio and the minimum size.
     */
    protected var width = 0
    protected var height = 0
    /**
     * While this is non-null an upload is pending. onCropResult does nothing without it and clears
     * it after starting the upload.
     */
    private var imageLoader: ImageUploader? = null
    /**
     * An extra argument passed to the upload. onCropResult resets it to null after each upload.
     */
    private var argsJson: String? = null
    /**
     * The upload target passed to UploadUtils. Unlike argsJson and imageLoader, it is kept after
     * each upload.
     */
    protected var imageUrl: String? = null
    protected var callbackFc: String? = null

    /**
     * 地址选择
     */
    private var wpProvince: WheelPicker? = null
    /**
     * wpCity, wpArea and pbArea are bound only when wheelPopup is first built. They stay null
     * until showWheelWindow has run once.
     */
    private var wpCity: WheelPicker? = null
    private var wpArea: WheelPicker? = null
    private var pbArea: LSProgressView2? = null

    /**
     * Called last in onCreate. At that point the binding is the content view, mContext is set,
     * EventBus registration has been attempted, and the activity is on ActivityStack.
     */
    abstract fun init()

    /**
     * Worked example: for ViewBindingActivity<ActivityFooBinding>, this calls the static
     * ActivityFooBinding.inflate(LayoutInflater). The receiver is null because the method is
     * static. The binding is created lazily, on first access in onCreate's setContentView.
     */
    val binding: VB by lazy {
        ((javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<*>).getMethod(
            "inflate",
            LayoutInflater::class.java
        )(null, layoutInflater) as VB
    }
    /**
     * The order of steps matters: the content view must be set before findViewById can locate the
     * title bar and bottom bar, and init() runs only after all the shared setup is done.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        mContext = this
        // EventBus register throws EventBusException when the class has no @Subscribe methods.
        // Catching it lets subclasses without subscribers start normally.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: EventBusException) {
        }

        //给titleBar留出状态栏高度
        initTitleBar(findViewById(R.id.title_bar))

        // Layouts without a title_bar or bottomBar id pass null to these helpers, which then
        // return without changing anything.
        initBottomNavigationBar(findViewById(R.id.bottomBar))


        // Paired with ActivityStack.get().pull(this) in onDestroy.
        ActivityStack.get().push(this)
        StatusbarColorUtils.setStatusBarDarkIcon(this, true)
        init()
    }



    /**
     * Register Rx subscribers here so that onDestroy unsubscribes them and their callbacks do not
     * run against a destroyed screen.
     */
    fun addRequest(subscriber: Subscriber<*>) {
        requestList.add(subscriber)
    }

    /**
     * Unsubscribes every stored subscriber. The list itself is not cleared.
     */
    private fun cancelRequest() {
        for (i in requestList.indices) {
            requestList[i].unsubscribe()
        }
    }

    /**
     * Saves the image-picking state so that a camera or crop result arriving after the activity
     * was recreated still finds the target file, the MediaStore URI, the path and the requested
     * size.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("File", cameraFile)
        outState.putParcelable("Uri", cameraUri)
        outState.putString("Path", imagePath)
        outState.putString("Name", imageName)
        outState.putInt("height", height)
        outState.putInt("width", width)
    }

    /**
     * Restores what onSaveInstanceState wrote. A missing key gives null for the objects and 0 for
     * the sizes, and 0 by 0 means a free crop.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        cameraFile = savedInstanceState.getSerializable("File") as File?
        cameraUri = savedInstanceState.getParcelable("Uri")
        imagePath = savedInstanceState.getString("Path")
        imageName = savedInstanceState.getString("Name")
        height = savedInstanceState.getInt("height")
        width = savedInstanceState.getInt("width")
    }

    /**
     * The handlers are tried in order: the wheel popup's pending dismissal, the open wheel popup,
     * the image browser, the action sheet, then the floating case fragment. The first one that
     * consumes the press stops the rest, and only when none does is the activity finished by
     * super.
     */
    override fun onBackPressed() {
        //隐藏键盘
        hideKeyBord()

        superHasConsume = false
        // During the 200 ms slide-out, a second press neither starts another dismissal nor
        // finishes the activity.
        if (isWindowMissing) {
            superHasConsume = true
        } else if (wheelPopup != null && wheelPopup!!.isShowing) {
            dismissWheelWindow()
            superHasConsume = true
        } else if (ImageBrowser.onBackPressed(this)) {
            superHasConsume = true
        } else if (ActionSheet.onBackPressed(this)) {
            superHasConsume = true
        } else if (FloatingCaseFragment.onBackPressed(this)) {
            superHasConsume = true
        }
        if (!superHasConsume) {
            super.onBackPressed()
        }
    }

    /**
     * Requires wheelPopup to be non-null. The content slides down by 230 dp over 200 ms, and then
     * the popup is dismissed, which lets its dismiss listener restore the window alpha to 1.0.
     */
    fun dismissWheelWindow() {
        isWindowMissing = true
        val height = DensityUtils.dp2px(mContext, 230f)
        ObjectAnimator.ofFloat(
            wheelPopup!!.contentView.findViewById(R.id.flContent),
            "translationY",
            height.toFloat()
        ).setDuration(200).start()
        // The 200 ms delay matches the animation duration, so the popup disappears only after its
        // content has slid out.
        wheelPopup!!.contentView.postDelayed({
            isWindowMissing = false
            wheelPopup!!.dismiss()
        }, 200)
    }

    /**
     * isDestroy is set first so that code running during teardown already sees it.
     */
    override fun onDestroy() {
        isDestroy = true
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Stops pending HTTP and update subscribers so their callbacks do not touch this destroyed
        // activity.
        cancelRequest()
        ActivityStack.get().pull(this)
        // Releases the location client. clientOption is dropped with it because the option belongs
        // to this client.
        if (locationClient != null) {
            locationClient!!.onDestroy()
            locationClient = null
            clientOption = null
        }
        // Detaching the listener keeps a late reverse-geocode result from calling back into this
        // activity.
        if (geocodeSearch != null) {
            geocodeSearch!!.setOnGeocodeSearchListener(null)
            geocodeSearch = null
        }
        dismissProgressDialog()
    }

    /**
     * Empty text shows nothing. runOnUiThread lets this be called from background threads, such as
     * Rx callbacks or the QR thread.
     */
    override fun toast(content: String) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        runOnUiThread { Toast.makeText(applicationContext, content, Toast.LENGTH_SHORT).show() }
    }

    /**
     * No empty check is made here. The id is passed straight to Toast on the UI thread.
     */
    override fun toast(resId: Int) {
        runOnUiThread {
            Toast.makeText(applicationContext, resId, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only the hint is used. The style and withShadow arguments do not change the dialog.
     */
    override fun showProgressDialog(style: Int, hint: String, withShadow: Int) {
        showProgressDialog(hint)
    }

    override fun showProgressDialog() {
        showProgressDialog(getString(R.string.loading))
    }

    /**
     * The builder's hint applies only when the dialog is first built. After that, setMessage
     * updates the text of the reused dialog.
     */
    override fun showProgressDialog(msg: String) {
        runOnUiThread {
            if (pd == null) {
                pd = RSProgressDialog.Builder(mContext)
                    .hint(msg)
                    .build()
                pd?.setCanceledOnTouchOutside(false)
            }
            pd?.setMessage(msg)
            pd?.show()
        }
    }

    /**
     * Same as the String version, but the message comes from a string resource.
     */
    fun showProgressDialog(res: Int) {
        runOnUiThread {
            if (pd == null) {
                pd = RSProgressDialog.Builder(mContext)
                    .hint(res)
                    .build()
                pd?.setCanceledOnTouchOutside(false)
            }
            pd?.setMessage(getString(res))
            pd?.show()
        }
    }

    /**
     * Does nothing if the dialog was never built or is already hidden. It is safe to call
     * repeatedly, as onDestroy does.
     */
    override fun dismissProgressDialog() {
        runOnUiThread {
            if (pd != null && pd!!.isShowing) {
                pd!!.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }


    /**
     * 给titleBar留出状态栏高度
     */
    protected fun initTitleBar(titleBar: View?) {
        // The title bar is made taller by the status bar height, so its content sits below the
        // status bar. Worked example: a 144 px title_bar_height plus a 72 px status bar gives a
        // height of 216 px.
        if (titleBar == null) {
            return
        }
        // Posted so the view is attached and has layout params, and the window metrics are
        // available, when the heights are read.
        titleBar.post {//title_bar 有布局，要做此逻辑处理，新页面保持原样，仅需用此方法
            val statusBarHeight = statusBarHeight
            val titleBarHeight =
                resources.getDimensionPixelSize(R.dimen.title_bar_height)
            Log.d("xxtt", "statusBarHeight=$statusBarHeight")

            //修改titlebar高度
            val lp = titleBar.layoutParams
            lp.height = titleBarHeight + statusBarHeight
            titleBar.requestLayout()
        }
    }

    protected fun initBottomNavigationBar(bottomBar: View?) {
        if (bottomBar == null) {
            return
        }
        // Posted for the same reason as initTitleBar. The bar is lifted by a bottom margin equal
        // to the navigation bar height.
        bottomBar.post {
            val navigationBarHeight = navigationBarHeight
            Log.d("xxtt","bottomBarHeight=$navigationBarHeight")

            // The bottom bar's parent must give it MarginLayoutParams, otherwise this cast throws
            // ClassCastException.
            val lp = bottomBar.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = navigationBarHeight

            bottomBar.requestLayout()
        }
    }


    /**
     * Each read also creates a SystemBarTintManager and sets dark status bar mode. On R and above
     * the value is the bottom inset of the navigation bars. Below R the returned value comes from
     * the decor-versus-display comparison, and is 0 when hasNavigation finds no difference.
     */
    private val navigationBarHeight: Int
        get() {
            val tintManager =
                SystemBarTintManager(this)
            //设置状态栏模式
            tintManager.setStatusBarDarkMode(true, this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsets = (getSystemService(WINDOW_SERVICE) as WindowManager).currentWindowMetrics.windowInsets
                val insets = windowInsets.getInsets(WindowInsets.Type.navigationBars())
                Log.d("xxtt","getNavigationBarHeight android-R ${insets.bottom}")
                return insets.bottom
            }

            //以下是Android 11以下版本的代码

            //方式一：从SystemBarTintManager的配置获取
            val bottomHeight = tintManager.config.navigationBarHeight


            //方式二：从系统资源获取
            val previousBarHeight = navigationBarHeightUnderR
            Log.d("xxtt","getNavigationBarHeight before android-R $bottomHeight; $previousBarHeight")

            //方式三：根据窗口高度计算
            return if (hasNavigation()) getNavigationBarHeight3() else 0
        }

    /**
     * On R and above, getInsetsIgnoringVisibility is used, so the height is reserved even while
     * the status bar is hidden. Below R the height comes from SystemBarTintManager's config.
     */
    private val statusBarHeight: Int
        get() {
            val tintManager =
                SystemBarTintManager(this)
            //设置状态栏模式
            tintManager.setStatusBarDarkMode(true, this)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsets = (getSystemService(WINDOW_SERVICE) as WindowManager).currentWindowMetrics.windowInsets
                val statusBarHeight =
                    windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars()).top
                statusBarHeight
            } else {
                tintManager.config.statusBarHeight
            }
        }

    /**
     * 检测当前系统，是否含虚拟按键栏
     *
     * @return true有，false则无
     */
    private fun hasNavigation(): Boolean {
        // Any difference between the decor view height and the display's heightPixels counts as a
        // navigation bar. Worked example: a decor height of 2340 against 2214 gives true. This is
        // only meaningful after the decor has been laid out, which the posted callers ensure.
        val rawWindow = window.decorView.height
        val media = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(media)
        val realWidow = media.heightPixels
        val b = rawWindow != realWidow
        Log.d("xxtt","当前是否显示导航栏：$b; $rawWindow; $realWidow")
        return b
    }

    /**
     * 方式二：在Android R以下，直接获取
     *
     * @return 返回正常情况下的虚拟导航栏高度，非实际。
     */
    val navigationBarHeightUnderR: Int
        get() {
            // Reads the platform's navigation_bar_height dimen. It needs that resource to exist,
            // because getIdentifier returns 0 when it is missing, and getDimensionPixelSize throws
            // for id 0.
            val resourceId =
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
            //获取导航栏高度
            return resources.getDimensionPixelSize(resourceId)
        }

    /**
     * 方式三：在Android R以下，利用计算获取
     *
     * @return 返回实时计算的导航栏高度值，非预设虚拟导航栏高度
     */
    fun getNavigationBarHeight3(): Int {
        //屏幕真实高度
        val wholeHeight = window.decorView.height
        //屏幕可展示区域高度
        var showHeight = 0
        // Subtracts the display height and the status bar height from the decor height. Worked
        // example: 2400 - 2214 - 66 gives 120. Zero or negative results become 0.
        val media = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(media)
        //可展示区域高度
        showHeight = media.heightPixels

        val navigationBarHeight = wholeHeight - showHeight - statusBarHeight

        return if (navigationBarHeight <= 0) {
            0
        } else navigationBarHeight
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyBord() {
        // peekDecorView returns null instead of creating the decor. Before the window exists this
        // does nothing.
        val peekDecorView = window.peekDecorView()
        if (peekDecorView != null) {
            val inputmanger = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputmanger.hideSoftInputFromWindow(peekDecorView.windowToken, 0)
        }
    }

    /**
     * 显示键盘
     */
    fun showKeyBord() {
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
        // calling this while the keyboard is up closes it.
        if (window.peekDecorView() != null) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * 打开登录页
     */
    fun openLoginPage() {
        // Started from mContext, which is this activity, so the login page goes onto the current
        // task.
        mContext.startActivity(Intent(mContext, LoginActivity::class.java))
    }

    /**
     * 打开对话窗口
     */
    fun openChatWindow(chatTo: String?, title: String?) {
        // ChatActivity reads the chat_to and chat_title extras. The overloads below add extras on
        // top of these two.
        mContext.startActivity(
            Intent(
                mContext,
                ChatActivity::class.java
            ).putExtra("chat_to", chatTo).putExtra("chat_title", title)
        )
    }

    /**
     * 打开对话窗口
     */
    fun openChatWindow(chatTo: String?, title: String?, body: P2PReqBody?, chatType: String?) {
        // Also passes the request body and the chat type. The body must be serializable as an
        // Intent extra.
        mContext.startActivity(
            Intent(
                mContext,
                ChatActivity::class.java
            ).putExtra("chat_to", chatTo).putExtra("chat_title", title)
                .putExtra("req_body", body).putExtra("chat_type", chatType)
        )
    }

    /**
     * 打开对话窗口 (可添加额外数据)
     */
    fun openChatWindow(chatTo: String?, title: String?, addType: String?, addData: Parcelable?) {
        // Passes an optional typed payload as chat_add_type and chat_add_data, along with the
        // usual target and title.
        mContext.startActivity(
            Intent(
                mContext,
                ChatActivity::class.java
            ).putExtra("chat_add_type", addType).putExtra("chat_add_data", addData)
                .putExtra("chat_to", chatTo).putExtra("chat_title", title)
        )
    }

    /**
     * 打开分享窗口
     *
     * @param shareInfo 上面的那个图标的分享
     */
    fun openShareWindow(shareInfo: ShareInfo?) {
        // Wrapped in runOnUiThread so it can be called from any thread.
        // overridePendingTransition(0, 0) removes the transition animation.
        runOnUiThread {
            startActivity(Intent(mContext, ShareActivity::class.java).putExtra("DATA", shareInfo))
            overridePendingTransition(0, 0)
        }
    }

    /**
     * 分享当前旧美篇的分享窗口
     */
    fun openPhotoShareWindow(shareInfo: ShareInfo?) {
        // The info goes out as a sticky EventBus event posted after startActivity.
        // SharePhotoActivity can therefore still receive it when it registers later in its own
        // start-up.
        runOnUiThread {
            startActivity(Intent(mContext, SharePhotoActivity::class.java))
            overridePendingTransition(0, 0)
            EventBus.getDefault().postSticky(Events.SharePhotoInfoEvent(shareInfo))
        }
    }

    /**
     * 处理定位
     */
    fun positionMap(longitude: String?, latitude: String?, isVue: Boolean, locationListener: ILocationListener?) {
        // Stores the listener and the optional coordinates before asking for permission, because
        // the permission result arrives asynchronously. RxPermissions emits true only when both
        // location permissions are granted.
        this.locationListener = locationListener
        longitudeTemp = longitude
        latitudeTemp = latitude
        val rxpermission = RxPermissions(this@ViewBindingActivity)
        rxpermission.request(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe { b: Boolean ->
            if (b) {
                requestLocationSuccess(isVue)
            } else {
                requestLocationFailed()
            }
        }
    }

    /**
     * 启动第三方app导航。
     *
     */
    fun openMap(latitude: String, longitude: String) {

        val des = arrayOf(latitude.toDouble(), longitude.toDouble())

        // The empty menu list is replaced by the custom navigator layout bound below.
        BottomMenu.show(emptyList<String>())
            .setCustomView(object :
                OnBindView<BottomDialog>(R.layout.bottom_dialog_navigator) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    //高德
                    val gaode =
                        v.findViewById<TextView>(R.id.gaode)
                    // Each app button hands the destination to its extension function. The sheet
                    // stays open, and only the cancel button dismisses it.
                    gaode.setOnClickListener { this@ViewBindingActivity.toAMap(des) }

                    //百度
                    val baidu =
                        v.findViewById<TextView>(R.id.baidu)
                    baidu.setOnClickListener { this@ViewBindingActivity.toBaiduMap(des) }

                    //腾讯
                    val tencent =
                        v.findViewById<TextView>(R.id.tencent)
                    tencent.setOnClickListener { this@ViewBindingActivity.toTencentMap(des) }

                    //取消
                    val cancel =
                        v.findViewById<TextView>(R.id.cancel)
                    cancel.setOnClickListener { dialog.dismiss() }
                }
            })
    }

    /**
     * 定位成功
     *
     * @param json 经纬度等详细位置信息
     */
    private fun onLocationJsonGet(isVue: Boolean, json: String) {
        // Forwards the result only when a listener is set. Otherwise the JSON is dropped.
        if (locationListener != null) {
            locationListener!!.onLocationJsonGet(isVue, json)
        }
    }

    /**
     * 定位失败
     */
    private fun onLocationFail() {
        // Forwards only when a listener is set, like onLocationJsonGet.
        if (locationListener != null) {
            locationListener!!.onLocationFail()
        }
    }

    /**
     * Requires clientOption to be non-null. It is called once, right after the option is created
     * in requestLocationSuccess.
     */
    private fun initMap() {
        //设置定位模式为高精度模式
        clientOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置是否只定位一次
        clientOption!!.isOnceLocation = true
        //设置是否返回最新地址
        clientOption!!.isOnceLocationLatest = true
        //设置是否强制刷新WIFI
        clientOption!!.isWifiActiveScan = true
        // Caching is allowed. Together with once-location and latest-location, each startLocation
        // yields a single fix.
        clientOption!!.isLocationCacheEnable = true
    }

    /**
     * 权限申请成功
     */
    fun requestLocationSuccess(isVue: Boolean) {
        // Takes the stored coordinates once. Non-empty coordinates lead to a reverse geocode, and
        // otherwise a one-shot device location is requested. Both paths report through
        // onLocationJsonGet or onLocationFail.
        val longitude = longitudeTemp
        val latitude = latitudeTemp
        latitudeTemp = null
        latitudeTemp = null
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            // The search object is created once and reused for later calls.
            if (geocodeSearch == null) {
                geocodeSearch = GeocodeSearch(applicationContext)
            }
            // Non-numeric, non-empty strings make Double.valueOf throw NumberFormatException here.
            val lati = java.lang.Double.valueOf(latitude.toString())
            val longi = java.lang.Double.valueOf(longitude.toString())
            // A fresh listener is installed for each query, so it captures this call's isVue and
            // the original coordinate strings.
            geocodeSearch!!.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) {
                    // Only rCode 1000 counts as success here. Any other code, or a result without
                    // a formatted address, is reported as a failure.
                    if (rCode == 1000) {
                        val address = result.regeocodeAddress
                        if (address != null && address.formatAddress != null) {
                            // The address text is the formatted address followed by the
                            // R.string.near text.
                            val addressName =
                                address.formatAddress + getString(R.string.near)
                            val province = address.province
                            val city = address.city
                            val district = address.district
                            val jsonObject = JsonObject()
                            jsonObject.addProperty("province", province)
                            jsonObject.addProperty("city", city)
                            jsonObject.addProperty("district", district)
                            // The longitude and latitude fields echo the caller's strings
                            // unchanged, not values from the geocoder.
                            jsonObject.addProperty("longitude", longitude)
                            jsonObject.addProperty("latitude", latitude)
                            jsonObject.addProperty("address", addressName)
                            val json = GsonUtil.getGson().toJson(jsonObject)
                            onLocationJsonGet(isVue, json)
                            Logger.e("LocationJson:$json")
                        } else {
                            onLocationFail()
                        }
                    } else {
                        onLocationFail()
                    }
                    // Detaching the listener after the first result ensures a later query installs
                    // its own listener and never reaches this one.
                    geocodeSearch!!.setOnGeocodeSearchListener(null)
                }

                override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {
                    //这里不用处理
                }
            })
            val point = LatLonPoint(lati, longi)
            // A query for the point with a search radius of 200 and coordinate type "autonavi",
            // run asynchronously.
            val query = RegeocodeQuery(point, 200f, "autonavi")
            geocodeSearch!!.getFromLocationAsyn(query)
        } else {
            // No coordinates were given, so the device's own location is looked up instead.
            if (locationClient == null) {
                locationClient = AMapLocationClient(applicationContext)
            }
            locationClient!!.setLocationListener(object : AMapLocationListener {
                override fun onLocationChanged(aMapLocation: AMapLocation) {
                    // Error code 0 counts as success here. The JSON then carries the fix's
                    // province, city, district, address and coordinates.
                    if (aMapLocation.errorCode == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        val city = aMapLocation.city
                        val province = aMapLocation.province
                        val county = aMapLocation.district
                        val address = aMapLocation.address
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("province", province)
                        jsonObject.addProperty("city", city)
                        jsonObject.addProperty("district", county)
                        jsonObject.addProperty("address", address)
                        // The numeric coordinates are written as strings, matching the string
                        // fields of the geocode branch.
                        jsonObject.addProperty("longitude", aMapLocation.longitude.toString())
                        jsonObject.addProperty("latitude", aMapLocation.latitude.toString())
                        val json = GsonUtil.getGson().toJson(jsonObject)
                        onLocationJsonGet(isVue, json)
                        Logger.e("LocationJson:$json")
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                        Logger.e(
                            "AmapError",
                            "location Error, ErrCode:" + aMapLocation.errorCode + ", errInfo:" + aMapLocation.errorInfo
                        )
                        // Error code 12 also shows the location-permission toast before the
                        // failure is reported.
                        if (aMapLocation.errorCode == 12) {
                            toast(getString(R.string.request_location_permission))
                        }
                        onLocationFail()
                    }
                    // The listener removes itself after the first callback, so each request
                    // delivers exactly one result.
                    locationClient!!.unRegisterLocationListener(this)
                }
            })
            // The option is built and configured once. Later calls reuse it with the same
            // settings.
            if (clientOption == null) {
                clientOption = AMapLocationClientOption()
                initMap()
            }
            locationClient!!.setLocationOption(clientOption)
            locationClient!!.startLocation()
        }
    }

    /**
     * 权限申请失败
     */
    fun requestLocationFailed() {
        // Shows the permission toast and then reports failure, so the listener is always told
        // about the outcome.
        toast(R.string.request_location_permission)
        onLocationFail()
    }

    /**
     * 省市区滚轮选择窗口
     */
    fun showWheelWindow(country: String?, version: Int, url: String, js: String?,
                        currentProvinceCode: String, currentCityCode: String,
                        currentAreaCode: String, callback: IAreaChooseCallback?) {
        //设置Activity透明度
        val lp = window.attributes
        // Dims the activity to 0.8 alpha while the picker is open. The popup's dismiss listener
        // restores 1.0. The popup and pickers are built only on the first call, but the region
        // data is reloaded and the preselection redone on every call.
        lp.alpha = 0.8f
        window.attributes = lp

        if (wheelPopup == null) {
            // 下拉窗口
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.popup_wheel, null)
            // 这里做下适配 初始化三个滚轮控件
            wpProvince = view.findViewById(R.id.wpProvince)
            // Splits the screen width into three equal columns. Worked example: a width of 1080 px
            // gives 360 px for each picker.
            val screenWidth = ScreenUtil.getScreenWidth(mContext)
            val w = screenWidth / 3
            val lpp = wpProvince!!.layoutParams
            lpp.width = w
            wpProvince!!.layoutParams = lpp
            wpCity = view.findViewById(R.id.wpCity)
            val lpCity = wpCity!!.layoutParams
            lpCity.width = w
            wpCity!!.layoutParams = lpCity
            wpArea = view.findViewById(R.id.wpArea)
            val lpArea = wpArea!!.layoutParams
            lpArea.width = w
            wpArea!!.layoutParams = lpArea
            //点击空白消失
            view.findViewById<View>(R.id.bg).setOnClickListener { dismissWheelWindow() }
            // The progress view spins until onNext hides it. Because the popup is reused, later
            // calls start with it already gone.
            pbArea = view.findViewById(R.id.pbArea)
            pbArea!!.isPlaying = true

            //添加选择监听
            wpProvince!!.setOnItemSelectedListener { _, o, _ ->
                if (o is ProvinceData) {
                    // Choosing a province reloads the cities and moves to the first one, then
                    // loads that city's areas. A province without cities clears the area column.
                    val list: List<ProvinceData.CityInfo?>? = o.cityList
                    wpCity!!.setSelectedItemPosition(0)
                    wpCity!!.setData(list)
                    if (list != null && list.size > 0) {
                        wpArea!!.setSelectedItemPosition(0)
                        val cityInfo = list[0]
                        wpArea!!.setData(cityInfo!!.areaList)
                    } else {
                        wpArea!!.clear()
                    }
                }
            }
            // Choosing a city reloads its areas and moves to the first one.
            wpCity!!.setOnItemSelectedListener { _, o, _ ->
                if (o is ProvinceData.CityInfo) {
                    wpArea!!.setSelectedItemPosition(0)
                    wpArea!!.setData(o.areaList)
                }
            }

            // 下拉窗口大小
            wheelPopup = PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // This runs on every dismissal, including outside taps and dismissWheelWindow, so the
            // dimming never stays behind.
            wheelPopup!!.setOnDismissListener {
                val attributes = window.attributes
                attributes.alpha = 1.0f
                window.attributes = attributes
            }
            // The built-in popup animation is turned off. The content slides in through
            // translationY below and slides out in dismissWheelWindow.
            wheelPopup!!.animationStyle = 0

            //荣耀手机关闭滚轮的弯曲效果
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On N and above, devices whose brand string equals "HONOR" get flat, uncurved
                // wheels.
                if (SystemUtil.getDeviceBrand() == "HONOR") {
                    wpProvince!!.setCurved(false)
                    wpCity!!.setCurved(false)
                    wpArea!!.setCurved(false)
                }
            }
        }

        // 显示窗口
        wheelPopup!!.showAtLocation(
            findViewById<View>(android.R.id.content),
            Gravity.NO_GRAVITY, 0, 0
        )


        // 加个动画
        wheelPopup!!.contentView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // The listener removes itself so it runs once per show. It moves the content 230
                // dp down and then animates it back to 0 over 200 ms.
                override fun onGlobalLayout() {
                    wheelPopup!!.contentView.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                    val height = DensityUtils.dp2px(mContext, 230f)
                    wheelPopup!!.contentView.findViewById<View>(R.id.flContent).translationY =
                        height.toFloat()
                    ObjectAnimator.ofFloat(
                        wheelPopup!!.contentView.findViewById(R.id.flContent),
                        "translationY",
                        0f
                    ).setDuration(200).start()
                }
            })
        // Reinstalled on every call, so the button uses this call's js and callback. Any column
        // without a selection is reported as empty strings.
        wheelPopup!!.contentView.findViewById<View>(R.id.tvSure).setOnClickListener(View.OnClickListener {
            dismissWheelWindow()
            val province = wpProvince!!.selectedData as? ProvinceData
            val city = wpCity!!.selectedData as? ProvinceData.CityInfo
            val area = wpArea!!.selectedData as? ProvinceData.CityInfo.AreaInfo
            callback?.onAreaChoose(
                js, province?.provinceCode ?: "",
                province?.provinceName ?: "", city?.cityCode ?: "", city?.cityName ?: "",
                area?.areaCode ?: "", area?.areaName ?: ""
            )
        })

        //加载滚轮数据
        val subscriber: Subscriber<List<ProvinceData>> = object : CallBack<List<ProvinceData>>() {
            // Load or parse errors are only shown as a toast, and the picker stays open with its
            // progress view.
            override fun _onError(errorMsg: String) {
                toast(errorMsg)
            }

            override fun onNext(provinceDataList: List<ProvinceData>) {
                // The data has arrived, so the loading indicator is stopped and removed.
                pbArea!!.isPlaying = false
                pbArea!!.visibility = View.GONE
                wpProvince!!.setData(provinceDataList)
                // Each column is preselected by matching the current code. When a code is empty or
                // not found, the column keeps its first item. Each column's list is derived from
                // the selection in the column before it.
                if (provinceDataList.size > 0) {
                    //寻找当前省市区的索引并设置默认
                    if (!TextUtils.isEmpty(currentProvinceCode)) {
                        for (i in provinceDataList.indices) {
                            val pd = provinceDataList[i]
                            if (pd.provinceCode == currentProvinceCode) {
                                wpProvince!!.setSelectedItemPosition(i)
                                break
                            }
                        }
                    }
                    val list: List<ProvinceData.CityInfo?>? = (wpProvince!!.selectedData as ProvinceData).cityList
                    wpCity!!.setData(list)
                    if (list != null && !TextUtils.isEmpty(currentCityCode)) {
                        for (i in list.indices) {
                            val city = list[i]
                            if (city!!.cityCode == currentCityCode) {
                                wpCity!!.setSelectedItemPosition(i)
                                break
                            }
                        }
                    }
                    val infoCityInfo: List<ProvinceData.CityInfo.AreaInfo?>? = (wpCity!!.selectedData as ProvinceData.CityInfo).areaList
                    wpArea!!.setData(infoCityInfo)
                    if (infoCityInfo != null && !TextUtils.isEmpty(currentAreaCode)) {
                        for (i in infoCityInfo.indices) {
                            val area = infoCityInfo[i]
                            if (area!!.areaCode == currentAreaCode) {
                                wpArea!!.setSelectedItemPosition(i)
                                break
                            }
                        }
                    }
                } else {
                    // An empty province list clears the city column.
                    wpCity!!.clear()
                }
            }
        }
        // Registered so that onDestroy cancels the load and onNext does not run against a
        // destroyed screen.
        addRequest(subscriber)
        // The first map downloads the region JSON only when AreaVersionData reports that country's
        // version as outdated, and otherwise returns the saved local path. The second map reads
        // and parses that file. Rx uses the first subscribeOn, so both maps run on the io
        // scheduler, and results are delivered on the main thread.
        Observable.just(url)
            .map { s ->
                var localPath: String? = null
                // The country must be non-null, because of the !! here.
                if (AreaVersionData.needUpdate(country!!, version)) {
                    try {
                        // The downloaded path is saved together with its version, so later calls
                        // with the same version read the local copy. On an IOException nothing is
                        // saved and the path stays null.
                        localPath = HttpUtil.getUtil().downloadFile(s, country)
                        AreaVersionData.save(country, version, localPath)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    val data2 = AreaVersionData.get(country)
                    localPath = data2!!.localPath
                }
                localPath
            } // 下载地区json并保存至本地
            .subscribeOn(Schedulers.io())
            .map { localPath: String? ->
                val file = File(localPath)
                // 读取文件
                var provinceStrList: String? = null
                // Reads the whole file line by line. Line breaks are dropped, which leaves JSON
                // content unchanged. Any read error leaves provinceStrList null.
                val stream: FileInputStream
                var reader: InputStreamReader
                try {
                    stream = FileInputStream(file)
                    reader = InputStreamReader(stream, "UTF-8")
                    val bufferedReader = BufferedReader(reader)
                    val stringBuffer = StringBuffer()
                    var line: String?
                    line = bufferedReader.readLine()
                    while (line != null) {
                        stringBuffer.append(line)
                        line = bufferedReader.readLine()
                    }
                    provinceStrList = stringBuffer.toString()
                    stream.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (provinceStrList != null) {
                    // A TypeToken keeps the generic List<ProvinceData> type for Gson.
                    val type = object : TypeToken<BaseResult<List<ProvinceData>?>>() {}.type
                    val result = GsonUtil.getGson()
                        .fromJson<BaseResult<List<ProvinceData>>>(provinceStrList, type)
                    // A failed result becomes an ApiException with its error code. The subscriber
                    // receives this as an error, not as data.
                    if (!result.result) {
                        throw ApiException(result.errorCode)
                    }
                    return@map result.data
                } else {
                    return@map null
                }
            }.subscribeOn(Schedulers.io()) // 读取本地文件并解析
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * 生成并显示二维码
     */
    fun showQRCode(qrCode: String?, title: String?) {
        // Generation runs on a new thread, writing a 500x500 image to a file in filesDir named
        // after the current time. If createQRImage returns false, nothing is shown.
        object : Thread() {
            override fun run() {
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                val filePath = filesDir.absolutePath + File.separator + fileName
                if (QRCodeUtil.createQRImage(qrCode, 500, 500, null, filePath)) {
                    runOnUiThread {
                        val imageView = ImageView(mContext)
                        RSAlertDialog.Builder(mContext)
                            .customView(imageView)
                            .title(title)
                            .show()
                        ImageLoaderUtil.loadSimple(mContext, "file://$filePath", imageView)
                        imageView.postDelayed({ deleteFile(fileName) }, 2000)
                    }
                }
            }
        }.start()
    }

    /**
     * 生成并显示二维码
     */
    fun showQRCode(qrCode: String?, title: String?, extra: String?) {
        // The extra JSON is parsed on the calling thread before the generating thread starts. Its
        // subTitle controls whether the subtitle line shows.
        val qrCodeExtra =
            GsonUtil.getGson().fromJson(extra, QRCodeExtra::class.java)

        object : Thread() {
            override fun run() {
                val fileName = System.currentTimeMillis().toString() + ".jpg"

                val filePath = filesDir.absolutePath + File.separator + fileName
                if (QRCodeUtil.createQRImage(qrCode, 500, 500, null, filePath)) {
                    runOnUiThread {

                        val imageLayout = layoutInflater
                            .inflate(R.layout.layout_qr_code, null)
                        val qrCodeView = imageLayout.findViewById<ImageView>(R.id.tvQRCode)
                        val subTitle = imageLayout.findViewById<TextView>(R.id.tvSubTitle)
                        val saveTv = imageLayout.findViewById<TextView>(R.id.tvSave)

                        // A null or empty subtitle hides the subtitle view.
                        if (qrCodeExtra.subTitle == null || qrCodeExtra.subTitle == "") {
                            subTitle.visibility = View.GONE
                        }
                        subTitle.text = qrCodeExtra.subTitle

                        RSAlertDialog.Builder(mContext)
                            .customView(imageLayout)
                            .title(title)
                            .show()

                        ImageLoaderUtil.loadSimple(
                            mContext,
                            "file://$filePath",
                            qrCodeView
                        )

                        // The bitmap is decoded before the file is deleted, so the save button
                        // below still has an image after the 2-second cleanup.
                        val qrBitmap = BitmapFactory.decodeFile(filePath)
                        qrCodeView.postDelayed(
                            { deleteFile(fileName) },
                            2000
                        )

                        // Saves the decoded bitmap through ImageUtils and shows the value that
                        // saveBitmap returns inside the success message.
                        saveTv.setOnClickListener {
                            toast(
                                getString(
                                    R.string.pic_save_success,
                                    ImageUtils.saveBitmap(
                                        qrBitmap,
                                        false
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }.start()
    }


    /**
     * 检查更新
     */
    fun checkUpdate() {
        val utils = UpgradeUtil.getInstance()
        // Background download is turned off before checking. The subscriber returned by
        // checkUpdate is registered, so leaving the activity cancels the check.
        utils.setBackgroundDownLoad(false)
        val subscriber = utils.checkUpdate(this)
        addRequest(subscriber)
    }

    fun showLogoutDialog() {
        // Only one logout dialog shows across the app, and a destroyed or non-resumed activity
        // shows none.
        if (isLogoutDialogShowing) {
            return
        }
        if (!isDestroy && isResume) {
            runOnUiThread {
                // The flag is set inside the posted block, so a second call made before it runs
                // can still pass the check above.
                isLogoutDialogShowing = true
                val dialog =
                    RSAlertDialog.Builder(mContext)
                        .title(R.string.logout_hint_title)
                        .canceledOnTouchOutside(false)
                        .content(R.string.logout_hint_content)
                        .positiveText(R.string.sure)
                        .onPositive { }
                        .build()
                // Resetting the flag on dismiss lets the next logout notice show.
                dialog.setOnDismissListener {
                    isLogoutDialogShowing = false
                }
                dialog.show()
            }
        }
    }

    fun showApkDownloadCompletedDialog(savePath: String?) {
        // Install uses apkSavePath, not the savePath argument.
        RSAlertDialog.Builder(mContext)
            .title(R.string.download_completed_click_to_update)
            .positiveText(R.string.update_right_now)
            .onPositive { installApk() }
            .show()
    }

    /**
     * 横向视频录制
     */
    fun captureVideo() {
        // The result returns with REQUEST_CODE_VIDEO_RECORD. onActivityResult here takes no action
        // for that code, so a subclass must handle it.
        startActivityForResult(Intent(this, VideoRecordActivity::class.java), REQUEST_CODE_VIDEO_RECORD)
    }

    /**
     * 显示图片浏览器
     */
    fun pictureBrowser(urlList: ArrayList<PictureBrowserBean>, index: Int) {
        // Each bean's url is resolved through PathUtil.getUrl, and a null title becomes an empty
        // description, so the two lists stay aligned by index.
        val urls = ArrayList<String>()
        val viewDes = ArrayList<String>()
        for (bean in urlList) {
            urls.add(PathUtil.getUrl(bean.url))
            val des =  bean.title ?: ""
            viewDes.add(des)
        }
        // ANIMATION_DURATION is a static field, so this 200 ms applies to every later image
        // browser as well.
        ImageBrowser.ANIMATION_DURATION = 200
        // Opens at index with titles shown. The download action saves the bitmap and then shows
        // the save_success toast.
        ImageBrowser.Builder(this).urls(urls).viewDes(viewDes)
            .mode(-2)
            .setDownloadListener { bitmap ->
                ImageUtils.saveBitmap(bitmap, false)
                toast(R.string.save_success)
            }.showTitle(true).position(index).show()
    }

    /**
     * Uploads imagePath only while an ImageUploader is pending. Afterwards it clears
     * returnResponse, argsJson, imageLoader and the crop size, so one pick leads to one upload. A
     * later result without a new showImgSelectWindow call does nothing. imageUrl and callbackFc
     * are kept.
     */
    protected open fun onCropResult() {
        if (imageLoader != null) {
            // The uploader's own progress dialog is shown before the upload starts.
            imageLoader!!.showProgressDialog()
            UploadUtils.upLoadImg(
                mContext,
                imageUrl,
                argsJson,
                callbackFc,
                imagePath,
                imageName,
                imageLoader,
                returnResponse
            )
            returnResponse = false
            argsJson = null
            //有了回调可以释放
            imageLoader = null
            width = 0
            height = 0
        }
    }

    /**
     * Must be called before the picked image's result arrives. onCropResult resets the value after
     * each upload.
     */
    fun setReturnResponse(returnResponse: Boolean) {
        this.returnResponse = returnResponse
    }

    /**
     * Like setReturnResponse, this applies only to the next upload.
     */
    fun setArgsJson(argsJson: String?) {
        this.argsJson = argsJson
    }

    /**
     * 打开相机或者相册获取头像
     */
    fun showImgSelectWindow(
        uploadImageUrl: String?,
        callbackFc: String?,
        width: Int,
        height: Int,
        imageTask: ImageUploader?
    ) {
        // Stores the upload target, callback name, crop size and uploader, which the launchers and
        // onCropResult use later. Worked example: width and height of -1 upload without cropping,
        // 0 allows a free crop, and 300 by 200 forces a 3:2 crop of at least that size.
        imageUrl = uploadImageUrl
        this.callbackFc = callbackFc
        this.width = width
        this.height = height
        imageLoader = imageTask
        ActionSheet.Builder(this, supportFragmentManager)
            .setCancelableOnTouchOutside(true)
            .setCancelButtonTitle(R.string.cancel)
            .setOtherButtonTitles(
                getString(R.string.photo_album), getString(R.string.take_a_picture)
            )
            .setListener(object : ActionSheet.ActionSheetListener {
                // Index 0 opens the album and index 1 opens the camera. Other indexes do nothing.
                override fun onOtherButtonClick(actionSheet: ActionSheet, index: Int) {
                    when (index) {
                        // Each starts the permission request and the picker.
                        0 -> getPhotoFromAlbum()
                        1 -> getPhotoFromCamera()
                        else -> {}
                    }
                }

                override fun onDismiss(actionSheet: ActionSheet, isCancel: Boolean) {
                }
            }).show()
    }

    /**
     * The picked image arrives as a content URI. When both sides are -1, its real file path is
     * uploaded directly. Otherwise the URI goes to startPhotoZoom for cropping.
     */
    open val imageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){
        if(it != null){
            if(it.resultCode == RESULT_OK){
                val data = it.data!!.data
                // The direct upload also needs a non-null URI. Without one, the image goes to the
                // crop path.
                if (width == -1 && height == -1 && data != null) {
                    imagePath = UploadUtils.getRealFilePath(mContext, data)
                    onCropResult()
                }
                else {
                    startPhotoZoom(data, width, height)
                }
            }
        }
    }

    /**
     * 从相册获取图片
     */
    protected fun getPhotoFromAlbum() {
            // On TIRAMISU and above the request is for READ_MEDIA_IMAGES. Below that it is for
            // READ_EXTERNAL_STORAGE. The two branches otherwise behave the same.
            val permissions = RxPermissions(this)
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.request(Manifest.permission.READ_MEDIA_IMAGES)
                    .subscribe { b ->
                        if (b) {
                            try {
                                // ActivityNotFoundException means no app handles ACTION_PICK. The
                                // user gets a toast and no result.
                                imageLauncher.launch(intent)
                            } catch (e: ActivityNotFoundException) {
                                toast(getString(R.string.could_not_find_the_photo_album))
                            }
                        } else {
                            toast("没有查看照片权限，请前往设置中打开权限后使用此功能")
                        }
                    }
            } else {
                permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { b ->
                        if (b) {
                            try {
                                imageLauncher.launch(intent)
                            } catch (e: ActivityNotFoundException) {
                                toast(getString(R.string.could_not_find_the_photo_album))
                            }
                        } else {
                            toast("没有查看照片权限，请前往设置中打开权限后使用此功能")
                        }
                    }
            }
        }

    /**
     * From Q on, the camera writes into the MediaStore entry, so its bytes are copied into
     * cameraFile first. Below Q, the entry's DATA path already points at cameraFile. Afterwards,
     * -1 by -1 uploads the file directly, and anything else crops its file URI.
     */
    open val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it != null) {
            if (it.resultCode == RESULT_OK) {
                // cameraFile can be null if the state was never set or restored. That case is
                // reported with a toast.
                if (cameraFile == null) {
                    toast(R.string.file_not_exist)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) cameraUri?.let { entry ->
                        contentResolver.openInputStream(entry)?.use { input -> cameraFile!!.outputStream().use { input.copyTo(it) } }
                    }
                    val uri = Uri.fromFile(cameraFile)
                    //这里拦截有头像时不用裁剪但返回信息的情况
                    if (width == -1 && height == -1) {
                        imagePath = cameraFile!!.absolutePath
                        onCropResult()
                    } else {
                        startPhotoZoom(uri, width, height)
                    }
                }
            }
        }
    }

    /**
     * 从相机获取图片
     */
    protected fun getPhotoFromCamera() {
            // Both the runtime permission and SystemUtil.isCameraCanUse must pass. Either failure
            // shows the same toast.
            RxPermissions(this).request(Manifest.permission.CAMERA).subscribe { b: Boolean ->
                if (b) {
                    if (!SystemUtil.isCameraCanUse()) {
                        toast("没有相机权限，请前往设置中打开权限后使用此功能")
                    } else {
                        val dir = FilePathConstant.PhotoPath
                        val file = File(dir)
                        // Creates the photo directory if needed, then names the file after the
                        // current time in milliseconds.
                        if (!file.exists()) {
                            file.mkdirs()
                        }

                        val fileName = "${System.currentTimeMillis()}.jpg"
                        cameraFile = File(file, fileName)


                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                        val values = ContentValues(1).apply {
                            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                            put(MediaStore.Images.Media.DESCRIPTION, fileName)
                            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

                            // From Q on, the MediaStore entry is placed under Pictures/LSSC by
                            // relative path, and the result handler copies it into cameraFile.
                            // Earlier versions use an absolute DATA path, taken from cameraFile.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                put(
                                    MediaStore.MediaColumns.RELATIVE_PATH,
                                    Environment.DIRECTORY_PICTURES + File.separator + "LSSC"
                                )
                            } else {
                                put(MediaStore.Images.Media.DATA, cameraFile!!.absolutePath)
                            }
                        }

                        // The inserted entry's URI becomes EXTRA_OUTPUT, so the camera writes
                        // there. It is kept in cameraUri for cameraLauncher and for instance
                        // state.
                        cameraUri = contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)

                        cameraLauncher.launch(intent)
                    }
                } else {
                    toast("没有相机权限，请前往设置中打开权限后使用此功能")
                }
            }
        }

    /**
     * 裁剪图片
     */
    private fun startPhotoZoom(uri: Uri?, width: Int, height: Int) {

        // Replaces cameraFile with a new timestamped file and points imagePath at it. imageName
        // becomes the text after the last "/", for example ".../123.jpg" gives "123.jpg". The
        // cropped image's path later replaces imagePath.
        val dir = FilePathConstant.PhotoPath
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }

        val fileName = "${System.currentTimeMillis()}.jpg"
        cameraFile = File(file, fileName)

        imagePath = cameraFile!!.absolutePath
        imageName = imagePath!!.substring(imagePath!!.lastIndexOf("/") + 1)
        //图片分辨率检查
        if (width != 0 && height != 0) {
            // A resolution check runs only when both sides are non-zero. A smaller image stops
            // with a toast. An IOException is logged and cropping still goes ahead.
            // OutOfMemoryError stops with the picture_too_big toast.
            try {
                val originBitmap = MediaStore.Images.Media.getBitmap(App.instance.contentResolver, uri)
                if (originBitmap.width < width || originBitmap.height < height) {
                    toast(R.string.the_picked_image_is_to_small)
                    return
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                val str = getString(R.string.picture_too_big)
                toast(str)
                return
            }
        }

        // Free crop with a 200x200 minimum. Otherwise the crop is locked to the width:height
        // ratio, and the minimum size is the requested size.
        if (width == 0 && height == 0) {
            CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMinCropResultSize(200, 200).start(this@ViewBindingActivity)
        } else {
            // CropImage sends its result back with CROP_IMAGE_ACTIVITY_REQUEST_CODE, which
            // onActivityResult passes to handleCropResult.
            CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMinCropResultSize(width, height)
                .setAspectRatio(width, height)
                .start(this@ViewBindingActivity)
        }
    }

    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it != null) {
                it.resultCode
            }
        }

    /**
     * Cancelled results are ignored for the image codes. The unknown-sources code is checked
     * separately, so returning from that settings screen always retries the install.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_CANCELED) {
            when (requestCode) {
                RESULT_REQUEST_CODE -> onCropResult()
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    val result = CropImage.getActivityResult(data)
                    handleCropResult(result)
                }
                else -> {}
            }
        }
        // The settings screen may return any result code. installApk checks the permission again
        // itself.
        if (requestCode == GET_UNKNOWN_APP_SOURCES) {
            installApk()
        }
    }

    fun handleCropResult(result: CropImageView.CropResult) {
        // On success, the cropped file's path replaces imagePath and is uploaded. On error, a
        // toast shows the message and no upload is made.
        if (result.error == null) {
            imagePath = result.uri.path
            onCropResult()
        } else {
            Logger.e("AIC", "Failed to crop image" + result.error.message)
            toast(getString(R.string.crop_fail) + result.error.message)
        }
    }

    fun installApk() {
        // On O and above, the app must be allowed to request installs. Without that, an alert
        // leads to the system setting, and the return from there retries the install. Below O, the
        // install starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val hasInstallPermission = packageManager.canRequestPackageInstalls()
            if (!hasInstallPermission) {
                showAlert(
                    this, "安装权限", "需要打开允许来自此来源,否则影响软件自动更新，请去设置中开启此权限"
                ) { _, _ ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        toInstallPermissionSettingIntent()
                    }
                }
            } else {
                realInstallApk()
            }
        } else {
            realInstallApk()
        }
    }

    /**
     * Opens the unknown-sources settings screen with a package URI. The request code brings
     * control back to onActivityResult.
     */
    @TargetApi(26)
    private fun toInstallPermissionSettingIntent() {
        val packageURI = Uri.parse("package:com.rs.yunstone")
        startActivityForResult(
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI),
            GET_UNKNOWN_APP_SOURCES
        )
    }

    /**
     * The file at apkSavePath is shared through UriCompat with read permission granted. The
     * install is started from App.instance, an application context, which is why
     * FLAG_ACTIVITY_NEW_TASK is added.
     */
    private fun realInstallApk() {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = UriCompat.createUri(mContext, File(apkSavePath))
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.instance.startActivity(intent)
    }
}
