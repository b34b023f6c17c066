/*
 * Shows stone-link thumbnails with the same cell geometry as the product pictures: one third of
 * the screen width after 64dp is taken off, and 70dp tall. Each picture URL is requested square at
 * the cell width and loaded with center-crop and 4dp rounded corners. A prebuilt Glide request for
 * the rounded default avatar is also passed to the loader. The area label is always hidden for
 * these items.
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

class StonePicturesAdapter
    : BaseQuickAdapter<ShopListData.StoneLinkDTO, BaseViewHolder>(R.layout.item_common_product) {

    val transform: RequestOptions = RequestOptions()
        .transform(CenterCrop(), RoundedCorners(4.dp.toInt()))
        .autoClone()
        .placeholder(R.drawable.icon_default_avatar)
        .error(R.drawable.icon_default_avatar)

    // The request for the default avatar is built once per adapter from the application context,
    // using the same crop and corner radius as the main options.
    private val transforms2: RequestBuilder<Drawable> = Glide.with(App.mContext)
        .load(R.drawable.icon_default_avatar)
        .apply(
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(4.dp.toInt()))
        )


    override fun convert(holder: BaseViewHolder, item: ShopListData.StoneLinkDTO) {
        val iv = holder.getView<ImageView>(R.id.ivStoneImg)
        val size = ((ScreenUtil.getScreenWidth(context) - 64.dp) / 3).toInt()
        setPicLayoutParams(iv, size)
        val url = StringUtils.getUrlWithArgs(item.picture, size, size)

        // This loader overload also receives the prebuilt default-avatar request, alongside the
        // main options.
        ImageLoaderUtil.load(context, url, transform,transforms2, iv)
        holder.setText(R.id.tvStoneName, item.itemName)
        // The shared layout contains an area label, but stone links never show it.
        holder.setGone(R.id.tvArea, true)

    }

    private fun setPicLayoutParams(iv: ImageView, width: Int) {
        val ll = iv.layoutParams
        ll.width = width
        ll.height = 70.dp.toInt()
        iv.layoutParams = ll
    }
}
