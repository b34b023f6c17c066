/*
 * Switches a title view's background as the swipe_target content view moves. The title takes the
 * color from setColor once the content's top is at or above the title's height, and turns
 * transparent while the content sits lower.
 */
package com.rs.yunstone.behaviors;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.rs.yunstone.R;

public class HB extends CoordinatorLayout.Behavior<View> {
    public HB() {
    }
    /**
     * Stays 0 until setColor is called, and color 0 is fully transparent, so until then both
     * states look the same.
     */
    int color;
    public void setColor(int color) {
        this.color = color;
    }

    public HB(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child,
                                   View dependency) {
        return dependency.getId()== R.id.swipe_target;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View title,
                                          View dependency) {
        if (dependency.getTop() <= title.getHeight()){
            title.setBackgroundColor(color);
        }else {
            title.setBackgroundColor(Color.TRANSPARENT);

        }

        return true;
    }

}
