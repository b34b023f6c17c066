/*
 * Binds recommended search items to a name and a cover image, using one shared set of load options
 * that center-crops, rounds corners by 4dp and shows the default avatar until the cover loads.
 */
package com.rs.yunstone.adapters

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.yunstone.R
import com.rs.yunstone.model.HotSearchLetters
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.dp

class GlobalSearchRecommendAdapter : BaseQuickAdapter<HotSearchLetters.RecommendedItemDto, BaseViewHolder>(R.layout.item_search_recommended) {
    /**
     * Built once per adapter and reused for every row instead of being rebuilt on each bind.
     */
    private val options = RequestOptions.placeholderOf(R.drawable.icon_default_avatar)
        .transform(
            CenterCrop(),
            RoundedCorners(4.dp.toInt())
        )

    override fun convert(holder: BaseViewHolder, item: HotSearchLetters.RecommendedItemDto) {
        val tv = holder.getView<TextView>(R.id.tv)
        val iv = holder.getView<ImageView>(R.id.iv)
        tv.text = item.itemName
        ImageLoaderUtil.load(context, item.itemCover, options, iv)
    }
}
