/*
 * Hosts a stack of web page fragments above one native root fragment in R.id.fl_content. It also
 * sends picker, camera, activity-result and download outcomes back to the page on top. Pages are
 * linked through each fragment's from field: startFragment hides the current page and records it
 * as from, and closeFragment, resumeFragment and showNativeFragment follow that link back.
 * Preloaded pages are pooled per URL in preloadFragments, filled by onFragmentPrepared and reused
 * by startFragment. init must run before navigating, because the navigation transactions hide or
 * remove currentFragment with a non-null assertion. Results reach pages as JavaScript calls whose
 * string arguments are quoted through escapeJsString.
 */
package com.rs.yunstone.tpl

import android.content.Intent
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.amap.api.services.core.PoiItem
import com.google.gson.Gson
import com.google.gson.internal.LinkedHashTreeMap
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadContextListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.rs.yunstone.R
import com.rs.yunstone.app.BaseFragment
import com.rs.yunstone.app.IWebFragment
import com.rs.yunstone.app.WindowParamsWebFragment
import com.rs.yunstone.controller.ActionSheet
import com.rs.yunstone.fragment.FloatingCaseFragment
import com.rs.yunstone.helper.ClickEventDispatcher
import com.rs.yunstone.http.DataHelper
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.http.UploadUtils
import com.rs.yunstone.http.UploadVideoUtils
import com.rs.yunstone.http.UploadVideoUtilsV4
import com.rs.yunstone.http.VideoUtil
import com.rs.yunstone.model.JsLocation
import com.rs.yunstone.model.UserFromAddressBook
import com.rs.yunstone.model.WindowParams
import com.rs.yunstone.util.Logger
import com.rs.yunstone.util.ShareUtil
import com.rs.yunstone.webkit.ImageUploader
import com.rs.yunstone.webkit.VideoUploader
import com.rs.yunstone.window.DownloadProgressDialog
import com.zxy.tiny.Tiny
import java.io.File
import linwg.ImageBrowser
import org.talvonia.imagepicker.ImagePicker
import org.talvonia.imagepicker.bean.Image

/**
 * Subclasses supply the native root fragment and a preload position. The activity is its own image
 * picker listener, so picks and camera shots arrive in onImagesPicked and onCameraCallBack.
 */
abstract class PreloadWebViewActivity<VB : ViewBinding> : ShareEnableActivity<VB>(), ImagePicker.OnImagePickerListener {

	/**
	 * Lists are written under getBaseUrl() in onFragmentPrepared and read under PathUtil.parseUrl
	 * elsewhere. A list can hold several fragments for one URL, so one can be reused while another
	 * is still in the back chain.
	 */
	private val preloadFragments = LinkedHashTreeMap<String, MutableList<WindowParamsWebFragment>>()
	/**
	 * This is the page on top. startFragment re-reads it from whichever added fragment is visible
	 * before it navigates.
	 */
	var currentFragment: BaseFragment? = null
		set(value) {
			field = value
		}
	/**
	 * Blocks re-entry into startFragment. It is cleared 250 ms after each start by a callback
	 * posted on the decor view.
	 */
	private var isStarting = false
	private var nativeFragment: BaseFragment? = null
	/**
	 * Set by setUploadUrlAndCallback and cleared after the next image or camera result, so only
	 * that one result is uploaded. Otherwise the paths go to the page's onImagesPicked.
	 */
	private var isPickAndUpload = false
	/**
	 * When set, the next pick is handled as a single video instead of images.
	 */
	private var pickVideo = false
	private var uploadUrl: String? = null
	private var jsCallback: String? = null
	private var paramsMap: Map<String, Any?>? = null
	var addParams = false
	var type: String? = null
	var args: String? = null
	private var callbackFunc: String? = null

	internal var dpDialog: DownloadProgressDialog? = null
	private var useV4VideoMergeMethod = false

	fun shareToWx(shareInfo: Bitmap?, sendTo: Int) {
		ShareUtil.shareToWx(mContext, shareInfo, this, sendTo)
	}

