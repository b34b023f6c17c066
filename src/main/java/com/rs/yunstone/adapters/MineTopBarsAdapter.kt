/*
 * Binds each personal-data item in the top bar as a count shown above its label.
 */
package com.rs.yunstone.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.yunstone.R
import com.rs.yunstone.model.PersonalData

class MineTopBarsAdapter :
    BaseQuickAdapter<PersonalData.Item, BaseViewHolder>(R.layout.item_top_bars) {

    override fun convert(holder: BaseViewHolder, item: PersonalData.Item) {
        // The count is turned into a String so setText takes the text overload and does not treat
        // an Int as a string resource id.
        holder.setText(R.id.tvCount, item.count.toString())
        holder.setText(R.id.tvLabel, item.title)
    }
}
