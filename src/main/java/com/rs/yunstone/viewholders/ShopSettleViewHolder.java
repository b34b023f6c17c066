/*
 * Looks up a total text view and a price text view by id, with no sizing or other setup.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;

public class ShopSettleViewHolder extends RecyclerView.ViewHolder {
    public TextView tvTotal;
    public TextView tvPrice;

    public ShopSettleViewHolder(View itemView) {
        super(itemView);
        tvTotal = itemView.findViewById(R.id.tvTotal);
        tvPrice = itemView.findViewById(R.id.tvPrice);
    }
}