	override fun init() {
		val fm = supportFragmentManager
		// After recreation the fragment manager may already hold the root fragment, so it is
		// looked up first and created only when absent.
		nativeFragment = fm.findFragmentById(R.id.fl_content) as BaseFragment?
		if (nativeFragment == null) {
			nativeFragment = generateNativeFragment()
			fm.beginTransaction()
					.add(R.id.fl_content, nativeFragment!!)
					.commitAllowingStateLoss()
		}
		currentFragment = nativeFragment
	}

	private fun preloadFragments(list: List<WindowParams>) {
		val ft = supportFragmentManager.beginTransaction()
		for (i in list.indices) {
			if (preloadFragments[PathUtil.parseUrl(list[i].webUrl)] == null) {
				val fragment = WindowParamsWebFragment.newFragment(list[i], true)
				ft.add(R.id.fl_content, fragment).hide(fragment)
			}
		}
		ft.commitAllowingStateLoss()
	}

	private fun preloadFragment(params: WindowParams) {
		// A spare is always created here, even when the URL already has a pool.
		val fragment = WindowParamsWebFragment.newFragment(params, true)
		// The spare is added hidden. It joins the pool only when onFragmentPrepared is called for
		// it.
		supportFragmentManager.beginTransaction()
				.add(R.id.fl_content, fragment).hide(fragment)
				.commitAllowingStateLoss()
	}

	protected abstract fun getPreloadPosition(): String?

	fun onFragmentPrepared(fragment: WindowParamsWebFragment) {
		// Only fragments whose params are marked preload are pooled. The contains check keeps a
		// fragment that reports twice from being listed twice.
		if (fragment.windowParams!!.preload) {
			var fragments = preloadFragments[fragment.getBaseUrl()]
			if (fragments == null) fragments = ArrayList()
			if (!fragments.contains(fragment)) fragments.add(fragment)
			preloadFragments[fragment.getBaseUrl()] = fragments
		}
	}

	abstract fun generateNativeFragment(): BaseFragment?

	/**
	 * @function 加载页面
	 */
	@Synchronized
	fun startFragment(windowParams: WindowParams?) {
		// Rejects rapid repeat clicks, a start already in progress and null params.
		if (ClickEventDispatcher.handlerClickEventContinuous() || isStarting || windowParams == null)
			return
		isStarting = true
		ClickEventDispatcher.markSingleClickEvent()
		val fm = supportFragmentManager
		val frags = fm.fragments
		// Takes the first visible fragment, so the page hidden below the new one is the one the
		// user actually sees.
		for (frag in frags) {
			if (frag != null && frag.isVisible) {
				currentFragment = frag as BaseFragment?
				break
			}
		}

		// 查找preloadFragments对应链接的缓存Fragment队列，获取未被复用的Fragment
		val list = preloadFragments[PathUtil.parseUrl(windowParams.webUrl)]
		val fragment: WindowParamsWebFragment
		if (list == null) fragment = WindowParamsWebFragment.newFragment(windowParams, false)
		else {
			var f: WindowParamsWebFragment? = null
			// A pooled fragment is free when it is not on top and has no from link. Example: with
			// pool [A, B] and A current, B is taken; B is the last entry, so a spare is preloaded
			// for the next visit.
			for (i in list.indices) {
				if (list[i] !== currentFragment) {
					if (list[i].from == null) {
						f = list[i]
						if (i == list.size - 1) {
							windowParams.preload = true
							preloadFragment(windowParams)
						}
						break
					}
				}
			}
			// With no free fragment, a fresh one serves this visit and a spare is queued for the
			// pool. A reused fragment loads the new params through startLoad instead.
			if (f == null) {
				windowParams.preload = true
				preloadFragment(windowParams)
				f = WindowParamsWebFragment.newFragment(windowParams, false)
			} else f.startLoad(windowParams)
			fragment = f!!
		}

		// Pooled fragments are already added and hidden, so they are only shown; new ones are
		// added.
		if (!fragment.isAdded) {
			fm.beginTransaction()
					.setCustomAnimations(R.anim.my_anim_right_in, R.anim.my_anim_left_out)
					.hide(currentFragment!!)
					.add(R.id.fl_content, fragment)
					.commitAllowingStateLoss()
		} else {
			fm.beginTransaction()
					.setCustomAnimations(R.anim.my_anim_right_in, R.anim.my_anim_left_out)
					.hide(currentFragment!!)
					.show(fragment)
					.commitAllowingStateLoss()
		}
		// The from link is what closeFragment and resumeFragment later follow back to the hidden
		// page.
		fragment.from = currentFragment
		currentFragment = fragment
		window.decorView.postDelayed({ isStarting = false }, 250)
	}

