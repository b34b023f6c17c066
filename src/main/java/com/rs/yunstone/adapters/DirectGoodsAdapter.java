/*
 * Shows discounted goods in a RecyclerView of at most 18 cards, each with an image, name, price
 * and struck-through original price. Binding gives only the last visible card a right margin, so
 * the end of the row has spacing. A tap passes the item's window parameters to
 * PreloadWebViewActivity when a web URL exists.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.GridPreferredType;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.viewholders.GridPreferredTypeVH;

import java.util.List;

public class DirectGoodsAdapter extends RSRAdapter<GridPreferredType, GridPreferredTypeVH> {
    /**
     * Right margin for the last card, converted once from 16dp to pixels in the constructor.
     */
    int dp16;

    public DirectGoodsAdapter(Context context, List<GridPreferredType> list) {
        super(context, list);
        dp16 = DensityUtils.dp2px(context, 16);

    }

    @Override
    public int getItemCount() {
        // Caps the rows at 18, so with 25 items only indices 0 to 17 are bound.
        return Math.min(super.getItemCount(), 18);
    }

    @Override
    public GridPreferredTypeVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_direct_goods, parent, false);
        return new GridPreferredTypeVH(convertView);
    }

    @Override
    public void onBindViewHolder(GridPreferredTypeVH holder, int position) {
        final GridPreferredType gridPreferredType = (GridPreferredType) getDataList().get(holder.getLayoutPosition());
        ImageLoaderUtil.load(context, gridPreferredType.imgPath, R.drawable.default_image_holder, holder.ivStoneImg);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Compares against the capped count, so with 25 items index 17 gets the margin. The else
        // branch resets the margin because a recycled holder may still carry it from the last
        // position.
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            layoutParams.rightMargin = dp16;
        } else {
            layoutParams.rightMargin = 0;
        }
        holder.tvName.setText(gridPreferredType.itemName);
        holder.tvPrice.setText(gridPreferredType.price);
        holder.tvOriginalPrice.setText(gridPreferredType.originalPrice);
        // ORs the strike-through flag into the existing paint flags, so the other flags stay set.
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without window parameters, or with an empty web URL, the tap does nothing. A
                // context that is not a PreloadWebViewActivity also ignores it.
                if (gridPreferredType.WindowParams == null || TextUtils.isEmpty(gridPreferredType.WindowParams.webUrl)) {
                    return;
                }
                if (context instanceof PreloadWebViewActivity) {
                    ((PreloadWebViewActivity) context).startFragment(gridPreferredType.WindowParams);
                }
            }
        });
    }

}
