/*
 * Fills a grid of hot stone entries, each showing a commodity's picture and title, reusing
 * recycled rows when one is given.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.CommodityDataInfo;
import com.rs.yunstone.util.ImageLoaderUtil;

import java.util.List;

public class HotStoneAdapter extends RSAdapter<CommodityDataInfo> {

    public HotStoneAdapter(Context context, List<CommodityDataInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        View rowView = convertView;
        if (rowView == null) {
            // Inflates a new row only when no recycled view is passed in.
            rowView = newView(R.layout.grid_item_hot_stone);
        }
        ImageView commodityImg = (ImageView) getView(rowView, R.id.commodityImg);
        TextView commodityName = (TextView) getView(rowView, R.id.commodityName);
        CommodityDataInfo commodityDataInfo = getItem(position);
        // For a null item, the picture and title are not bound.
        if (commodityDataInfo != null) {
            ImageLoaderUtil.loadSimple(context,commodityDataInfo.picture, commodityImg);
            commodityName.setText(commodityDataInfo.title);
        }
        return rowView;
    }
}
