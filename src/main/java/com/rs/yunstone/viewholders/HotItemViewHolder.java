/*
 * Holds the image, title and summary views of one hot item row. ButterKnife fills them from
 * itemView in the constructor.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class HotItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivHot)
    public ImageView ivHot;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvSummary)
    public TextView tvSummary;

    public HotItemViewHolder(View itemView) {
        super(itemView);
        // Throws if a bound view is missing, so the fields are non-null once construction
        // succeeds.
        ButterKnife.bind(this, itemView);
    }
}
