/*
 * A ViewPager that gives up mostly vertical drags and survives an IllegalArgumentException thrown
 * while intercepting touches. dispatchTouchEvent records the raw down position. On each move it
 * drops the event when vertical travel from that point is larger than horizontal travel, so
 * neither the pager nor its children see that move.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class RequestTouchViewPager extends ViewPager {


    public RequestTouchViewPager(Context context) {
        super(context);
    }

    public RequestTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    private float downX = 0;
    private float downY = 0;
    private float curX = 0;
    private float curY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            curX = ev.getRawX();
            curY = ev.getRawY();
            // Raw screen coordinates are compared, and ties go to the pager: dx 20, dy 20 is
            // dispatched, while dx 10, dy 30 is dropped.
            if (Math.abs(curX - downX) < Math.abs(curY - downY)) {
                return false;
            } else {
                return super.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
