/*
 * Holds a type text, an original-price view of the TextViewDel class, a price text and an image,
 * bound by ButterKnife at construction.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;
import com.rs.yunstone.view.TextViewDel;

public class PromotionsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTypes)
    public TextView tvTypes;
    /**
     * Must be a TextViewDel in the layout, since binding checks that class.
     */
    @BindView(R.id.tvOriginPrice)
    public TextViewDel tvOriginPrice;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.ivStoneImg)
    public ImageView ivStoneImg;

    public PromotionsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
