/*
 * Binds market items into RecyclerView rows, using the context and list inherited from RSRAdapter.
 * Each row inflates item_big_market and shows the item name and a store line built from its area.
 * Tapping a row starts MultiWebActivity with the item's windowParams under the "window_params"
 * extra.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.model.BigMarketItemData;
import com.rs.yunstone.util.NumberUtil;
import com.rs.yunstone.viewholders.BigMarketViewHolder;

import java.util.List;

public class BigMarketAdapter extends RSRAdapter<BigMarketItemData,BigMarketViewHolder>{

    public BigMarketAdapter(Context c, List<BigMarketItemData> list) {
        super(c, list);
    }

    @Override
    public BigMarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_big_market, parent,
                false);
        return new BigMarketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BigMarketViewHolder holder, int position) {
        // The bound index is read, and itemData is final so the click listener captures it.
        final BigMarketItemData itemData=list.get(position);
        holder.tvBigMarketStoneName.setText(itemData.name);
        String store=context.getResources().getString(R.string.store);
        // The line is the localized store label, a colon, the area as formatted by
        // NumberUtil.stringValue with argument 2, then "m²".
        holder.tvBigMarketStoneStore.setText(store+":"+ NumberUtil.stringValue(itemData.area,2)+"m²");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // windowParams is passed unchanged, under the same key that NotificationAdapter
                // uses after parsing its JSON string.
                context.startActivity(new Intent(context, MultiWebActivity.class).putExtra("window_params",itemData.windowParams));
            }
        });
    }
}
