/*
 * Binds each ColorInfo to an inflated item_stone_type row, putting its soldoutText in the label
 * and loading its picture into the image view with a rounded placeholder drawable.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.model.ColorInfo;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.viewholders.ColorViewHolder;

import java.util.List;

public class ColorAdapter extends RSRAdapter<ColorInfo, ColorViewHolder> {

    public ColorAdapter(Context context, List<ColorInfo> list) {
        super(context, list);
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent's layout
        // params are still applied to the inflated root.
        return new ColorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stone_type,
            parent, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // Reads the item at the holder's current layout position rather than the position
        // argument, so the row shows the entry at the slot it occupies in the layout.
        ColorInfo colorInfo = getItem(holder.getLayoutPosition());
        holder.tvStoneType.setText(colorInfo.soldoutText);
        ImageLoaderUtil.load(context, colorInfo.picture, R.drawable.big_radius_img_holder, holder.ivStoneType);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
