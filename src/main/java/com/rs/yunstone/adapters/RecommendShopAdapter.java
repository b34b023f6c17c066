/*
 * Builds one ListView row per shop and reuses rows the list hands back. Child views come from
 * RSAdapter's tag cache, and the logo loads with a placeholder. The goods strip gets a fresh
 * RecommendGoodsInShopAdapter on every bind, so a reused row never shows the previous shop's
 * goods.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.ShopDataInfo;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.ImageLoaderUtil;

import java.util.List;

/**
 * Recommended shops: logo and name, with the shop's goods in a horizontal strip below. A tap on
 * the row opens the shop.
 */
public class RecommendShopAdapter extends RSAdapter<ShopDataInfo> {

    public RecommendShopAdapter(Context context, List<ShopDataInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = newView(R.layout.item_good_shop_recommendation);
        }
        ImageView ivShopLogo = getView(convertView, R.id.ivShopLogo);
        TextView tvShopName = getView(convertView, R.id.tvShopName);
        RecyclerView rvProduct = getView(convertView, R.id.rvProduct);

        final ShopDataInfo shopData = getItem(position);
        ImageLoaderUtil.load(context, shopData.shopLogo, R.drawable.default_image_holder, ivShopLogo);
        tvShopName.setText(shopData.shopName);

        // A recycled row already has its horizontal manager, so only the adapter changes per shop.
        if (rvProduct.getLayoutManager() == null) {
            rvProduct.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        rvProduct.setAdapter(new RecommendGoodsInShopAdapter(context, shopData.goods));

        // Set on each bind so a recycled row opens the shop it now shows, not the one it showed
        // before. When the context is not a PreloadWebViewActivity the tap does nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof PreloadWebViewActivity) {
                    ((PreloadWebViewActivity) context).startFragment(shopData.WindowParams);
                }
            }
        });
        return convertView;
    }
}
