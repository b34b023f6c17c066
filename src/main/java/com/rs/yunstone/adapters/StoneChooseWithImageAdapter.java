/*
 * Shows stones as rows with an image, a name, optional type and color labels, and a marker with
 * three states: disabled, selected or normal. Implementing LoadMoreModule turns on
 * BaseQuickAdapter's load-more support, so the owning screen can page the list.
 */
package com.rs.yunstone.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rs.yunstone.R;
import com.rs.yunstone.model.SecondClassifyData;
import com.rs.yunstone.model.SortModel;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.StringUtils;

public class StoneChooseWithImageAdapter extends BaseQuickAdapter<SortModel, BaseViewHolder> implements LoadMoreModule {

    public StoneChooseWithImageAdapter() {
        super(R.layout.item_stone_choose_with_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, SortModel item) {
        // Disabled is checked first, so a disabled item shows the disabled icon even when it is
        // also marked selected.
        if (item.isDisable()) {
            holder.setImageResource(R.id.ivSelect, R.drawable.icon_select_disabled);
        } else if (item.isSelected()) {
            holder.setImageResource(R.id.ivSelect, R.drawable.btn_select_focus);
        } else {
            holder.setImageResource(R.id.ivSelect, R.drawable.btn_select_normal);
        }

        SecondClassifyData secondClassifyData = item.data;
        holder.setText(R.id.tvStoneName, secondClassifyData.name);
        final ImageView imageView = (ImageView) holder.getView(R.id.ivStoneImg);
        // The image URL is built with a target size of 120 by 170 dp converted to pixels; on a 3x
        // screen those are 360 and 510.
        String imgUrl = StringUtils.getUrlWithArgs(secondClassifyData.img, DensityUtils.dp2px(getContext(), 120), DensityUtils.dp2px(getContext(), 170));
        ImageLoaderUtil.load(getContext(), imgUrl, R.drawable.icon_default_avatar, imageView);
        // Each label is hidden when its text is null or empty and shown otherwise. Setting both
        // states resets any label that a recycled row had hidden.
        holder.setGone(R.id.tvItemType, TextUtils.isEmpty(secondClassifyData.typeName));
        holder.setGone(R.id.tvItemColor, TextUtils.isEmpty(secondClassifyData.colorName));
        holder.setText(R.id.tvItemType, secondClassifyData.typeName);
        holder.setText(R.id.tvItemColor, secondClassifyData.colorName);
    }
}
