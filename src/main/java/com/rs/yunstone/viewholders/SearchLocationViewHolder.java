package com.rs.yunstone.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that binds no views; it only wraps the item view.
 */
public class SearchLocationViewHolder extends RecyclerView.ViewHolder {

    public SearchLocationViewHolder(View itemView) {
        super(itemView);
    }
}
