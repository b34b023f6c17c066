package com.rs.yunstone.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cc.taylorzhang.singleclick.onSingleClick

import com.google.zxing.integration.android.IntentIntegrator
import com.rs.yunstone.R
import com.rs.yunstone.adapters.HomePageFragmentAdapter
import com.rs.yunstone.controller.FindStoneByPhotoActivity
import com.rs.yunstone.controller.GlobalSearchActivity
import com.rs.yunstone.controller.MessageCenterActivity
import com.rs.yunstone.controller.ScannerActivity
import com.rs.yunstone.databinding.FragmentHomePageBinding
import com.rs.yunstone.helper.ClickEventDispatcher
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.User
import com.rs.yunstone.model.WindowParams
import com.rs.yunstone.tpl.ViewBindingFragment
import com.rs.yunstone.util.getDp
import com.rs.yunstone.util.MessageRecycleUtil
import com.rs.yunstone.util.SystemBarTintManager
import com.rs.yunstone.view.ScaleTransitionPagerTitleView
import com.tbruyelle.rxpermissions2.RxPermissions

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePageFragment : ViewBindingFragment<FragmentHomePageBinding>() {

    private var vpAdapter: HomePageFragmentAdapter? = null

    val mTitleDataList: List<Int> = listOf(
            R.string.recommend_,
            R.string.stone_type, R.string.non_scanned,
            R.string.slabs_market, R.string.product
    )

    companion object {
        @JvmStatic
        fun newInstance(): HomePageFragment = HomePageFragment()
    }


    override fun init() {
        setStatusBarHeight()
        setListener()
        fillViewPager() }

    // Title bar height grows by the status bar height
    private fun setStatusBarHeight() {
        val statusBarHeight = SystemBarTintManager(lifecycleActivity!!).config.statusBarHeight
        val tLP = binding.titleBar.layoutParams
        tLP.height = (getDp(131) + statusBarHeight).toInt()
        binding.titleBar.requestLayout()
    }

    private fun fillViewPager() {
        val list = ArrayList<Fragment>()
        list.add(HomePageRecommendFragment.newInstance())
        list.add(HomePageStoneFragment.newInstance())
        list.add(HomePageNonScannedFragment.newInstance())
        list.add(HomePageLargeBoardMarketFragment.newInstance())
        list.add(HomePageProductFragment.newInstance())

        if (vpAdapter != null)
            vpAdapter!!.clear(binding.swipeTarget)

        vpAdapter = HomePageFragmentAdapter(childFragmentManager, list)

        binding.swipeTarget.adapter = vpAdapter
        binding.swipeTarget.offscreenPageLimit = 4
        binding.swipeTarget.currentItem = 0

        val navigator = CommonNavigator(mContext)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTitleDataList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.setNormalColor(Color.GRAY)
                titleView.setSelectedColor(Color.BLACK)
                titleView.text = getString(mTitleDataList[index])
                titleView.textSize = 18f
                titleView.setOnClickListener(View.OnClickListener {
                    binding.swipeTarget.currentItem = index
                })
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = getDp(15)
                indicator.setColors(ContextCompat.getColor(mContext, R.color.main_color))
                indicator.roundRadius = getDp(50)
                return indicator
            }
        }
        binding.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.swipeTarget)
    }

    private fun setListener() {
        binding.btnTitleLeft.onSingleClick {
            RxPermissions(this@HomePageFragment)
                    .request(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                    )
                    .subscribe { aBoolean -> if (aBoolean) jumpToIndustryMap() else toast("请开启定位权限，否则影响app使用") }
        }

        binding.btnSearch.onSingleClick {
            mContext.startActivity(Intent(mContext, GlobalSearchActivity::class.java)
                    .putExtra("accountType", "Wholesale"))
        }

        binding.btnSearch2.onSingleClick {
            mContext.startActivity(Intent(mContext, GlobalSearchActivity::class.java)
                        .putExtra("accountType", "Wholesale"))
        }
        binding.btnTitleRight.onSingleClick{
            if (!User.isLogin()) {
                ClickEventDispatcher.markDelayEventObj(6)
                openLoginPage()
            }else
                mContext.startActivity(Intent(mContext,MessageCenterActivity::class.java))
        }

        binding.flScan.onSingleClick{
            IntentIntegrator(mContext as Activity?)
                    .setOrientationLocked(false)
                    .setCaptureActivity(ScannerActivity::class.java)
                    .initiateScan()
        }


        binding.flCamera.onSingleClick {
            FindStoneByPhotoActivity.launch(mContext)
        }


        binding.swipeLayout.setOnRefreshListener {
            refreshAll();
        }

        binding.swipeTarget.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.swipeTarget.setScrollble(true)
            }

            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE)
                    binding.swipeTarget.setScrollble(false)
            }
        })
    }


    private fun jumpToIndustryMap() {
        val params = WindowParams()
        params.canRefresh = 0
        params.canLoadMore = 0
        params.webUrl = "https://map.example/"
        startWebActivity(params)
    }

    private fun refreshAll() {
        binding.swipeTarget.currentItem = 0
        EventBus.getDefault().post(Events.RefreshHomePagerListEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.RefreshEvent) {
        refreshAll();
    }


    @Subscribe(sticky = true)
    fun onEventMainThread(event: Events.MessageEvent) {
        intMsgHint()
    }

    private fun intMsgHint() {
        val act = lifecycleActivity
        act?.runOnUiThread(Runnable {
            val chatMsgCount = MessageRecycleUtil.getInstance().getUnreadChatMsgCount(mContext)
            val notifyCount = MessageRecycleUtil.getInstance().getUnreadNotifyCount(mContext)
            val taskCount = MessageRecycleUtil.getInstance().getUnreadTaskCount(mContext)
            val commentCount = MessageRecycleUtil.getInstance().unreadCommentCount
            val msgCount = chatMsgCount + notifyCount + taskCount + commentCount
            if (msgCount == 0) {
                binding.intMsgCount.visibility = View.GONE
            } else {
                binding.intMsgCount.visibility = View.VISIBLE
                binding.intMsgCount.text = msgCount.toString()
            }
        })

    }
}
