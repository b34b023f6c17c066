/*
 * Binds stone detail entries into a multi-type list that supports load-more, registering a stone
 * layout for type 0 and a label layout for type 1. Only entries whose type field is 0 are filled
 * in. Those get a sized cover image, a name, and optional type and color tags.
 */
package com.rs.yunstone.adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.yunstone.R
import com.rs.yunstone.model.HomePageStoneDetailData
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.StringUtils
import com.rs.yunstone.util.dp

class HomePageStoneListAdapter :
    BaseMultiItemQuickAdapter<HomePageStoneDetailData, BaseViewHolder>(null), LoadMoreModule {

    init {
        addItemType(0, R.layout.item_home_page_stone)
        addItemType(1, R.layout.item_home_page_label)
    }

    override fun convert(holder: BaseViewHolder, item: HomePageStoneDetailData) {

        if (item.type == 0) {
            val iv = holder.getView<ImageView>(R.id.ivStoneImg)
            // The cover is requested at 170dp by 252dp, converted to pixels.
            val url = StringUtils.getUrlWithArgs(item.itemCover, 170.dp.toInt(), 252.dp.toInt())
            ImageLoaderUtil.load(context, url, R.drawable.icon_default_avatar, iv)
            holder.setText(R.id.tvItemName, item.itemName)
            // Visibility is set on every bind, not only when the value is null, because a recycled
            // holder may still have the tag hidden from an earlier item that had no value.
            holder.setGone(R.id.tvItemType, item.dataItemType==null)
            if(item.dataItemType!=null){
                holder.setText(R.id.tvItemType, item.dataItemType)
            }
            holder.setGone(R.id.tvItemColor, item.itemColor==null)
            if(item.itemColor!=null){
                holder.setText(R.id.tvItemColor, item.itemColor)
            }
        }
    }
}
