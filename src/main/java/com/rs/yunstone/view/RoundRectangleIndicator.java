/*
 * Builds a single indicator view for a pager's indicator row. It is a small image 8 dp wide and 4
 * dp tall, converted to pixels with DensityUtils. It takes a left margin from indicator_margin and
 * uses the selector_indicator_rect drawable. Each call returns a new view.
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
import com.rs.yunstone.util.DensityUtils;

/**
 * indicator
 *
 */
public class RoundRectangleIndicator implements IndicatorShape {
    @Override
    public View buildIndicator(Context context) {

        Resources res = context.getResources();
        int indicatorSize = res.getDimensionPixelOffset(R.dimen.indicator_size);
        int indicatorMargin = res.getDimensionPixelOffset(R.dimen.indicator_margin);
        ImageView imageView = new ImageView(context);
        // On a 0 to 255 scale, 180 draws the image at about 70% opacity.
        imageView.setAlpha(180);
        // The size is fixed in dp here, unlike the margin, which comes from a dimension resource.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 4));
        params.setMargins(indicatorMargin, 0, 0, 0);

        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        Drawable s = res.getDrawable(R.drawable.selector_indicator_rect);
        imageView.setImageDrawable(s);
        return imageView;
    }
}
