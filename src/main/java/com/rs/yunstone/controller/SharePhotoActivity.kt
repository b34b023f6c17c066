/*
 * Shows the same kind of bottom share sheet, but the WeChat buttons send a bitmap rather than a
 * link. The ShareInfo arrives through a sticky SharePhotoInfoEvent whose summary carries the image
 * as base64 after a comma. The handler stores both the info and the decoded bitmap, which the
 * buttons then read. Opening, closing and the login-deferred chat share use the same 250 ms
 * animations and ClickEventDispatcher hand-off.
 */
package com.rs.yunstone.controller

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.ViewTreeObserver
import com.rs.yunstone.R
import com.rs.yunstone.databinding.ActivitySharePhotoBinding
import com.rs.yunstone.helper.ClickEventDispatcher
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.ShareInfo
import com.rs.yunstone.model.User
import com.rs.yunstone.tpl.ShareEnableActivity
import org.greenrobot.eventbus.Subscribe

class SharePhotoActivity : ShareEnableActivity<ActivitySharePhotoBinding>() {

    var shareInfo: ShareInfo? = null
    private var bitmap: Bitmap? = null

    override fun init() {
        binding.vEmpty.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first call so the slide-in runs once, starting from the panel's
                // measured height.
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

        setListener()
    }


    private fun close() {
        ObjectAnimator.ofFloat(binding.vEmpty, "alpha", 0f).setDuration(250L).start()
        ObjectAnimator.ofFloat(
            binding.activityShareContent,
            "translationY",
            binding.activityShareContent.height.toFloat()
        ).setDuration(250L).start()
        // Waits the same 250 ms as both exit animations before finishing, and the zero transition
        // keeps a system animation from playing on top.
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
        binding.cancelShareLayout.setOnClickListener {
            close()
        }
        binding.copyLink.setOnClickListener {
            val linkdata = shareInfo!!.linkData
            WebViewHelper.holdTempLink(linkdata)

            try {
                val cm: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText(shareInfo!!.title, shareInfo!!.contentUrl);
                cm.setPrimaryClip(mClipData);
            } catch (e: Exception) {
                // The error is only logged; the sheet closes and the copied toast shows either
                // way.
                e.printStackTrace()
            }

            close()
            toast(R.string.copy_ok)
        }
        binding.lsChat.setOnClickListener {
            if (!User.isLogin()) {
                // Marks this activity as the source of the deferred click, which the LoginEvent
                // handler checks after login.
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
        // Sends the decoded image, not a link, with 0 for the friend button and 1 for the circle
        // button as set above.
        sharePhotoToWx(bitmap, sendTo)
    }


    // //////////////////////////
    // 事件通知
    // /////////////////////////
    @Subscribe
    fun onEventMainThread(event: Events.LoginEvent) {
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

    /**
     * Because the subscription is sticky, an event posted before this subscriber registers is
     * still delivered to it.
     */
    @Subscribe(sticky = true)
    fun onEventMainThread(event: Events.SharePhotoInfoEvent) {
        val info = event.info
        shareInfo = info
        // summary holds "prefix,base64data"; the image is the part after the comma
        val split = info!!.summary.split(",")
        bitmap = base64ToBitmap(split[1])
    }

    private fun base64ToBitmap(base64String: String): Bitmap {
        // Base64.DEFAULT reads the standard alphabet and tolerates line breaks; BitmapFactory then
        // reads the bytes as an encoded image file such as PNG or JPEG.
        val decodedBytes = Base64.decode(
            base64String, Base64.DEFAULT
        )
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }
}