	/**
	 * @function 加载缓存
	 */
	private fun resumeFragment(fragment: BaseFragment) {
		// 非预加载的页面在返回时移除，预加载的页面仅隐藏
		var remove = true
		// onClearData runs on the page being left. A page that is not a web fragment, such as the
		// native root, is always removed rather than hidden.
		if (currentFragment is WindowParamsWebFragment) {
			val wpf = currentFragment as WindowParamsWebFragment
			wpf.onClearData()
			val wp = wpf.windowParams!!
			remove = !wp.preload
		}
		val ft = supportFragmentManager.beginTransaction()
				.setCustomAnimations(R.anim.my_anim_left_in, R.anim.my_anim_right_out)
		if (!remove) ft.hide(currentFragment!!)
		else ft.remove(currentFragment!!)
		if (!fragment.isAdded) {
			ft.add(R.id.fl_content, fragment).commitAllowingStateLoss()
		} else {
			ft.show(fragment).commitAllowingStateLoss()
		}
		currentFragment = fragment
		// preResume is called right after the commit, which runs asynchronously, so the fragment
		// may not be shown yet.
		fragment.preResume()
	}

	/**
	 * Does the same switch as resumeFragment without animation. The old page is only hidden, never
	 * removed, and neither onClearData nor preResume is called.
	 */
	fun resumeFragmentWithoutAnimation(fragment: BaseFragment) {
		Logger.debug("resumeFragmentWithoutAnimation()")
		if (!fragment.isAdded) {
			Logger.debug("resumeFragmentWithoutAnimation(1)")
			supportFragmentManager.beginTransaction()
					.setCustomAnimations(0, 0)
					.hide(currentFragment!!)
					.add(R.id.fl_content, fragment)
					.commitAllowingStateLoss()
		} else {
			Logger.debug("resumeFragmentWithoutAnimation(2)")
			supportFragmentManager.beginTransaction()
					.setCustomAnimations(0, 0)
					.hide(currentFragment!!)
					.show(fragment)
					.commitAllowingStateLoss()
		}
		currentFragment = fragment
	}

	/**
	 * Popups and overlays get the back press first, in this order. Only when none of them consumes
	 * it does the page on top handle it.
	 */
	override fun onBackPressed() {
		hideKeyBord()
		if (isWindowMissing) return
		if (wheelPopup != null && wheelPopup!!.isShowing) dismissWheelWindow()
		else if (ImageBrowser.onBackPressed(this as FragmentActivity)) {
		} else if (ActionSheet.onBackPressed(this as FragmentActivity)) {
		} else if (FloatingCaseFragment.onBackPressed(this as FragmentActivity)) {
		} else currentFragment!!.onBackPressed()
	}

	fun closeFragment(fragment: WindowParamsWebFragment) {
		hideKeyBord()
		// Closing the page on top returns to its from page, or closes the activity when it has
		// none. Clearing from first frees the closed page for reuse from the pool.
		if (fragment.isShowing && fragment === currentFragment) {
			val tmp = (currentFragment as WindowParamsWebFragment).from
			(currentFragment as WindowParamsWebFragment).from = null
			if (tmp == null) close()
			else {
				Logger.debug("closeFragment()")
				resumeFragment(tmp)
			}
		} else {
			// A page that is not on top is removed unless it is preloaded; a preloaded page stays
			// added for reuse.
			val windowParams = fragment.windowParams!!
			if (!windowParams.preload) supportFragmentManager.beginTransaction()
					.remove(fragment)
					.commitAllowingStateLoss()
		}
	}

	protected open fun close() {
		finish()
	}

	/**
	 * @function 取消缓存
	 */
	fun remove(fragment: WindowParamsWebFragment) {
		// Drops the whole pool for this URL, not only this fragment. Other fragments in it stay
		// added but are no longer found by startFragment.
		preloadFragments.remove(PathUtil.parseUrl(fragment.getUrl()))
		if (fragment.isAdded)
			supportFragmentManager.beginTransaction()
					.remove(fragment)
					.commitAllowingStateLoss()
	}

