/*
 * Row holder for a combo entry. It binds name, area, price, saving and buy labels, plus a nested
 * list that scrolls sideways.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class ComboDataVH extends RecyclerView.ViewHolder {
    @BindView(R.id.tvComboName)
    public TextView tvComboName;
    @BindView(R.id.tvComboArea)
    public TextView tvComboArea;
    @BindView(R.id.tvComboPrice)
    public TextView tvComboPrice;
    @BindView(R.id.tvComboSave)
    public TextView tvComboSave;
    @BindView(R.id.tvBuy)
    public TextView tvBuy;
    @BindView(R.id.recyclerCombo)
    public RecyclerView recyclerCombo;

    public ComboDataVH(View itemView) {
        super(itemView);
        // The binding must run first, because it assigns recyclerCombo before the next line uses
        // it.
        ButterKnife.bind(this, itemView);
        // Horizontal and not reversed, so the nested items run left to right.
        recyclerCombo.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
}
