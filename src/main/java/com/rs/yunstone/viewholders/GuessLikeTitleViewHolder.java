/*
 * Wraps a title row view with no cached child views.
 */
package com.rs.yunstone.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GuessLikeTitleViewHolder extends RecyclerView.ViewHolder {
    public GuessLikeTitleViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