	/**
	 * @function 切换到原生页
	 */
	open fun showNativeFragment() {
		if (currentFragment === nativeFragment) return
		Logger.debug("showNativeFragment()")
		// Every page in the chain is unlinked. Covered pages that are not preloaded are removed.
		var f: BaseFragment? = currentFragment
		// Walks the from links until it reaches a page that is not a web fragment. Example: in
		// chain C→B→A→root with only B preloaded, all three are unlinked and A is removed here. C
		// is handled by resumeFragment, and B stays hidden.
		while (f is WindowParamsWebFragment) {
			val prev = f.from
			f.from = null
			if (f !== currentFragment && !f.windowParams!!.preload)
				supportFragmentManager.beginTransaction()
						.remove(f)
						.commitAllowingStateLoss()
			f = prev
		}
		resumeFragment(nativeFragment!!)
	}

	override fun onAddressBookUserGet(user: UserFromAddressBook?) {
		user!!.firstLetter = 0.toChar()
		if (null != currentFragment && currentFragment is IWebFragment) {
			val baseFragment = currentFragment as IWebFragment?
			val userPhone = escapeJsString(user.phoneNumber)
			baseFragment!!.performJsMethod("onAddressBookUserGet('$userPhone');")
		}
	}

	/**
	 * Arms a one-shot upload of the next image or camera result. This override leaves paramsMap as
	 * any earlier call set it.
	 */
	override fun setUploadUrlAndCallback(uploadUrl: String?, jsCallback: String?) {
		isPickAndUpload = true
		this.uploadUrl = uploadUrl
		this.jsCallback = jsCallback
	}

	fun setUploadUrlAndCallback(uploadUrl: String?, jsCallback: String?, params: Map<String, Any?>?) {
		isPickAndUpload = true
		this.uploadUrl = uploadUrl
		this.jsCallback = jsCallback
		paramsMap = params
	}

	override fun onImagesPicked(imgPaths: List<Image>, isOriginalImage: Boolean) {
		if (pickVideo && currentFragment is WindowParamsWebFragment) {
			// Only the first picked item is used as the video.
			val filePath = imgPaths[0].path
			val fileSize = File(filePath).length()
			// The limit is 30 × 1024 × 1024 = 31,457,280 bytes. pickVideo is cleared when this
			// returns early.
			if (fileSize > 30 * 1024 * 1024) {
				toast("视频文件最大不能超过30M")
				pickVideo = false
				return
			}
			// The first frame is compressed, base64-encoded and saved under firstFrame before the
			// upload starts.
			val bitmap = VideoUtil.compressImage(VideoUtil.getFirstFrame(File(filePath)))
			val firstFrame64 = VideoUtil.bitmapToBase64(bitmap!!)
			DataHelper.getInstance().saveData("firstFrame", firstFrame64)
			// The uploader depends on which setter armed the pick: setPickVideoArgsWithMergeType
			// sets addParams and passes args and type, while setPickVideoArgus uses its own URL
			// and JSON.
			if (addParams) {
				if (useV4VideoMergeMethod) {
					UploadVideoUtilsV4.multiThreadUploadVideo(callbackFunc, args, type, currentFragment as VideoUploader?, filePath)
				} else {
					UploadVideoUtils.multiThreadUploadVideo(mContext, args, callbackFunc, type, currentFragment as VideoUploader?, filePath, true)
				}
			} else {
				UploadVideoUtils.multiThreadUploadVideo(mContext, videoUploadUrl, callbackFunc, videoArgsJson, currentFragment as VideoUploader?, filePath, false)
			}
			// pickVideo is cleared after a video was handed to an uploader.
			pickVideo = false
			return
		}
		val imgPathsList: MutableList<String?> = ArrayList()
		// Unless the original was requested, images whose size exceeds 1000000 are compressed by
		// Tiny (quality 100, size 1024) and smaller ones pass through unchanged.
		if (!isOriginalImage) {
			val options = Tiny.FileCompressOptions()
			options.quality = 100
			options.size = 1024f
			for (image in imgPaths) {
				if (image.size > 1000000) imgPathsList.add(Tiny.getInstance().source(image.path).asFile().withOptions(options).compressSync().outfile)
				else imgPathsList.add(image.path)
			}
		} else {
			for (image in imgPaths) imgPathsList.add(image.path)
		}
		// An armed upload goes through UploadUtils. Otherwise the paths are joined with ';', so
		// a.jpg and b.jpg become onImagesPicked('a.jpg;b.jpg').
		if (isPickAndUpload && currentFragment is WindowParamsWebFragment)
			UploadUtils.upLoadImgsWithArgus(mContext, uploadUrl, jsCallback, paramsMap, currentFragment as ImageUploader?,
					*imgPathsList.toTypedArray<String?>())
		else if (currentFragment != null) {
			val fragment = currentFragment
			if (fragment is WindowParamsWebFragment) {
				val sb = StringBuilder()
				for (i in imgPathsList.indices) {
					sb.append(imgPathsList[i])
					if (i != imgPathsList.size - 1) sb.append(";")
				}
				fragment.performJsMethod("onImagesPicked('${escapeJsString(sb.toString())}');")
			}
		}
		// Cleared on every pass, so the upload arming applies to one result only.
		isPickAndUpload = false
	}

