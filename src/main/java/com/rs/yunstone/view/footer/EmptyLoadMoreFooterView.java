/*
 * Footer for the swipe-to-load layout's load-more gesture, driving a ring progress drawable tinted
 * with four colors. The constructor builds the drawable and reads the pull distance that counts as
 * a full pull. During a drag, onMove turns the offset into a fill fraction. onLoadMore starts the
 * ring spinning and onComplete stops it. The other trigger callbacks do nothing.
 */
package com.rs.yunstone.view.footer;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.rs.yunstone.R;
import com.rs.yunstone.view.drawable.google.RingProgressDrawable;

public class EmptyLoadMoreFooterView extends FrameLayout implements SwipeTrigger, SwipeLoadMoreTrigger {

    private RingProgressDrawable ringProgressDrawable;

    /**
     * Pull distance in pixels, from the load_more_trigger_offset_empty dimension, that maps to a
     * fraction of 1.0 in onMove.
     */
    private int mTriggerOffset;

    public EmptyLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public EmptyLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Built before inflation finishes, so the drawable exists before any trigger callback can
        // reach it.
        ringProgressDrawable = new RingProgressDrawable(context);
        Resources res = getResources();
        ringProgressDrawable.setColors(res.getColor(R.color.google_blue), res.getColor(R.color.google_red),
                res.getColor(R.color.google_yellow), res.getColor(R.color.google_green));
        mTriggerOffset = context.getResources().getDimensionPixelOffset(R.dimen.load_more_trigger_offset_empty);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onLoadMore() {
        // Paired with stop() in onComplete, so the ring spins only while a load is in progress.
        ringProgressDrawable.start();
    }


    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        // Moves reported after completion leave the ring's fraction as it was.
        if (!isComplete) {
            // The offset is negated, so a negative yScrolled gives a positive fraction. For
            // example, -60 with a 120 px trigger offset gives 0.5. Float division keeps values
            // past the trigger, such as -180 giving 1.5.
            float originalDragPercent = (float) -yScrolled / mTriggerOffset;
            ringProgressDrawable.setPercent(originalDragPercent);
        }
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        ringProgressDrawable.stop();
    }

    @Override
    public void onReset() {

    }
}
