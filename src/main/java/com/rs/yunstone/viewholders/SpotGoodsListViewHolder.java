/*
 * Binds four views through Butter Knife and sets only the stone image's height. The height is
 * derived from half the screen width minus 30 dp, at a 252:342 ratio.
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
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ScreenUtil;

public class SpotGoodsListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivStone)
    public ImageView ivStone;
    @BindView(R.id.tvStone)
    public TextView tvStone;
    @BindView(R.id.llContent)
    public View llContent;
    @BindView(R.id.tvArea)
    public TextView tvArea;

    public SpotGoodsListViewHolder(View itemView) {
        super(itemView);
        // SpotGoodsListViewHolder.this is the same object as this here.
        ButterKnife.bind(SpotGoodsListViewHolder.this, itemView);
        ViewGroup.LayoutParams layoutParams = ivStone.getLayoutParams();
        // Every step uses integer division. For example, if the screen is 1080 px and dp2px
        // returns 90, then (1080-90)/2 = 495, and 495*252/342 = 364 (364.7, truncated).
        layoutParams.height = (ScreenUtil.getScreenWidth(itemView.getContext()) - DensityUtils.dp2px(itemView.getContext(), 30)) / 2 * 252 / 342;
        ivStone.setLayoutParams(layoutParams);
    }
}
