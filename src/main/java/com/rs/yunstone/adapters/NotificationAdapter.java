/*
 * Binds notification entries into RecyclerView rows inflated from item_notification, showing the
 * title, content and formatted creation time. Tapping a row's card parses the entry's windowParams
 * JSON string into a WindowParams object and starts MultiWebActivity with it under the
 * "window_params" extra. Null entries in the list are tolerated and render as a blank row with no
 * click action.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.model.NotificationDataInfo;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.DateUtil;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.viewholders.NotificationViewHolder;

import java.util.List;

public class NotificationAdapter extends RSRAdapter<NotificationDataInfo, NotificationViewHolder> {
    public NotificationAdapter(Context c, List<NotificationDataInfo> list) {
        super(c, list);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification, viewGroup,
                false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // The entry is looked up by the holder's current layout position rather than by the
        // position argument.
        final NotificationDataInfo dataInfo = list.get(holder.getLayoutPosition());
        // A null entry clears the holder's text and click listener so a recycled holder shows
        // nothing stale.
        if (dataInfo != null) {
            holder.tvTitle.setText(dataInfo.title);
            holder.tvContent.setText(dataInfo.content);
            holder.tvTime.setText(DateUtil.getDate(dataInfo.createTime));
            // Only cardContent is clickable here, not the whole itemView.
            holder.cardContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A notification without windowParams is still tappable but does nothing.
                    if (dataInfo.windowParams != null) {
                        // Parsing happens on every tap, so a malformed JSON string makes Gson
                        // throw at that point rather than at bind time.
                        WindowParams windowParams = GsonUtil.getGson().fromJson(dataInfo
                                .windowParams,
                                WindowParams.class);

                        context.startActivity(new Intent(context, MultiWebActivity.class)
                                .putExtra("window_params", windowParams));
                    }
                }
            });
        } else {
            holder.tvTitle.setText("");
            holder.tvContent.setText("");
            holder.tvTime.setText("");
            holder.cardContent.setOnClickListener(null);
        }
    }
}
