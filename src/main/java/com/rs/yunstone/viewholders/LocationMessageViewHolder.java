/*
 * Holds the address text, content container and map image of one chat row, filled by ButterKnife
 * in the constructor.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class LocationMessageViewHolder extends BaseMessageHolder {
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.fl_content)
    public View fl_content;
    @BindView(R.id.ivMap)
    public ImageView ivMap;

    public LocationMessageViewHolder(View itemView) {
        super(itemView);
        // Fills the three annotated fields from itemView; they stay null until this call returns.
        ButterKnife.bind(this, itemView);
    }
}
