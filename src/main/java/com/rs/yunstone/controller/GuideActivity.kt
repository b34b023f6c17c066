/*
 * Shows an onboarding pager of four image pages, with a row of dots and a sliding indicator that
 * follow the swipe. Only the last page shows a button, which starts clearing the app cache,
 * records in preferences that the guide was used for the current version code, and opens
 * NewHomeActivity. initView must run before setListener, because the adapter counts and serves
 * pages from pagerList.
 */
package com.rs.yunstone.controller

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityGuildeBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.util.AppUtils
import com.rs.yunstone.util.DensityUtils
import com.rs.yunstone.util.SPUtils

class GuideActivity : ViewBindingActivity<ActivityGuildeBinding>() {
    /**
     * Page order follows this array; adding an image adds a page, and the button moves to
     * whichever page is last.
     */
    private val imageID = intArrayOf(
        R.drawable.ic_guide_first,
        R.drawable.ic_guide_second,
        R.drawable.ic_guide_three,
        R.drawable.ic_guide_four
    )
    private val pagerList = ArrayList<FrameLayout>()
    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        for (i in imageID.indices) {
            // Each page is inflated once and kept, and the adapter hands out these same views
            // instead of inflating on demand.
            val frameLayout = layoutInflater.inflate(R.layout.pager, null) as FrameLayout
            pagerList.add(frameLayout)
            val imageView = pagerList[i].findViewById<ImageView>(R.id.ivBg)
            imageView.setImageResource(imageID[i])
            val loginBtn = pagerList[i].findViewById<View>(R.id.btn_guide)
            loginBtn.visibility =
                if (i == imageID.size - 1) View.VISIBLE else View.GONE
            loginBtn.setOnClickListener {
                // The cache-clear result is ignored, and navigation proceeds without waiting for
                // it.
                App.clearAppCache(object : CallBack<String?>() {
                    override fun _onError(errorMsg: String) {}
                    override fun onNext(data: String?) {}
                })
                SPUtils.put(mContext, "cur_version", AppUtils.getVersionCode(mContext))
                SPUtils.put(mContext, "has_used", true)
                SPUtils.put(mContext, "upgrade_time", System.currentTimeMillis().toString())
                SPUtils.put(mContext, "can_show_dialog", true)
                val intent = Intent(this, NewHomeActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
        // With four pages, a limit of 3 on each side keeps every page attached once created.
        binding.viewpager.offscreenPageLimit = 3
    }

    private fun setListener() {
        // The indicator moves 16dp per page: translationX = (position + offset) × 16dp, e.g.
        // halfway from page 1 to page 2 gives 1.5 × 16dp = 24dp.
        val indicatorStep = DensityUtils.dp2px(mContext, 16f)
        // Set by hand, since no page-selected event fires for the starting page.
        binding.llIndicator.getChildAt(0).isSelected = true
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.ivIndicator.translationX =
                    position * indicatorStep + positionOffset * indicatorStep
            }

            override fun onPageSelected(position: Int) {
                val count = binding.llIndicator.childCount
                for (i in 0 until count) {
                    binding.llIndicator.getChildAt(i).isSelected = position == i
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.viewpager.adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // Identity check works because instantiateItem returns the page view itself as the
                // key.
                return view === `object`
            }

            override fun getCount(): Int {
                return pagerList.size
            }

            override fun destroyItem(
                container: ViewGroup,
                position: Int,
                `object`: Any
            ) {
                // Removes from the pager rather than the passed container, which is the same
                // pager.
                val view = pagerList[position]
                binding.viewpager.removeView(view)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = pagerList[position]
                binding.viewpager.addView(view)
                return view
            }
        }
    }
}
