/*
 * Shows the user's collections as two swipeable tabs. `init` creates both fragments once and hands
 * them to a `FragmentPagerAdapter`, where position 0 is commodity collections and position 1 is
 * shop collections. It then links the tab strip to the pager and wires the two title buttons.
 */
package com.rs.yunstone.controller

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityCollectionsBinding
import com.rs.yunstone.fragment.CommodityCollectionsFragment
import com.rs.yunstone.fragment.ShopCollectionsFragment

/**
 * 收藏界面
 */
class CollectionsActivity : ViewBindingActivity<ActivityCollectionsBinding>() {

    //店铺收藏fragment
    lateinit var shopCollectionsFragment: ShopCollectionsFragment

    //商品收藏Fragment
    lateinit var commodityCollectionsFragment: CommodityCollectionsFragment

    /**
     * Both fragments must be assigned before the adapter is set, because `getItem` returns these
     * `lateinit` fields and reading them unassigned would throw.
     */
    override fun init() {
        shopCollectionsFragment = ShopCollectionsFragment()
        commodityCollectionsFragment = CommodityCollectionsFragment()

        // With `BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT`, only the visible page's fragment is
        // resumed, so the other tab's fragment never reaches resumed while off screen.
        binding.vpCollections.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
               // Any position other than 0 maps to the shop fragment, and `getCount` keeps
               // positions to 0 and 1.
               return if (position == 0) commodityCollectionsFragment else shopCollectionsFragment
            }

            override fun getPageTitle(position: Int): CharSequence {
                return if (position == 0) {
                    getString(R.string.commodity)
                } else {
                    getString(R.string.dianpu)
                }
            }

            override fun getCount(): Int {
                return 2
            }
        }

        // The tab strip takes its labels from `getPageTitle`, so tab order follows the same 0 =
        // commodity, 1 = shop mapping as `getItem`.
        binding.tab.setupWithViewPager(binding.vpCollections)

        setListener()
    }

    fun setListener() {
        binding.btnTitleLeft.setOnClickListener { onBackPressed() }
        // The right title button only shows a toast message.
        binding.btnTitleRight.setOnClickListener { toast(getString(R.string.send_collection)) }
    }
}
