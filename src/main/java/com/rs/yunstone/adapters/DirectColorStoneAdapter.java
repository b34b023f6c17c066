/*
 * Supplies color-category rows sized on a 750-unit screen-width scale, like the color-stone grid,
 * and also handles taps. Tapping a row opens that color's window params through the hosting
 * PreloadWebViewActivity's startFragment.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.DirectPageData;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;

import java.util.List;

/**
 * 颜色板材的数据适配器
 */

public class DirectColorStoneAdapter extends RSAdapter<DirectPageData.ColorClassData>{
    public DirectColorStoneAdapter(Context context, List<DirectPageData.ColorClassData> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; sizes, text, image and click listener are all set again below.
        if(convertView == null){
            convertView = newView(R.layout.item_color_stone);
        }
        ImageView ivColorImage = getView(convertView, R.id.ivColorImage);
        TextView tvColorName = getView(convertView, R.id.tvColorName);
        LinearLayout ll = getView(convertView, R.id.ll);
        final DirectPageData.ColorClassData colorClassData = list.get(position);
        ViewGroup.LayoutParams params = ivColorImage.getLayoutParams();
        // Example on a 1080 px screen: image 241 x 144 px, label height 79 px (integer division
        // truncates).
        params.width = 168 * ScreenUtil.getScreenWidth(context)/750;
        params.height = 100 * ScreenUtil.getScreenWidth(context)/750;
        ivColorImage.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = tvColorName.getLayoutParams();
        params1.height = 55 * ScreenUtil.getScreenWidth(context)/750;
        tvColorName.setLayoutParams(params1);
        tvColorName.setText(colorClassData.colorName);
        ImageLoaderUtil.loadSimple(context, colorClassData.imgPath, ivColorImage);

        // Setting a new listener on each bind replaces the old one, so a recycled row opens its
        // current item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap only acts when window params exist with a non-empty webUrl and the
                // adapter's context is a PreloadWebViewActivity. Otherwise it is silently ignored.
                if (colorClassData.WindowParams != null && !TextUtils.isEmpty(colorClassData.WindowParams.webUrl)) {
                    if (context instanceof PreloadWebViewActivity) {
                        ((PreloadWebViewActivity) context).startFragment(colorClassData.WindowParams);
                    }
                }
            }
        });
        return convertView;
    }
}
