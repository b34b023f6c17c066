/*
 * Holds the stone name and store text views of one market list row, which ButterKnife fills in
 * from the row's view when the holder is built.
 */
package com.rs.yunstone.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class BigMarketViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvBigMarketStoneName)
    public TextView tvBigMarketStoneName;
    @BindView(R.id.tvBigMarketStoneStore)
    public TextView tvBigMarketStoneStore;
    public BigMarketViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
