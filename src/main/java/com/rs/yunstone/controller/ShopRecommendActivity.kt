/*
 * Hosts one shop-list fragment in fl_content, chosen by the "searchType" extra that starter puts
 * on the launching intent.
 */
package com.rs.yunstone.controller

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityPreloadWebviewBinding
import com.rs.yunstone.fragment.CommonShopFragment
import com.rs.yunstone.fragment.GoodShopRecommendationFragment

class ShopRecommendActivity : ViewBindingActivity<ActivityPreloadWebviewBinding>() {
    override fun init() {
        val searchType = intent.getStringExtra("searchType")
        // "scan" and "nonscan" go to CommonShopFragment with that value; any other string, such as
        // "hot", goes to GoodShopRecommendationFragment.
        val fragment: Fragment = if ("scan" == searchType
            ||
            "nonscan" == searchType
        ) {
            CommonShopFragment.newInstance(searchType)
        } else {
            GoodShopRecommendationFragment.newInstance(searchType!!)
        }
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of losing it on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, fragment).commitAllowingStateLoss()

    }

    companion object {
        fun starter(context: Context, searchType: String) {
            context.startActivity(
                Intent(
                    context,
                    ShopRecommendActivity::class.java
                ).putExtra("searchType", searchType)
            )
        }
    }
}
