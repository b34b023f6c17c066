/*
 * Binds non-scanned stone entries into a two-column, load-more list whose image cells take their
 * height from the picture's aspect ratio. On an item's first bind, width and height are both 0.
 * The bitmap is then fetched to measure it, the cell is sized, and the cell size is written back
 * into the item. Later binds find nonzero sizes, size the cell at once, and request the image
 * through ImageLoaderUtil with a URL carrying that size. Type 1 rows get no binding here.
 */
package com.rs.yunstone.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.yunstone.R
import com.rs.yunstone.app.GlideApp
import com.rs.yunstone.model.NonScanData
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.Logger
import com.rs.yunstone.util.ScreenUtil
import com.rs.yunstone.util.StringUtils
import com.rs.yunstone.util.dp
import kotlin.math.min

class HomePageNonScannedAdapter :
    BaseMultiItemQuickAdapter<NonScanData, BaseViewHolder>(),
    LoadMoreModule {
    init {
        addItemType(0, R.layout.item_home_page_non_scanned)
        addItemType(1, R.layout.item_home_page_label)
    }

    override fun convert(holder: BaseViewHolder, item: NonScanData) {
        when (item.itemType) {
            0 -> {
                val ivStoneImg = holder.getView<ImageView>(R.id.ivStoneImg)
                // Both zero means the item has not been measured yet. A successful measurement
                // stores nonzero values, so this path runs once per item unless the load fails.
                if (item.width == 0 && item.height == 0) {
                    //说明尺寸还未计算好
                    GlideApp.with(context)
                        .asBitmap()
                        .load(item.imgPath)
                        .placeholder(R.drawable.icon_default_avatar)
                        .into(object : CustomViewTarget<ImageView, Bitmap>(ivStoneImg) {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                Logger.debug(
                                    "非扫描图片尺寸信息 height=" + resource.height
                                            + " width=" + resource.width
                                )
                                // 获取控件的布局参数
                                val ivStoneImgLayoutParams = ivStoneImg.layoutParams
                                // The ratio is height over width, capped at 2, so a very tall
                                // picture gets a cell at most twice as high as it is wide.
                                // Example: a 300x900 bitmap gives 3.0, which is capped to 2.0.
                                val radio = min(
                                    resource.height.toFloat() / resource.width,
                                    2.0f
                                )
                                //因为一行分两列，所以除以2
                                val ivCoverDefaultWidth =
                                    (ScreenUtil.getScreenWidth(context) - 40.dp) / 2
                                val ivCoverDefaultHeight =
                                    (radio * ivCoverDefaultWidth).toInt()
                                ivStoneImgLayoutParams.height = ivCoverDefaultHeight
                                ivStoneImgLayoutParams.width = ivCoverDefaultWidth.toInt()
                                // Stores the cell size, not the bitmap size. Its ratio equals the
                                // capped ratio up to integer truncation, which is all the else
                                // branch needs to rebuild the same cell.
                                item.width = ivStoneImgLayoutParams.width
                                item.height = ivStoneImgLayoutParams.height
                                ivStoneImg.layoutParams = ivStoneImgLayoutParams
                                ivStoneImg.setImageBitmap(resource)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                // The item keeps width and height at 0, so the next bind measures
                                // again.
                                ivStoneImg.setImageResource(R.drawable.icon_default_large)
                            }

                            override fun onResourceCleared(placeholder: Drawable?) {
                            }
                        })
                } else {
                    // 获取控件的布局参数
                    val ivStoneImgLayoutParams = ivStoneImg.layoutParams
                    // Recomputes the cell from the stored ratio. A stored 480x960 cell gives 2.0
                    // and again a 480x960 cell.
                    val radio = min(
                        item.height.toFloat() / item.width,
                        2.0f
                    )
                    //因为一行分两列，所以除以2
                    val ivCoverDefaultWidth =
                        (ScreenUtil.getScreenWidth(context) - 40.dp) / 2
                    val ivCoverDefaultHeight =
                        (radio * ivCoverDefaultWidth).toInt()
                    ivStoneImgLayoutParams.height = ivCoverDefaultHeight
                    ivStoneImgLayoutParams.width = ivCoverDefaultWidth.toInt()
                    ivStoneImg.layoutParams = ivStoneImgLayoutParams
                    // The cell height and width go in that order.
                    val imgUrl =
                        StringUtils.getUrlWithArgs(
                            item.imgPath,
                            ivStoneImgLayoutParams.height,
                            ivStoneImgLayoutParams.width
                        )

                    ImageLoaderUtil.load(context, imgUrl, R.drawable.icon_default_avatar, ivStoneImg)
                }
                holder.setText(R.id.tvName, item.itemName)

                holder.setText(R.id.tvBlockNo, item.blockNo)
                holder.setText(R.id.tvArea, "${item.area}m²")
                holder.setText(R.id.tvPrice, item.price)
                // Each dimension is rounded to a whole number, so 120.6 becomes 121. Formatting
                // follows the device's default locale.
                val sizeStr = String.format(
                    "%.0f*%.0f*%.0f",
                    item.f_width,
                    item.f_height,
                    item.thickness
                )
                holder.setText(R.id.tvSize, sizeStr)
            }
        }
    }
}
