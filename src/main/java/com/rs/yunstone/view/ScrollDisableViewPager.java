/*
 * A ViewPager whose swiping starts disabled. While disabled it neither intercepts nor handles
 * touches, so children keep them and pages change only when set from code.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollDisableViewPager extends ViewPager {

    /**
     * Off by default; setScrollerAble(true) restores normal swiping.
     */
    private boolean isScrollable = false;

    public ScrollDisableViewPager(Context context) {
        super(context);
    }

    public ScrollDisableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollerAble(boolean b) {
        isScrollable = b;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isScrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isScrollable) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
