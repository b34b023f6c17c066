/*
 * Shows one case's details as a full-screen overlay attached straight to the host activity's decor
 * view. The cover image grows from the tapped thumbnail's rectangle (origin) to its place in the
 * page (target), and shrinks back when the overlay closes. init reads the arguments, attaches the
 * binding root and fills the views. A one-shot layout listener then places the image over origin
 * and starts the open animations, after which the picture list and attached stones load. Closing
 * runs through animationDismiss or the swipe-down scrollClose, both guarded by isFinishing, and
 * ends in dismiss, which removes the fragment and posts a StarChangeEvent; companion helpers route
 * back presses and navigation-bar changes to the instance registered under TAG.
 */
package com.rs.yunstone.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.request.RequestOptions
import com.rs.yunstone.R
import com.rs.yunstone.adapters.AttachStoneAdapter
import com.rs.yunstone.adapters.ImageAdapter
import com.rs.yunstone.controller.ShareActivity
import com.rs.yunstone.databinding.FragmentFloatingCaseBinding
import com.rs.yunstone.helper.ClickEventDispatcher
import com.rs.yunstone.helper.URLConstants
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.AppService
import com.rs.yunstone.model.AttachStoneInfo
import com.rs.yunstone.model.CaseDataInfo
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.LinkData
import com.rs.yunstone.model.ShareInfo
import com.rs.yunstone.model.User
import com.rs.yunstone.model.WindowParams
import com.rs.yunstone.tpl.ViewBindingFragment
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.ImageUtils
import com.rs.yunstone.util.NavigationBarObserver
import com.rs.yunstone.util.ScreenUtil

import java.util.ArrayList

import kotlin.jvm.JvmStatic
import kotlin.math.abs

import linwg.ImageBrowser

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 全屏悬浮的案例书页
 */
class FloatingCaseFragment: ViewBindingFragment<FragmentFloatingCaseBinding>() {
    /**
     * Screen rectangle the cover starts from and shrinks back to; the width and height ratios
     * between origin and target give the start and end scale of the image.
     */
    var origin: Rect? = null
    /**
     * Rectangle the cover occupies in the page; its height also becomes the image view's height in
     * initView.
     */
    var target: Rect? = null
    /**
     * Case being shown; praiseCount and hasPraise are changed in place after a praise request, and
     * the object is sent with StarChangeEvent on dismiss.
     */
    var caseDataInfo: CaseDataInfo? = null
    private var gestureDetector: GestureDetector? = null
    private var ignoreUp = false
    private var decorView: ViewGroup? = null
    private var contentView: ViewGroup? = null
    /**
     * Set by the first close animation so that a second back press, tap or fling cannot start
     * another one; isDismissed separately keeps dismiss from removing the fragment twice.
     */
    private var isFinishing = false
    private var isDismissed = false
    /**
     * Optional placeholder for the cover; it is only set directly by newFragment and is not in the
     * arguments, so a recreated instance has none and loads the cover without it.
     */
    var drawable: Drawable? = null
    private var resultStar = 0 // 1是已点赞  0是未点赞

    /**
     * Arguments must hold origin, target and caseDataInfo; they are re-read here so the fields are
     * filled even when newFragment did not set them on this instance.
     */
    override fun init() {
        origin = arguments!!.getParcelable("origin")
        target = arguments!!.getParcelable("target")
        caseDataInfo = arguments!!.getParcelable("caseDataInfo")
        contentView = binding.root as ViewGroup
        //根据设置 手动修改contentView的高度
        if (ScreenUtil.navigationBarExist(mContext as Activity?)) {
            // With a navigation bar the overlay fills its parent and pads its bottom by the bar
            // height, so the page content ends above the bar.
            val vto = contentView!!.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            vto.width = ViewGroup.LayoutParams.MATCH_PARENT
            vto.height = ViewGroup.LayoutParams.MATCH_PARENT
            contentView!!.setPadding(0, 0, 0, ScreenUtil.getNavigationBarHeightIfRoom(mContext))
            contentView!!.layoutParams = vto
        }
        // The root goes into the window's decor view rather than a fragment container, so it
        // covers the whole activity; onDestroyView removes it again by hand. It must be attached
        // before initView so the layout listener there fires.
        decorView = requireActivity().window.decorView as ViewGroup
        decorView!!.addView(contentView)
        initView(contentView!!)
        onClick()
        NavigationBarObserver.obNavi(lifecycleActivity)
    }

