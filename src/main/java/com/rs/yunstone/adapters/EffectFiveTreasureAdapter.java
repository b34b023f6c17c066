/*
 * Sizes image tiles for a four-column grid and fills each with a banner item's image and name. The
 * image height is computed once from the screen width and set on every row, whether new or
 * recycled.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.BannerAdDataInfo;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;

import java.util.List;

public class EffectFiveTreasureAdapter extends RSAdapter<BannerAdDataInfo> {
    int height;

    public EffectFiveTreasureAdapter(Context context, List<BannerAdDataInfo> list) {
        super(context, list);
        int width = ScreenUtil.getScreenWidth(context);
        // Divides by 4 before scaling, which truncates early. With a 1080-pixel screen and 38dp =
        // 114 pixels: 966 / 4 = 241, 241 * 124 = 29884, and 29884 / 168 = 177.
        height = (width - DensityUtils.dp2px(context, 38)) / 4 * 124 / 168;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = newView(R.layout.item_grid_stone);
        }
        ImageView ivGridStone = (ImageView) getView(convertView, R.id.ivGridStone);

        //设置加载图片的高度
        ViewGroup.LayoutParams layoutParams = ivGridStone.getLayoutParams();
        layoutParams.height = height;
        ivGridStone.setLayoutParams(layoutParams);

        TextView tvGridStone = (TextView) getView(convertView, R.id.tvStoneName);
        BannerAdDataInfo dataInfo = getItem(position);
        // For a null item, the image load and the name text are skipped.
        if (dataInfo != null) {
            ImageLoaderUtil.load(context, dataInfo.imgPath, R.drawable.default_image_holder, ivGridStone);
            tvGridStone.setText(dataInfo.itemName);
        }
        return convertView;
    }

}
