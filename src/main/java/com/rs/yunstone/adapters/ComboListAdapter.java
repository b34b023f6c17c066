/*
 * Shows bundle offers in a RecyclerView. Each row gets the title, an optional total, a
 * smaller-sized price with a per-unit suffix, an optional savings label and a buy button. The
 * button's text and enabled state come from the sell-out code and whether the viewer is the
 * seller. Buy clicks go to the listener given in the constructor, and every bind builds a nested
 * ComboItemAdapter for the bundle's items.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.model.ComboListData;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.NumberUtil;
import com.rs.yunstone.viewholders.ComboDataVH;

import java.util.List;

public class ComboListAdapter
    extends RSRAdapter<ComboListData.ComboData, ComboDataVH> {
  /**
   * Receives the bound bundle on a buy click; when null, clicks do nothing.
   */
  private onBuyButtonClickListener listener;

  public ComboListAdapter(Context context, List<ComboListData.ComboData> list,
      onBuyButtonClickListener listener) {
    super(context, list);
    this.listener = listener;
  }

  @Override
  public ComboDataVH onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ComboDataVH(
        LayoutInflater.from(context).inflate(R.layout.item_combo_list, parent, false));
  }

  @Override
  public void onBindViewHolder(ComboDataVH holder, int position) {
    final ComboListData.ComboData data = getItem(position);
    holder.tvComboName.setText(data.title);
    // When hasSomething is false the area text is cleared, so a recycled row shows no stale total.
    if (data.hasSomething()) {
      holder.tvComboArea.setText("共" + data.getTotal());
    } else {
      holder.tvComboArea.setText("");
    }
    // setText replaces whatever a recycled holder showed before the price span is appended after
    // this prefix.
    holder.tvComboPrice.setText("套餐价 ");
    SpannableStringBuilder sb = new SpannableStringBuilder(
        "¥" + NumberUtil.stringValue(data.price, 0) + "/" + data.getUnit());
    // AbsoluteSizeSpan with dip false takes pixels, so 12 sp is converted first. The whole
    // "¥<price>/<unit>" string then renders at 12 sp after the unsized prefix.
    int sp = DensityUtils.sp2px(context, 12);
    AbsoluteSizeSpan ss = new AbsoluteSizeSpan(sp, false);
    sb.setSpan(ss, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    holder.tvComboPrice.append(sb);
    // Zero or negative savings hide the label entirely.
    if (data.saveMoney > 0) {
      holder.tvComboSave.setText("立省 ¥" + NumberUtil.stringValue(data.saveMoney, 0));
      holder.tvComboSave.setVisibility(View.VISIBLE);
    } else {
      holder.tvComboSave.setText(" ");
      holder.tvComboSave.setVisibility(View.GONE);
    }
    // 0 means for sale ("add to cart", enabled), 1 reserved and 2 sold (both disabled). Any other
    // code leaves the button's text and enabled state as the holder already had them.
    if (data.isSellOut == 0) {
      holder.tvBuy.setText("加入购物车");
      holder.tvBuy.setEnabled(true);
    } else if (data.isSellOut == 1) {
      holder.tvBuy.setText("已预订");
      holder.tvBuy.setEnabled(false);
    } else if (data.isSellOut == 2) {
      holder.tvBuy.setText("已售出");
      holder.tvBuy.setEnabled(false);
    }

    // Runs after the sell-out branch so a seller's own bundle stays disabled even when it is for
    // sale.
    if (data.isSelf) {//用户是卖家 套餐不能下单
      holder.tvBuy.setEnabled(false);
    }
    // The listener captures this bind's final data, so a click reports the bundle shown in the
    // row.
    holder.tvBuy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onClick(data);
        }
      }
    });

    // Every bind creates a fresh nested adapter from this bundle's item list, unit and detail
    // params.
    holder.recyclerCombo.setAdapter(new ComboItemAdapter(context, data.comboItemList, data.getUnit(),data.comboListDetailParams));
  }

  public interface onBuyButtonClickListener {
    void onClick(ComboListData.ComboData comboData);
  }
}