    /**
     * Drops the placeholder and detaches the overlay, which the fragment manager does not do
     * itself because the view was added to the decor view directly.
     */
    override fun onDestroyView() {
        drawable = null
        super.onDestroyView()
        NavigationBarObserver.block = true
        decorView!!.removeView(contentView)
    }

    /**
     * Fills each label as a localized prefix plus the case value; price, supplier, construction
     * unit and location rows are hidden when their value is null or empty.
     */
    private fun initView(contentView: View) {
        val name = getString(R.string.pro_name) + caseDataInfo!!.projectName
        binding.tvProductName.text = name
        val tag = getString(R.string.decorate_style_with_m) + caseDataInfo!!.proType
        binding.tvDecorateStyle.text = tag
        val msg = (getString(R.string.space_with_m) + caseDataInfo!!.proSpace
                + "、" + caseDataInfo!!.proSpace1)
        binding.tvSpace.text = msg
        binding.tvPraise.text = caseDataInfo!!.praiseCount.toString()
        // A null hasPraise is shown as not praised.
        binding.tvPraise.isSelected = caseDataInfo!!.hasPraise ?: false
        if (TextUtils.isEmpty(caseDataInfo!!.proPrice)) {
            binding.tvPrice.visibility = View.GONE
        } else {
            val price = getString(R.string.price_with_m) + caseDataInfo!!.proPrice
            binding.tvPrice.text = price
        }
        if (TextUtils.isEmpty(caseDataInfo!!.supplier)) {
            binding.tvSupplier.visibility = View.GONE
        } else {
            val supplier = getString(R.string.supplier_with_m) + caseDataInfo!!.supplier
            binding.tvSupplier.text = supplier
        }
        if (TextUtils.isEmpty(caseDataInfo!!.construction)) {
            binding.tvConstructUnit.visibility = View.GONE
        } else {
            val constructUnit = getString(R.string.construction_unit_with_m) + caseDataInfo!!.construction
            binding.tvConstructUnit.text = constructUnit
        }
        if (TextUtils.isEmpty(caseDataInfo!!.location)) {
            binding.tvUsingPlace.visibility = View.GONE
        } else {
            val usingPlace = getString(R.string.user_place_with_m) + caseDataInfo!!.location
            binding.tvUsingPlace.text = usingPlace
        }
        initTitleBar(binding.titleBar)
        // The image box takes target's height before layout so the transform computed in the
        // layout listener maps exactly onto target.
        val lp = binding.ivBookPicture.layoutParams
        lp.height = target!!.height()
        binding.ivBookPicture.layoutParams = lp
        // With a cover and a placeholder, a fresh drawable from the placeholder's constant state
        // is shown while loading; with a cover only, it loads without animation; without a cover
        // the default image is shown and taps on it do nothing.
        if (caseDataInfo!!.coverImg != null) {
            if (drawable != null) {
                ImageLoaderUtil.load(mContext, caseDataInfo!!.coverImg.url,
                    RequestOptions.placeholderOf(drawable!!.constantState!!.newDrawable()).dontAnimate(), binding.ivBookPicture)
            } else {
                ImageLoaderUtil.load(mContext, caseDataInfo!!.coverImg.url,
                    RequestOptions.noAnimation(), binding.ivBookPicture)
            }
        } else {
            binding.ivBookPicture.setImageResource(R.drawable.default_image_holder)
        }
        binding.tvTitle.text = caseDataInfo!!.projectName
        binding.tvBookSummary.text = caseDataInfo!!.description
        // Drags move the container down and the title bar up by the same distance; a fast downward
        // fling closes the overlay.
        gestureDetector = GestureDetector(mContext, object: GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onShowPress(e: MotionEvent) {}

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }

            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float,
                                  distanceY: Float): Boolean {
                // Only drags while the inner scroll is at its top, or when the finger moves up
                // (positive distanceY); the container is clamped at 0 or below it and the title
                // bar at 0 or above it. Example: at rest, a 30 px downward drag gives the
                // container 30 and the title bar -30.
                if (binding.swipeTarget.scrollY == 0 || distanceY > 0) {
                    val translationY = binding.flContainer.translationY - distanceY
                    val titleTranslationY = binding.titleBar.translationY + distanceY
                    binding.flContainer.translationY = if (translationY < 0) 0f else translationY
                    binding.titleBar.translationY = if (titleTranslationY > 0) 0f else titleTranslationY
                }
                // Background darkness fades with the pulled-down fraction: container height 2000
                // and translation 500 give progress 0.25 and alpha 150 of 200.
                val progress = binding.flContainer.translationY / binding.flContainer.height
                binding.llContent.setBackgroundColor(Color.argb((200 * (1 - abs(progress))).toInt(), 0, 0, 0))
                return true
            }

