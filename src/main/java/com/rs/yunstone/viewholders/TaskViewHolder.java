/*
 * Binds a title, content, time, a card container, a button container and a failure label through
 * Butter Knife. No other setup is done here.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class TaskViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle)public TextView tvTitle;
    @BindView(R.id.tvContent)public TextView tvContent;
    @BindView(R.id.tvTime)public TextView tvTime;
    /**
     * Typed as plain View, so any view class with this id binds.
     */
    @BindView(R.id.cardContent)public View cardContent;
    @BindView(R.id.llTaskBtnContainer) public LinearLayout llTaskBtnContainer;
    @BindView(R.id.tvFailure) public TextView tvFailure;

    public TaskViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
