/*
 * Color or stone-type row with an image and a name, both bound by Butter Knife.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class ColorViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivStoneType)
    public ImageView ivStoneType;
    @BindView(R.id.tvStoneType)
    public TextView tvStoneType;

    public ColorViewHolder(View itemView) {
        super(itemView);
        // Fills ivStoneType and tvStoneType from itemView.
        ButterKnife.bind(this, itemView);
    }
}
