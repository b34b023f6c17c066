package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Back arrow icon of the title bar items; the click is handled by the title bar item around it.
 */
public class BindBackImageView extends ImageView {

    public BindBackImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
