/*
 * Drives an ExpandableListView of letter groups, each listing categories with a name and an area.
 * Tapping a category starts MultiWebActivity with window params built from its url.
 * notifyDataSetChanged expands every group after each refresh, so the list stays fully open. The
 * position helpers rely on that, counting flat rows as one header plus all children per group. The
 * ExpandableListView given to the constructor must be the one this adapter fills.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.model.ClassifyLetterData;
import com.rs.yunstone.model.SecondClassifyData;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.NumberUtil;

import java.util.List;

/**
 * Describe:整体分类的Adapter
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * getGroupCount treats null as empty. getChildrenCount and the letter and position helpers
     * read list and each dataList directly, so those need non-null values.
     */
    List<ClassifyLetterData> list;

    public ExpandableListAdapter(Context context, List<ClassifyLetterData> list, ExpandableListView listView) {
        this.context = context;
        this.list = list;
        this.listView = listView;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).dataList.size();
    }

    @Override
    public ClassifyLetterData getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public SecondClassifyData getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).dataList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children take their clicks on llParent, so the list itself never selects them.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching, so the list adds the header row
            // itself.
            convertView = getLayoutInflater().inflate(R.layout.item_parent_layout, parent, false);
        }

        final ClassifyLetterData groupData = getGroup(groupPosition);
        TextView tvParent = (TextView) convertView.findViewById(R.id.tvParent);
        tvParent.setText(groupData.letter);
        return convertView;
    }


    private LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_child_layout, null);
        }

        final ClassifyLetterData secondaryFadeItemData = getGroup(groupPosition);

        final SecondClassifyData classifyData = getChild(groupPosition, childPosition);

        LinearLayout llParent = (LinearLayout) convertView.findViewById(R.id.llParent);
        TextView tvStoneName = (TextView) convertView.findViewById(R.id.tvStoneName);
        TextView tvStoneArea = (TextView) convertView.findViewById(R.id.tvStoneArea);
        View vLine = convertView.findViewById(R.id.vLine);
        // The area is formatted by NumberUtil with zero decimals and shown with a square-metre
        // suffix.
        tvStoneArea.setText(NumberUtil.stringValue(classifyData.area,0,true) +  "m²");
        tvStoneName.setText(classifyData.name);

        // The click handler sits on llParent and reads the captured child, so each row opens the
        // url of the category it shows.
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, MultiWebActivity.class)
                    .putExtra("window_params", WindowParams.createForCategory(classifyData.url)));
            }
        });

        // The divider is hidden under the last child of each group and shown on all others,
        // including recycled rows.
        vLine.setVisibility(isLastChild? View.GONE : View.VISIBLE);
        return convertView;
    }


    private ExpandableListView listView;

    /**
     * 这方法在设置完数据源以后执行，让数据源全部展开
     */
    @Override
    public void notifyDataSetChanged() {
        // Observers are notified first, then groups 0 to groupCount-1 are expanded, so new data
        // appears fully open.
        super.notifyDataSetChanged();
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * Replaces the list reference and refreshes, which also re-expands every group.
     */
    public void setDataList(List<ClassifyLetterData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Scrolls to the flat header position of the group whose letter matches. Example: A has 3
     * children and B has 2, so C's header is at 4 + 3 = 7. A null list or an unmatched letter
     * leaves the scroll unchanged, and each group's letter must be non-null for equals.
     */
    public void setSelection(String letter) {
        if (list == null) {
            return;
        }

        int selectPostion = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).letter.equals(letter)) {
                listView.setSelection(selectPostion);
                break;
            } else {
                selectPostion += list.get(i).dataList.size() + 1;
            }
        }

    }

    /**
     * Maps a flat row to its group's letter using running totals of header plus children. With
     * A(3) and B(2), rows 0–3 give A and 4–6 give B. Rows past the end give null.
     */
    public String findLetterByPosition(int position) {
        int sum = 0;
        for (int j = 0; j < list.size(); j++) {
            sum += list.get(j).dataList.size() + 1;
            if (position < sum) {
                return list.get(j).letter;
            }
        }
        return null;
    }

    /**
     * 根据位置判断是不是一个组的最后一个Item
     */
    public boolean isLastChildPosition(int position) {
        // A row is last when it equals a running total minus one: rows 3 and 6 in the A(3), B(2)
        // example. A group with no children makes its own header count as last.
        int sum = 0;
        for (int j = 0; j < list.size(); j++) {
            sum += list.get(j).dataList.size() + 1;
            if (position == sum - 1) {
                return true;
            }
        }

        return false;
    }

}
