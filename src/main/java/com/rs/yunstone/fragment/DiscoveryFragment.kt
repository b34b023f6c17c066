/*
 * Shows a two-tab discovery screen: a view pager holding a buying page and a cases page, with a
 * title strip above it that scales and colours the selected title. Titles come from mTitleDataList
 * by index, so that list must stay in the same order as the fragments added to the pager. The
 * indicator draws nothing and is used only to react to page changes, showing the publish button on
 * the first page alone. An event-bus subscriber lets other screens switch the visible tab by
 * index.
 */
package com.rs.yunstone.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.rs.yunstone.R
import com.rs.yunstone.adapters.HomePageFragmentAdapter
import com.rs.yunstone.databinding.FragmentDiscoveryBinding
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.model.Events
import com.rs.yunstone.tpl.ViewBindingFragment
import com.rs.yunstone.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.Subscribe

class DiscoveryFragment : ViewBindingFragment<FragmentDiscoveryBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): DiscoveryFragment {
            return DiscoveryFragment()
        }
    }


    private var vpAdapter: HomePageFragmentAdapter? = null
    val mTitleDataList = listOf(R.string.buying, R.string.cases)

    override fun init() {
        initTitleBar(binding.titleBar)
        // The publish button opens the purchase-request web page in the app's web view.
        binding.tvPublish.setOnClickListener { WebViewHelper.newWeb(
            mContext, PathUtil.getHtmlUrl("/content/vue/seek-to-purchase/publish-purchase.html")) }
        val list: MutableList<Fragment> = ArrayList()
        list.add(BuyingFragment.newInstance())
        list.add(CaseFragment.newInstance())
        // If init runs again while an adapter already exists, the old adapter is cleared from the
        // pager before a new one replaces it.
        if (vpAdapter != null) {
            vpAdapter!!.clear(binding.viewPager)
        }

        vpAdapter = HomePageFragmentAdapter(childFragmentManager, list)
        binding.viewPager.adapter = vpAdapter
        // The pager has only two pages, so a limit of 5 keeps both fragments alive when switching
        // tabs.
        binding.viewPager.offscreenPageLimit = 5

        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = (object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = Color.GRAY
                simplePagerTitleView.selectedColor = Color.BLACK
                simplePagerTitleView.text = getString(mTitleDataList[index])
                simplePagerTitleView.textSize = 18f
                // Tapping a title moves the pager to that index, and the bound indicator then
                // follows.
                simplePagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // Width and height of 0 mean no line is drawn; this indicator only listens for
                // selection changes.
                val view = MyPagerTitleView()
                view.mode = 1
                view.lineWidth = 0f
                view.lineHeight = 0f
                return view
            }
        })


        binding.magicIndicator.navigator = commonNavigator
        // Binding forwards the pager's scroll and selection callbacks to the indicator, which is
        // how MyPagerTitleView receives onPageSelected.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // The screen opens on the second tab, the cases page.
        binding.viewPager.currentItem = 1
    }

    @Subscribe
    fun onEventMainThread(event: Events.Jump2DiscoveryPageEvent) {
        // Passing false switches tabs without the scroll animation; event.index follows the same
        // order as the fragment list.
        binding.viewPager.setCurrentItem(event.index, false)
    }

    // Invisible indicator used only to show the publish button on the first page
    inner class MyPagerTitleView : LinePagerIndicator(mContext) {
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                binding.tvPublish.visibility = View.VISIBLE
            } else {
                binding.tvPublish.visibility = View.GONE
            }
        }
    }
}
