/*
 * Binds combo offers into cards that show title, price, piece count and picture. A sold-out
 * overlay appears whenever soldoutText is set. The first and last cards lose their outer
 * horizontal padding. A tap opens the combo's web page through the hosting PreloadWebViewActivity
 * only when the combo carries a web URL.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.model.HomePageDataV2;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.viewholders.ComboViewHolder;

import java.util.List;

public class ComboAdapter extends RSRAdapter<HomePageDataV2.Combo, ComboViewHolder> {
    /**
     * Both are converted to pixels once in the constructor and reused on every bind.
     */
    int dp4;
    int dp15;

    public ComboAdapter(Context context, List<HomePageDataV2.Combo> list) {
        super(context, list);

        dp4 = DensityUtils.dp2px(context, 4);
        dp15 = DensityUtils.dp2px(context, 15);
    }

    @Override
    public ComboViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_combo, parent, false);
        return new ComboViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ComboViewHolder holder, int position) {

        final HomePageDataV2.Combo commodityDataInfo = getItem(holder.getLayoutPosition());
        holder.tvLabel.setText(commodityDataInfo.title);
        holder.tvPrice.setText(commodityDataInfo.price);
        context.getResources().getString(R.string.ply);
        holder.tvPly.setText("");
        // The count is shown with a unit character appended.
        holder.ivHui.setText(commodityDataInfo.count + "件");


        ImageLoaderUtil.load(context, commodityDataInfo.picture, R.drawable.big_radius_img_holder, holder.ivStone);

        // A non-empty soldoutText dims the picture with a semi-transparent black filter and shows
        // the text. The else branch clears both, so a recycled holder drops a previous overlay.
        if (!TextUtils.isEmpty(commodityDataInfo.soldoutText)) {
            holder.ivStone.setColorFilter(Color.parseColor("#44000000"));
            holder.tvSoldHint.setVisibility(View.VISIBLE);
            holder.tvSoldHint.setText(commodityDataInfo.soldoutText);
        } else {
            holder.ivStone.setColorFilter(0);
            holder.tvSoldHint.setVisibility(View.GONE);
        }


        // Bold is applied through the paint flag on each bind rather than through the layout.
        holder.tvPrice.getPaint().setFakeBoldText(true);


        // Top padding is 8dp and bottom is 15dp. The first card drops its left padding, the last
        // drops its right, and middle cards keep 4dp on both sides. With a single card the first
        // branch wins, so it keeps 4dp on the right.
        if (holder.getLayoutPosition() == 0) {
            holder.itemView.setPadding(0, dp4 * 2, dp4, dp15);
        } else if (holder.getLayoutPosition() == getItemCount() - 1) {
            holder.itemView.setPadding(dp4, dp4 * 2, 0, dp15);
        } else {
            holder.itemView.setPadding(dp4, dp4 * 2, dp4, dp15);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing happens unless windowParams exists, its webUrl is non-empty and the
                // context is a PreloadWebViewActivity.
                if (null != commodityDataInfo.windowParams
                        && !TextUtils.isEmpty(commodityDataInfo.windowParams.webUrl)
                        && context instanceof PreloadWebViewActivity) {
                    ((PreloadWebViewActivity) context).startFragment(commodityDataInfo.windowParams);
                }

            }
        });
    }
}
