/*
 * Binds seven views with Butter Knife and sizes the stone image from the screen width. It uses the
 * same 200:132 proportions on a 750-unit grid as the other scaled list items.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;
import com.rs.yunstone.util.ScreenUtil;

public class RobViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvLabel) public TextView tvLabel;
    @BindView(R.id.tvPly) public TextView tvPly;
    @BindView(R.id.tvPrice) public TextView tvPrice;
    /**
     * Despite its prefix, this field is bound as a TextView, so the view with this id in the
     * layout must be a TextView or binding fails.
     */
    @BindView(R.id.ivHui) public TextView ivHui;
    @BindView(R.id.tvSoldHint) public TextView tvSoldHint;
    @BindView(R.id.ivStone) public ImageView ivStone;
    @BindView(R.id.lv_shot) public LinearLayout lvShot;


    public RobViewHolder(View itemView) {
        super(itemView);
        // Fields are null until this call, so it must precede the layout-param changes.
        ButterKnife.bind(this,itemView);
        ViewGroup.LayoutParams params = ivStone.getLayoutParams();
        int screenWidth = ScreenUtil.getScreenWidth(itemView.getContext());
        // Worked example for a 720 px screen: width is 720*200/750 = 192 and height is 720*132/750
        // = 126 (126.72, truncated).
        params.width = screenWidth * 200/750;
        params.height = screenWidth * 132/750;
        ivStone.setLayoutParams(params);
    }
}
