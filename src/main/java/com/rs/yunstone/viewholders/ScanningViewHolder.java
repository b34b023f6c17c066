/*
 * Binds a name, block number, price and image through Butter Knife. Unlike the neighbouring
 * holders, nothing is resized here, so the image keeps its layout-defined size.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class ScanningViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvBlockNo)
    public TextView tvBlockNo;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.ivStoneImg)
    public ImageView ivStoneImg;

    public ScanningViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
