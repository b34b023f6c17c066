/*
 * Pages through a list of stone pictures passed as the "datas" extra, starting at the "index"
 * extra, with one StonePicturePreviewFragment per page. A title of the form "current/total" and a
 * name, type and colour panel are filled in for the opening page in init and then again on every
 * page change. A SingleTabEvent slides the title bar in or out, and the companion start method
 * builds the intent that carries both extras.
 */
package com.rs.yunstone.controller

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityStonePictureBrowserBinding
import com.rs.yunstone.fragment.StonePicturePreviewFragment
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.StoneDataForPreview
import com.rs.yunstone.util.SystemUtil
import java.util.Locale
import org.greenrobot.eventbus.Subscribe

class StonePicturePreviewActivity : ViewBindingActivity<ActivityStonePictureBrowserBinding>() {

    private var items:ArrayList<StoneDataForPreview>? = null
    private var selectPosition: Int=0

    private var isTitleBarHide: Boolean = false

    override fun init(){
        // The list is read with !! from here on, so callers are expected to go through start with
        // a list.
        items = intent.getParcelableArrayListExtra("datas")
        var index: Int = intent.getIntExtra("index", 0)
        // An index past the end is clamped to the last page; index 7 with 5 items gives position 4
        // and a title of "5/5".
        selectPosition=index.coerceAtMost(items!!.size-1)
        // Keeps one neighbouring page on each side alive beside the visible one.
        binding.vpImage.offscreenPageLimit=1
        binding.vpImage.adapter = ImageAdapter(supportFragmentManager)
        binding.tvTitle.text= String.format(Locale.getDefault(), "%d/%d", selectPosition+1, items!!.size)
        var curItem: StoneDataForPreview?=items!![selectPosition]
        // The page listener is only added later in setListener, so the first page's description
        // has to be shown by hand here.
        showDescription(curItem!!)
        // Setting the page before the listener exists means no onPageSelected call comes from this
        // jump.
        binding.vpImage.currentItem=selectPosition
        setListener()
    }

    /**
     * The type and colour rows are hidden when their string is null or empty; their text is still
     * set either way.
     */
    private fun showDescription(curItem :StoneDataForPreview){
        binding.tvStoneName.text=curItem.itemName
        if (TextUtils.isEmpty(curItem.itemTypeString)){
            binding.tvItemType.visibility= View.GONE
        }else{
            binding.tvItemType.visibility= View.VISIBLE
        }
        binding.tvItemType.text=curItem.itemTypeString
        if (TextUtils.isEmpty(curItem.itemColorString)){
            binding.tvItemColor.visibility= View.GONE
        }else{
            binding.tvItemColor.visibility= View.VISIBLE
        }
        binding.tvItemColor.text=curItem.itemColorString
    }
    

    fun setListener(){
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.vpImage.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                //滑动过程中一直回调
            }

            // Keeps the title counter and description panel in step with whichever page the user
            // settles on.
            override fun onPageSelected(position: Int) {
                selectPosition=position
                binding.tvTitle.text= String.format(Locale.getDefault(), "%d/%d", selectPosition+1, items!!.size)
                var curItem=items!![selectPosition]
                showDescription(curItem)
            }

            override fun onPageScrollStateChanged(state: Int) {
                //滑动状态改变的时候回调
            }
        })
    }
    @Subscribe
    fun onEventMainThread(event: Events.SingleTabEvent?) {
            onSingleTab()
    }
    private fun onSingleTab() {
        if (isTitleBarHide) {
            showBars()
        } else {
            hideBars()
        }
    }
    private fun showBars(){
        isTitleBarHide = false
        ObjectAnimator.ofFloat(binding.titleBar, "translationY",0f)
            .setDuration(150)
            .start()
    }
    private fun hideBars(){
        isTitleBarHide = true
        ObjectAnimator.ofFloat(binding.titleBar, "translationY",-binding.titleBar.height.toFloat())
            .setDuration(150)
            .start()
    }

    /**
     * FragmentPagerAdapter reuses a fragment already held by the manager for a position, so
     * getItem only builds one the first time that page is needed.
     */
    inner class ImageAdapter(fm:FragmentManager):FragmentPagerAdapter(fm){
        override fun getCount(): Int=items!!.size

        override fun getItem(position: Int): Fragment {
            return StonePicturePreviewFragment.newInstance(items!![position])
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature has to be requested before any content view is set, which is why this
        // runs ahead of super.onCreate.
        if (SystemUtil.isHUAWEI()){
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        super.onCreate(savedInstanceState)

    }

    companion object{
        @JvmStatic
        fun start(context: Context, list: ArrayList<StoneDataForPreview>, index: Int){
            val intent =Intent(context,StonePicturePreviewActivity::class.java)
            intent.putParcelableArrayListExtra("datas",list)
            intent.putExtra("index",index)
            context.startActivity(intent)

        }
    }
}
