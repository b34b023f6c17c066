/*
 * Supplies the rows of the nested stone list inside each Seiko row: each SeikoStoneItem gets a
 * view inflated from iten_seiko_stone_item and wrapped in a SeikoStoneItemViewHolder. The items
 * themselves arrive through the setData call made by SeikoListAdapter.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.model.SeikoStoneItem;
import com.rs.yunstone.viewholders.SeikoStoneItemViewHolder;

import java.util.List;

public class SeikoStoneItemAdapter extends RSRAdapter<SeikoStoneItem, SeikoStoneItemViewHolder> {

    public SeikoStoneItemAdapter(Context context, List<SeikoStoneItem> items) {
        super(context, items);
    }

    @Override
    public SeikoStoneItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        // Passing the parent with attachToRoot false applies the layout's params without adding
        // the view; the RecyclerView attaches it itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.iten_seiko_stone_item, viewGroup, false);
        return new SeikoStoneItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SeikoStoneItemViewHolder holder, int position) {
    }
}
