/*
 * Shows each stone already chosen as a row holding only its name, bound from the SortModel's data
 * in BaseQuickAdapter's convert callback.
 */
package com.rs.yunstone.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rs.yunstone.R;
import com.rs.yunstone.model.SortModel;

//已选石料的adapter
public class StoneSelectedAdapter extends BaseQuickAdapter<SortModel, BaseViewHolder> {

    public StoneSelectedAdapter() {
        super(R.layout.item_stone_selected);
    }

    @Override
    protected void convert(BaseViewHolder holder, SortModel s) {
        holder.setText(R.id.tvStoneName, s.data.name);
    }
}
