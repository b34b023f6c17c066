/*
 * Shows a bottom share sheet over a dimmed background for the ShareInfo passed in as "DATA", and
 * routes each button to WeChat, QQ, the clipboard or the in-app conversation list. Opening and
 * closing use mirrored 250 ms animations of the background alpha and the panel's translationY.
 * Sharing to chat needs a login: a logged-out tap marks this activity with ClickEventDispatcher,
 * and the LoginEvent handler resumes the share after login succeeds.
 */
package com.rs.yunstone.controller

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.ViewTreeObserver
import com.rs.yunstone.R
import com.rs.yunstone.databinding.ActivityShareBinding
import com.rs.yunstone.helper.ClickEventDispatcher
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.ShareInfo
import com.rs.yunstone.model.User
import com.rs.yunstone.tpl.ShareEnableActivity
import com.rs.yunstone.util.ScreenUtil
import org.greenrobot.eventbus.Subscribe

class ShareActivity : ShareEnableActivity<ActivityShareBinding>() {

    var shareInfo: ShareInfo? = null
    override fun init() {
        binding.vEmpty.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first pass so the entrance animation starts only once, after the
                // panel has a measured height to slide up from.
                binding.vEmpty.viewTreeObserver.removeOnGlobalLayoutListener(this)
                //渐显背景
                binding.vEmpty.alpha = 0f
                ObjectAnimator.ofFloat(binding.vEmpty, "alpha", 1f).setDuration(250L).start()
                //进入滑动
                binding.activityShareContent.translationY =
                    binding.activityShareContent.height.toFloat()
                ObjectAnimator.ofFloat(binding.activityShareContent, "translationY", 0f)
                    .setDuration(250L).start()
            }
        })
        // Without a "DATA" extra the method returns here, so no click listeners or padding updates
        // are installed, though the entrance animation still plays.
        shareInfo = intent.getParcelableExtra("DATA") ?: return

        setListener()
        // Runs on every layout pass, padding the content by the navigation bar height only when
        // both ScreenUtil checks report a bar, and resetting the padding to zero otherwise.
        binding.flContent.viewTreeObserver.addOnGlobalLayoutListener {
            if (ScreenUtil.navigationBarExist(this) && ScreenUtil.checkDeviceHasNavigationBar(
                    mContext
                )
            ) {
                binding.flContent.setPadding(
                    0,
                    0,
                    0,
                    ScreenUtil.getNavigationBarHeightIfRoom(mContext)
                )
            } else {
                binding.flContent.setPadding(0, 0, 0, 0)
            }
        }
    }


    private fun close() {
        ObjectAnimator.ofFloat(binding.vEmpty, "alpha", 0f).setDuration(250L).start()
        ObjectAnimator.ofFloat(
            binding.activityShareContent,
            "translationY",
            binding.activityShareContent.height.toFloat()
        ).setDuration(250L).start()
        // The 250 ms delay matches the animations above, so the sheet finishes sliding out before
        // the activity ends; the zero transition suppresses the system exit animation.
        binding.activityShareContent.postDelayed({
            finish()
            overridePendingTransition(0, 0)
        }, 250)
    }

    override fun onBackPressed() {
        close()
    }

    fun setListener() {
        binding.vEmpty.setOnClickListener {
            close()
        }
        binding.wxFriend.setOnClickListener {
            wxShare(0)
        }
        binding.wxCircle.setOnClickListener {
            wxShare(1)
        }
        binding.qqFriend.setOnClickListener {
            shareToQQFriend(shareInfo!!)
        }
        binding.qqZone.setOnClickListener { shareToQZone(shareInfo!!) }
        binding.cancelShareLayout.setOnClickListener {
            close()
        }
        binding.copyLink.setOnClickListener {
            WebViewHelper.holdTempLink(shareInfo!!.linkData)

            // Clipboard failures are swallowed, so the sheet still closes and the copied toast
            // still shows.
            try {
                val cm: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText(shareInfo!!.title, shareInfo!!.contentUrl);
                cm.setPrimaryClip(mClipData);
            } catch (e: Exception) {
            }

            close()
            toast(R.string.copy_ok)
        }
        binding.lsChat.setOnClickListener {
            if (!User.isLogin()) {
                // Records this activity as the origin of the deferred click so the LoginEvent
                // handler below can tell the login was started here.
                ClickEventDispatcher.markDelayEventObj(this)
                openLoginPage()
                return@setOnClickListener
            }
            startActivity(
                Intent(mContext, ConversationListActivity::class.java).putExtra(
                    "shareInfo",
                    shareInfo
                )
            )
            close()
        }
    }

    //微信分享
    private fun wxShare(sendTo: Int) {
        shareToWx(shareInfo, sendTo)
    }


    // //////////////////////////
    // 事件通知
    // /////////////////////////
    @Subscribe
    fun onEventMainThread(event: Events.LoginEvent) {
        // Acts only when the login succeeded and the deferred click was marked by this activity,
        // then releases it and continues to the conversation list with the same shareInfo.
        if (event.isLogin && ClickEventDispatcher.isDelayEventObj(this)) {
            ClickEventDispatcher.release()
            startActivity(
                Intent(mContext, ConversationListActivity::class.java).putExtra(
                    "shareInfo",
                    shareInfo
                )
            )
            close()
        }
    }
}
