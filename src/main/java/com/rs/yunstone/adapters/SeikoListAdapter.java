/*
 * Shows one row per SeikoDataInfo, each with a title and a nested RecyclerView of its stone items.
 * The nested list gets a SeikoStoneItemAdapter the first time its holder is bound. On later binds,
 * when the holder is recycled for another row, that same adapter is kept and handed the new row's
 * list.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.model.SeikoDataInfo;
import com.rs.yunstone.viewholders.SeikoViewHolder;

import java.util.List;

public class SeikoListAdapter extends RSRAdapter<SeikoDataInfo, SeikoViewHolder> {

    public SeikoListAdapter(Context context, List<SeikoDataInfo> items) {
        super(context, items);
    }

    @Override
    public SeikoViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_seoko, viewGroup, false);
        return new SeikoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SeikoViewHolder holder, int position) {
        final SeikoDataInfo data = getItem(position);
        holder.tvSeikoTitle.setText(data.title);
        // The cast assumes the inner RecyclerView only ever holds a SeikoStoneItemAdapter. A null
        // adapter means this holder has never been bound.
        SeikoStoneItemAdapter adapter = (SeikoStoneItemAdapter) holder.recyclerItem.getAdapter();
        if (adapter == null) {
            adapter = new SeikoStoneItemAdapter(context, null);
            holder.recyclerItem.setAdapter(adapter);
        }
        adapter.setData(data.list);
    }
}
