/*
 * Runs a slider-puzzle image check before an SMS code is sent. It fetches a background and a piece
 * image, saves both, and shows them with caching turned off. Dragging the slider moves the piece
 * sideways, and releasing it sends the final position with the puzzle id and phone number to the
 * server. On success it either returns RESULT_OK to its caller or opens the code-entry screen,
 * then closes. On failure it puts the piece back and fetches a new puzzle.
 */
package com.rs.yunstone.controller.login.imagecode

import android.app.Activity
import android.content.Intent
import android.view.ViewTreeObserver
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rs.yunstone.app.GlideApp
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.controller.login.WriteCodeActivity
import com.rs.yunstone.databinding.ActivityImageVerifyBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.TransformerOther
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.ImageVerifyInfo
import com.rs.yunstone.util.ImageUtils
import com.rs.yunstone.view.Slider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Random

class ImageVerifyActivity : ViewBindingActivity<ActivityImageVerifyBinding>() {

    /**
     * Puzzle key from the last successful fetch, sent as swiKey. It stays null until a fetch
     * succeeds.
     */
    var id: String? = null

    /**
     * Horizontal travel in pixels for the piece, set in the layout callback. Slider progress times
     * total gives the x offset, so progress 0.5 with total 600 moves the piece 300 px.
     */
    var total = 0
    /**
     * Background height from the layout callback. If a puzzle arrives before first layout, this is
     * still 0 and the piece is placed at the top.
     */
    var bgHeight = 0

    private var phone: String? = null
    private var isType = false
    private var disabled = false
    private var loginKey: String? = null
    private var isFastLogin = false

    override fun init() {
        // The number arrives under "mobile" but is passed on as "phone" to the next screen.
        phone = intent.getStringExtra("mobile")
        loginKey = intent.getStringExtra("loginKey")
        isType = intent.getBooleanExtra("isType", false)
        disabled = intent.getBooleanExtra("disabled", false)
        isFastLogin = intent.getBooleanExtra("isFastLogin", false)


        setListener()
        requestVerifyImages()
    }

    fun setListener() {
        binding.btnTitleLeft.setOnClickListener {
            finish()
        }
        binding.ivRefresh.setOnClickListener {
            requestVerifyImages()
        }
        binding.slider.setOnSlideListener(object : Slider.OnSlideListener {
            override fun onSliding(progress: Float) {
                binding.ivSlider.translationX = (progress * total)
            }

            override fun onSlideOver(progress: Float) {
                verifyProgress(progress)
            }
        })
        // The listener removes itself first so it runs on the first layout only. The piece is then
        // sized to a square 32.7% of the background height, so a 450 px background gives a 147 px
        // piece.
        binding.ivSlider.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.ivSlider.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val params = binding.ivSlider.layoutParams
                total = binding.bg.width - binding.ivSlider.height
                bgHeight = binding.bg.height
                val dp18_450 = (binding.bg.height * 0.327).toInt()
                params.height = dp18_450
                params.width = dp18_450
                binding.ivSlider.layoutParams = params
            }
        })
    }

    /**
     * Progress is sent as a percentage string, so 0.42f becomes "42.0", together with the phone
     * number and the current puzzle id.
     */
    private fun verifyProgress(progress: Float) {
        HttpUtil.getUtil().getService(HomeService::class.java)
            .checkSwipingImg(SimpleRequest("phone", phone)
                    .addPair("swiValue", (progress * 100).toString())
                    .addPair("swiKey", id).build())
            .flatMap(TransformerOther())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallBack<String>() {
                override fun onNext(s: String?) {
                    toast("短信发送成功，请查收")
                    // Fast login only reports success to the screen that started this one;
                    // otherwise the flags and key it received are forwarded to the code-entry
                    // screen.
                    if (isFastLogin) {
                        setResult(Activity.RESULT_OK)
                    } else {
                        startActivity(Intent(mContext, WriteCodeActivity::class.java)
                                .putExtra("phone", phone)
                                .putExtra("isType", isType)
                                .putExtra("disabled", disabled)
                                .putExtra("loginKey", loginKey))
                    }
                    // Runs on both branches, so this screen never stays open after a passed check.
                    finish()
                }

                override fun _onError(errorMsg: String) {
                    toast(errorMsg)
                    // A failed check resets the piece to the left edge and loads a different
                    // puzzle, so the old id is never retried.
                    binding.ivSlider.translationX = 0f
                    requestVerifyImages()
                }
            })

    }

    private fun requestVerifyImages() {
        // Picks puzzle type 0 or 1 at random for each fetch.
        val type=Random().nextInt(2)
        HttpUtil.getUtil().getService(HomeService::class.java).getImageVerifyInfo(type)
                .flatMap(TransformerOther())
                .map { info ->
                    info.normalUrl = ImageUtils.saveBitmapStringToPrivate(info.normal, "normal")
                    // These writes happen inside map, which runs on the io scheduler because of
                    // subscribeOn, so disk work stays off the main thread. The returned values
                    // replace the raw image data as what Glide loads.
                    info.smallUrl = ImageUtils.saveBitmapStringToPrivate(info.small, "small")
                    info
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallBack<ImageVerifyInfo>() {
                    override fun onNext(imageVerifyInfo: ImageVerifyInfo) {
                        id = imageVerifyInfo.Id
                        // toppading is a percentage of the background height, so 20 on a 450 px
                        // background moves the piece down 90 px.
                        binding.ivSlider.translationY = bgHeight * (imageVerifyInfo.toppading / 100.0f)
                        // Disk and memory caching are off, and the signature includes the current
                        // time. A refreshed puzzle is therefore always reloaded, even when saved
                        // under the same name.
                        GlideApp.with(mContext).load(imageVerifyInfo.smallUrl)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .signature(ObjectKey("small" + System.currentTimeMillis())))
                                .into(binding.ivSlider)
                        GlideApp.with(mContext)
                                .load(imageVerifyInfo.normalUrl)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .signature(ObjectKey("normal" + System.currentTimeMillis())))
                                .into(binding.bg)

                    }

                    override fun _onError(errorMsg: String) {
                        toast(errorMsg)
                    }
                }.apply { addRequest(this) })
    }

    /**
     * This handler posts the same event type it handles, so the isFinishing check makes any later
     * delivery to this closing screen return early instead of posting again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.CallUserEvent?) {
        // The event is posted on to other subscribers as this screen closes.
        if (isFinishing) return
        finish()
        EventBus.getDefault().post(Events.CallUserEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.ExitEvent?) {
        finish()
    }
}
