/*
 * Holds the image, title, content and send-link views of a goods list message. It is built on
 * BaseMessageHolder, and ButterKnife fills the four fields from itemView.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class GoodsListMessageViewHolder extends BaseMessageHolder {

    @BindView(R.id.ivCommodity)
    public ImageView ivCommodity;
    @BindView(R.id.tvLinkTitle)
    public TextView tvLinkTitle;
    @BindView(R.id.tvLinkContent)
    public TextView tvLinkContent;
    @BindView(R.id.tvSendGoodsListLink)
    public TextView tvSendGoodsListLink;

    public GoodsListMessageViewHolder(View itemView) {
        super(itemView);
        // Runs after super so itemView is already attached to the holder.
        ButterKnife.bind(this, itemView);
    }

}
