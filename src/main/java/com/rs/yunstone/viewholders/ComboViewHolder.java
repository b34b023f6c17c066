/*
 * Holds the views of one combo product row and fixes the product image to a 200:132 box scaled to
 * the screen width. ButterKnife fills the six fields through ComboViewHolder_ViewBinding before
 * the sizing runs.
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

public class ComboViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivStone)
    public ImageView ivStone;
    @BindView(R.id.tvLabel)
    public TextView tvLabel;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvPly)
    public TextView tvPly;
    /**
     * Declared as TextView despite its prefix, so the view with this id must be a TextView or
     * binding throws.
     */
    @BindView(R.id.ivHui)
    public TextView ivHui;

    @BindView(R.id.tvSoldHint)
    public TextView tvSoldHint;

    public ComboViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Needs the bound ivStone; e.g. a 720-wide screen gives 720*200/750 = 192 by 720*132/750 =
        // 126 (126.72 truncated).
        ViewGroup.LayoutParams layoutParams = ivStone.getLayoutParams();
        int screenWidth = ScreenUtil.getScreenWidth(itemView.getContext());
        layoutParams.width = screenWidth * 200 / 750;
        layoutParams.height = screenWidth * 132 / 750;
        ivStone.setLayoutParams(layoutParams);
    }
}
