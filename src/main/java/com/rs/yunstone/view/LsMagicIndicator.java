package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The tab indicator of the home and discovery pages: a MagicIndicator under this package's name.
 */
public class LsMagicIndicator extends MagicIndicator {

    public LsMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
