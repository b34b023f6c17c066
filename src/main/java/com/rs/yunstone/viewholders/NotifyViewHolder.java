/*
 * Notification row holder with title, content and time texts and a card container, filled by
 * ButterKnife from itemView in the constructor.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class NotifyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    /**
     * Kept as a plain View, so any view class may carry the cardContent id.
     */
    @BindView(R.id.cardContent)
    public View cardContent;

    public NotifyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
