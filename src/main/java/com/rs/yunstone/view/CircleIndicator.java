/*
 * Builds one ImageView per call, sized and spaced from dimension resources, for a caller to add to
 * an indicator row such as the container that LoopViewPagerAdapter fills.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.rs.yunstone.R;

/**
 * indicator: a round dot of indicator_size whose drawable is a selector (selector_indicator2 unless
 * another one is given), so the selected or activated dot looks different.
 */
public class CircleIndicator implements IndicatorShape {

    /**
     * Drawable resource id of the selector; each indicator built loads its own drawable from it.
     */
    private final int selectorRes;

    public CircleIndicator() {
        this(R.drawable.selector_indicator2);
    }

    public CircleIndicator(@DrawableRes int selectorRes) {
        this.selectorRes = selectorRes;
    }

    @Override
    public View buildIndicator(Context context) {
        Resources res = context.getResources();
        int indicatorSize = res.getDimensionPixelOffset(R.dimen.indicator_size);
        int indicatorMargin = res.getDimensionPixelOffset(R.dimen.indicator_margin);
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        // Only a left margin is set, so the dots are spaced by indicator_margin and the first dot
        // also gets that gap on its left.
        params.setMargins(indicatorMargin, 0, 0, 0);
        // These LinearLayout params centre the dot across the row when the container is a
        // LinearLayout.
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        // The selector picks its image from the selected or activated state that the caller sets
        // on this view.
        imageView.setImageDrawable(res.getDrawable(selectorRes));
        return imageView;
    }
}
