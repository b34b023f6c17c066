package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Zoomable view for large images, tiled and subsampled: the library's SubsamplingScaleImageView
 * under this package's name, taking this package's ImageSource.
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setImage(ImageSource imageSource) {
        setImage(imageSource.source);
    }

    /**
     * The library's image event listener, named through this class as Kotlin callers write it.
     */
    public interface OnImageEventListener extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener {
    }
}
