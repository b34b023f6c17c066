/*
 * Fills recommended-commodity rows with an image, title, price text, block number, area in ㎡ and
 * thickness in mm. A panel is shown only for commodity type 2, and the title gets a leading icon
 * for one shop type. Tapping a row opens its windowParams through the hosting
 * PreloadWebViewActivity.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.AdviceCommodityData;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;

import java.util.List;

/**
 * 推荐商品的适配器
 */

public class RecommendCommodityAdapter extends RSAdapter<AdviceCommodityData> {
  int height;

  public RecommendCommodityAdapter(Context context, List<AdviceCommodityData> list) {
    super(context, list);
    // 124/750 of screen width, e.g. 178 px on a 1080 px screen.
    height = ScreenUtil.getScreenWidth(context) * 124 / 750;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = newView(R.layout.item_recommend_stone_commodity);
    }

    ImageView ivStoneImag = getView(convertView, R.id.ivStoneImg);
    TextView tvStoneName = getView(convertView, R.id.tvStoneName);
    TextView tvPrice = getView(convertView, R.id.tvPrice);
    TextView tvTypes1 = getView(convertView, R.id.tvTypes1);
    TextView tvArea = getView(convertView, R.id.tvArea);
    TextView tvArea1 = getView(convertView, R.id.tvArea1);
    LinearLayout lv_shot = getView(convertView, R.id.lv_shot);
    final AdviceCommodityData commodityDataInfo = list.get(position);
    ImageLoaderUtil.loadSimple(context, commodityDataInfo.picture, ivStoneImag);
    tvStoneName.setText(commodityDataInfo.title);
    tvPrice.setText(commodityDataInfo.price);
    tvTypes1.setText(commodityDataInfo.blockNo);
    // Area and thickness are turned into text with String.valueOf and given their unit suffixes.
    tvArea.setText(String.valueOf(commodityDataInfo.area)+ "㎡");
    tvArea1.setText(String.valueOf(commodityDataInfo.fHeight)+ "mm");
    // Visibility is set in both directions so a recycled row does not keep another item's panel
    // state.
    lv_shot.setVisibility(commodityDataInfo.commoditytype == 2 ? View.VISIBLE : View.GONE);
    // The icon is set only when shopType is exactly "Lszy". Both other paths clear it, so recycled
    // rows lose an earlier icon.
    if (commodityDataInfo.shopType!= null){
      if (commodityDataInfo.shopType.equals("Lszy")){
        Drawable dr = context.getResources().getDrawable(R.drawable.img_price);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size; without this the icon has empty bounds.
        dr.setBounds(0,0,dr.getIntrinsicWidth(),dr.getIntrinsicHeight());
        tvStoneName.setCompoundDrawables(dr,null,null,null);
      }else {
        tvStoneName.setCompoundDrawables(null,null,null,null);
      }
    }else {
      tvStoneName.setCompoundDrawables(null,null,null,null);
    }


    // The context is cast to PreloadWebViewActivity without a check, so the adapter must be
    // created with that activity.
    convertView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((PreloadWebViewActivity) context).startFragment(commodityDataInfo.windowParams);
      }
    });
    return convertView;
  }
}
