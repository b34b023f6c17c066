/*
 * Holds fourteen views of one commodity row, among them a checkbox, an image, price texts and
 * delete and active texts, all found with findViewById when the holder is built. Callers read and
 * fill these public fields directly; nothing else in the class touches them.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;

public class NormalCommodityViewHolder extends RecyclerView.ViewHolder {
    public CheckBox cbChild;
    public LinearLayout lvShot;
    public View main;
    public ImageView ivCommodity;
    public TextView tvContent;
    public TextView tvCommodityName;
    public TextView tvCommodityPrice;
    public TextView tvBlockId;
    public TextView tvCommodityCount;
    public TextView tvCommodityDes;
    public TextView tvBuyer;
    public TextView tvDelete;
    public TextView tvActive;
    public TextView tvOriginPrice;    //原价

    public NormalCommodityViewHolder(View itemView) {
        super(itemView);
        // Any id missing from the inflated layout yields a null field with no error, so code
        // sharing this holder across layouts must check a field before using it.
        cbChild = itemView.findViewById(R.id.cbChild);
        // The lv_shot id is stored as lvShot; findViewById's generic result is cast to
        // LinearLayout here, so a view of another class under that id throws ClassCastException.
        lvShot = itemView.findViewById(R.id.lv_shot);
        main = itemView.findViewById(R.id.main);
        ivCommodity = itemView.findViewById(R.id.ivCommodity);
        tvContent = itemView.findViewById(R.id.tvContent);
        tvCommodityName = itemView.findViewById(R.id.tvCommodityName);
        tvCommodityPrice = itemView.findViewById(R.id.tvCommodityPrice);
        tvBlockId = itemView.findViewById(R.id.tvBlockId);
        tvCommodityCount = itemView.findViewById(R.id.tvCommodityCount);
        tvCommodityDes = itemView.findViewById(R.id.tvCommodityDes);
        tvBuyer = itemView.findViewById(R.id.tvBuyer);
        tvDelete = itemView.findViewById(R.id.tvDelete);
        tvActive = itemView.findViewById(R.id.tvActive);
        tvOriginPrice = itemView.findViewById(R.id.tvOriginPrice);

    }

}
