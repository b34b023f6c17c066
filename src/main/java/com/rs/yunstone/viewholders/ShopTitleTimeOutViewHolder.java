/*
 * Looks up a single shop-name text view by id, with nothing else configured.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;

public class ShopTitleTimeOutViewHolder extends RecyclerView.ViewHolder {

    public TextView tvShopName;

    public ShopTitleTimeOutViewHolder(View itemView) {
        super(itemView);
        tvShopName = itemView.findViewById(R.id.tvShopName);
    }

}
