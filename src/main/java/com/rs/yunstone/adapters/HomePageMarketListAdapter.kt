/*
 * Binds market entries into a list that can load more pages. Each row gets text fields with fixed
 * label prefixes, a logo and an optional cover image. The logo always loads with the shared
 * bordered options. The cover is hidden when the item has no cover path; otherwise it loads with
 * both the options and the prebuilt transforms request.
 */
package com.rs.yunstone.adapters

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.model.MarketData
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.StringUtils
import com.rs.yunstone.util.dp
import com.rs.yunstone.view.BorderRoundTransformation

class HomePageMarketListAdapter :
    BaseQuickAdapter<MarketData, BaseViewHolder>(R.layout.item_home_page_large_board_market),
    LoadMoreModule {
    private val borderColor = ContextCompat.getColor(App.mContext, R.color.border_color)
    /**
     * CenterCrop comes first, so the image is cropped to the view before the border transformation
     * draws on the result. dontAnimate turns off Glide's load animation.
     */
    private val options: RequestOptions = RequestOptions()
        .dontAnimate()
        .transform(
            CenterCrop(),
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
     * Built once at construction with the application context, so it is not tied to any Activity.
     * It loads the default large icon, center-cropped with rounded corners of 6.dp.
     */
    val transforms: RequestBuilder<Drawable> = Glide.with(App.mContext)
        .load(R.drawable.icon_default_large)
        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(6.dp.toInt())))

    override fun convert(holder: BaseViewHolder, item: MarketData) {
        holder.setText(R.id.tvShopName, item.marketName)
        holder.setText(R.id.tvCity, item.location)
        holder.setText(
            R.id.tvArea,
            "占地规模： " + if (item.area == null) "暂无数据" else item.area
        )
        holder.setText(R.id.tvShopNum, "商户数： " + item.shopQty + "户")
        holder.setText(R.id.tvStoneTypeNum, "品种： " + item.itemQty + "种")

        val ivShopLogo = holder.getView<ImageView>(R.id.ivShopLogo)
        val ivCover = holder.getView<ImageView>(R.id.ivCover)
        //商家logo
        val imgUrl =
            StringUtils.getUrlWithArgs(item.marketLogo, 87.dp.toInt(), 130.dp.toInt())
        ImageLoaderUtil.load(context, imgUrl, options, ivShopLogo)

        // isEmpty is true for null as well as for an empty string, so both hide the cover. setGone
        // also frees its layout space.
        if (TextUtils.isEmpty(item.cover)) {
            holder.setGone(R.id.ivCover, true)
        } else {
            holder.setGone(R.id.ivCover, false)
            val imgUrl =
                StringUtils.getUrlWithArgs(item.cover, 189.dp.toInt(), 473.dp.toInt())
            ImageLoaderUtil.load(context, imgUrl, options, transforms, ivCover)
        }
    }
}
