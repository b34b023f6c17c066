/*
 * Binds each buying post to a list row with a circular avatar, name, location, message, visit and
 * comment counts and creation time, followed by two nested lists. The picture grid shows at most
 * the first three images through BuyingPicturesAdapter. The tag list joins the comma-separated
 * stone names with the color values and hands them to BuyingColorsAdapter. Both nested lists get a
 * new adapter on every bind, so a recycled row shows only the current post's pictures and tags.
 */
package com.rs.yunstone.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.app.GlideApp
import com.rs.yunstone.model.BuyingModel
import com.rs.yunstone.util.SpaceItemDecoration
import com.rs.yunstone.util.StringUtils
import com.rs.yunstone.util.dp

class BuyingAdapter : BaseQuickAdapter<BuyingModel.Item2DTO, BaseViewHolder>(R.layout.item_buying),
    LoadMoreModule {

    /**
     * One decoration with 5dp spacing over 3 columns, shared by the picture grid of every row.
     */
    private val spaceDecoration = SpaceItemDecoration(5.dp.toInt(), 3, false)

    override fun convert(holder: BaseViewHolder, item: BuyingModel.Item2DTO) {
        val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)
        // Asks for the avatar at 80dp square, converted to pixels, through the URL arguments built
        // by getUrlWithArgs.
        val avatarUrl = StringUtils.getUrlWithArgs(
            item.userPhoto,
            80.dp.toInt(),
            80.dp.toInt()
        )
        // 头像加载，placeholder 兜底，并以默认头像作缩略图
        val options = RequestOptions.circleCropTransform()
            .error(R.drawable.icon_avatar_circle)
            .placeholder(R.drawable.icon_avatar_circle)
        // Circle-cropped default avatar, passed as the thumbnail so it shows until the real avatar
        // arrives.
        val loadingAnimation = Glide
            .with(App.mContext)
            .load(R.drawable.icon_avatar_circle)
            .apply(RequestOptions().circleCrop())
        val thumbnailRequest: RequestBuilder<Drawable> =
            loadingAnimation
        GlideApp.with(context).load(avatarUrl).apply(options).thumbnail(thumbnailRequest)
            .into(ivAvatar)

        // Uses realName when userName is null.
        holder.setText(R.id.tvUser, item.userName ?: item.realName)
        holder.setText(R.id.tvAddress, item.location)
        holder.setText(R.id.tvDesc, item.messages)
        holder.setText(R.id.tvLook, item.visitCount.toString())
        holder.setText(R.id.tvComment, item.commentCount.toString())
        holder.setText(
            R.id.tvDate,
            item.createTime
        )
        val rvPicture = holder.getView<RecyclerView>(R.id.rvPicture)
        // The grid is hidden when images is null or empty, and it is filled only in the opposite
        // case.
        rvPicture.visibility =
            if (item.images.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!item.images.isNullOrEmpty()) {
            rvPicture.layoutManager = GridLayoutManager(context, 3)
                .apply {
                    // Removing the decoration before adding it stops a recycled row from
                    // collecting the same decoration again on each rebind, which would add its
                    // spacing once more every time.
                    rvPicture.removeItemDecoration(spaceDecoration)
                    rvPicture.addItemDecoration(spaceDecoration)
                }
            rvPicture.adapter = BuyingPicturesAdapter().apply {
                val imageList = arrayListOf<BuyingModel.Item2DTO.IMAGESDTO>()
                // 最多显示前三张
                item.images.forEachIndexed { index, images ->
                    if (index <= 2) {
                        imageList.add(images)
                    }
                }
                setList(imageList)
            }
        }

        // 颜色、石种
        val rvTag = holder.getView<RecyclerView>(R.id.rv)
        val dataList = arrayListOf<String>()
        // 先添加石种
        item.itemName?.let {
            if (it.isNotEmpty()) {
                // A value such as "A,B" gives two tags, and an empty piece between commas is kept
                // as an empty tag.
                val itemNames = it.split(",")
                itemNames.forEach { itemName ->
                    dataList.add(itemName)
                }
            }
        }
        // Only the map's values are used, and they come after the stone names in the map's
        // iteration order.
        item.colors.values.forEach { color ->
            dataList.add(color)
        }

        // With no tags the list is hidden and convert returns early, which is safe because this is
        // the last step of the bind.
        if (dataList.size == 0) {
            rvTag.visibility = View.GONE
            return
        }

        rvTag.visibility = View.VISIBLE
        // A row-direction flexbox layout lets the tags wrap onto more lines.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        rvTag.layoutManager = layoutManager
        rvTag.adapter = BuyingColorsAdapter().apply {
            setList(dataList)
        }
    }
}
