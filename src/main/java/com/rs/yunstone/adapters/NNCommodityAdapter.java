/*
 * Supplies grid cells for NNCommodity items through the getView path of RSAdapter. Each cell shows
 * the item's image and title, with a fixed image height computed once in the constructor.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.NNCommodity;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;

import java.util.List;

public class NNCommodityAdapter extends RSAdapter<NNCommodity> {


    /**
     * Image height in pixels is the screen width less 39dp (4 * 8 + 7), split into four, then
     * scaled by 112/168. At 1080px and density 3: (1080 - 117) / 4 = 240, then 240 * 112 / 168 =
     * 160.
     */
    int height;

    public NNCommodityAdapter(Context context, List<NNCommodity> list) {
        super(context, list);
        height =  (ScreenUtil.getScreenWidth(context) - DensityUtils.dp2px(context, 4 * 8 + 7)) / 4;
        height =  height * 112 / 168;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = newView(R.layout.item_grid_stone);
        }

        ImageView ivGridStone = (ImageView) getView(convertView, R.id.ivGridStone);
        // 宽度充满父窗口，然后根据宽度设置合适的高度
        ViewGroup.LayoutParams params = ivGridStone.getLayoutParams();
        // Only the height is set per bind; the same precomputed value is applied to every cell.
        params.height =  height;
        ivGridStone.setLayoutParams(params);


        TextView tvGridStone = (TextView) getView(convertView, R.id.tvStoneName);
        NNCommodity commodity = getItem(position);
        // A null item leaves the recycled view's previous image and title in place.
        if (commodity != null) {
            ImageLoaderUtil.load(context, commodity.imgUrl, R.drawable.default_image_holder, ivGridStone);
            tvGridStone.setText(commodity.title);
        }
        return convertView;
    }
}
