/*
 * Binds news items in a RecyclerView to a title, a summary and a wide banner image whose height is
 * fixed from the screen width. A tap opens MultiWebActivity with the item's window parameters in
 * the "window_params" extra. Items without parameters ignore taps.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.model.HotNewsItem;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.viewholders.HotItemViewHolder;

import java.util.List;

public class HotNewsAdapter extends RSRAdapter<HotNewsItem, HotItemViewHolder> {


    /**
     * Computed once. For a 1080-pixel screen with 20dp = 60 pixels: 1020 * 240 = 244800, and
     * 244800 / 710 = 344.
     */
    private final int height;

    public HotNewsAdapter(Context context, List<HotNewsItem> list) {
        super(context, list);
        height = (ScreenUtil.getScreenWidth(context) - DensityUtils.dp2px(context, 20)) * 240 / 710;

    }

    @Override
    public HotItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_news, parent, false);
        HotItemViewHolder holder = new HotItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HotItemViewHolder holder, int position) {
        // Layout position keeps the bound item in step with the holder's current place.
        final HotNewsItem hotNews = getItem(holder.getLayoutPosition());
        ViewGroup.LayoutParams layoutParams = holder.ivHot.getLayoutParams();
        layoutParams.height = height;
        // The height is set before the null check, so every row keeps the same banner size even
        // when its item is missing.
        holder.ivHot.setLayoutParams(layoutParams);


        if (hotNews != null) {
            holder.tvTitle.setText(hotNews.title);
            holder.tvSummary.setText(hotNews.summary);

            // Loads the image with no transition animation.
            ImageLoaderUtil.load(context, hotNews.imgPath, RequestOptions.noAnimation(), holder.ivHot);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null item is checked again here because the listener is attached in every
                // case.
                if (hotNews == null || hotNews.WindowParams == null) {
                    return;
                }
                context.startActivity(new Intent(context, MultiWebActivity.class).putExtra("window_params", hotNews.WindowParams));
            }
        });
    }

}
