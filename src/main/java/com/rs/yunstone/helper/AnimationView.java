/*
 * Exposes a view's background colour as an int that can be set and read.
 */
package com.rs.yunstone.helper;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

public class AnimationView {
    View view;

    public AnimationView(View view) {
        this.view = view;
    }

    public void setColor(int color) {
        view.setBackgroundColor(color);
    }

    /**
     * Throws ClassCastException unless the background is a ColorDrawable, such as the one
     * setBackgroundColor installs through setColor.
     */
    public int getColor() {
        ColorDrawable drawable = (ColorDrawable) view.getBackground();
        return drawable.getColor();
    }
}
