/*
 * Holder for the combo header row. Its price, saving and buy labels are filled by ButterKnife from
 * the annotated ids.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class ComboHeadVH extends RecyclerView.ViewHolder {
    @BindView(R.id.tvComboPrice)
    public TextView tvComboPrice;
    @BindView(R.id.tvComboSave)
    public TextView tvComboSave;
    @BindView(R.id.tvBuy)
    public TextView tvBuy;

    public ComboHeadVH(View itemView) {
        super(itemView);
        // After this call all three fields refer to views inside itemView.
        ButterKnife.bind(this, itemView);
    }
}
