/*
 * Row for a combo item that is no longer valid. It looks up the image, reason, name, price, block
 * id, delete icon and two divider views when the holder is created.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;

public class ComboCommodityTimeOutViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivCommodity;
    public TextView tvTimeOutReason;
    public TextView tvCommodityName;
    public TextView tvCommodityPrice;
    public TextView tvBlockId;
    public ImageView ivDelete;
    public View vLine;
    public View vLongLine;

    /**
     * Each lookup yields null if the item layout lacks that id. Nothing here sets visibility, so
     * showing the short vLine or the long vLongLine is left to the caller.
     */
    public ComboCommodityTimeOutViewHolder(View itemView) {
        super(itemView);
        ivCommodity = itemView.findViewById(R.id.ivCommodity);
        tvTimeOutReason = itemView.findViewById(R.id.tvTimeOutReason);
        tvCommodityName = itemView.findViewById(R.id.tvCommodityName);
        tvCommodityPrice = itemView.findViewById(R.id.tvCommodityPrice);
        tvBlockId = itemView.findViewById(R.id.tvBlockId);
        ivDelete = itemView.findViewById(R.id.ivDelete);
        vLine = itemView.findViewById(R.id.vLine);
        vLongLine = itemView.findViewById(R.id.vLongLine);
    }
}
