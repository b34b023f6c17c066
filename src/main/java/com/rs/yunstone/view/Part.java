package com.rs.yunstone.view;

import android.graphics.RectF;

/**
 * One part of a huge image: where it lies in the HugeImageView and the url it is loaded from.
 * Parts are pooled by PartManager and reset for each use.
 */
public class Part {

    HugeImageView view;
    String url;
    final RectF location = new RectF();

    public void reset(HugeImageView view, String url, RectF location) {
        this.view = view;
        this.url = url;
        this.location.set(location);
    }
}
