/*
 * Binds a shop's recommended goods into item_recommend_goods_in_shop views, each showing an image,
 * the area to two decimals in m² and the name. Each item except the last gets a right margin of
 * 1/75 of the screen width as a gap. A tap opens the item's window parameters in the hosting
 * PreloadWebViewActivity.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.model.ShopDataInfo;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.NumberUtil;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.viewholders.RecommendGoodsInShopVH;

import java.util.List;

public class RecommendGoodsInShopAdapter extends RSRAdapter<ShopDataInfo.Item, RecommendGoodsInShopVH> {


    public RecommendGoodsInShopAdapter(Context context, List<ShopDataInfo.Item> list) {
        super(context, list);
    }

    @Override
    public RecommendGoodsInShopVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_goods_in_shop, parent, false);
        return new RecommendGoodsInShopVH(view);
    }

    @Override
    public void onBindViewHolder(RecommendGoodsInShopVH holder, int position) {
        // The layout position is used both to fetch the item and to test whether it is the last
        // one.
        final int layoutPosition = holder.getLayoutPosition();
        final ShopDataInfo.Item item = getItem(layoutPosition);

        ImageLoaderUtil.loadSimple(context, item.itemImg, holder.ivStone);
        holder.tvStoneArea.setText(NumberUtil.stringValue(item.area, 2, true) + "m²");
        holder.tvStoneName.setText(item.itemName);

        // Integer division: a 1080px screen gives a 14px gap.
        int margin = ScreenUtil.getScreenWidth(context) / 75;
        // RecyclerView's item layout params extend MarginLayoutParams, so the cast holds. Both
        // branches set rightMargin, so a recycled view never keeps the gap it had at another
        // position.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        if (layoutPosition < getItemCount() - 1) {
            marginLayoutParams.rightMargin = margin;
        } else {
            marginLayoutParams.rightMargin = 0;
        }
        holder.itemView.setLayoutParams(marginLayoutParams);

        // The cast in the listener is unguarded, so the host context must be a
        // PreloadWebViewActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PreloadWebViewActivity) context).startFragment(item.windowParams);
            }
        });
    }

}
