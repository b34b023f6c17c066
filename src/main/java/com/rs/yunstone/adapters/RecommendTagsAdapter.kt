package com.rs.yunstone.adapters

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.yunstone.R

/**
 * Text tags for a flex row; one tag per string. Other tag rows pass their own layout and text id.
 */
open class RecommendTagsAdapter(
    @LayoutRes layoutResId: Int = R.layout.item_recommend_tags,
    @IdRes private val textId: Int = R.id.tvTag
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(textId, item)
    }
}
