/*
 * Shows one picture of a browser page. A low-resolution bitmap is loaded by Glide into smallView
 * first, and the full original is drawn by the subsampling largeView once it sits in the image
 * cache. The tvViewOrigin button doubles as a progress bar. Clicking it downloads the original on
 * an IO thread, shows it, and can then copy it to the photo folder. The hasLoad and loadToLocal
 * flags let a save request made during a running download join that download. EventBus events
 * toggle the button on taps and refresh the bean once its size is known.
 */
package com.rs.yunstone.fragment

import android.Manifest
import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rs.yunstone.R
import com.rs.yunstone.app.GlideApp
import com.rs.yunstone.controller.ReactionActivity
import com.rs.yunstone.databinding.FragmentReactionBinding
import com.rs.yunstone.helper.FilePathConstant
import com.rs.yunstone.http.ApiException
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.PictureBrowserBean
import com.rs.yunstone.tpl.ViewBindingFragment
import com.rs.yunstone.util.GsonUtil
import com.rs.yunstone.util.ImageUtils
import com.rs.yunstone.util.OKHttpUtil
import com.rs.yunstone.util.UriCompat
import com.rs.yunstone.view.ImageSource
import com.rs.yunstone.view.SubsamplingScaleImageView
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ReactionFragment : ViewBindingFragment<FragmentReactionBinding>() {
    private var bean: PictureBrowserBean? = null
    /**
     * Also forced false in onResume while the activity's title bar is hidden; single taps flip it
     * through onHideBtn and onShowBtn.
     */
    private var isShow = true //按钮是否显示
    /**
     * True while the original is being fetched into the cache. Only onError resets it, so after a
     * success later calls without a local save return early.
     */
    private var hasLoad = false
    /**
     * Kept so onDestroyView can clear the Glide request it belongs to.
     */
    var target: CustomTarget<Bitmap>? = null
    private var uri //原图加载完成显示到大图此处
            : Uri? = null
    var index = 0
    /**
     * Set when a local save is asked for while the download is already running; onNext reads it to
     * copy the file once the download finishes.
     */
    var loadToLocal = false //下载到本地

    override fun init() {
        binding.tvViewOrigin.setDrawProgressTxt(false)
        binding.tvViewOrigin.setMax(100f)
        binding.tvViewOrigin.setProgress(0f)
        // Without arguments, init stops after resetting the progress, leaving both image views
        // empty and no listeners set.
        arguments ?: return
        bean = requireArguments().getParcelable("bean")
        Log.d("xxtt", "图片信息：${GsonUtil.getGson().toJson(bean)}")

        isShow = requireArguments().getBoolean("isShow", true)
        index = requireArguments().getInt("index")
        // A gravity of 1 centres the button at the bottom with no right margin; any other value
        // puts it at the bottom end.
        val gravity = requireArguments().getInt("gravity")

        // A size of zero or less shows the label without the size suffix.
        if (bean!!.imgSize <= 0) {
            binding.tvViewOrigin.text = getString(R.string.look_origin)
        } else {
            binding.tvViewOrigin.text = getString(R.string.look_origin) + bean!!.size
        }

        val params = binding.tvViewOrigin.layoutParams as FrameLayout.LayoutParams
        if (gravity == 1) {
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            params.rightMargin = 0
        } else {
            params.gravity = Gravity.BOTTOM or Gravity.END
        }
        binding.tvViewOrigin.layoutParams = params
        // Only alpha is set here; visibility is decided below by whether the original is already
        // cached.
        binding.tvViewOrigin.alpha = (if (isShow) 1 else 0).toFloat()

        if (bean != null) {
            // When the original is already cached, uri lets largeView load it at once and the
            // button is hidden.
            if (bean!!.hasLoadOriginImage()) {
                uri = UriCompat.createUri(mContext, bean!!.originImagePath())
            }
        }

        binding.progressView.visibility = VISIBLE
        binding.largeView.setOnImageEventListener(object : SubsamplingScaleImageView.OnImageEventListener {
            override fun onReady() {
            }

            // The preview is hidden once the full image is decoded, so it no longer shows under
            // largeView.
            override fun onImageLoaded() {
                binding.smallView.visibility = GONE
            }

            override fun onPreviewLoadError(e: Exception) {
            }

            override fun onImageLoadError(e: Exception) {
            }

            override fun onTileLoadError(e: Exception) {
            }

            override fun onPreviewReleased() {
            }
        })

        // Preview path: Glide loads bean.url as a bitmap, and the spinner is hidden when the
        // bitmap arrives.
        target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                binding.progressView.visibility = GONE
                binding.smallView.setImage(ImageSource.bitmap(resource))
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        }
        GlideApp.with(this).asBitmap().load(bean!!.url).into(target!!)

        if (uri != null) {
            binding.largeView.setImage(ImageSource.uri(uri!!))
            binding.tvViewOrigin.visibility = GONE
        } else {
            // Hides the button when imgSize is 0 and shows it otherwise.
            setTvViewOriginVisible()
        }

        binding.tvViewOrigin.setOnClickListener {
            // A click only fetches the original into the cache, passing false, so nothing is
            // copied to the photo folder.
            downloadWithPermission(false)
        }


        binding.largeView.setOnClickListener {
            // Taps on either view are posted as SingleTabEvent, so they reach onSingleTab through
            // the event handler below.
            EventBus.getDefault().post(Events.SingleTabEvent())
        }
        binding.smallView.setOnClickListener {
            EventBus.getDefault().post(Events.SingleTabEvent())
        }

    }

    override fun onResume() {
        super.onResume()
        // The title bar state of ReactionActivity overrides isShow on every resume; the button
        // reappears only if the original is not cached yet.
        if (lifecycleActivity is ReactionActivity) {
            if ((lifecycleActivity as ReactionActivity).isTitleBarHide) {
                isShow = false
                binding.tvViewOrigin.visibility = GONE
            } else {
                isShow = true
                if (bean?.hasLoadOriginImage() != true) {
                    setTvViewOriginVisible()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the Glide target and the listener before the view goes away stops their
        // callbacks from touching views that no longer exist.
        target?.let { Glide.with(this).clear(it) }
        binding.largeView.setOnImageEventListener(null)
        super.onDestroyView()
    }

    fun downloadWithPermission(saveToLocal: Boolean) {
        // download runs only if the storage permission is granted; a denial does nothing.
        RxPermissions(mContext!!).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
            if (it) {
                download(saveToLocal)
            }
        }
    }

    /**
     * With saveToLocal false, both cache checks are skipped and control goes straight to the
     * network download. With true, a cached but unsaved original is only copied.
     */
    fun download(saveToLocal: Boolean) {
        //1.原图已保存在本地->提示
        if (saveToLocal) {
            if (bean!!.hasLoadOriginImageToLocal()) {
                toast("图片已经下载在本地")
                return
            }

            //2.原图在网络图片缓存中 ->直接从网络图片缓存中复制保存到本地
            if (bean!!.hasLoadOriginImage()) {
                downloadImageFromPrivateData()
                return
            }
        }

        //3.原图在情况1,2都不存在->保存原图到网络缓存,再下载到本地
        if (hasLoad) { //原图已在加载中时只记录是否需要保存到本地
            if (saveToLocal) {
                loadToLocal = true
            }
            return
        }
        hasLoad = true


        val downloadListener: OKHttpUtil.UIProgressResponseListener =
            object : OKHttpUtil.UIProgressResponseListener {
                override fun onUIProgressStart(totalBytes: Long) {
                    // Every progress callback checks isVisible before touching the binding.
                    if (isVisible) {
                        binding.tvViewOrigin.text = getString(R.string.load_origin)
                    }
                }

                override fun onUIProgressChanged(
                    numBytes: Long,
                    totalBytes: Long,
                    percent: Float,
                    speed: Float
                ) {
                    if (isVisible) {
                        // The max was set to 100 in init, so a percent of 0.42 draws 42.
                        binding.tvViewOrigin.setProgress(percent * 100)
                    }
                }

                override fun onUIProgressFinish() {
                    if (isVisible) {
                        binding.tvViewOrigin.visibility = GONE
                    }
                }
            }

        val subscriber = object : Subscriber<String>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                // Clearing the flag lets a later click retry the download.
                hasLoad = false
                toast(R.string.download_failed)
            }

            override fun onNext(s: String?) {
                // The image is shown from bean.originImagePath(), not from the returned path s.
                binding.largeView.setImage(ImageSource.uri(UriCompat.createUri(mContext, bean!!.originImagePath())))
                binding.tvViewOrigin.visibility = GONE
                // Copies the file when this call asked for it or when a save request arrived while
                // the download ran.
                if (saveToLocal || loadToLocal) {
                    downloadImageFromPrivateData()
                }
            }
        }
        addRequest(subscriber)

        Observable.just("")
                .map { //下载原图到网络图片缓存
                    // An imgSize of 0 downloads the same url as the preview; any other value uses
                    // scanUrl.
                    val useUrl = bean?.imgSize == 0
                    val currentBean = bean!!
                    val imgUrl = if (useUrl) currentBean.url else currentBean.scanUrl
                    val cachePath = ImageUtils.loadHugeBitmap(PathUtil.getUrl(imgUrl),
                            PathUtil.getFileName(imgUrl), downloadListener)

                    // A result that is not an image becomes an ApiException, which is delivered to
                    // onError on the main thread.
                    if (ImageUtils.isNotImage(cachePath)) {
                        throw ApiException(mContext!!.getString(R.string.download_failed))
                    }
                    cachePath
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    /**
     * Copies the cached original into FilePathConstant.PhotoPath, named after the file name of
     * scanUrl; the progress dialog is dismissed on success and on error.
     */
    private fun downloadImageFromPrivateData() { //从缓存中下载原图到本地
        showProgressDialog("正下载到本地...")

        val callBack: CallBack<String> = object : CallBack<String>() {
            override fun onNext(s: String) {
                toast("下载成功，文件保存在$s")
                dismissProgressDialog()
            }

            override fun _onError(errorMsg: String) {
                toast(errorMsg)
                dismissProgressDialog()
            }
        }

        Observable.just("")
                .map {
                    //下载缓存中的原图到本地
                    val originImagePath = bean!!.originImagePath()
                    val localPath = ImageUtils.loadHugeBitmapForPrivateData(originImagePath,
                            PathUtil.getFileName(bean!!.scanUrl), FilePathConstant.PhotoPath)
                    if (ImageUtils.isNotImage(localPath)) {
                        throw ApiException(mContext!!.getString(R.string.download_failed))
                    }
                    localPath
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack as Subscriber<in String>)
    }

    @Subscribe
    fun onEventMainThread(event: Events.ImageSizeGetEvent?) {
        if (lifecycleActivity is ReactionActivity) {
            bean = (lifecycleActivity as ReactionActivity).getBean(index)
            if (!bean!!.hasLoadOriginImage()) {
                setTvViewOriginVisible()

                if (bean?.imgSize != 0) {
                    binding.tvViewOrigin.text = "查看原图" + bean!!.size
                }

            }
        }
    }

    private fun setTvViewOriginVisible() {
        // Only an imgSize of 0 hides the button; negative sizes still show it.
        binding.tvViewOrigin.visibility = if (bean?.imgSize == 0) GONE else VISIBLE
    }

    @Subscribe
    fun onEventMainThread(event: Events.SingleTabEvent?) {
        onSingleTab()
    }

    private fun onSingleTab() {
        // Once the original is cached, taps no longer toggle the button.
        if (bean!!.hasLoadOriginImage()) {
            return
        }
        if (isShow) {
            onHideBtn()
        } else {
            onShowBtn()
        }
    }

    private fun onHideBtn() {
        isShow = false
        binding.tvViewOrigin.animate().alpha(0f).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // isShow is checked again because a show may be requested during the 150 ms fade;
                // without the check, a quick show would end hidden.
                if (!isShow) {
                    binding.tvViewOrigin.visibility = GONE
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        }).setDuration(150).start()
    }

    private fun onShowBtn() {
        isShow = true
        // With imgSize 0 the button stays GONE even though its alpha is animated.
        if (bean?.imgSize != 0) {
            binding.tvViewOrigin.visibility = VISIBLE
        }
        binding.tvViewOrigin.animate().alpha(1f).setDuration(150).start()
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: PictureBrowserBean?, isShow: Boolean, gravity: Int, index: Int): ReactionFragment {
            val mFragment = ReactionFragment()
            val bundle = Bundle()
            bundle.putParcelable("bean", bean)
            bundle.putBoolean("isShow", isShow)
            bundle.putInt("gravity", gravity)
            bundle.putInt("index", index)
            mFragment.arguments = bundle
            return mFragment
        }

        @JvmStatic
        fun newInstance(bean: PictureBrowserBean?, gravity: Int): ReactionFragment {
            val mFragment = ReactionFragment()
            val bundle = Bundle()
            bundle.putParcelable("bean", bean)
            bundle.putInt("gravity", gravity)
            mFragment.arguments = bundle

            return mFragment
        }
    }

    fun getBeanUrl(): String {
        // Throws if no bean was set.
        return bean!!.url
    }
}
