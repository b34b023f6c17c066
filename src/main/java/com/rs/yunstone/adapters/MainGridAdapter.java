/*
 * Lays out a four-column grid of shop logos. The cell size is the screen width minus 39dp, split
 * four ways. The logo size is 166/750 of the screen width. Both use a 108:166 height ratio, and
 * all four values are computed once in the constructor.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.ShopDataInfo;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;

import java.util.List;

public class MainGridAdapter extends RSAdapter<ShopDataInfo> {

    int width;
    int imageWidth;
    private int height;
    private int imageHeight;

    public MainGridAdapter(Context context, List<ShopDataInfo> list) {
        super(context, list);
        int screenWidth = ScreenUtil.getScreenWidth(context);
        width = (screenWidth - DensityUtils.dp2px(context, 39)) / 4;
        // For a 1080-pixel screen with 39dp = 117 pixels: (1080 - 117) / 4 = 240, and the height
        // is 240 * 108 / 166 = 156.
        height = width * 108 / 166;

        imageWidth = ScreenUtil.getScreenWidth(context) * 166 / 750;
        // For the same screen: 1080 * 166 / 750 = 239, and 239 * 108 / 166 = 155.
        imageHeight = imageWidth * 108 / 166;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        View rowView = convertView;

        if (rowView == null) {
            // The cell size is set only on newly created rows; recycled rows keep the size they
            // got here.
            rowView = newView(R.layout.item_main_grid);
            ViewGroup.LayoutParams layoutParams = rowView.getLayoutParams();
            if (layoutParams == null) {
                // A freshly inflated row may have no params yet, so AbsListView params are made to
                // fit the grid.
                layoutParams = new AbsListView.LayoutParams(width, height);
            }
            layoutParams.width = width;
            layoutParams.height = height;
            rowView.setLayoutParams(layoutParams);
        }
        ImageView ivProductProvider = rowView.findViewById(R.id.ivProductProvider);
        // The logo size is applied again on every call, for both new and recycled rows.
        ViewGroup.LayoutParams layoutParams = ivProductProvider.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(imageWidth, imageHeight);
        }
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        ivProductProvider.setLayoutParams(layoutParams);

        ShopDataInfo dataInfo = getItem(position);
        if (dataInfo != null) {
            ImageLoaderUtil.load(context, dataInfo.shopLogo, R.drawable.default_image_holder, ivProductProvider);
        }
        return rowView;
    }

}
