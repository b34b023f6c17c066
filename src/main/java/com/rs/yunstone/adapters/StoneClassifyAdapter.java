/*
 * Single-choice list of filter labels, where the choice is tracked by name rather than by
 * position. Binding marks the label whose name equals the stored choice. A tap stores the tapped
 * name, redraws every row so the old choice clears, then tells the listener. The choice starts as
 * the "all" string resource and can be reset to it.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.model.StoneFilterData;
import com.rs.yunstone.viewholders.StoneClassifyViewHolder;

import java.util.List;

public class StoneClassifyAdapter extends RSRAdapter<StoneFilterData.FilterItem, StoneClassifyViewHolder> {

    OnItemClickListener mOnItemClickListener;

    /**
     * Name of the chosen label; if several items share that name, they all show as selected.
     */
    private String selectItem;

    /**
     * This does not redraw the list; call notifyDataSetChanged after it for the reset to show.
     */
    public void resetSelecItem() {
        selectItem = context.getString(R.string.all);
    }

    public StoneClassifyAdapter(Context context, List<StoneFilterData.FilterItem> items) {
        super(context, items);
        selectItem = context.getString(R.string.all);
    }

    @Override
    public StoneClassifyViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_stone_classify, viewGroup, false);
        return new StoneClassifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoneClassifyViewHolder holder, int position) {
        final StoneFilterData.FilterItem item = getItem(holder.getLayoutPosition());
        holder.tvLabel.setText(item.name);
        // Only the label whose text equals the choice gets the selected state; every other label
        // is cleared, so recycled rows drop a stale highlight.
        holder.tvLabel.setSelected(selectItem.equals(item.name));

        holder.tvLabel.setOnClickListener(arg0 -> {
            selectItem = item.name;
            notifyDataSetChanged();
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(item, holder.getLayoutPosition());
        });
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(StoneFilterData.FilterItem item, int position);
    }
}
