/*
 * Binds six views through Butter Knife, then scales the stone image to the screen width on a
 * 750-unit grid. This gives a fixed 200:132 shape on any device.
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

public class RecommendViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTypes)
    public TextView tvTypes;
    @BindView(R.id.tvTypes1) public TextView tvTypes1;
    @BindView(R.id.tvPrice) public TextView tvPrice;
    @BindView(R.id.tvArea) public TextView tvArea;
    @BindView(R.id.tvArea1) public TextView tvArea1;
    @BindView(R.id.ivStoneImg) public ImageView ivStoneImg;

    public RecommendViewHolder(View itemView) {
        super(itemView);
        // This must run before the sizing below, because ivStoneImg is null until Butter Knife
        // fills it.
        ButterKnife.bind(this, itemView);
        ViewGroup.LayoutParams params = ivStoneImg.getLayoutParams();
        int screenWidth = ScreenUtil.getScreenWidth(itemView.getContext());
        // Worked example for a 1080 px screen: width is 1080*200/750 = 288 and height is
        // 1080*132/750 = 190 (190.08, truncated).
        params.width = screenWidth * 200/750;
        params.height = screenWidth * 132/750;
        ivStoneImg.setLayoutParams(params);
    }
}
