package com.rs.yunstone.adapters;

import android.content.Context;

import com.rs.yunstone.model.StoneData;

import java.util.List;

/**
 * The spot goods list shows the same stone cards as the best-selling list.
 */
public class SpotGoodsListAdapter extends BestSellingListAdapter {
    public SpotGoodsListAdapter(Context context, List<StoneData> items) {
        super(context, items);
    }
}
