/*
 * Shows a shop's product thumbnails inside the grid built by HomePageShopListAdapter. Each cell is
 * a third of the screen width after 64dp is taken off, with a fixed height of 70dp. The image is
 * requested at that width in both dimensions, then center-cropped with 4dp rounded corners, with
 * the default avatar used as placeholder and error image. The area label shows only when the area
 * is positive.
 */
package com.rs.yunstone.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.model.ShopListData
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.ScreenUtil
import com.rs.yunstone.util.StringUtils
import com.rs.yunstone.util.dp

class ProductPicturesAdapter
    : BaseQuickAdapter<ShopListData.ItemListDTO, BaseViewHolder>(R.layout.item_common_product) {

    // autoClone makes Glide clone these shared options whenever they are modified, so the instance
    // reused by every cell is not mutated.
    val transform: RequestOptions = RequestOptions()
        .transform(CenterCrop(), RoundedCorners(4.dp.toInt()))
        .autoClone()
        .placeholder(R.drawable.icon_default_avatar)
        .error(R.drawable.icon_default_avatar)

    private val transforms2: RequestBuilder<Drawable> = Glide.with(App.mContext)
        .load(R.drawable.icon_default_avatar)
        .apply(
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(4.dp.toInt()))
        )


    override fun convert(holder: BaseViewHolder, item: ShopListData.ItemListDTO) {
        val iv = holder.getView<ImageView>(R.id.ivStoneImg)
        // For example, a 1080px screen at density 3 takes off 192px for the 64dp, giving (1080 -
        // 192) / 3 = 296px.
        val size = ((ScreenUtil.getScreenWidth(context) - 64.dp) / 3).toInt()
        setPicLayoutParams(iv, size)
        val url = StringUtils.getUrlWithArgs(item.itemCover, size, size)

        ImageLoaderUtil.load(context, url, transform, iv)
        holder.setText(R.id.tvStoneName, item.itemName)
        // Clearing gone and then calling setVisible means a zero area leaves the label invisible
        // but still taking up space, so row heights stay even.
        holder.setGone(R.id.tvArea, false)
        holder.setText(R.id.tvArea, "${item.Area}m²")
        holder.setVisible(R.id.tvArea, item.Area>0.0)

    }

    // The width follows the computed cell size, while the height stays at 70dp whatever the screen
    // width.
    private fun setPicLayoutParams(iv: ImageView, width: Int) {
        val ll = iv.layoutParams
        ll.width = width
        ll.height = 70.dp.toInt()
        iv.layoutParams = ll
    }
}
