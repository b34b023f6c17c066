/*
 * Holds seven views of a commodity row, among them a timeout-reason text and a delete image, found
 * with plain findViewById in the constructor rather than through ButterKnife.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;

public class NormalCommodityTimeOutViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivCommodity;
    public TextView tvTimeOutReason;
    public TextView tvCommodityName;
    public TextView tvCommodityPrice;
    public TextView tvBlockId;
    public ImageView ivDelete;
    public View vLine;

    public NormalCommodityTimeOutViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id absent from the layout, so unlike the ButterKnife
        // holders a missing view leaves a null field here instead of failing.
        ivCommodity = itemView.findViewById(R.id.ivCommodity);
        tvTimeOutReason = itemView.findViewById(R.id.tvTimeOutReason);
        tvCommodityName = itemView.findViewById(R.id.tvCommodityName);
        tvCommodityPrice = itemView.findViewById(R.id.tvCommodityPrice);
        tvBlockId = itemView.findViewById(R.id.tvBlockId);
        ivDelete = itemView.findViewById(R.id.ivDelete);
        vLine = itemView.findViewById(R.id.vLine);
    }

}
