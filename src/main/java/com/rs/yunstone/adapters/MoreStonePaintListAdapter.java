/*
 * Binds MosaicData items into stone-painting cards with a name, a styled price, a sale-state
 * overlay and a cover image whose height follows the bitmap's shape. The price is built in a
 * SpannableStringBuilder: auction items (saleType 2) get a grey label, a red amount and a hammer
 * icon. Any price gets enlarged digits between the money unit and the decimal point. The cover is
 * loaded through ImageLoaderUtil with a MyRequestListener, which resizes the ImageView to
 * viewWidth once the bitmap arrives. Tapping a card opens MultiWebActivity when windowParams is
 * set.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.model.MosaicData;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.util.SystemUtil;
import com.rs.yunstone.viewholders.MoreStonePaintViewHolder;

import java.util.List;

public class MoreStonePaintListAdapter extends RSRAdapter<MosaicData, MoreStonePaintViewHolder> {

    /**
     * Card width in pixels is half the screen less 8dp, since 16 / 2 is integer 8. At 1080px and
     * density 3: 540 - 24 = 516. MyRequestListener reads this value when it sizes the cover.
     */
    int viewWidth;

    public MoreStonePaintListAdapter(Context context, List<MosaicData> list) {
        super(context, list);
        this.viewWidth = ScreenUtil.getScreenWidth(context) / 2 - DensityUtils.dp2px(context, 16 / 2);
    }


    @Override
    public MoreStonePaintViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_stone_paint, parent, false);
        return new MoreStonePaintViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MoreStonePaintViewHolder holder, int position) {
        final MosaicData stoneData = getItem(position);
        holder.tvStone.setText(stoneData.stoneName);
        String currentPrice = context.getString(R.string.current_price);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Only saleType 2 prepends the label. Other types show the bare price, so the label-based
        // offsets below matter only in that case.
        if (stoneData.saleType == 2) {
            builder.append(currentPrice);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, currentPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(stoneData.price);
        String s = builder.toString();
        // Indices are searched in the plain string, which lines up with the builder because spans
        // add no characters.
        int moneyIndex = s.indexOf(SystemUtil.getMoneyUnit(this.context));
        int dotIndex = s.indexOf(".");
        // Enlarges the characters after the unit up to the dot to 15dp (the true flag means dip
        // units). For example, with the unit at index 4 and the dot at 8, the span covers 5..8,
        // the integer digits. It is skipped when there is no unit, no dot, or the dot comes first.
        if (dotIndex > moneyIndex && moneyIndex >= 0) {
            builder.setSpan(new AbsoluteSizeSpan(15, true), moneyIndex + 1, dotIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (stoneData.saleType == 2) {
            // The red colour runs to the end of the text. Without a unit, it starts at the end of
            // the label.
            int firstIndex = moneyIndex < 0 ? currentPrice.length() : moneyIndex;
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#f02e2e")), firstIndex, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.tvPrice.setText(builder);
        if (stoneData.saleType == 2) {
            // A compound drawable needs bounds before setCompoundDrawables; here they are its
            // intrinsic size. The else branch clears the drawable so recycled rows of other sale
            // types lose the icon.
            Drawable rightImg = context.getResources().getDrawable(R.drawable.ic_hammer);
            rightImg.setBounds(0, 0, rightImg.getIntrinsicWidth(), rightImg.getIntrinsicHeight());
            holder.tvPrice.setCompoundDrawables(null, null, rightImg, null);
        } else {
            holder.tvPrice.setCompoundDrawables(null, null, null, null);
        }
        // An empty or "Y" status counts as available: colour filter 0 is fully transparent, so
        // there is no visible tint, and the hint is hidden. Any other status darkens the cover
        // with translucent black and shows "已预订" for B, "已售出" for S, and empty text otherwise.
        if (TextUtils.isEmpty(stoneData.status) || "Y".equals(stoneData.status)) {
            holder.ivStone.setColorFilter(0);
            holder.tvSoldHint.setVisibility(View.GONE);
        } else {
            holder.ivStone.setColorFilter(Color.parseColor("#44000000"));
            holder.tvSoldHint.setVisibility(View.VISIBLE);
            holder.tvSoldHint.setText("B".equals(stoneData.status) ? "已预订" : ("S".equals(stoneData.status) ? "已售出" : ""));
        }
        // The listener keeps the same ImageView so its size can be set once the real bitmap
        // dimensions are known.
        ImageLoaderUtil.loadBitmapWithListener(context, stoneData.coverImage, RequestOptions.noAnimation(),
                holder.ivStone, new MyRequestListener(holder.ivStone));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stoneData.windowParams == null)
                    return;
                context.startActivity(new Intent(context, MultiWebActivity.class)
                        .putExtra("window_params", stoneData.windowParams));

            }
        });
    }

    /**
     * A Glide listener that makes the cover viewWidth wide, with a height that follows the bitmap.
     * Both callbacks return false, so Glide still delivers the result or error to the target as
     * usual.
     */
    class MyRequestListener implements RequestListener<Bitmap> {
        private final ImageView view;

        public MyRequestListener(ImageView ivStone) {
            this.view = ivStone;

        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // A zero-sized bitmap would divide by zero below, so it falls back to a 750:200 shape.
            // At viewWidth 516: 516 * 200 / 750 = 137.
            if (resource.getHeight() == 0 || resource.getWidth() == 0) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = viewWidth;
                layoutParams.height = viewWidth * 200 / 750;
                view.setLayoutParams(layoutParams);
                return false;
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = viewWidth;
            // Keeps the bitmap's aspect ratio: a 750x1000 bitmap at viewWidth 516 gives 516 * 1000
            // / 750 = 688.
            layoutParams.height = viewWidth * resource.getHeight() / resource.getWidth();
            view.setLayoutParams(layoutParams);
            return false;
        }
    }
}
