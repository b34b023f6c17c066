package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Progress bar with the percentage drawn on it: the library's NumberProgressBar under this
 * package's name, as the download dialog layout uses it.
 */
public class NumberProgressBar extends com.daimajia.numberprogressbar.NumberProgressBar {

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
