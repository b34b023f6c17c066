/*
 * List row holder exposing two images, a stone label and a content container, all bound by
 * ButterKnife from itemView in the constructor.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class MoreEffectListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivStone)
    public ImageView ivStone;
    @BindView(R.id.ivAreaFlag)
    public ImageView ivAreaFlag;
    @BindView(R.id.tvStone)
    public TextView tvStone;
    @BindView(R.id.llContent)
    public View llContent;

    public MoreEffectListViewHolder(View itemView) {
        super(itemView);
        // The fields are null until this call returns.
        ButterKnife.bind(this, itemView);
    }
}
