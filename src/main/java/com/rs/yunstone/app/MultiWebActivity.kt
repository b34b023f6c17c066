package com.rs.yunstone.app

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.rs.yunstone.R
import com.rs.yunstone.controller.NewHomeActivity
import com.rs.yunstone.databinding.ActivityPreloadWebviewBinding
import com.rs.yunstone.helper.ActivityStack
import com.rs.yunstone.model.SubscriptsBean
import com.rs.yunstone.model.ViewItem
import com.rs.yunstone.model.WindowParams
import com.rs.yunstone.tpl.PreloadWebViewActivity
import java.util.Locale

class MultiWebActivity : PreloadWebViewActivity<ActivityPreloadWebviewBinding>() {

    var params: WindowParams? = null

    private var webFragment: WindowParamsWebFragment? = null

    companion object {
        const val PARAMS = "window_params"

        @JvmStatic
        fun start(mContext: Context, windowParams: WindowParams) {
            val intent = Intent(mContext, MultiWebActivity::class.java)
                .putExtra(PARAMS, windowParams)
            mContext.startActivity(intent)
        }
    }

    /**
     * A tab of an older multi-window page (MultiJsInteration) opens as this host's next page.
     */
    fun tabFragment(windowParams: WindowParams) = startFragment(windowParams)

    /**
     * Shows the page added under this tag, if there is one.
     */
    fun tabLocalFragment(tag: String) {
        (supportFragmentManager.findFragmentByTag(tag) as? BaseFragment)?.let { resumeFragmentWithoutAnimation(it) }
    }

    // This host has no menu bar, navigation bar or badges of its own (each page's FragmentTitleBar
    // draws its title items), so these calls of older multi-window pages find nothing to change.
    fun changeMenuBarColorById(index: Int) {}

    fun setSubscriptsT(subscriptsBean: SubscriptsBean) {}

    fun setSubscriptsN(subscriptsBean: SubscriptsBean) {}

    fun initNavigationBar(items: ArrayList<ViewItem>, selectedIndex: Int) {}

    override fun generateNativeFragment(): BaseFragment? {
        // Without the PARAMS extra, no fragment is created and null is returned.
        val windowParams = intent.getParcelableExtra<WindowParams?>(PARAMS) ?: run {
            return null
        }
        params = windowParams
        // A single-instance page (an order list) already open in another window closes; this
        // window is spared because its fragment does not exist yet.
        ActivityStack.get().closeSamePage(windowParams.webUrl)

        webFragment = WindowParamsWebFragment.newFragment(
            windowParams,
            false
        )
        return webFragment
    }

    override fun close() {
        // When no home activity exists, closing opens NewHomeActivity and finishes this one
        // instead of the normal close. Pages whose URL contains one of the listed password,
        // agreement or policy names close normally.
        if (ActivityStack.get().homeActivity == null && params != null) {
            if ((params!!.webUrl.contains("resetpassword").not()
                        && params!!.webUrl.contains("registerAgreement").not()
                        && params!!.webUrl.contains("wechat_setPassword.html").not()
                        && params!!.webUrl.contains("user-agreement.html").not()
                        && params!!.webUrl.contains("privacy-policy.html").not())
            ) {
                startActivity(
                    Intent(
                        mContext,
                        NewHomeActivity::class.java
                    )
                )
                finish()
                // Must follow finish() to replace the default exit animation.
                overridePendingTransition(
                    R.anim.my_anim_left_in,
                    R.anim.my_anim_right_out
                )
                return
            }
        }
        super.close()
    }

    fun checkIfNeedClose(url: String) {
        // Does nothing until the fragment has been created.
        webFragment ?: return
        val currentWebUrl = webFragment!!.getUrl()
        if (currentWebUrl.lowercase(Locale.getDefault()).contains(url.lowercase(Locale.getDefault()))
            || url.lowercase(Locale.getDefault())
                .contains(currentWebUrl.lowercase(Locale.getDefault()))
        ) {
            finish()
            // Closes without any animation.
            overridePendingTransition(0, 0)
        }
    }

    override fun getPreloadPosition(): String? {
        // null means this screen has no preload position.
        return null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }
}
