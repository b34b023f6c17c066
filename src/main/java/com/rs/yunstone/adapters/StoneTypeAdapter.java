/*
 * Binds stone types into grid cells whose image height scales with screen width, and opens a
 * type's page on tap when it has somewhere to go.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.StoneData;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;

import java.util.List;

/**
 * Grid of stone types (image and name), at most 12, as DirectStoneTypeAdapter shows them.
 */
public class StoneTypeAdapter extends RSAdapter<StoneData> {
    /**
     * Image height in pixels, 124/750 of the screen width. The multiplication runs before the
     * integer division, so a 1080 px screen gives 133920 / 750 = 178.
     */
    int height;

    public StoneTypeAdapter(Context context, List<StoneData> list) {
        super(context, list);
        height = ScreenUtil.getScreenWidth(context) * 124 / 750;
    }

    @Override
    public int getCount() {
        // With 20 types, only positions 0 to 11 are ever bound.
        return Math.min(super.getCount(), 12);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = newView(R.layout.item_stone_type);
        }
        ImageView ivStoneType = getView(convertView, R.id.ivStoneType);
        TextView tvStoneType = getView(convertView, R.id.tvStoneType);

        // Overrides the layout's image height on every bind; requestLayout makes a reused cell
        // measure again with the new params.
        ivStoneType.getLayoutParams().height = height;
        ivStoneType.requestLayout();

        final StoneData stoneData = getItem(position);
        ImageLoaderUtil.loadSimple(context, stoneData.imgPath, ivStoneType);
        tvStoneType.setText(stoneData.itemName);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored for a type without window params or with an empty webUrl, and
                // also when the host is not a PreloadWebViewActivity.
                if (stoneData.WindowParams != null && !TextUtils.isEmpty(stoneData.WindowParams.webUrl)) {
                    if (context instanceof PreloadWebViewActivity) {
                        ((PreloadWebViewActivity) context).startFragment(stoneData.WindowParams);
                    }
                }
            }
        });
        return convertView;
    }
}
