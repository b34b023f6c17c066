/*
 * Shows one randomly chosen advertisement image with a skip countdown, then removes itself. init
 * takes an ad from AdHelper and loads its image with Glide. The countdown Runnable, skip button
 * and click-through are wired only once the image is ready. An empty ad list or a failed load
 * removes the fragment at once. step cancels the countdown and removes the fragment, and onDestroy
 * clears the static instance and posts an AdFinishEvent so subscribers learn the ad is gone.
 */
package com.rs.yunstone.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.rs.yunstone.R
import com.rs.yunstone.app.GlideApp
import com.rs.yunstone.databinding.FragmentAdBinding
import com.rs.yunstone.helper.AdHelper
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.TopAdvertisingDataInfo
import com.rs.yunstone.tpl.ViewBindingFragment

import java.util.Random

import org.greenrobot.eventbus.EventBus

class AdFragment : ViewBindingFragment<FragmentAdBinding>() {
    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so it is non-null only between those two
         * callbacks.
         */
        @JvmField
        var instatnce: AdFragment? = null
    }

    /**
     * Seconds left before the ad skips itself. It is 3 unless the chosen ad gives a positive
     * value.
     */
    var second = 3
    var r: Runnable = object : Runnable {
        override fun run() {
            // Each tick lowers the count. With second = 3, onResourceReady shows 3, the ticks show
            // 2, 1 and 0, and the fourth tick reaches -1 and calls step, so the image stays about
            // four seconds.
            second -= 1
            if (second == -1) {
                step()
            } else {
                binding.tvStep.text =
                    String.format(mContext.getString(R.string.skip_ad), second)
                binding.tvStep.postDelayed(this, 1000)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instatnce = this
    }

    override fun onDestroy() {
        super.onDestroy()
        instatnce = null
        EventBus.getDefault().post(Events.AdFinishEvent())
    }

    override fun init() {
        // Dismisses any progress dialog so it does not cover the ad.
        preventDialog()
        val ad = AdHelper.getAd()
        if (ad == null || ad.size == 0) {
            step()
            return
        }
        // Uniform pick. ad is non-empty here, so the bound passed to nextInt is at least 1.
        val advert = ad[Random().nextInt(ad.size)]
        // Zero or negative durations keep the default countdown.
        if (advert.second > 0) {
            second = advert.second
        }
        GlideApp.with(mContext).asBitmap().load(advert.imgPath)
            .apply(RequestOptions.priorityOf(Priority.HIGH))
            .transition(BitmapTransitionOptions().crossFade(500))
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    step()
                    // Returning false leaves Glide's own failure handling on the target in place.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.tvStep.visibility = View.VISIBLE
                    binding.tvStep.text =
                        String.format(mContext.getString(R.string.skip_ad), second)
                    // The countdown starts only after the bitmap is delivered, so a slow load does
                    // not use up the skip time.
                    binding.ivAd.postDelayed(r, 1000)
                    binding.tvStep.setOnClickListener { step() }
                    binding.root.setOnClickListener {
                        // Opens the ad's page, then removes the ad.
                        startWebActivity(advert.WindowParams)
                        step()
                    }
                    return false
                }
            })
            .into(binding.ivAd)
    }

    private fun preventDialog() {
        dismissProgressDialog()
    }

    private fun step() {
        // Cancels any pending tick so the Runnable does not run after the fragment is removed.
        binding.ivAd.removeCallbacks(r)
        // The exit fades out. commitAllowingStateLoss lets the removal go through even after the
        // activity has saved its state.
        mContext.supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                0,
                R.anim.my_anim_fade_out
            )
            .remove(this)
            .commitAllowingStateLoss()
    }
}
