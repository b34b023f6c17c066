/*
 * Caches the name and price views of a combo title row, looked up once by id when the holder is
 * created.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;

public class ComboTitleTimeOutViewHolder extends RecyclerView.ViewHolder {
    public TextView tvComboName;
    public TextView tvComboPrice;

    public ComboTitleTimeOutViewHolder(@NonNull View itemView) {
        super(itemView);
        // findViewById returns null for an id missing from itemView's layout, and nothing here
        // checks for that.
        tvComboName = itemView.findViewById(R.id.tvComboName);
        tvComboPrice = itemView.findViewById(R.id.tvComboPrice);
    }
}
