// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): only what this app calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** A marker or location icon: a bitmap, a drawable resource, or a default marker hue. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
