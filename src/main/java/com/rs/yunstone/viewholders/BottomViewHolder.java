/*
 * Holder with no views of its own, wrapping an item view as it is.
 */
package com.rs.yunstone.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomViewHolder extends RecyclerView.ViewHolder {
    public BottomViewHolder(View itemView) {
        super(itemView);
    }
}
