/*
 * Binds commodity entries into a multi-type recommendation list that supports load-more. Rows of
 * type 0 use the recommend layout and are filled with a resized picture, title, block number,
 * dimensions, area and price. Rows of type 2 use the label layout, and convert binds nothing for
 * them. The image request size comes from the file-level COMMODITY_WIDTH and COMMODITY_HEIGHT
 * values.
 */
package com.rs.yunstone.adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.yunstone.R
import com.rs.yunstone.entity.CommodityEntity
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.StringUtils

class HomePageRecommendListAdapter :
    BaseMultiItemQuickAdapter<CommodityEntity, BaseViewHolder>(null), LoadMoreModule {

    init {
        addItemType(0, R.layout.item_home_page_recommend)
        addItemType(2, R.layout.item_home_page_label)
    }

    override fun convert(holder: BaseViewHolder, item: CommodityEntity) {

        if (item.itemType == 0) {
            val iv = holder.getView<ImageView>(R.id.ivStoneImg)
            // The picture URL gets size arguments from the shared pixel constants, so every
            // recommend row requests the same image dimensions.
            val url = StringUtils.getUrlWithArgs(item.picture, COMMODITY_HEIGHT, COMMODITY_WIDTH)
            ImageLoaderUtil.load(context, url, R.drawable.icon_default_avatar, iv)
            holder.setText(R.id.tvName, item.title)
            holder.setText(R.id.tvBlockNo, item.blockNo)
            // Each dimension is rounded to a whole number with no decimals; for example 2.4, 1.6
            // and 0.02 give "2*2*0".
            val size = "%.0f*%.0f*%.0f".format(item.fLength.toDouble(), item.fWidth.toDouble(), item.fHeight.toDouble())
            holder.setText(R.id.tvSize, size)
            holder.setText(R.id.tvArea, "${item.area}m²")
            // A price unit of exactly "Discuss" shows the string resource text in place of the
            // numeric price.
            if("Discuss" == item.priceUnit){
                holder.setText(R.id.tvPrice, R.string.price_discuss)
            }else{
                holder.setText(R.id.tvPrice, item.price)
            }

        }
    }
}
