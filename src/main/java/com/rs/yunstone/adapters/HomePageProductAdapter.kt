/*
 * Binds recommended commodities into a load-more list with three item types. Type 0 is a card with
 * a fixed-size image and text details. Type 1 is a two-column cell whose image height follows the
 * picture's ratio, with comma-separated tags shown in a wrapping row. Type 2 uses the label layout
 * with nothing bound. Image URLs are built from the picture path plus the size the cell will use.
 */
package com.rs.yunstone.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.rs.yunstone.R
import com.rs.yunstone.model.RecommendedCommodityData
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.ScreenUtil
import com.rs.yunstone.util.StringUtils
import com.rs.yunstone.util.dp
import kotlin.math.min

class HomePageProductAdapter :
    BaseMultiItemQuickAdapter<RecommendedCommodityData, BaseViewHolder>(),
    LoadMoreModule {
    init {
        addItemType(0, R.layout.item_home_page_recommend)
        addItemType(1, R.layout.item_home_page_product)
        addItemType(2, R.layout.item_home_page_label)
    }

    override fun convert(holder: BaseViewHolder, item: RecommendedCommodityData) {
        when (item.itemType) {
            0 -> {
                val ivStoneImg = holder.getView<ImageView>(R.id.ivStoneImg)
                // COMMODITY_HEIGHT and COMMODITY_WIDTH go in that order, the same
                // height-then-width order used for type 1.
                val imgUrl =
                    StringUtils.getUrlWithArgs(item.PICTURE, COMMODITY_HEIGHT, COMMODITY_WIDTH)
                ImageLoaderUtil.load(
                    context,
                    imgUrl,
                    R.drawable.icon_default_avatar,
                    ivStoneImg
                )

                holder.setText(R.id.tvName, item.TITLE)
                holder.setText(R.id.tvBlockNo, item.BLOCK_NO)
                val sizeStr =
                    String.format("%.0f*%.0f*%.0f", item.fLength, item.fWidth, item.fHeight)
                holder.setText(R.id.tvSize, sizeStr)
                holder.setText(R.id.tvArea, item.AREA.toString() + "m²")
                // The constant comes first, so a null unit simply fails the comparison. The
                // Discuss unit shows the string resource instead of the price.
                if ("Discuss" == item.PRICE_UNIT) {
                    holder.setText(R.id.tvPrice, R.string.price_discuss)
                } else {
                    holder.setText(R.id.tvPrice, item.PRICE)
                }
            }
            1 -> {
                val ivStoneImg = holder.getView<ImageView>(R.id.ivStoneImg)
                // 获取控件的布局参数
                val ivStoneImgLayoutParams = ivStoneImg.layoutParams
                // The ratio is used only when both sizes are positive. Otherwise the cell keeps
                // the column width and uses the fixed PRODUCT_HEIGHT.
                if (item.PICTURE_WIDTH > 0 && item.PICTURE_HEIGHT > 0) {
                    // The ratio is capped at 1.3. Example: an 800x1200 picture gives 1.5, which is
                    // capped to 1.3, so a 480px column gets a 624px-tall image.
                    val radio = min(
                        item.PICTURE_HEIGHT / item.PICTURE_WIDTH,
                        1.3f
                    )
                    //减去左右间距40dp，因为一行分两列，所以除以2
                    val width = (ScreenUtil.getScreenWidth(context) - 40.dp) / 2
                    val height = (radio * width).toInt()
                    ivStoneImgLayoutParams.height = height
                    ivStoneImgLayoutParams.width = width.toInt()
                    ivStoneImg.layoutParams = ivStoneImgLayoutParams
                } else {
                    val width = (ScreenUtil.getScreenWidth(context) - 40.dp) / 2
                    ivStoneImgLayoutParams.height =
                        PRODUCT_HEIGHT
                    ivStoneImgLayoutParams.width = width.toInt()
                    ivStoneImg.layoutParams = ivStoneImgLayoutParams
                }

                // Both branches above set these params, so the requested size matches the cell.
                val imgUrl =
                    StringUtils.getUrlWithArgs(
                        item.PICTURE,
                        ivStoneImgLayoutParams.height,
                        ivStoneImgLayoutParams.width
                    )
                //加载图片
                ImageLoaderUtil.load(
                    context,
                    imgUrl,
                    R.drawable.icon_default_avatar,
                    ivStoneImg
                )

                holder.setText(R.id.tvName, item.TITLE)

                val rvTags = holder.getView<RecyclerView>(R.id.rvTags)
                val tagsList = ArrayList<String>()
                // Null and empty tags both leave the list empty and hide rvTags. Splitting keeps
                // empty pieces, so "a,,b" yields three tags, one of them blank, and spaces are not
                // trimmed.
                if (item.tags != null) {
                    if (item.tags!!.isNotEmpty()) {
                        val array = item.tags!!.split(",")
                        for (s in array) {
                            tagsList.add(s)
                        }
                    }
                }
                if (tagsList.size == 0) {
                    rvTags.visibility = View.GONE
                } else {
                    rvTags.visibility = View.VISIBLE
                    //设置可换行的流式布局
                    rvTags.layoutManager = FlexboxLayoutManager(context).apply {
                        flexDirection = FlexDirection.ROW
                    }
                    val recommendTagsAdapter = RecommendTagsAdapter()
                    rvTags.adapter = recommendTagsAdapter
                    recommendTagsAdapter.setList(tagsList)
                }
            }
        }
    }
}
