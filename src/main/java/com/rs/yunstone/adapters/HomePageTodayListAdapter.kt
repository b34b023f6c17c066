/*
 * Binds today's entries into a fixed layout showing a picture, title and block number.
 */
package com.rs.yunstone.adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.yunstone.R
import com.rs.yunstone.entity.TodayEntity
import com.rs.yunstone.util.ImageLoaderUtil

class HomePageTodayListAdapter :
    BaseQuickAdapter<TodayEntity, BaseViewHolder>(R.layout.item_home_page_today_list) {

    override fun convert(holder: BaseViewHolder, item: TodayEntity) {
        val iv = holder.getView<ImageView>(R.id.ivStoneImg)
        // The picture URL is passed as-is, without the size arguments the other home-page adapters
        // add.
        ImageLoaderUtil.load(context, item.picture, R.drawable.icon_default_avatar, iv)
        holder.setText(R.id.tvName, item.title)
        holder.setText(R.id.tvBlockNo, item.blockNo)
    }
}
