/*
 * Holds seven views of a commodity row, a checkbox, an image, name, number, price and block id
 * texts and a LinearLayout, bound by ButterKnife in the constructor.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class RCViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivCommodity)
    public ImageView ivCommodity;
    @BindView(R.id.tvNumber)
    public TextView tvNumber;
    @BindView(R.id.tvCommodityName)
    public TextView tvCommodityName;
    @BindView(R.id.checkBox)
    public CheckBox checkBox;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvBlockId)
    public TextView tvBlockId;
    /**
     * Bound from lv_shot, the same layout id NormalCommodityViewHolder reads into its lvShot
     * field.
     */
    @BindView(R.id.lv_shot)
    public LinearLayout lvShot;

    public RCViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
