/*
 * Shows the app's version and sets up share content plus links to the privacy policy and user
 * agreement pages. init must fill shareInfo before any share button is tapped, because the click
 * listeners read it at click time.
 */
package com.rs.yunstone.controller

import android.graphics.Paint
import com.rs.yunstone.R
import com.rs.yunstone.databinding.ActivityAboutUsBinding
import com.rs.yunstone.helper.URLConstants
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.model.ShareInfo
import com.rs.yunstone.tpl.ShareEnableActivity
import com.rs.yunstone.util.AppUtils

/**
 * 关于我们页
 */
class AboutUsActivity : ShareEnableActivity<ActivityAboutUsBinding>() {
    /**
     * This is lateinit, so reading it before init runs throws.
     */
    lateinit var shareInfo: ShareInfo

    override fun init() {
        // The version name is shown with a "v" prefix.
        var ver = "v" + AppUtils.getVersionName(mContext)
        binding.tvVersion.text = ver
        shareInfo = ShareInfo()
        shareInfo.title = getString(R.string.share_tilte_of_about_us)
        shareInfo.summary = getString(R.string.share_summary_of_about_us)
        // The cover image URL is built on BASE_URL, while the content URL is a fixed link to the
        // app's download page.
        shareInfo.coverUrl = URLConstants.BASE_URL + "content/image/lianshi_logo.png"
        shareInfo.contentUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.rs.yunstone"

        // OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and only adds the
        // underline.
        binding.tvUserProtocol.paint.flags = binding.tvUserProtocol.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvUserProtocol.paint.isAntiAlias = true
        binding.tvPrivacy.paint.flags = binding.tvPrivacy.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacy.paint.isAntiAlias = true
        binding.tvAppName.paint.isFakeBoldText = true
        setListener()
    }

    fun setListener() {
        binding.btnTitleLeft.setOnClickListener { finish() }
        // 0：微信好友，1：朋友圈
        binding.ivShareWXF.setOnClickListener { shareToWx(shareInfo, 0) }
        binding.ivShareWXC.setOnClickListener { shareToWx(shareInfo, 1) }
        binding.ivShareQQF.setOnClickListener { shareToQQFriend(shareInfo) }
        binding.tvPrivacy.setOnClickListener {
            // Both links open in-app web pages whose full URLs PathUtil.getHtmlUrl builds from
            // these paths.
            WebViewHelper.newWeb(mContext,PathUtil.getHtmlUrl("/content/vue/static-page/privacy-policy.html"))
        }
        binding.tvUserProtocol.setOnClickListener {
            WebViewHelper.newWeb(mContext,PathUtil.getHtmlUrl("/content/vue/static-page/user-agreement.html"))
        }
    }
}
