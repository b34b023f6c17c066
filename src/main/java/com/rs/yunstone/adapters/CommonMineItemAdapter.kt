/*
 * Binds personal-menu entries to an icon, a title and a count badge. The entry whose action is
 * "custom_service" shows the unread count set through setUnreadCount instead of its own count.
 */
package com.rs.yunstone.adapters

import android.widget.ImageView

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.yunstone.R
import com.rs.yunstone.model.PersonalData
import com.rs.yunstone.util.ImageLoaderUtil

class CommonMineItemAdapter : BaseQuickAdapter<PersonalData.Item, BaseViewHolder>(R.layout.item_personal){
    private var unreadCount = 0
    /**
     * Every row is redrawn because the adapter does not track which position holds the
     * custom_service entry.
     */
    fun setUnreadCount(unreadCount:Int){
        this.unreadCount = unreadCount
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, item: PersonalData.Item) {
        val iv = holder.getView<ImageView>(R.id.ivIcon)

        // The placeholder is the drawable the recycled view already holds, so the old icon stays
        // visible until the new one loads.
        ImageLoaderUtil.load(context,
            item.icon,
            RequestOptions().placeholder(iv.drawable),
            iv)
        holder.setText(R.id.tvTitle, item.title)
        // 数量角标，数字不为 0 时显示
        val count = item.count
        if ("custom_service" == item.action) {
            // The badge is gone when the count is 0, and its text is still set either way.
            holder.setGone(R.id.tvCount, unreadCount == 0)
            holder.setText(R.id.tvCount, unreadCount.toString())
        } else {
            holder.setGone(R.id.tvCount, count == 0)
            holder.setText(R.id.tvCount, count.toString())
        }
    }
}
