/*
 * Binds commodity cards in item_rob: title, a formatted price in fake bold, thickness behind a
 * localized label, and the picture. Sold-out items get a dark overlay and their sold-out text.
 * Commodity type 2 shows lvShot. Padding depends on position so that the outer edges stay flush. A
 * tap opens the window parameters only when they carry a URL and the host is a
 * PreloadWebViewActivity.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.model.CommodityDataInfo;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.NumberUtil;
import com.rs.yunstone.viewholders.RobViewHolder;

import java.util.List;

public class RobAdapter extends RSRAdapter<CommodityDataInfo, RobViewHolder> {

    /**
     * Pixel sizes for 4dp and 15dp, used as card padding in onBindViewHolder.
     */
    int dp4;
    int dp15;

    public RobAdapter(Context context, List<CommodityDataInfo> list) {
        super(context, list);
        dp4 = DensityUtils.dp2px(context, 4);
        dp15 = DensityUtils.dp2px(context, 15);
    }

    @Override
    public RobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rob, parent, false);
        return new RobViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RobViewHolder holder, int position) {
         final CommodityDataInfo commodityDataInfo = getItem(holder.getLayoutPosition());

        holder.tvLabel.setText(commodityDataInfo.title);
        holder.tvPrice.setText(commodityDataInfo.getFormatPrice());
        String ply = context.getResources().getString(R.string.ply);
        // The ply string is parsed to a double and formatted with two decimals, then placed after
        // the localized label and a colon and followed by "mm".
        holder.tvPly.setText(ply+":"+ NumberUtil.stringValue(NumberUtil.doubleValueOf(commodityDataInfo.ply),2)+"mm");
        ImageLoaderUtil.load(context, commodityDataInfo.picture, R.drawable.big_radius_img_holder, holder.ivStone);

        if (!TextUtils.isEmpty(commodityDataInfo.soldoutText)) {
            // #44000000 is black at alpha 0x44, about 27%, which dims the picture behind the
            // sold-out hint.
            holder.ivStone.setColorFilter(Color.parseColor("#44000000"));
            holder.tvSoldHint.setVisibility(View.VISIBLE);
            holder.tvSoldHint.setText(commodityDataInfo.soldoutText);
        } else {
            // A colour of 0 is fully transparent, so this removes the overlay a recycled holder
            // may still show. Hiding the hint likewise undoes the sold-out branch.
            holder.ivStone.setColorFilter(0);
            holder.tvSoldHint.setVisibility(View.GONE);
        }
        holder.lvShot.setVisibility(commodityDataInfo.commoditytype==2?View.VISIBLE:View.GONE);
        holder.tvPrice.getPaint().setFakeBoldText(true);
        // The first card has no left padding and the last none on the right. Middle cards get dp4
        // on both sides, so neighbours sit 8dp apart, and every card gets dp15 at the bottom. A
        // single card is position 0 and takes the first branch.
        if (holder.getLayoutPosition() == 0) { // 第一个
            holder.itemView.setPadding(0, 0, dp4, dp15);
        } else if (holder.getLayoutPosition() == getItemCount()-1){ // 最后一个
            holder.itemView.setPadding(dp4, 0, 0, dp15);
        } else {
            holder.itemView.setPadding(dp4, 0, dp4, dp15);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commodityDataInfo.WindowParams != null && !TextUtils.isEmpty(commodityDataInfo.WindowParams.webUrl) && context instanceof PreloadWebViewActivity) {
                    ((PreloadWebViewActivity)context).startFragment(commodityDataInfo.WindowParams);
                }
            }
        });
    }
}
