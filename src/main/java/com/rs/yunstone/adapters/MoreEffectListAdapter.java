/*
 * Binds StoneData items into a three-column list of stone effect cards. The constructor works out
 * one image size from the screen width, and every bound row reuses it. Each row gets its name,
 * image and area flag, a click that opens MultiWebActivity with the item's WindowParams, and outer
 * margins trimmed by column.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestOptions;
import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.model.StoneData;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.viewholders.MoreEffectListViewHolder;

import java.util.List;

public class MoreEffectListAdapter extends RSRAdapter<StoneData, MoreEffectListViewHolder> {


    /**
     * Image width in pixels is the screen width less 20dp, split into three. With a 1080px screen
     * at density 3: (1080 - 60) / 3 = 340.
     */
    private int viewWidth;
    /**
     * Image height is taken from the full screen width, not from viewWidth: 1080 * 31 / 75 = 446
     * after integer division.
     */
    private int viewHeight;

    public MoreEffectListAdapter(Context context, List<StoneData> mList) {
        super(context, mList);
        int width = ScreenUtil.getScreenWidth(context);
        viewWidth = (width - DensityUtils.dp2px(context, 20)) / 3;
        viewHeight = width * 31 / 75;
    }

    @Override
    public MoreEffectListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_effect_stone, parent, false);
        return new MoreEffectListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MoreEffectListViewHolder holder, int position) {
        final StoneData stoneData = getItem(position);
        holder.tvStone.setText(stoneData.itemName);
        ViewGroup.LayoutParams params = holder.ivStone.getLayoutParams();
        params.width = viewWidth;
        params.height = viewHeight;
        holder.ivStone.setLayoutParams(params);
        ImageLoaderUtil.load(context, stoneData.imgPath, RequestOptions.noAnimation(), holder.ivStone);
        ImageLoaderUtil.load(context, stoneData.areaFlag, RequestOptions.noAnimation(), holder.ivAreaFlag);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set on every row, but for items without WindowParams it returns
                // at once, so the tap does nothing.
                if (stoneData.WindowParams == null)
                    return;
                context.startActivity(new Intent(context, MultiWebActivity.class)
                        .putExtra("window_params", stoneData.WindowParams));

            }
        });
        // At density 3, widthMargin is 15px and marginRatio is 4 * 15 / 6 = 10. So the outer side
        // of column 0 and of column 2 gets 5px, and sides facing a neighbour get 0.
        int widthMargin = DensityUtils.dp2px(context, 5);
        int heightMargin = DensityUtils.dp2px(context, 2.5f);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llContent.getLayoutParams();
        int marginRatio = 4 * widthMargin / 6;
        // position % 3 gives the column only when items fill three per row in order. Both margins
        // are set in every branch, so a recycled holder never keeps the previous row's margins.
        int flag = position % 3;
        if (flag == 0) {
            layoutParams.leftMargin = widthMargin - marginRatio;
        } else {
            layoutParams.leftMargin = 0;
        }
        if (flag == 2) {
            layoutParams.rightMargin = widthMargin - marginRatio;
        } else {
            layoutParams.rightMargin = 0;
        }

        holder.llContent.setLayoutParams(layoutParams);
    }
}