	/**
	 * Routes results like onImagesPicked, but with a single path, and an armed upload uses
	 * upLoadImgs without paramsMap.
	 */
	override fun onCameraCallBack(imgPath: String) {
		if (isPickAndUpload && currentFragment is WindowParamsWebFragment)
			UploadUtils.upLoadImgs(mContext, uploadUrl, jsCallback, currentFragment as ImageUploader?, imgPath)
		else if (currentFragment != null) {
			val fragment = currentFragment
			if (fragment is WindowParamsWebFragment) {
				fragment.performJsMethod("onImagesPicked('${escapeJsString(imgPath)}');")
			}
		}
		isPickAndUpload = false
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Any result without data is ignored, whatever the request code.
		if (data == null) return
		if (requestCode == REQUEST_CODE_LOCATION && resultCode == RESULT_OK) {
			val poi: PoiItem = data.getParcelableExtra("LOCATION")!!
			val location = JsLocation()
			location.address = poi.snippet
			location.des = poi.title
			location.province = poi.provinceName
			location.city = poi.cityName
			location.area = poi.adName
			location.latitude = poi.latLonPoint.latitude
			location.longitude = poi.latLonPoint.longitude
			if (null != currentFragment && currentFragment is IWebFragment) {
				val baseFragment = currentFragment as IWebFragment?
				val json = escapeJsString(Gson().toJson(location))
				baseFragment!!.performJsMethod("${locationRequestJs}('$json');")
			}
		} else if (requestCode == REQUEST_CODE_VIDEO_RECORD && resultCode == RESULT_OK) {
			val filePath = data.getStringExtra("filePath")
			val firstFrame64 = data.getStringExtra("firstFrame")
			DataHelper.getInstance().saveData("firstFrame", firstFrame64)
			// A recorded video takes the same V4-or-older choice as a picked video and passes
			// addParams as the last flag.
			if (useV4VideoMergeMethod){
				UploadVideoUtilsV4.multiThreadUploadVideo(callbackFunc, args, type, currentFragment as VideoUploader?, filePath)
			}else{
				UploadVideoUtils.multiThreadUploadVideo(mContext, args, callbackFunc, type, currentFragment as VideoUploader?, filePath, addParams)
			}
		} else if (requestCode == REQUEST_CODE_STONE_TYPE && resultCode == RESULT_OK) {
			val stoneSelectJson = data.getStringExtra("selectedStoneType")
			if (null != currentFragment && currentFragment is IWebFragment) {
				val baseFragment = currentFragment as IWebFragment?
				baseFragment!!.performJsMethod("${locationRequestJs}('${escapeJsString(stoneSelectJson)}');")
			}
		} else if (requestCode == REQUEST_CODE_STONE_TYPE_IMAGE && resultCode == RESULT_OK) {
			val stoneSelectJson = data.getStringExtra("selectedStoneType")
			val url = data.getStringExtra("jumpUrl")
			if (null != currentFragment && currentFragment is IWebFragment) {
				val baseFragment = currentFragment as IWebFragment?
				if (stoneSelectJson != null)
					baseFragment!!.performJsMethod("${locationRequestJs}('${escapeJsString(stoneSelectJson)}');")
				else
					baseFragment!!.loadNewUrl(url)
			}
		}
	}

