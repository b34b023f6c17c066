/*
 * Wraps an empty cart view, holding no view references.
 */
package com.rs.yunstone.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyCartViewHolder extends RecyclerView.ViewHolder {

    public EmptyCartViewHolder(View itemView) {
        super(itemView);
    }
}
