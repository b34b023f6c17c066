/*
 * Lists map POI results with their title and address, and marks one selected row with a check
 * icon. A tap notifies the supplied listener, records the tapped position as selected and redraws
 * all rows so the old mark clears. The selection can also be set from outside and read back
 * through getSelectedLocation.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.core.PoiItem;
import com.rs.yunstone.R;
import com.rs.yunstone.viewholders.LocationViewHolder;

import java.util.List;

public class LocationAdapter extends RSRAdapter<PoiItem, LocationViewHolder> {

    private final OnItemClickListener listener;
    /**
     * Starts at 0, so the first result is marked before any tap.
     */
    int selectedIndex = 0;

    public LocationAdapter(Context context, List<PoiItem> list, OnItemClickListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_location, parent, false);
        LocationViewHolder holder = new LocationViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, final int position) {
        final PoiItem poiItem = getItem(position);
        holder.tvTitle.setText(poiItem.getTitle());
        holder.tvAddress.setText(poiItem.getSnippet());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener fires before the index changes, so anything it calls still sees the
                // previous selection through getSelectedLocation.
                listener.onItemClick(poiItem);
                selectedIndex = position;
                notifyDataSetChanged();
            }
        });

        // The selected state is set on every bind because holders are recycled.
        holder.icCheck.setSelected(selectedIndex == position);
    }

    public PoiItem getSelectedLocation() {
        // Returns null for an empty list or for an index past the end, for example index 5 with 3
        // items.
        if (getItemCount() <= 0 || selectedIndex >= getItemCount()) {
            return null;
        }
        return getItem(selectedIndex);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(PoiItem poiItem);
    }
}
