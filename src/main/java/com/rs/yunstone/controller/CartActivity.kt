/*
 * Cart screen built on the preload web view base, with CartFragment as its native content and no
 * preload position. Leaving by back sets a static flag so web pages refresh their shopping cart.
 */
package com.rs.yunstone.controller

import com.rs.yunstone.app.BaseFragment
import com.rs.yunstone.app.WindowParamsWebFragment
import com.rs.yunstone.databinding.ActivityPreloadWebviewBinding
import com.rs.yunstone.fragment.CartFragment
import com.rs.yunstone.tpl.PreloadWebViewActivity

class CartActivity : PreloadWebViewActivity<ActivityPreloadWebviewBinding>() {
    override fun generateNativeFragment(): BaseFragment {
        return CartFragment.newInstance()
    }

    override fun onBackPressed() {
        WindowParamsWebFragment.notifyWebRefreshShopCart = true
        super.onBackPressed()
    }

    override fun getPreloadPosition(): String? {
        return null
    }
}
