/*
 * Shows the first twelve stone entries at most, each with a name and an image of fixed,
 * screen-proportional height. Tapping an entry opens its window params in the hosting
 * PreloadWebViewActivity when a web URL is present.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.DirectStoneData;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;

import java.util.List;

/**
 * 按板材直接展示的适配器
 */
public class DirectStoneTypeAdapter extends RSAdapter<DirectStoneData> {
    /**
     * Image height in pixels, computed once: 124/750 of screen width, e.g. 1080*124/750 = 178 px.
     */
    int height;

    public DirectStoneTypeAdapter(Context context, List<DirectStoneData> list) {
        super(context, list);
        height = ScreenUtil.getScreenWidth(context)* 124 / 750;
    }

    /**
     * A null list counts as zero entries.
     */
    private int getDataSize(){
        List<DirectStoneData> directStoneDatas = getList();
        if(directStoneDatas != null){
            return directStoneDatas.size();
        }

        return 0;
    }

    @Override
    public int getCount() {
        // Caps the count at 12. Twenty entries give 12, five give 5, and null or empty give 0, so
        // entries past the twelfth are never bound.
        if(getDataSize()>0){
            if(getDataSize()>=12){
                return 12;
            }else{
                return getDataSize();
            }
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = newView(R.layout.item_stone_type);
        }

        ImageView ivStoneType = getView(convertView,R.id.ivStoneType);
        TextView tvStoneType = getView(convertView,R.id.tvStoneType);

        // Mutates the existing layout params in place; requestLayout is what makes the new height
        // take effect.
        ivStoneType.getLayoutParams().height = height;
        ivStoneType.requestLayout();

        final DirectStoneData directStoneData = getItem(position);
        ImageLoaderUtil.loadSimple(context, directStoneData.imgPath,ivStoneType);
        tvStoneType.setText(directStoneData.itemName);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only with non-null window params, a non-empty webUrl and a
                // PreloadWebViewActivity context.
                if (directStoneData.WindowParams!= null && !TextUtils.isEmpty(directStoneData.WindowParams.webUrl)) {
                    if (context instanceof PreloadWebViewActivity) {
                        ((PreloadWebViewActivity) context).startFragment(directStoneData.WindowParams);
                    }
                }
            }
        });
        return convertView;
    }
}
