/*
 * Draws one square picture cell for the buying post grid. The side is one third of the screen
 * width minus 70dp, and that same size is requested from the image URL built from filePath plus
 * fileName. Images are center-cropped with 6dp rounded corners, and the default avatar serves as
 * placeholder, error image and loading thumbnail.
 */
package com.rs.yunstone.adapters

import android.annotation.SuppressLint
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
import com.rs.yunstone.model.BuyingModel
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.ScreenUtil
import com.rs.yunstone.util.StringUtils
import com.rs.yunstone.util.dp

class BuyingPicturesAdapter : BaseQuickAdapter<BuyingModel.Item2DTO.IMAGESDTO, BaseViewHolder>(R.layout.item_buying_picture) {
    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: BuyingModel.Item2DTO.IMAGESDTO) {
        val iv = holder.getView<ImageView>(R.id.iv)
        // Pixel arithmetic: on a 1080px screen at density 3, 70dp is 210px, so each side is (1080
        // − 210) / 3 = 290px.
        val imageSize = ((ScreenUtil.getScreenWidth(context) - 70.dp) / 3).toInt()
        setPicLayoutParams(iv, imageSize)
        // image
        val options = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(6.dp.toInt()))
            .autoClone()
            .placeholder(R.drawable.icon_default_avatar)
            .error(R.drawable.icon_default_avatar)
        val loadingAnimation = Glide
            .with(App.mContext)
            .load(R.drawable.icon_default_avatar)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(6.dp.toInt())))
        val thumbnailRequest: RequestBuilder<Drawable> =
            loadingAnimation
        val imageUrl = StringUtils.getUrlWithArgs("${item.filePath}${item.fileName}", imageSize, imageSize)
        ImageLoaderUtil.load(context, imageUrl, options, thumbnailRequest, iv)
    }

    /**
     * Writes one value to both width and height of the view's existing layout params, then assigns
     * them back so the view lays out again. It relies on the ImageView already having params from
     * inflation.
     */
    private fun setPicLayoutParams(iv: ImageView, widthNHeight: Int) {
        val params = iv.layoutParams
        params.apply {
            width = widthNHeight
            height = widthNHeight
        }
        iv.layoutParams = params
    }
}
