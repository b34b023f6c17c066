/*
 * Row for a combo item with a selection checkbox, a main container, product details, buyer and
 * delete text, and two divider views. All are found by id once, when the holder is created.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;

public class ComboCommodityViewHolder extends RecyclerView.ViewHolder {
    /**
     * Child checkbox for this row. Nothing here attaches listeners or sets its checked state, so
     * its state comes from whatever code binds the row.
     */
    public CheckBox cbChild;
    public View main;
    public ImageView ivCommodity;
    public TextView tvContent;
    public View vLine;
    public View vLongLine;
    public TextView tvCommodityName;
    public TextView tvCommodityPrice;
    public TextView tvBlockId;
    public TextView tvCommodityCount;
    public TextView tvCommodityDes;
    public TextView tvBuyer;
    public TextView tvDelete;

    /**
     * The lookups are plain findViewById calls, so a field is null when its id is missing from the
     * inflated layout. The grouping of the lookups does not affect the result.
     */
    public ComboCommodityViewHolder(View itemView) {
        super(itemView);
        cbChild = itemView.findViewById(R.id.cbChild);
        // main is a container view with no specific widget type.
        main = itemView.findViewById(R.id.main);
        ivCommodity = itemView.findViewById(R.id.ivCommodity);
        tvContent = itemView.findViewById(R.id.tvContent);
        vLine = itemView.findViewById(R.id.vLine);
        // Two divider views, vLine and vLongLine, are kept so the row can switch between them.
        // Nothing in this class chooses which one shows.
        vLongLine = itemView.findViewById(R.id.vLongLine);

        tvCommodityName = itemView.findViewById(R.id.tvCommodityName);
        tvCommodityPrice = itemView.findViewById(R.id.tvCommodityPrice);
        tvBlockId = itemView.findViewById(R.id.tvBlockId);
        tvCommodityCount = itemView.findViewById(R.id.tvCommodityCount);
        tvCommodityDes = itemView.findViewById(R.id.tvCommodityDes);
        tvBuyer = itemView.findViewById(R.id.tvBuyer);
        tvDelete = itemView.findViewById(R.id.tvDelete);
    }
}
