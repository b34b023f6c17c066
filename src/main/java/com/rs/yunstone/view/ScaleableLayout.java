/*
 * A FrameLayout that gives press feedback: it shrinks to 95% on touch-down and returns to full
 * size on release or cancel, each over 50 ms. The animation starts in dispatchTouchEvent before
 * normal dispatch. Children therefore still receive every event, and the result of dispatch is
 * unchanged.
 */
package com.rs.yunstone.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScaleableLayout extends FrameLayout {
    public ScaleableLayout(@NonNull Context context) {
        super(context);
    }

    public ScaleableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleableLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScaleableLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Each press starts new animators from fixed start values, so a quick second press
            // snaps back to 1 and shrinks again even if the last animation had not finished.
            ObjectAnimator.ofFloat(this, "scaleX", new float[]{1f, 0.95f}).setDuration(50).start();
            ObjectAnimator.ofFloat(this, "scaleY", new float[]{1f, 0.95f}).setDuration(50).start();
        }
        // Cancel is handled as well, so the layout returns to full size when a parent takes over
        // the gesture.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            ObjectAnimator.ofFloat(this, "scaleX", new float[]{0.95f, 1f}).setDuration(50).start();
            ObjectAnimator.ofFloat(this, "scaleY", new float[]{0.95f, 1f}).setDuration(50).start();
        }
        return super.dispatchTouchEvent(ev);
    }
}
