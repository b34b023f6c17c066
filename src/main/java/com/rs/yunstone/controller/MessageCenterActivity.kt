/*
 * Message hub screen. init wires each row to the screen it opens and then fills the unread badges.
 * Each Events.MessageEvent delivered on the main thread refreshes the badges, so the counts follow
 * new messages while the screen is open. All counts are read from the MessageRecycleUtil
 * singleton.
 */
package com.rs.yunstone.controller

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityMessageCenterBinding
import com.rs.yunstone.model.Events
import com.rs.yunstone.util.MessageRecycleUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Message hub: one row each for notifications, chats, comments, tasks and activity events, with the
 * unread counts kept by MessageRecycleUtil.
 */
class MessageCenterActivity : ViewBindingActivity<ActivityMessageCenterBinding>() {

    override fun init() {
        binding.btnTitleLeft.setOnClickListener { onBackPressed() }
        binding.llNotify.setOnClickListener {
            startActivity(Intent(mContext, NotificationCenterActivity::class.java))
        }
        binding.llMessage.setOnClickListener {
            startActivity(Intent(mContext, ConversationListActivity::class.java))
        }
        binding.llComment.setOnClickListener { CommentListActivity.starter(mContext) }
        binding.llTask.setOnClickListener {
            startActivity(Intent(mContext, TaskCenterActivity::class.java))
        }
        binding.llActivityEvent.setOnClickListener {
            startActivity(Intent(mContext, ActivityEventCenterActivity::class.java))
        }
        intMsgHint()
    }

    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread, so the badge views can be
     * changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.MessageEvent) {
        intMsgHint()
    }

    private fun intMsgHint() {
        val util = MessageRecycleUtil.getInstance()
        // Three counts are read with the activity's context. The comment count is read as a plain
        // property.
        showCount(binding.tvNewNotify, util.getUnreadNotifyCount(mContext))
        showCount(binding.tvNewMessage, util.getUnreadChatMsgCount(mContext))
        showCount(binding.tvNewComment, util.unreadCommentCount)
        showCount(binding.tvNewTask, util.getUnreadTaskCount(mContext))
    }

    /**
     * Examples: a count of 0 hides the badge, 7 shows "7", and 150 shows the number_max string.
     */
    private fun showCount(badge: TextView, count: Int) {
        if (count == 0) {
            badge.visibility = View.GONE
        } else {
            badge.visibility = View.VISIBLE
            badge.text = if (count > 99) getString(R.string.number_max) else count.toString()
        }
    }
}
