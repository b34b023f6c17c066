package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * ImageView with rounded corners, drawn by RoundedImageView. Without a radius from the layout the
 * corners are rounded by 8 dp.
 */
public class CustomRoundAngleImageView extends RoundedImageView {

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getMaxCornerRadius() == 0) {
            setCornerRadius(8 * getResources().getDisplayMetrics().density);
        }
    }
}
