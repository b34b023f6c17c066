package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar view: the library's CircleImageView under this package's name, as the layouts use it.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
