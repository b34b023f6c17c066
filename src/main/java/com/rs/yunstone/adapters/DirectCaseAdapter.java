/*
 * Shows case entries in a RecyclerView, each row with a title, a labelled stone name and an image,
 * and sends a tap to the hosting activity. A tap opens the item's window parameters through
 * PreloadWebViewActivity.startFragment, but only when a web URL is present and the context is that
 * activity; otherwise the tap does nothing.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.model.DirectCaseInfo;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.viewholders.DirectCaseViewHolder;

import java.util.List;

public class DirectCaseAdapter extends RSRAdapter<DirectCaseInfo, DirectCaseViewHolder> {

    OnCheckListener mOnCheckListener;

    public DirectCaseAdapter(Context context, List<DirectCaseInfo> list) {
        super(context, list);
    }

    @Override
    public DirectCaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_case, parent, false);
        DirectCaseViewHolder holder = new DirectCaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DirectCaseViewHolder holder, int position) {
        // Reads the item by layout position rather than the passed index, so the data matches
        // where the holder currently sits.
        DirectCaseInfo commodityDataInfo= getItem(holder.getLayoutPosition());
        holder.tvTypes.setText(commodityDataInfo.title);
        // The stone name is shown after a fixed label prefix.
        holder.tvStone.setText("石材:" + commodityDataInfo.itemName);
        ImageLoaderUtil.loadSimple(context, commodityDataInfo.imgPath, holder.ivStoneImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commodityDataInfo.WindowParams == null || TextUtils.isEmpty(commodityDataInfo.WindowParams.webUrl)) {
                    return;
                }
                if (context instanceof PreloadWebViewActivity) {
                    ((PreloadWebViewActivity) context).startFragment(commodityDataInfo.WindowParams);
                }
            }
        });
    }

    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    public void setOnCheckListener(OnCheckListener listener) {
        mOnCheckListener = listener;
    }

    public interface OnCheckListener {

        void onCheckChanged();
    }

}
