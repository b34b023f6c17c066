/*
 * Best-seller row with a stone image, name, area label and a content container, bound by Butter
 * Knife. The image height is derived from the screen width.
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

public class BestSellingListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivStone)
    public ImageView ivStone;

    @BindView(R.id.tvStone)
    public TextView tvStone;

    @BindView(R.id.llContent)
    public View llContent;

    @BindView(R.id.tvArea)
    public TextView tvArea;

    public BestSellingListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        ViewGroup.LayoutParams layoutParams = ivStone.getLayoutParams();
        // The height is 240/750 of the screen width, truncated. For example, 720 px gives 172800 /
        // 750 = 230. The width is left to the layout.
        layoutParams.height = ScreenUtil.getScreenWidth(itemView.getContext()) * 240 / 750;
        ivStone.setLayoutParams(layoutParams);
    }
}
