/*
 * Product row with an image, name and price bound by Butter Knife. The image height scales with
 * the screen width, so rows keep the same proportion on every device.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;
import com.rs.yunstone.util.ScreenUtil;

public class AdviceCommodityVH extends RecyclerView.ViewHolder {
    @BindView(R.id.ivStoneImg)
    public ImageView ivStoneImg;
    @BindView(R.id.tvStoneName)
    public TextView tvStoneName;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;

    public AdviceCommodityVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        ViewGroup.LayoutParams layoutParams = ivStoneImg.getLayoutParams();
        // Only the height is set, to 240/750 of the screen width. For example, 1080 px gives
        // 259200 / 750 = 345 after integer truncation. The width stays whatever the layout gives
        // it.
        layoutParams.height = ScreenUtil.getScreenWidth(itemView.getContext()) * 240 / 750;
        ivStoneImg.setLayoutParams(layoutParams);
    }

}
