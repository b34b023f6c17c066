package com.rs.yunstone.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.view.MyGridView;

/**
 * Holder for the shop section. It keeps the "more" view and the grid, both found by id, without
 * setting any adapter.
 */
public class RecommendPageShopVH extends RecyclerView.ViewHolder {
    public View openMoreShop;
    public MyGridView gridView;

    public RecommendPageShopVH(View itemView) {
        super(itemView);

        openMoreShop = itemView.findViewById(R.id.openMoreShop);
        gridView = (MyGridView) itemView.findViewById(R.id.gridView);
    }
}
