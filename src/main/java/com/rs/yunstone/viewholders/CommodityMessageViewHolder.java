/*
 * Holds the image, subtitle, send-link and price views of a commodity message. It is built on
 * BaseMessageHolder, and ButterKnife fills its four fields after the superclass constructor has
 * run.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class CommodityMessageViewHolder extends BaseMessageHolder {

    @BindView(R.id.ivCommodity)
    public ImageView ivCommodity;
    @BindView(R.id.tvCommoditySubTitle)
    public TextView tvCommoditySubTitle;
    @BindView(R.id.tvSendCommodityLink)
    public TextView tvSendCommodityLink;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;

    public CommodityMessageViewHolder(View itemView) {
        super(itemView);
        // Binding needs itemView, which the super call has already stored.
        ButterKnife.bind(this, itemView);
    }
}
