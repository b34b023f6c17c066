/*
 * Binds recommended shops to a name, a bordered logo and a three-column grid of the shop's stones
 * through StonePicturesAdapter. The grid's layout manager, decoration, adapter and click listener
 * are set again on every bind, so a recycled row points at the current shop. Tapping a stone
 * builds a preview list and opens StonePicturePreviewActivity on it. The list starts with the
 * stone's main picture and follows with each custom image, all labeled with the stone's name, type
 * and color.
 */
package com.rs.yunstone.adapters

import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.controller.StonePicturePreviewActivity
import com.rs.yunstone.model.ShopListData
import com.rs.yunstone.model.StoneDataForPreview
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.SpaceItemDecoration
import com.rs.yunstone.util.StringUtils
import com.rs.yunstone.util.dp
import com.rs.yunstone.view.BorderRoundTransformation

class GoodShopRecommendationAdapter :
    BaseQuickAdapter<ShopListData, BaseViewHolder>(R.layout.item_good_shop_recommendation), LoadMoreModule {
    /**
     * One decoration with 10dp spacing over 3 columns, shared by every row's grid.
     */
    private val decoration = SpaceItemDecoration(10.dp.toInt(), 3, false)
    /**
     * The color is resolved once, through the application context, when the adapter is created.
     */
    private val borderColor =
        ContextCompat.getColor(App.mContext, R.color.border_color)
    private val optionsWithBorder = RequestOptions()
        .transform(
            BorderRoundTransformation(
                App.mContext, 16, 0,
                2,
                borderColor,
                4
            )
        )
        .placeholder(R.drawable.icon_default_avatar)

    override fun convert(holder: BaseViewHolder, item: ShopListData) {
        holder.setText(R.id.tvShopName, item.shopName)
        // logo
        val shopLogo = holder.getView<ImageView>(R.id.ivShopLogo)
        // The logo is requested at 120dp by 180dp, converted to pixels.
        val logoUrl = StringUtils.getUrlWithArgs(
            item.shopLogo,
            120.dp.toInt(),
            180.dp.toInt()
        )
        ImageLoaderUtil.load(context, logoUrl, optionsWithBorder, shopLogo)

        val goodsRecycler = holder.getView<RecyclerView>(R.id.rvProduct)
        // The grid is hidden when stones is null or empty, and its adapter is still attached and
        // given the list.
        holder.setGone(R.id.rvProduct, item.stones.isNullOrEmpty())
        goodsRecycler.layoutManager = GridLayoutManager(context, 3)
        // Removing before adding keeps a rebound row from stacking the shared decoration.
        goodsRecycler.removeItemDecoration(decoration)
        goodsRecycler.addItemDecoration(decoration)
        val adapter = StonePicturesAdapter()
        goodsRecycler.adapter = adapter
        adapter.setList(item.stones)
        // The listener captures this row's item, so pos indexes into the stones of the shop that
        // was tapped.
        adapter.setOnItemClickListener { _, _, pos ->
            picturePreview(item.stones[pos])
        }

    }

    private fun picturePreview(item: ShopListData.StoneLinkDTO) {
        val list = arrayListOf<StoneDataForPreview>()
        val customSize = item.customImages.size
        list.add(
            StoneDataForPreview(
                item.itemName,
                item.itemTypeString,
                item.itemColorString,
                item.picture
            )
        )
        // A stone with two custom images gives three entries: the main picture at index 0, then
        // the two custom images in order.
        if (customSize > 0) {
            for (i in item.customImages.indices) {
                list.add(
                    StoneDataForPreview(
                        item.itemName,
                        item.itemTypeString,
                        item.itemColorString,
                        item.customImages[i]
                    )
                )
            }
        }

        // Start index 0 opens the preview on the main picture.
        StonePicturePreviewActivity.start(context, list, 0)
    }
}
