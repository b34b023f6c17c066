/*
 * Builds a single bar-shaped indicator for a row of pager indicators. Its width comes from
 * indicator_length and its height from small_indicator_size. It takes a left margin from
 * indicator_margin and shows the rect_selector_indicator drawable. Each call returns a new view.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rs.yunstone.R;

/**
 * indicator
 *
 */
public class RectIndicator implements IndicatorShape {
    @Override
    public View buildIndicator(Context context) {

        Resources res = context.getResources();
        int indicatorSize = res.getDimensionPixelOffset(R.dimen.small_indicator_size);
        int indicatorLength = res.getDimensionPixelOffset(R.dimen.indicator_length);
        int indicatorMargin = res.getDimensionPixelOffset(R.dimen.indicator_margin);
        ImageView imageView = new ImageView(context);
        // ImageView alpha here is on a 0 to 255 scale, so 180 draws the image at about 70%
        // opacity.
        imageView.setAlpha(180);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorLength, indicatorSize);
        // Left margin only, so each indicator is pushed away from whatever sits before it in the
        // row.
        params.setMargins(indicatorMargin, 0, 0, 0);

        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        Drawable gdd = res.getDrawable(R.drawable.rect_selector_indicator);
        imageView.setImageDrawable(gdd);
        return imageView;
    }
}
