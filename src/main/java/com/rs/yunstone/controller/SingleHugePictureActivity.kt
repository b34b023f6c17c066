/*
 * Shows one picture with its title in a slide-away title bar, and hosts a ReactionFragment built
 * from the "data" extra in fl_container. The back button closes the screen, the download button
 * hands off to that fragment, and each SingleTabEvent toggles the title bar in or out.
 */
package com.rs.yunstone.controller

import android.animation.ObjectAnimator
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivitySingleHugeBinding
import com.rs.yunstone.fragment.ReactionFragment
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.PictureBrowserBean
import org.greenrobot.eventbus.Subscribe

class SingleHugePictureActivity : ViewBindingActivity<ActivitySingleHugeBinding>() {
    private lateinit var reactionFragment:ReactionFragment
    private var isTitleBarHide = false

    override fun init(){
        // The extra may be absent; then the title stays blank and the fragment is still created
        // with null.
        val data: PictureBrowserBean? = intent.getParcelableExtra("data")
        binding.tvTitle.text = data?.title
        reactionFragment = ReactionFragment.newInstance(data, 1)
        supportFragmentManager.beginTransaction().replace(R.id.fl_container,reactionFragment).commitAllowingStateLoss()
        setListener()
    }
    fun setListener(){
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivDownload.setOnClickListener {
            // Safe to reach because init assigns reactionFragment before it calls setListener.
            reactionFragment.downloadWithPermission(true)
        }
    }
    @Subscribe
    fun onEventMainThread(event: Events.SingleTabEvent?) {
            onSingleTab()
    }
    private fun onSingleTab() {
        // isTitleBarHide is flipped at the start of showBars and hideBars, so a second tap during
        // the 150 ms slide reverses it from wherever the bar is.
        if (isTitleBarHide) {
            showBars()
        } else {
            hideBars()
        }

    }
    private fun showBars(){
        isTitleBarHide = false
        ObjectAnimator.ofFloat(binding.titleBar, "translationY", 0f)
            .setDuration(150)
            .start()
    }
    private fun hideBars(){
        isTitleBarHide = true
        // The bar moves up by its own height, so a 120 px bar goes to -120 and sits just above the
        // top edge.
        ObjectAnimator.ofFloat(binding.titleBar, "translationY",-binding.titleBar.height.toFloat())
            .setDuration(150)
            .start()
    }
}
