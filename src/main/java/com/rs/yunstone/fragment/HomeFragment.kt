package com.rs.yunstone.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.rs.yunstone.R
import com.rs.yunstone.adapters.HomePageFragmentAdapter
import com.rs.yunstone.databinding.FragmentHomeBinding
import com.rs.yunstone.helper.ClickEventDispatcher
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.User
import com.rs.yunstone.tpl.ViewBindingFragment
import com.rs.yunstone.util.MessageRecycleUtil
import com.rs.yunstone.util.SPUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Native part of the home screen: home, discovery, cart and mine pages in a pager under the bottom
 * bar. The cart and mine pages show nothing while logged out, so a tap on them opens login first and
 * the page is shown once the login succeeds.
 */
class HomeFragment : ViewBindingFragment<FragmentHomeBinding>() {

    /**
     * Page asked for while logged out, shown by the login event.
     */
    private var pendingPage = 0

    var currentItem: Int
        get() = binding.vpContainer.currentItem
        set(value) = selectPage(value)

    override fun init() {
        val list: List<Fragment> = listOf(
            HomePageFragment.newInstance(),
            DiscoveryFragment.newInstance(),
            CartFragment.newInstance(),
            NewFifthParentFragment.newInstance()
        )
        binding.vpContainer.adapter = HomePageFragmentAdapter(childFragmentManager, list)
        binding.vpContainer.offscreenPageLimit = 3
        binding.vpContainer.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectNav(position)
            }
        })
        selectNav(0)

        binding.llNavHome.setOnClickListener { selectPage(0) }
        binding.llNavDiscovery.setOnClickListener { selectPage(1) }
        binding.llNavShoppingCart.setOnClickListener { selectPage(2) }
        binding.llNavMine.setOnClickListener { selectPage(3) }

        intCartHint()
        MessageRecycleUtil.getInstance().recycle()
    }

    private fun selectNav(position: Int) {
        binding.llNavHome.isSelected = position == 0
        binding.llNavDiscovery.isSelected = position == 1
        binding.llNavShoppingCart.isSelected = position == 2
        binding.llNavMine.isSelected = position == 3
    }

    private fun selectPage(position: Int) {
        if (position >= 2 && !User.isLogin()) {
            pendingPage = position
            ClickEventDispatcher.markDelayEventObj(this)
            openLoginPage()
            return
        }
        binding.vpContainer.setCurrentItem(position, false)
    }

    /**
     * Mine page, also opened by ActivityStack.goPersonalCenter.
     */
    fun selectPage4() {
        selectPage(3)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (!superHasConsume) {
            mContext.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MessageRecycleUtil.getInstance().stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.LoginEvent) {
        if (event.isLogin && ClickEventDispatcher.isDelayEventObj(this)) {
            ClickEventDispatcher.release()
            selectPage(pendingPage)
        }
    }

    // The home sub-tabs' discovery cards: DiscoveryFragment turns its own pager, the bar shows it.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.Jump2DiscoveryPageEvent) {
        selectPage(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.ShoppingCartEvent) {
        intCartHint()
    }

    // Cart badge: hidden at 0, the number up to 99, "99+" above.
    private fun intCartHint() {
        val number = SPUtils.get(mContext, "shopping_cart_number", 0) as Int
        if (number == 0) {
            binding.tvMiniMsg.visibility = View.GONE
        } else {
            binding.tvMiniMsg.visibility = View.VISIBLE
            binding.tvMiniMsg.text = if (number > 99) getString(R.string.number_max) else number.toString()
        }
    }
}
