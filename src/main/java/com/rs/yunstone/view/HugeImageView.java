package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * View for very large images, shown by parts (see Part and PartManager).
 */
public class HugeImageView extends SubsamplingScaleImageView {

    public HugeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
