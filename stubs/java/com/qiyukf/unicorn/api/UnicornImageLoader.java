// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): only what this app calls.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/** Loads the images the customer-service screens show; the app supplies it to Unicorn.config. */
public interface UnicornImageLoader {
    /** Blocks until the image is loaded; returns null when it cannot be loaded. */
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
