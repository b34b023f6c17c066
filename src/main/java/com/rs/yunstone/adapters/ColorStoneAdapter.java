/*
 * Supplies color-category rows to a list-style view: each row, reused when one is passed back,
 * gets an image and label sized in proportion to screen width, then shows the color name and loads
 * the image path. Sizes are given on a 750-unit design width, so rows scale with the device.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.StonePageData;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;

import java.util.List;

/**
 * 颜色板材的数据适配器
 */

public class ColorStoneAdapter extends RSAdapter<StonePageData.ColorClassData>{
    public ColorStoneAdapter(Context context, List<StonePageData.ColorClassData> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Sizes and content are reassigned below on every call, so a recycled row carries nothing
        // over from its earlier position.
        if(convertView == null){
            convertView = newView(R.layout.item_color_stone);
        }
        ImageView ivColorImage = getView(convertView, R.id.ivColorImage);
        TextView tvColorName = getView(convertView, R.id.tvColorName);
        LinearLayout ll = getView(convertView, R.id.ll);
        final StonePageData.ColorClassData colorClassData = list.get(position);
        ViewGroup.LayoutParams params = ivColorImage.getLayoutParams();
        // Multiplying before dividing keeps integer precision. Example on a 1080 px screen: width
        // 168*1080/750 = 241 px (241.9 truncated), height 100*1080/750 = 144 px.
        params.width = 168 * ScreenUtil.getScreenWidth(context)/750;
        params.height = 100 * ScreenUtil.getScreenWidth(context)/750;
        ivColorImage.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = tvColorName.getLayoutParams();
        // Label height on the same scale, e.g. 55*1080/750 = 79 px on a 1080 px screen.
        params1.height = 55 * ScreenUtil.getScreenWidth(context)/750;
        tvColorName.setLayoutParams(params1);
        tvColorName.setText(colorClassData.colorName);
        ImageLoaderUtil.loadSimple(context, colorClassData.imgPath, ivColorImage);

        return convertView;
    }
}
