/*
 * Binds promotion entries into item_promotions cards through PromotionsViewHolder, showing the
 * title, price, original price and picture. A tap opens the entry's window parameters as a
 * fragment in the hosting PreloadWebViewActivity.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.model.PromotionsInfo;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.viewholders.PromotionsViewHolder;

import java.util.List;

public class PromotionsAdapter extends RSRAdapter<PromotionsInfo, PromotionsViewHolder> {

    /**
     * Pixel equivalents of 4dp and 15dp at the current density, computed once in the constructor.
     */
    int dp4;
    int dp15;

    public PromotionsAdapter(Context context, List<PromotionsInfo> list) {
        super(context, list);
        dp4 = DensityUtils.dp2px(context, 4);
        dp15 = DensityUtils.dp2px(context, 15);
    }

    @Override
    public PromotionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_promotions, parent, false);
        return new PromotionsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PromotionsViewHolder holder, int position) {
         // The entry is looked up by the holder's layout position, not by the position argument.
         final PromotionsInfo commodityDataInfo = getItem(holder.getLayoutPosition());

        holder.tvTypes.setText(commodityDataInfo.title);
        holder.tvPrice.setText(commodityDataInfo.price);
        holder.tvOriginPrice.setText(commodityDataInfo.origPrice);

        ImageLoaderUtil.load(context, commodityDataInfo.picture, R.drawable.big_radius_img_holder, holder.ivStoneImg);

       holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigates only when window parameters exist, their webUrl is non-empty, and the
                // host is a PreloadWebViewActivity. Otherwise the tap does nothing, and the cast
                // is never attempted under another host.
                if (commodityDataInfo.WindowParams != null && !TextUtils.isEmpty(commodityDataInfo.WindowParams.webUrl) && context instanceof PreloadWebViewActivity) {
                    ((PreloadWebViewActivity)context).startFragment(commodityDataInfo.WindowParams);
                }
            }
        });
    }
}
