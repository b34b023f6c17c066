// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): only what this app calls.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/** Receives an image that UnicornImageLoader.loadImage has loaded, or its failure. */
public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
