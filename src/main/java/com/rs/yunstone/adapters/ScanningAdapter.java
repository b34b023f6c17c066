/*
 * Shows at most six live-shoot entries in item_scanning cards with name, block number, price and
 * image. The item count comes from getDataList, capped at six, so any further entries are never
 * bound. A tap opens the entry's window parameters only when they carry a URL and the host is a
 * PreloadWebViewActivity.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.model.LiveShootData;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.viewholders.ScanningViewHolder;

import java.util.List;

public class ScanningAdapter extends RSRAdapter<LiveShootData, ScanningViewHolder> {
    int dp4;
    int dp15;

    public ScanningAdapter(Context context, List<LiveShootData> list) {
        super(context, list);
        dp4 = DensityUtils.dp2px(context, 4);
        dp15 = DensityUtils.dp2px(context, 15);
    }

    /**
     * Size of the backing list, with a null list counted as 0.
     */
    private int getDataSize() {
        List<LiveShootData> dataList = getDataList();
        if (dataList!=null){
            return dataList.size();
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // Caps the count at six: 10 entries give 6, 4 give 4, and 0 or a null list give 0.
        int dataSize = getDataSize();
        if (dataSize>0){
            if (dataSize>=6){
                return 6;
            }else {
                return dataSize;
            }
        }
        return 0;
    }

    @Override
    public ScanningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scanning, parent, false);
        return new ScanningViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScanningViewHolder holder, int position) {
        // The entry is fetched by the holder's layout position, which is always below the capped
        // count.
        final LiveShootData liveShootData = getItem(holder.getLayoutPosition());


        holder.tvName.setText(liveShootData.itemName);
        holder.tvBlockNo.setText(liveShootData.blockNo);
        holder.tvPrice.setText(liveShootData.price);


        ImageLoaderUtil.load(context, liveShootData.imgPath, R.drawable.big_radius_img_holder, holder.ivStoneImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without webUrl or a PreloadWebViewActivity host the tap is ignored, so the cast
                // never runs under another context.
                if (liveShootData.windowParams != null && !TextUtils.isEmpty(liveShootData.windowParams.webUrl) && context instanceof PreloadWebViewActivity) {
                    ((PreloadWebViewActivity)context).startFragment(liveShootData.windowParams);
                }
            }
        });
    }
}
