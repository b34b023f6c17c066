/*
 * Holds one shared Drawable in a single lazily created instance; the nested Holder class builds it
 * on the first getSingleInstance call. The value starts null and each setDrawable overwrites it.
 */
package com.rs.yunstone.helper;

import android.graphics.drawable.Drawable;

/**
 * 保存一个共享的drawable的单例
 */

public class DrawableHolder {
    Drawable drawable;

    public static DrawableHolder getSingleInstance() {
        return Holder.instance;
    }

    private static class Holder {
        static DrawableHolder instance = new DrawableHolder();
    }

    private DrawableHolder() {
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
