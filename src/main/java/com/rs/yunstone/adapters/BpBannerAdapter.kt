/*
 * Supplies banner pages that each show one image from a string URL. The banner library calls
 * onCreateHolder to build a full-size view per page, then onBindView to load that page's string
 * into it with Glide. The base class starts with an empty list, so pages appear only once data is
 * set through it.
 */
package com.rs.yunstone.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.rs.yunstone.R
import com.rs.yunstone.util.getDp
import com.youth.banner.adapter.BannerAdapter

/**
 * mContext both builds the page views and scopes Glide's loading.
 */
class BpBannerAdapter(var mContext: Context) : BannerAdapter<String, BpBannerAdapter.ViewHolder>(
    ArrayList()
) {

    inner class ViewHolder(var view: RoundedImageView) : RecyclerView.ViewHolder(view)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = RoundedImageView(mContext)
        //设置布局参数
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        //设置圆角半径
        view.setCornerRadius(getDp(0))
        //设置图片拉伸
        view.scaleType = ImageView.ScaleType.FIT_XY
        return ViewHolder(view)
    }

    override fun onBindView(holder: ViewHolder, banner: String, position: Int, size: Int) {
        //利用Glide图片显示框架，加载图片，需要传入上下文环境、图片URL，holder.view是ImageView载体
        Glide.with(mContext).load(banner).placeholder(R.drawable.default_image_holder)
            .into(holder.view)
    }
}
