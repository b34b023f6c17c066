/*
 * Binds OrderDataInfo records to event cards in a RecyclerView, taking context and getItem from
 * the RSRAdapter base. A row with event data shows the event's title, description and banner
 * image, plus the record's own creation date. Tapping such a row opens MultiWebActivity with the
 * record's event parameters in the "window_params" extra.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.model.OrderDataInfo;
import com.rs.yunstone.util.DateUtil;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.viewholders.ActivityEventViewHolder;

import java.util.List;

public class ActivityEventAdapter extends RSRAdapter<OrderDataInfo, ActivityEventViewHolder> {
    public ActivityEventAdapter(Context context, List<OrderDataInfo> items) {
        super(context, items);
    }

    @Override
    public ActivityEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_event, parent, false);
        return new ActivityEventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityEventViewHolder holder, int position) {
        final OrderDataInfo orderDataInfo = getItem(position);
        // Rows without event data are cleared and get no click handler.
        if (orderDataInfo.eventDataInfo == null) {
            // Holders are recycled, so every field and the click listener are reset here;
            // otherwise a view reused from an event row would keep its old text, image and click
            // target.
            holder.itemView.setOnClickListener(null);
            holder.tvTitle.setText(null);
            holder.tvTime.setText(null);
            holder.tvDes.setText(null);
            holder.ivBanner.setImageResource(R.drawable.default_image_holder);
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MultiWebActivity.class)
                .putExtra("window_params", orderDataInfo.getEventParams()));
            }
        });
        holder.tvTitle.setText(orderDataInfo.eventDataInfo.title);
        // The date comes from the order record's createTime, not from the event data.
        holder.tvTime.setText(DateUtil.getDate(orderDataInfo.createTime));
        holder.tvDes.setText(orderDataInfo.eventDataInfo.description);
        // The same placeholder drawable used for empty rows is passed to the loader here.
        ImageLoaderUtil.load(context, orderDataInfo.eventDataInfo.imgUrl, R.drawable.default_image_holder, holder
                .ivBanner);
    }
}