	/**
	 * Escapes the characters that would end or break a quoted JavaScript string literal, including
	 * the line separators U+2028 and U+2029. A null value becomes the text null through toString.
	 * Example: It's becomes It\'s.
	 */
	private fun escapeJsString(value: String?): String {
		val sb = StringBuilder()
		for (ch in value.toString()) {
			when (ch) {
				'\\' -> sb.append("\\\\")
				'\'' -> sb.append("\\'")
				'"' -> sb.append("\\\"")
				'\n' -> sb.append("\\n")
				'\r' -> sb.append("\\r")
				'\u2028' -> sb.append("\\u2028")
				'\u2029' -> sb.append("\\u2029")
				else -> sb.append(ch)
			}
		}
		return sb.toString()
	}

	private var videoUploadUrl: String? = null
	private var videoArgsJson: String? = null
	/**
	 * Arms a video pick that is uploaded to uploadUrl with argsJson. Clearing addParams sends
	 * onImagesPicked down the path that does not use args and type.
	 */
	fun setPickVideoArgus(uploadUrl: String?, callbackFunc: String?, argsJson: String?) {
		pickVideo = true
		addParams = false
		videoUploadUrl = uploadUrl
		this.callbackFunc = callbackFunc
		videoArgsJson = argsJson
	}

	fun setPickVideoArgsWithMergeType(args: String?, type: String?, callbackFunc: String?, useV4VideoMergeMethod: Boolean) {
		// The V4 choice is stored here and applies to both picked and recorded video.
		this.useV4VideoMergeMethod = useV4VideoMergeMethod
		// addParams stays set until setPickVideoArgus clears it, so video picks take the args/type
		// path until then.
		addParams = true
		pickVideo = true
		this.args = args
		this.type = type
		this.callbackFunc = callbackFunc
	}

	/**
	 * 初始化下载列表的进度弹窗
	 *
	 * @param urls 要下载的urls
	 */
	fun initDownloadProgressDialog(urls: String) {
		// The dialog is created before the tasks, so initAction can set its maximum progress.
		showDownLoadProgressDialog()
		initAction(urls)
	}

	/**
	 * 显示下载进度弹窗
	 */
	private fun showDownLoadProgressDialog() {
		dpDialog = DownloadProgressDialog(this)
		dpDialog!!.show()
	}

	private fun initAction(urlArray: String) {
		// 下载目标文件的父目录
		val parentDir: File = externalCacheDir!!
		// 创建DownloadContext
		val builder: DownloadContext.QueueSet = DownloadContext.QueueSet() // set参数
				.setParentPathFile(parentDir)
				.setMinIntervalMillisCallbackProcess(150)
		// Progress callbacks for the tasks come no more often than every 150 ms.
		val c: DownloadContext.Builder = builder.commit()
		// 创建下载任务
		val urls = ArrayList(listOf(*urlArray.split(",,".toRegex()).toTypedArray()))
		if (dpDialog != null) {
			dpDialog!!.setMaxProgress(urls.size)
		}
		for (i in urls.indices) {
			c.bind(urls[i]).setTag("xx$i")
		}
		c.setListener(object : DownloadContextListener {
			override fun taskEnd(context: DownloadContext, task: DownloadTask, cause: EndCause, realCause: Exception?, remainCount: Int) {
				val total = urls.size
				// Progress counts finished tasks: with 3 URLs and remainCount 1, the dialog shows
				// 2 of 3. A task that ends with an exception also shows a failure toast.
				val cur = total - remainCount
				if (dpDialog != null) {
					dpDialog!!.setProgress(cur, total)
				}
				if (realCause != null) {
					toast(R.string.download_failed)
				}
			}

			override fun queueEnd(context: DownloadContext) {
				// The success toast is shown when the queue ends, regardless of earlier task
				// failures, and the dialog is dismissed.
				toast(R.string.download_success)
				if (dpDialog != null)
					dpDialog!!.dismiss()
			}
		})
		// Tasks run one at a time. No per-task listener is passed, so progress comes only from the
		// context listener above.
		c.build().startOnSerial(null)
	}
}
