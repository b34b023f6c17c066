/*
 * Feeds the pull distance from onMove, scaled by the trigger offset, into both the ring drawable
 * and the LSProgressView2, and switches both to their running state in onRefresh and back in
 * onComplete. The drawable is built and coloured in the constructor but attached as ivRefresh's
 * background only in onFinishInflate, once the child views exist.
 */
package com.rs.yunstone.view.header;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.rs.yunstone.R;
import com.rs.yunstone.view.LSProgressView2;
import com.rs.yunstone.view.drawable.google.RingProgressDrawable;

/**
 * Pull-to-refresh header (layout_google_header): the ring drawable behind ivRefresh follows the
 * pull and spins while refreshing, and the progress view turns with the pull and plays while
 * refreshing. GoogleRefreshHeaderView2 is the same header with a label.
 */
public class GoogleRefreshHeaderView extends FrameLayout implements SwipeTrigger, SwipeRefreshTrigger {

    private ImageView ivRefresh;

    private LSProgressView2 progress;

    private final RingProgressDrawable ringProgressDrawable;

    private final int mTriggerOffset;

    public GoogleRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringProgressDrawable = new RingProgressDrawable(context);
        Resources res = getResources();
        ringProgressDrawable.setColors(res.getColor(R.color.google_blue), res.getColor(R.color.google_red),
                res.getColor(R.color.google_yellow), res.getColor(R.color.google_green));
        // Pull distance in pixels that counts as a full pull for the ring and one full turn for
        // the progress view.
        mTriggerOffset = res.getDimensionPixelOffset(R.dimen.refresh_trigger_offset_google);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivRefresh = findViewById(R.id.ivRefresh);
        progress = findViewById(R.id.progress);
        ivRefresh.setBackground(ringProgressDrawable);
    }

    @Override
    public void onRefresh() {
        ringProgressDrawable.start();
        progress.setPlaying(true);
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // A pull equal to mTriggerOffset gives percent 1, the full arc; longer pulls go past 1
            // and the drawable clamps them.
            ringProgressDrawable.setPercent((float) yScrolled / mTriggerOffset);
            // One turn per trigger offset: half the offset gives 180 degrees, and past the offset
            // the angle keeps growing.
            progress.setAngle((float) (360 * yScrolled) / mTriggerOffset);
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
        // Once stopped, the drawable goes back to the arc for the last percent that onMove set.
        ringProgressDrawable.stop();
        progress.setPlaying(false);
    }

    @Override
    public void onReset() {
    }
}
