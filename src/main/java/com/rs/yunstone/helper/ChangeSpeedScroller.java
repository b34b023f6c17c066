/*
 * Scroller that replaces the duration a caller asks for with its own fixed value, 250 ms unless
 * setDuration changes it.
 */
package com.rs.yunstone.helper;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ChangeSpeedScroller extends Scroller  {
    private int mDuration=250;

    public ChangeSpeedScroller(Context context) {
        super(context);
    }
    public ChangeSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
    public ChangeSpeedScroller(Context context, Interpolator interpolator,boolean flag) {
        super(context, interpolator,flag);
    }
    public void setDuration(int myduration){
        this.mDuration=myduration;
    }

    /**
     * The caller's duration argument is dropped in favour of mDuration.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
    /**
     * The four-argument form passes through unchanged, so it uses Scroller's own default duration
     * rather than mDuration.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy);
    }
}
