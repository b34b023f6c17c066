/*
 * Shows filter options as an image with a name, in cells one third of the screen width after 42dp
 * is taken off and 70dp tall. The image source is chosen in order: a remote URL, then a local
 * drawable resource id, then the default avatar.
 */
package com.rs.yunstone.adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.yunstone.R
import com.rs.yunstone.model.StoneFilterWrapData
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.ScreenUtil
import com.rs.yunstone.util.dp

class StoneFilterAdapter : BaseQuickAdapter<StoneFilterWrapData.Item, BaseViewHolder>(R.layout.item_stone_filter) {
    override fun convert(holder: BaseViewHolder, item: StoneFilterWrapData.Item) {
        val iv = holder.getView<ImageView>(R.id.iv)
        // For example, a 1080px screen at density 3 takes off 126px for the 42dp, giving (1080 -
        // 126) / 3 = 318px.
        val size = ((ScreenUtil.getScreenWidth(context) - 42.dp) / 3).toInt()
        setPicLayoutParams(iv, size)
        val url = item.image
        holder.setText(R.id.tv, item.name)
        // Each branch sets an image, including the final fallback, so a recycled cell never keeps
        // the picture of an earlier item.
        if(url!=null){
            ImageLoaderUtil.load(context, url, R.drawable.icon_default_avatar, iv)
        }else if(item.imageRes!=0){
            iv.setImageResource(item.imageRes)
        }else{
            iv.setImageResource(R.drawable.icon_default_avatar)
        }
    }

    private fun setPicLayoutParams(iv: ImageView, width: Int) {
        val ll = iv.layoutParams
        ll.width = width
        ll.height = 70.dp.toInt()
        iv.layoutParams = ll
    }
}
