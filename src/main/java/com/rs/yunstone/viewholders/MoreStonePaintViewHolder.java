/*
 * List row holder with a stone image, stone text, price text, sold-hint text and a content
 * container, each filled by ButterKnife when the holder is built.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class MoreStonePaintViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivStone)
    public ImageView ivStone;
    @BindView(R.id.tvStone)
    public TextView tvStone;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.llContent)
    public View llContent;
    @BindView(R.id.tvSoldHint)
    public TextView tvSoldHint;

    public MoreStonePaintViewHolder(View itemView) {
        super(itemView);
        // Fills all five fields from itemView; none of them may be read before this runs.
        ButterKnife.bind(this, itemView);
    }
}
