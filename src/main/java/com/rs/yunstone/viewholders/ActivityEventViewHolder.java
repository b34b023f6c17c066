/*
 * List row for an event entry, with time, banner image, title and description views bound by
 * Butter Knife. The banner's size is fixed from the screen width, so every row keeps the same
 * proportions on any device.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;
import com.rs.yunstone.util.ScreenUtil;

public class ActivityEventViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTime)
    public TextView tvTime;

    @BindView(R.id.ivBanner)
    public ImageView ivBanner;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvDes)
    public TextView tvDes;


    public ActivityEventViewHolder(View itemView) {
        super(itemView);
        // Binding must come first, because the next lines read ivBanner.
        ButterKnife.bind(this, itemView);
        ViewGroup.LayoutParams layoutParams = ivBanner.getLayoutParams();
        // Integer division truncates. For example, a 1080 px wide screen gives a width of 76680 /
        // 75 = 1022 and a height of 23760 / 75 = 316, so the banner keeps a 71:22 ratio.
        layoutParams.width = ScreenUtil.getScreenWidth(itemView.getContext()) * 71 / 75;
        layoutParams.height = ScreenUtil.getScreenWidth(itemView.getContext()) * 22 / 75;
        ivBanner.setLayoutParams(layoutParams);
    }

}
