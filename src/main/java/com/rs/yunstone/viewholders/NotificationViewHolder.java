/*
 * Holds one notification row's card container and its title, time and content text views, which
 * ButterKnife looks up in the row's view when the holder is constructed.
 */
package com.rs.yunstone.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class NotificationViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cardContent)
    public View cardContent;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    public NotificationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
