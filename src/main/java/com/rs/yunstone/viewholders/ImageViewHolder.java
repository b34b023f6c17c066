/*
 * Holds the single content image of an image message. It is built on BaseMessageHolder and bound
 * by ButterKnife.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class ImageViewHolder extends BaseMessageHolder {
    @BindView(R.id.ivContent)
    public ImageView ivContent;

    public ImageViewHolder(View itemView) {
        super(itemView);
        // Runs after super so the bound view comes from the holder's own itemView.
        ButterKnife.bind(this, itemView);
    }
}
