/*
 * Holder for a row with a single clean text view.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;

public class CleanBtnViewHolder extends RecyclerView.ViewHolder {
    public TextView tvClean;

    public CleanBtnViewHolder(View itemView) {
        super(itemView);
        // Null if the item layout has no tvClean.
        tvClean = itemView.findViewById(R.id.tvClean);
    }
}
