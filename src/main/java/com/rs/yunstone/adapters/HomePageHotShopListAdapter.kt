/*
 * Fills a home-page list whose rows come in three item types. Types 1 and 2 share one layout and
 * are filled entirely with hard-coded labels, counts and backgrounds. Type 3 uses its own layout
 * and loads the shop logo from the item. The border-and-placeholder options are built once and
 * reused for every logo.
 */
package com.rs.yunstone.adapters

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.model.ShopListData
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.StringUtils
import com.rs.yunstone.util.dp
import com.rs.yunstone.view.BorderRoundTransformation

class HomePageHotShopListAdapter :
    BaseMultiItemQuickAdapter<ShopListData, BaseViewHolder>() {
    private val borderColor = ContextCompat.getColor(App.mContext, R.color.border_color)
    private val options: RequestOptions = RequestOptions().transform(
        BorderRoundTransformation(
            App.mContext,
            16,
            0,
            2,
            borderColor,
            4
        )
    ).placeholder(R.drawable.icon_default_avatar)

    /**
     * Each itemType needs a layout registered here before rows of that type can be shown, and
     * convert switches on these same numbers.
     */
    init {
        addItemType(1, R.layout.item_shop_num_home_page_hot_shop_list)
        addItemType(2, R.layout.item_shop_num_home_page_hot_shop_list)
        addItemType(3, R.layout.item_home_page_hot_shop_list)
    }

    override fun convert(holder: BaseViewHolder, item: ShopListData) {
        // Any other itemType leaves the row as the layout inflated it.
        when (item.itemType) {
            1 -> {
                holder.setText(R.id.tvType, "批发商")
                holder.setText(R.id.tvNum, "5800+")
                holder.itemView.setBackgroundResource(R.mipmap.bg_item_wholesaler)

            }
            2 -> {
                holder.setText(R.id.tvType, "成品加工厂")
                holder.setText(R.id.tvNum, "1300+")
                holder.itemView.setBackgroundResource(R.mipmap.bg_item_product_process_plant)

            }
            3 -> {
                //不显示热搜标签
                holder.setVisible(R.id.tvHotTag, false)
                val ivShopLogo = holder.getView<ImageView>(R.id.ivShopLogo)
                val imgUrl =
                    StringUtils.getUrlWithArgs(item.shopLogo, 57.dp.toInt(), 100.dp.toInt())
                ImageLoaderUtil.load(context, imgUrl, options, ivShopLogo)
            }
        }
    }
}
