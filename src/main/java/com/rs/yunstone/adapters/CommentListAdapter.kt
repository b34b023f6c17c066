/*
 * Shows one comment notice. msgExtras holds escaped JSON for a Comment, and that Comment's
 * messageContent is itself escaped JSON for a buying post. Each layer is unescaped and then parsed
 * with Gson. The post supplies the avatar, title, time, post text and first picture, and the reply
 * text is shown with a gray prefix.
 */
package com.rs.yunstone.adapters

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.rs.yunstone.R
import com.rs.yunstone.model.BuyingModel
import com.rs.yunstone.model.Comment
import com.rs.yunstone.model.CommentData
import com.rs.yunstone.util.DensityUtils
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.StringUtils

class CommentListAdapter : BaseQuickAdapter<CommentData, BaseViewHolder>(R.layout.item_comment_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommentData) {
        val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)
        val ivPicture = holder.getView<ImageView>(R.id.ivPicture)


        // The JSON arrives escaped, so the escape characters are replaced before Gson can parse
        // it.
        val str = StringUtils.replaceEscapeCharacter(item.msgExtras)
        val commentObj = Gson().fromJson(str, Comment::class.java)
        val msgContentFilter = StringUtils.replaceEscapeCharacter(commentObj.messageContent)

        // The second parse turns the inner message into the buying post whose fields fill this
        // row.
        val buying = Gson().fromJson(msgContentFilter, BuyingModel.Item2DTO::class.java)

        ImageLoaderUtil.load(
            context,
            buying.userPhoto,
            RequestOptions.circleCropTransform().dontAnimate(),
            ivAvatar
        )
        holder.setText(R.id.tvTitle, buying.userName ?: buying.realName)
        // Removes every "T" character, so a date and time joined by T are run together with no
        // space between them.
        holder.setText(R.id.tvDate, buying.createTime.replace("T", ""))
        // The prefix is three characters long, which matches the span range 0 to 3 below, so only
        // the prefix is gray.
        val comment = "回复：" + item.msgContent
        val builder = SpannableStringBuilder(comment)
        val color = ForegroundColorSpan(Color.parseColor("#999999"))
        builder.setSpan(color, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        holder.setText(R.id.tvDesc, builder)
        holder.setText(R.id.tvPost, buying.messages)

        val options = RequestOptions()
            .transform(CenterCrop(),
                RoundedCorners(DensityUtils.dp2px(context, 2f)))
            .autoClone()
            .placeholder(R.drawable.default_image_holder2)

        // Only the first image is shown, and the view is hidden when images is null or empty.
        if (buying.images == null || buying.images.size == 0) {
            ivPicture.visibility = View.GONE
        } else {
            ivPicture.visibility = View.VISIBLE
            ImageLoaderUtil.load(
                context,
                "${buying.images[0].filePath}${buying.images[0].fileName}",
                options,
                ivPicture
            )
        }
    }
}
