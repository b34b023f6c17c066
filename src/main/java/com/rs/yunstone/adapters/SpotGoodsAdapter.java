/*
 * Grid adapter for spot-goods items: each cell shows the item's image and name. The image height
 * is fixed so that cells in the four-column grid keep a 124:168 proportion.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.SpotGoodsDataInfo;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;

import java.util.List;

/**
 * @Description gridview 适配器
 */
public class SpotGoodsAdapter extends RSAdapter<SpotGoodsDataInfo> {

    /**
     * Image height in pixels, computed once in the constructor from the screen width and reused
     * for every cell.
     */
    int height;

    public SpotGoodsAdapter(Context context, List<SpotGoodsDataInfo> items) {
        super(context, items);
        //屏幕宽度减去38dp后分成4列,根据124:168的比例计算高度
        int screenWidth = ScreenUtil.getScreenWidth(context) - DensityUtils.dp2px(context, 38);
        // This divides before multiplying, so truncation happens on the column width. Example: a
        // 1080 px screen at density 3 gives 38dp as 114 px, leaving 966; 966/4 = 241, 241*124 =
        // 29884, and 29884/168 = 177 px.
        height = (screenWidth / 4) * 124 / 168;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled view already has the inflated layout; only a null convertView needs a new
        // one.
        if (view == null) {
            view = newView(R.layout.item_grid_stone);
        }
        ImageView imageView = getView(view, R.id.ivGridStone);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = height;
        imageView.setLayoutParams(lp);
        TextView tvName = getView(view, R.id.tvStoneName);

        final SpotGoodsDataInfo data = getItem(position);
        // A null item leaves the recycled cell's previous image and name in place.
        if (data != null) {
            ImageLoaderUtil.load(context, data.imgPath, R.drawable.default_image_holder, imageView);
            tvName.setText(data.itemName);
        }
        return view;
    }
}
