/*
 * Holds seven views of an order list row, six texts and one image, bound by ButterKnife from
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

public class OrderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvOrderId)
    public TextView tvOrderId;
    @BindView(R.id.tvOrderStatus)
    public TextView tvOrderStatus;
    /**
     * tvOrderCover is declared as an ImageView, so image calls, not text calls, apply to it.
     */
    @BindView(R.id.tvOrderCover)
    public ImageView tvOrderCover;
    @BindView(R.id.tvBusinessNick)
    public TextView tvBusinessNick;
    @BindView(R.id.tvOrderInfo)
    public TextView tvOrderInfo;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;

    public OrderViewHolder(View itemView) {
        super(itemView);
        // All fields are null until this returns.
        ButterKnife.bind(this, itemView);
    }
}
