/*
 * A list-view adapter built on RSAdapter, which supplies newView, a view lookup and an optional
 * item click listener. Each row shows an attached stone's 1-based index, name, location and an
 * image. The image height is computed once for the whole list. The detail button opens
 * MultiWebActivity with the item's window parameters, and tapping the image reports the row
 * position to the listener.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.model.AttachStoneInfo;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;

import java.util.List;

public class AttachStoneAdapter extends RSAdapter<AttachStoneInfo> {
    /**
     * The image height is the screen width minus 32dp, scaled to an 11:17 ratio with integer
     * division. Example: width 1080 with 32dp as 96 gives 984 * 11 / 17 = 636.
     */
    private final int height;

    public AttachStoneAdapter(Context context, List<AttachStoneInfo> items) {
        super(context, items);
        int screenWidth = ScreenUtil.getScreenWidth(context);
        int dp = screenWidth - DensityUtils.dp2px(context, 32);
        height = dp * 11 / 17;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = newView(R.layout.item_attach_info);
        TextView tvIndex = getView(convertView, R.id.tvIndex);
        TextView tvStoneName = getView(convertView, R.id.tvStoneName);
        TextView tvPrice = getView(convertView, R.id.tvPrice);
        TextView tvWatchDetail = getView(convertView, R.id.tvWatchDetail);
        ImageView ivStoneImg = getView(convertView, R.id.ivStoneImg);
        ViewGroup.LayoutParams layoutParams = ivStoneImg.getLayoutParams();
        // A freshly inflated view may have no layout params yet, so full-width params are created
        // before the height is applied.
        if (layoutParams == null)
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        layoutParams.height = height;
        ivStoneImg.setLayoutParams(layoutParams);

        final AttachStoneInfo item = getItem(position);
        // The price text view shows the location field.
        tvPrice.setText(item.location);
        tvStoneName.setText(item.stoneName);
        tvIndex.setText((position + 1) + "");
        tvWatchDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MultiWebActivity.class)
                        .putExtra("window_params", item.windowParams));
            }
        });
        ImageLoaderUtil.loadWithoutAnimate(context, item.imgUrl, ivStoneImg);
        ivStoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The image click is ignored when no listener has been set.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position);
            }
        });
        return convertView;
    }
}
