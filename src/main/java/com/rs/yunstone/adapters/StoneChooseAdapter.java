/*
 * Backs a searchable list of stones where each row shows a name and a selected or unselected
 * marker. Two lists are kept: the full source list set by the caller and the current filtered
 * list. The filter narrows the source by name, pushes the result into the displayed data with
 * setList, then notifies the listener. The section methods map between first letters and positions
 * for an alphabetical index over the displayed data, not the source.
 */
package com.rs.yunstone.adapters;

import android.widget.Filter;
import android.widget.Filterable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rs.yunstone.R;
import com.rs.yunstone.model.SortModel;

import java.util.ArrayList;
import java.util.List;

public class StoneChooseAdapter extends BaseQuickAdapter<SortModel, BaseViewHolder> implements Filterable {

    /**
     * Full unfiltered list that every filter run reads from. It stays empty until setSourceList is
     * called, so filtering before that shows nothing.
     */
    private List<SortModel> mSourceList = new ArrayList<>();

    private List<SortModel> mFilterList = new ArrayList<>();
    public OnFilterChangeListener listener;

    public StoneChooseAdapter() {
        super(R.layout.item_stone_choose);
    }

    /**
     * Stores the caller's list by reference, so later changes to it show up in the next filter
     * run. The displayed rows are not refreshed until a filter result is published.
     */
    public void setSourceList(List<SortModel> mSourceList) {
        this.mSourceList = mSourceList;
    }

    @Override
    protected void convert(BaseViewHolder holder, SortModel s) {

        if (s.isSelected()) {
            holder.setImageResource(R.id.ivSelect, R.drawable.btn_select_focus);
        } else {
            holder.setImageResource(R.id.ivSelect, R.drawable.btn_select_normal);
        }

        holder.setText(R.id.tvStoneName, s.data.name);
    }

    //根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
    public int getPositionForSection(int section) {
        for (int i = 0; i < getData().size(); i++) {
            String str = getData().get(i).getLetters();
            char firstChar = str.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    //根据ListView的当前位置获取分类的首字母的Char ascii值
    public int getSectionForPosition(int position) {

        // Returns the char code of the first letter of the row at position, which must lie within
        // the displayed data.
        return getData().get(position).getLetters().charAt(0);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // An empty query restores the whole source list.
                if (charString.isEmpty()) {
                    mFilterList = mSourceList;
                } else {
                    List<SortModel> filteredList = new ArrayList<>();
                    for (SortModel sortModel : mSourceList) {
                        // name match condition
                        if (sortModel.data.name.contains(charString)) {
                            filteredList.add(sortModel);
                        }
                    }
                    mFilterList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = mFilterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs performFiltering on a worker thread and publishResults on the main
                // thread, so the displayed data is replaced here rather than during filtering.
                mFilterList = (ArrayList<SortModel>) filterResults.values;
                setList(mFilterList);
                if (listener != null) {
                    listener.filterFinished();
                }
            }
        };
    }

    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    public interface OnFilterChangeListener {
        void filterFinished();
    }
}
