/*
 * Binds the goods inside one combo. Each row shows a struck-through original price with the unit
 * given to the constructor, the goods picture and a sold-out overlay. The ivAdd view appears
 * between rows and is hidden on the last one. A tap on any row opens the same targetPageParams
 * page.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.model.ComboListData;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.NumberUtil;
import com.rs.yunstone.util.UrlUtil;
import com.rs.yunstone.viewholders.ComboItemVh;

import java.util.List;

public class ComboItemAdapter extends RSRAdapter<ComboListData.ComboData.ComboItem, ComboItemVh> {

    /**
     * Unit text appended after every price, shared by all rows.
     */
    String unit;
    int dp12;
    /**
     * Page opened by a tap on any row, whichever row it is.
     */
    private WindowParams targetPageParams;

    public ComboItemAdapter(Context context, List<ComboListData.ComboData.ComboItem> list, String unit, WindowParams targetPageParams) {
        super(context, list);
        this.dp12 = DensityUtils.dp2px(context, 12);
        this.unit = unit;
        this.targetPageParams = targetPageParams;
    }

    @Override
    public ComboItemVh onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ComboItemVh(LayoutInflater.from(context).inflate(R.layout.item_combo_body, parent, false));
    }

    @Override
    public void onBindViewHolder(ComboItemVh holder, int position) {

        ComboListData.ComboData.ComboItem comboItem = getItem(holder.getLayoutPosition());
        // ivAdd is hidden only on the last row, and it is set on every bind because holders are
        // reused.
        holder.ivAdd.setVisibility(holder.getLayoutPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);


        // The price text has the form "¥ <price>/<unit>", for example "¥ 120/m" when unit is "m".
        final String s = "¥ "+NumberUtil.stringValue(comboItem.goodsPrice, 0) + "/" + unit;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(s);
        StrikethroughSpan span = new StrikethroughSpan();
        // The strikethrough spans the whole string, covering the symbol, price and unit.
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvComboOrigin.setText(spannableString);


        // The picture URL is encoded and then decoded before loading. The result is written back
        // into the item, so each later bind repeats the round trip on the stored value.
        comboItem.picture = UrlUtil.getURLEncoderStringO(comboItem.picture);
        comboItem.picture = UrlUtil.URLDecoderString(comboItem.picture);
        ImageLoaderUtil.loadSimple(context, comboItem.picture, holder.ivComboItemImg);
        // Only the last row gets 12dp of right padding. Other rows reset it to zero because
        // holders are reused.
        holder.itemView.setPadding(0, 0, holder.getLayoutPosition() == getItemCount() - 1 ? this.dp12 : 0, 0);

        // The click cast requires the adapter's context to be a PreloadWebViewActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((PreloadWebViewActivity) context).startFragment(targetPageParams);

            }
        });

        // Same sold-out logic as the combo cards: dim the picture and show the text, or clear
        // both.
        if (!TextUtils.isEmpty(comboItem.soldoutText)) {
            holder.ivComboItemImg.setColorFilter(Color.parseColor("#44000000"));
            holder.tvSoldHint.setVisibility(View.VISIBLE);
            holder.tvSoldHint.setText(comboItem.soldoutText);
        } else {
            holder.ivComboItemImg.setColorFilter(0);
            holder.tvSoldHint.setVisibility(View.GONE);
        }
    }
}
