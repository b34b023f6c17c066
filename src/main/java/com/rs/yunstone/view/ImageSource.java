package com.rs.yunstone.view;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Image to show in a SubsamplingScaleImageView: a bitmap in memory or an image at a Uri (file or
 * content), which is then decoded tile by tile.
 */
public final class ImageSource {

    final com.davemorrissey.labs.subscaleview.ImageSource source;

    private ImageSource(com.davemorrissey.labs.subscaleview.ImageSource source) {
        this.source = source;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(com.davemorrissey.labs.subscaleview.ImageSource.bitmap(bitmap));
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(com.davemorrissey.labs.subscaleview.ImageSource.uri(uri));
    }
}