            override fun onLongPress(e: MotionEvent) {}
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Downward velocity above 1000 px/s only closes when the inner scroll is at its
                // top, matching the drag rule above.
                if (velocityY > 1000 && binding.swipeTarget.scrollY == 0) {
                    // 向下滑动手势
                    scrollClose()
                }
                return true
            }
        })
        // Runs once after the first layout, when sizes are known, and removes itself so later
        // layouts do not reset the image. A top-left pivot lets translation plus scale map target
        // onto origin. Example: origin (100,300)-(300,500), target (0,200)-(1080,1280) give
        // translationX 100, translationY 100 minus top padding, scale 200/1080 on both axes.
        binding.ivBookPicture.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.ivBookPicture.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.ivBookPicture.pivotX = 0f
                binding.ivBookPicture.pivotY = 0f
                binding.ivBookPicture.translationX = (origin!!.left - target!!.left).toFloat()
                binding.ivBookPicture.translationY = (origin!!.top - target!!.top - contentView.paddingTop).toFloat()
                binding.ivBookPicture.scaleX = origin!!.width().toFloat() / target!!.width()
                binding.ivBookPicture.scaleY = origin!!.height().toFloat() / target!!.height()
                // Title bar starts hidden above its place, and the details start pushed down by
                // the scroll area's height minus the image height, so both slide in during
                // playOpenAnimation.
                binding.titleBar.translationY = -binding.titleBar.height.toFloat()
                binding.llDetailContent.translationY = (binding.swipeTarget.height - target!!.height()).toFloat()
                playOpenAnimation()
            }
        })
    }

    /**
     * All animators start together: the image returns to its laid-out place and size in 400 ms,
     * the title bar drops in over 200 ms, the details rise over 200 ms after a 400 ms delay so
     * they follow the image, and the backdrop fades in over 700 ms.
     */
    private fun playOpenAnimation() {
        val backgroundAnimator = ObjectAnimator.ofFloat(binding.vEmpty, "alpha", 1f).setDuration(700)
        backgroundAnimator.start()
        val translationYAnimator = ObjectAnimator.ofFloat(binding.ivBookPicture, "translationY", 0f).setDuration(400)
        translationYAnimator.start()
        val translationXAnimator = ObjectAnimator.ofFloat(binding.ivBookPicture, "translationX", 0f).setDuration(400)
        translationXAnimator.start()
        val scaleXAnimator = ObjectAnimator.ofFloat(binding.ivBookPicture, "scaleX", 1f).setDuration(400)
        scaleXAnimator.start()
        val scaleYAnimator = ObjectAnimator.ofFloat(binding.ivBookPicture, "scaleY", 1f).setDuration(400)
        scaleYAnimator.start()
        val titleBarAnimator = ObjectAnimator.ofFloat(binding.titleBar, "translationY", 0f).setDuration(200)
        titleBarAnimator.start()
        val detailAnimator = ObjectAnimator.ofFloat(binding.llDetailContent, "translationY", 0f).setDuration(200)
        detailAnimator.startDelay = 400
        detailAnimator.start()
        // wait for the open animations to finish
        binding.ivBookPicture.postDelayed({
            // init other picture list
            val adapter = ImageAdapter(mContext, caseDataInfo!!.pictures)
            // +1 skips the cover when it exists, since showBigPicture then puts it at index 0.
            adapter.setOnItemClickListener { position -> showBigPicture(position + if (caseDataInfo!!.coverImg != null) 1 else 0) }
            binding.listOtherPicture.setAdapter(adapter)
            // The stone list has no adapter until this request answers, so showBigPicture called
            // before then leaves stone images out.
            loadAttachStone()
        }, 700)
    }

    /**
     * Continues the swipe from wherever the drag left the container down to its full height over
     * 250 ms, moving the title bar up by the same height; dismiss runs when the container
     * animation ends.
     */
    private fun scrollClose() {
        if (isFinishing) return
        isFinishing = true
        ignoreUp = true
        val swipeAnimator = ValueAnimator.ofFloat(binding.flContainer.translationY, binding.flContainer.height.toFloat()).setDuration(250)
        swipeAnimator.addUpdateListener { animation ->
            val translationY = animation.animatedValue as Float
            binding.flContainer.setTranslationY(translationY)
        }
        swipeAnimator.start()
        val titleBarAnimator = ValueAnimator.ofFloat(binding.titleBar.translationY, -binding.flContainer.height.toFloat()).setDuration(250)
        titleBarAnimator.addUpdateListener { animation ->
            val translationY = animation.animatedValue as Float
            binding.titleBar.translationY = translationY
        }
        titleBarAnimator.start()
        swipeAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }
        })
    }

    /**
     * Requests stones for the case's proMaterial item codes on the io scheduler and handles the
     * reply on the main thread; errors are ignored, leaving the stone list empty.
     */
    private fun loadAttachStone() {
        val subscriber = object : CallBack<List<AttachStoneInfo>>() {
            override fun onNext(attachStoneInfoList: List<AttachStoneInfo>) {
                val adapter = AttachStoneAdapter(mContext, attachStoneInfoList)
                // Stone images follow the cover (when it exists) and every case picture in
                // showBigPicture's list, hence the picture count plus one for a cover.
                adapter.setOnItemClickListener { position -> showBigPicture((caseDataInfo!!.pictures?.size ?: 0) + (if (caseDataInfo!!.coverImg != null) 1 else 0) + position) }
                binding.listStone.adapter = adapter
            }

            override fun _onError(errorMsg: String) {}
        }
        addRequest(subscriber)
        HttpUtil.getUtil().getService(AppService::class.java)
            .getAttachStoneInfo(SimpleRequest("itemcodes", caseDataInfo!!.proMaterial).build())
            .flatMap(Transformer<List<AttachStoneInfo>>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    private fun toggleStar() {
        star()
    }

    /**
     * Sends a praise toggle for this case; the server replies "1" when the case is now praised,
     * and the count moves up or down by one to match.
     */
    private fun star() {
        val subscriber = object : CallBack<String>() {
            override fun  _onError(errorMsg: String) {
                toast(errorMsg)
            }

            override fun onNext(s: String) {
                val isStar = "1" == s
                // Example: view not selected and reply "1" shows the success toast and raises the
                // count; any reply other than "1" shows the cancel toast and lowers the count.
                if (binding.tvPraise.isSelected || !isStar) {
                    toast(getString(R.string.cancel_the_thumb_up))
                } else {
                    toast(getString(R.string.thumb_up_success))
                }
                var count = caseDataInfo!!.praiseCount
                count += if (isStar) 1 else -1
                caseDataInfo!!.praiseCount = count
                caseDataInfo!!.hasPraise = isStar
                binding.tvPraise.text = caseDataInfo!!.praiseCount.toString()
                binding.tvPraise.isSelected = isStar
            }
        }
        addRequest(subscriber)
        HttpUtil.getUtil().getService(AppService::class.java)
            .getToPraise(SimpleRequest("id", caseDataInfo!!.id)
                .addPair("type", "Project")
                .build())
            .flatMap(Transformer<String>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Wires the back arrow, cover, praise and share buttons; the back arrow uses the same animated
     * close as a back press.
     */
    fun onClick() {
        binding.btnTitleLeft.setOnClickListener(View.OnClickListener {
            animationDismiss()
        })
        binding.ivBookPicture.setOnClickListener(View.OnClickListener {
            if (caseDataInfo!!.coverImg == null) return@OnClickListener
            showBigPicture(0)
        })
        binding.flStar.setOnClickListener(View.OnClickListener {
            // Without a login the click is recorded as pending for this fragment and the login
            // page opens; the LoginEvent handler below replays it.
            if (!User.isLogin()) {
                ClickEventDispatcher.markDelayEventObj(this)
                openLoginPage()
                return@OnClickListener
            }
            toggleStar()
        })
        binding.flShare.setOnClickListener(View.OnClickListener { v: View? -> shareCase() })
    }

    /**
     * Replays the deferred praise request after a successful login, only if this fragment is still
     * the recorded pending object, and releases that record first.
     */
    @Subscribe
    fun onEventMainThread(event: Events.LoginEvent) {
        if (event.isLogin) {
            if (ClickEventDispatcher.isDelayEventObj(this)) {
                ClickEventDispatcher.release()
                toggleStar()
            }
        }
    }

    /**
     * Builds share data and link data from the same case: detail page address with the case id,
     * the case description, and the cover address, which is null without a cover. The image list
     * gets the cover address as its only entry.
     */
    private fun shareCase() {
        val data = ShareInfo()
        data.title = caseDataInfo!!.projectName
        data.contentUrl = PathUtil.getHtmlUrl(URLConstants.CASE_DETAIL + "?id=" + caseDataInfo!!.id)
        data.summary = caseDataInfo!!.description
        data.coverUrl = caseDataInfo!!.coverImg?.let { PathUtil.getUrl(it.url) }
        val linkData = LinkData()
        linkData.title = caseDataInfo!!.projectName
        linkData.subTitle = caseDataInfo!!.description
        linkData.previewUrl = caseDataInfo!!.coverImg?.let { PathUtil.getUrl(it.url) }
        linkData.windowParams = WindowParams.createV3(URLConstants.CASE_DETAIL + "?id=" + caseDataInfo!!.id)
        data.linkData = linkData
        val list: MutableList<String?> = ArrayList()
        list.add(data.coverUrl)
        data.imageUrls = list
        // ShareActivity is opened with no transition animation.
        mContext!!.startActivity(
            Intent(mContext, ShareActivity::class.java)
                .putExtra("DATA", data))
        mContext!!.overridePendingTransition(0, 0)
    }

    /**
     * Reverses the opening: backdrop fades out over 500 ms, and after a 100 ms delay the details
     * slide down, the image moves and scales back onto origin and the title bar slides up; dismiss
     * follows at 500 ms, when the 100 ms delay plus 400 ms image animation have ended.
     */
    private fun animationDismiss() {
        if (isFinishing) return
        isFinishing = true
        // 需要滚动一下然后收缩
        if (binding.swipeTarget.scrollY > binding.ivBookPicture.height) {
            binding.swipeTarget.scrollY = binding.ivBookPicture.height
        }
        val backgroundAnimator: ObjectAnimator = ObjectAnimator.ofFloat(binding.vEmpty, "alpha", 0f).setDuration(500)
        backgroundAnimator.start()
        // Example: scroll area 1800, image 1080, scrollY 300 give destY 1020, putting the details
        // just below the image as it sits after scrolling.
        var destY = binding.swipeTarget.height - binding.ivBookPicture.height + binding.swipeTarget.scrollY
        val detailContentAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(binding.llDetailContent, "translationY", (destY - contentView!!.paddingTop).toFloat()).setDuration(300)
        detailContentAnimator.startDelay = 100
        detailContentAnimator.start()
        // scrollY is added because the image scrolled up with the content, so its translation back
        // to origin must make up for that offset.
        destY = origin!!.top - target!!.top + binding.swipeTarget.scrollY
        val translationAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(binding.ivBookPicture, "translationY", (destY - contentView!!.paddingTop).toFloat()).setDuration(400)
        translationAnimator.startDelay = 100
        translationAnimator.start()
        val translationXAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(binding.ivBookPicture, "translationX", (origin!!.left - target!!.left).toFloat()).setDuration(400)
        translationXAnimator.startDelay = 100
        translationXAnimator.start()
        val scaleXAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(binding.ivBookPicture, "scaleX", origin!!.width().toFloat() / target!!.width()).setDuration(400)
        scaleXAnimator.startDelay = 100
        scaleXAnimator.start()
        val scaleYAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(binding.ivBookPicture, "scaleY", origin!!.height().toFloat() / target!!.height()).setDuration(400)
        scaleYAnimator.setStartDelay(100)
        scaleYAnimator.start()
        val titleBarAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(binding.titleBar, "translationY", -binding.titleBar.height.toFloat()).setDuration(200)
        titleBarAnimator.startDelay = 100
        titleBarAnimator.start()
        binding.ivBookPicture.postDelayed({ dismiss() }, 500)
    }

    /**
     * Removes the fragment even after state is saved, then posts the case id and the updated case
     * so others can refresh its praise state; isDismissed blocks a second run from the swipe end,
     * the delayed close or the discovery event.
     */
    fun dismiss() {
        if (isDismissed) return
        isDismissed = true
        parentFragmentManager
            .beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
        resultStar = if (binding.tvPraise.isSelected) 1 else 0
        EventBus.getDefault().post(Events.StarChangeEvent(caseDataInfo!!.id, caseDataInfo))
    }

    /**
     * Always consumes the back press and starts the animated close.
     */
    private fun onBack(): Boolean {
        animationDismiss()
        return true
    }

    /**
     * Stores the tag in the shared companion TAG so the static helpers can find this instance;
     * showing another instance with a new tag replaces it.
     */
    fun show(fragmentManager: FragmentManager, tag: String) {
        TAG = tag
        val transaction = fragmentManager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * The gallery order is cover (if any), then case pictures, then loaded stone images, and index
     * must follow that order; nothing opens when the list is empty.
     */
    fun showBigPicture(index: Int) {
        val strings = ArrayList<String>()
        if (caseDataInfo!!.coverImg != null) {
            strings.add(PathUtil.getUrl(caseDataInfo!!.coverImg.url))
        }
        if (caseDataInfo!!.pictures != null) {
            for (info in caseDataInfo!!.pictures) {
                strings.add(PathUtil.getUrl(info.url))
            }
        }
        if (binding.listStone.adapter != null) {
            val attachStoneInfoList = (binding.listStone.adapter as AttachStoneAdapter).list
            if (attachStoneInfoList != null) {
                for (info in attachStoneInfoList) {
                    strings.add(PathUtil.getUrl(info.imgUrl))
                }
            }
        }
        if (strings.size > 0) {
            // Saved images are written to the default download path and a success toast is shown.
            ImageBrowser.Builder(mContext)
                .urls(strings)
                .position(index)
                .mode(-2)
                .setDownloadListener { bitmap ->
                    //保存图片到默认下载路径
                    ImageUtils.saveBitmap(bitmap, false)
                    toast(R.string.save_success)
                }
                .show()
        }
    }

    /**
     * Sets the overlay's height to the full screen height while keeping it full width.
     */
    fun onNavigationBarChange() {
        val height = ScreenUtil.getScreenHeight(mContext)
        val lp = contentView!!.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = height
        contentView!!.layoutParams = lp
    }

    @Subscribe
    fun onEventMainThread(event: Events.Jump2DiscoveryPageEvent) {
        dismiss()
    }

    companion object {
        /**
         * Tag used to find the shown instance; show overwrites it.
         */
        private var TAG = "FloatingCase"

        //origin 原来控件的位置  target 目标位置，用于缩放动画
        fun newFragment(drawable: Drawable?, origin: Rect?, target: Rect?, caseDataInfo: CaseDataInfo?): FloatingCaseFragment {
            // Origin, target and case go both into the arguments for recreation and straight into
            // the fields; the placeholder drawable only goes into the field.
            val fragment = FloatingCaseFragment()
            val bundle = Bundle()
            bundle.putParcelable("origin", origin)
            bundle.putParcelable("target", target)
            bundle.putParcelable("caseDataInfo", caseDataInfo)
            fragment.arguments = bundle
            fragment.drawable = drawable
            fragment.origin = origin
            fragment.target = target
            fragment.caseDataInfo = caseDataInfo
            return fragment
        }

        @JvmStatic
        fun onBackPressed(activity: FragmentActivity): Boolean {
            if (ImageBrowser.onBackPressed(activity)) return true
            val fragment = activity.supportFragmentManager.findFragmentByTag(TAG)
            return if (fragment is FloatingCaseFragment) fragment.onBack() else false
        }

        @JvmStatic
        fun onNavigationBarChange(activity: FragmentActivity) {
            val fragment = activity.supportFragmentManager.findFragmentByTag(TAG)
            if (fragment is FloatingCaseFragment) {
                activity.runOnUiThread { fragment.onNavigationBarChange() }
            }
        }
    }
}
