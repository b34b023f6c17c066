/*
 * Binds best-selling stone records to rows that show the name, the total area in square metres,
 * and an image. Tapping a row opens MultiWebActivity with the record's WindowParams.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.model.StoneData;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.NumberUtil;
import com.rs.yunstone.viewholders.BestSellingListViewHolder;

import java.util.List;

public class BestSellingListAdapter extends RSRAdapter<StoneData, BestSellingListViewHolder> {
    public BestSellingListAdapter(Context context, List<StoneData> items) {
        super(context, items);
    }

    @Override
    public BestSellingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_best_selling_stone, parent, false);
        return new BestSellingListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BestSellingListViewHolder holder, int position) {
        final StoneData stoneData = getItem(position);
        holder.tvStone.setText(stoneData.itemName);
        // NumberUtil formats the total area, and the square-metre sign is appended.
        holder.tvArea.setText(NumberUtil.stringValue(stoneData.totalArea, 0, true) + "㎡");
        // Loaded without animation, as the attached-stone list also does.
        ImageLoaderUtil.loadWithoutAnimate(context, stoneData.imgPath, holder.ivStone);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with no window parameters still takes the click but does nothing.
                if (stoneData.WindowParams == null)
                    return;
                context.startActivity(new Intent(context, MultiWebActivity.class)
                        .putExtra("window_params", stoneData.WindowParams));
            }
        });
    }
}
