/*
 * Lists recommended commodities with checkboxes. checks maps an adapter position to its checked
 * state. Each tap toggles that entry, rebinds the row and reports the new count of checked rows to
 * the listener given in the constructor. getSelectedData turns the checked positions back into the
 * items' link data.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.model.LinkData;
import com.rs.yunstone.model.RecommendCommodity;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.NumberUtil;
import com.rs.yunstone.util.SystemUtil;
import com.rs.yunstone.viewholders.RCViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommodityAdapter extends RSRAdapter<RecommendCommodity, RCViewHolder> {

    /**
     * Key is the adapter position and value is the checked state. A missing key means unchecked.
     */
    SparseArray<Boolean> checks = new SparseArray<>();
    OnItemClickListener mOnItemClickListener;

    public CommodityAdapter(Context context, List<RecommendCommodity> list, OnItemClickListener listener) {
        super(context, list);
        this.mOnItemClickListener = listener;
    }

    @Override
    public RCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new RCViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_commodity, parent, false));
    }

    @Override
    public void onBindViewHolder(RCViewHolder holder, int position) {

        // Positions never tapped have no entry and show unchecked.
        holder.checkBox.setChecked(checks.get(position) == null ? false : checks.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A missing entry becomes true, and existing entries flip. Unchecking keeps an
                // entry holding false, so counting must look at values, not the number of entries.
                Boolean check = checks.get(position);
                if (check != null) {
                    checks.put(position, !check);
                } else {
                    checks.put(position, true);
                }
                // Rebinding the row refreshes its checkbox from checks.
                notifyItemChanged(position);
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onCheckSizeChanged(getCheckSize());
                }
            }
        });

        RecommendCommodity rc = getItem(position);
        ImageLoaderUtil.load(context, rc.imgUrl, R.drawable.default_image_holder, holder.ivCommodity);
        holder.tvCommodityName.setText(rc.commodityName);
        holder.tvBlockId.setText(rc.blockId + "");
        holder.tvNumber.setText(context.getString(R.string.number_of_commodity, rc.tieQty, rc.pieceQty, NumberUtil.stringValue(rc.area, 2)));
        // The price is shown with the money unit from SystemUtil in front and a per-square-metre
        // suffix.
        holder.tvPrice.setText(SystemUtil.getMoneyUnit(context) + NumberUtil.stringValue(rc.price, 0) + "/㎡");
        // lvShot is visible only when commoditytype equals 2.
        holder.lvShot.setVisibility(rc.commoditytype == 2 ? View.VISIBLE : View.GONE);
    }


    /**
     * Counts the entries whose value is true. For example, taps on positions 0, 3 and 0 leave
     * {0:false, 3:true}, which gives 1.
     */
    public int getCheckSize() {
        int count = 0;
        int size = checks.size();
        for (int i = 0; i < size; i++) {
            if (checks.valueAt(i)) {//key：position  ,  value ： 是否选中
                count++;
            }
        }
        return count;
    }

    public ArrayList<LinkData> getSelectedData() {

        // Returns null rather than an empty list when nothing is checked, so callers must handle
        // null.
        if (getCheckSize() == 0) {
            return null;
        } else {
            ArrayList<LinkData> list = new ArrayList<>();
            int size = checks.size();
            for (int i = 0; i < size; i++) {
                if (checks.valueAt(i)) {//key：position  ,  value ： 是否选中
                    // SparseArray keeps its keys sorted, so the link data comes out in ascending
                    // position order.
                    LinkData linkData = getItem(checks.keyAt(i)).getLinkData();
                    list.add(linkData);
                }
            }

            return list;
        }

    }

    public interface OnItemClickListener {
        void onCheckSizeChanged(int checkSize);
    }
}
