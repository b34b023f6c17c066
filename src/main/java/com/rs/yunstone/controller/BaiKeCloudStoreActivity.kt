/*
 * Shows one search-result fragment chosen from a "searchType" string: starter puts it into the
 * launching intent, and init reads it back and adds the matching fragment into fl_content.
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

class BaiKeCloudStoreActivity : ViewBindingActivity<ActivityPreloadWebviewBinding>() {

    override fun init() {
        // Null when the activity is launched without this extra, which the non-null assertion in
        // the else branch rejects by throwing.
        val searchType = intent.getStringExtra("searchType")
        // Scan searches use the shop list; any other type shows the recommendations
        val fragment = if (searchType=="scan"||searchType=="nonscan") CommonShopFragment.newInstance(searchType) as Fragment else GoodShopRecommendationFragment.newInstance(searchType!!) as Fragment
        // commitAllowingStateLoss lets the add go through even after state is saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, fragment).commitAllowingStateLoss()
    }

    companion object {
        /**
         * searchType becomes the extra that init reads.
         */
        fun starter(context: Context,searchType: String) {
            context.startActivity(Intent(context, BaiKeCloudStoreActivity::class.java)
                    .putExtra("searchType",searchType)
            )
        }
    }
}
