/*
 * Caches the views of a selectable combo title row: a checkbox, the name, the price and an active
 * label. All four are looked up by id once, in the constructor.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;

public class ComboTitleViewHolder extends RecyclerView.ViewHolder {
    public TextView tvComboName;
    public TextView tvComboPrice;
    public CheckBox cbCombo;
    public TextView tvActive;

    public ComboTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        // Lookup order does not matter; each field depends only on its own id.
        cbCombo = itemView.findViewById(R.id.cbCombo);
        tvComboName = itemView.findViewById(R.id.tvComboName);
        tvComboPrice = itemView.findViewById(R.id.tvComboPrice);
        tvActive = itemView.findViewById(R.id.tvActive);
    }
}
