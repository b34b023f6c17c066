/*
 * Holds the preview image, title, subtitle and content area of a link message. It is built on
 * BaseMessageHolder, and ButterKnife binds the four fields from itemView.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class LinkMessageViewHolder extends BaseMessageHolder {

    @BindView(R.id.ivLinkPreview)
    public ImageView ivLinkPreview;
    @BindView(R.id.tvLinkTitle)
    public TextView tvLinkTitle;
    @BindView(R.id.tvLinkSubTitle)
    public TextView tvLinkSubTitle;
    @BindView(R.id.tv_chatcontent)
    public View tv_chatcontent;

    public LinkMessageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
