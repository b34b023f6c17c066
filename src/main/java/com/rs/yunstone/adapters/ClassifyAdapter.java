/*
 * Shows classify labels in a list view and highlights at most one of them: the row whose position
 * equals selectIndex.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.ClassifyDataItem;

import java.util.List;

public class ClassifyAdapter extends RSAdapter<ClassifyDataItem> {
    /**
     * A value of -1 means no row is selected. setSelectIndex redraws every row so the old
     * highlight clears.
     */
    int selectIndex = -1;

    public ClassifyAdapter(Context context, List<ClassifyDataItem> list) {
        super(context, list);
    }

    public void setSelectIndex(int index) {
        selectIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = newView(R.layout.item_classify_label);
        }
        TextView tvLabel = (TextView) getView(convertView, R.id.tvLabel);
        // Selected state is set on every bind, so a reused row never keeps a stale highlight.
        tvLabel.setSelected(position == selectIndex);
        tvLabel.setText(((ClassifyDataItem) getItem(position)).typeName);
        return convertView;
    }


}
