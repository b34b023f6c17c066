/*
 * Binds stone items into rows that show the item name and a cover image, loaded through
 * ImageLoaderUtil with a URL built from the cover path plus 69.dp and 104.dp as Ints. The border
 * color and the Glide options are made once per adapter and shared by every row it binds.
 */
package com.rs.yunstone.adapters

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.entity.StoneEntity
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.StringUtils
import com.rs.yunstone.util.dp
import com.rs.yunstone.view.BorderRoundTransformation

class HomePageBaoPinStoreAdapter :
    BaseQuickAdapter<StoneEntity, BaseViewHolder>(R.layout.item_home_page_bao_pin) {
    /**
     * Declared before options because Kotlin runs property initializers in declaration order, and
     * options reads this color.
     */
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

    override fun convert(holder: BaseViewHolder, item: StoneEntity) {
        val ivStoneImg = holder.getView<ImageView>(R.id.ivStoneImg)
        val imgUrl = StringUtils.getUrlWithArgs(item.itemCover, 69.dp.toInt(), 104.dp.toInt())
        ImageLoaderUtil.load(context, imgUrl, options, ivStoneImg)

        holder.setText(R.id.tvName, item.itemName)
    }
}
