/*
 * Pull-to-refresh header that shows drag progress three ways: a ring drawable, an LSWProgressView
 * angle and a text label. The constructor builds the drawable and reads the trigger distance.
 * onFinishInflate then finds the child views and sets the ring as the image's background. After
 * that, onMove, onRefresh and onComplete update all three views together. An optional
 * OnMoveListener receives every raw offset.
 */
package com.rs.yunstone.view.header;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.rs.yunstone.R;
import com.rs.yunstone.view.LSWProgressView;
import com.rs.yunstone.view.drawable.google.RingProgressDrawable;

public class GoogleRefreshHeaderView2 extends FrameLayout implements SwipeTrigger, SwipeRefreshTrigger {
    private ImageView ivRefresh;

    private TextView tvLabel;

    private LSWProgressView progress;

    private RingProgressDrawable ringProgressDrawable;

    /**
     * Pull distance in pixels, from refresh_trigger_offset_google, that counts as a full pull. It
     * scales both the ring fraction and the progress angle.
     */
    private int mTriggerOffset;

    /**
     * Optional observer, stored through setL. When it is null, onMove skips the callback.
     */
    private OnMoveListener listener;

    public OnMoveListener getL() {
        return listener;
    }

    public void setL(OnMoveListener listener) {
        this.listener = listener;
    }

    public GoogleRefreshHeaderView2(Context context) {
        this(context, null);
    }

    public GoogleRefreshHeaderView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleRefreshHeaderView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ringProgressDrawable = new RingProgressDrawable(context);
        Resources res = getResources();
        ringProgressDrawable.setColors(res.getColor(R.color.google_blue), res.getColor(R.color.google_red),
                res.getColor(R.color.google_yellow), res.getColor(R.color.google_green));
        mTriggerOffset = context.getResources().getDimensionPixelOffset(R.dimen.refresh_trigger_offset_google);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must contain ivRefresh, tvLabel and progress. The trigger callbacks
        // use these fields without null checks.
        ivRefresh = (ImageView) findViewById(R.id.ivRefresh);
        tvLabel = (TextView) findViewById(R.id.tvLabel);
        progress = (LSWProgressView) findViewById(R.id.progress);
        ivRefresh.setBackgroundDrawable(ringProgressDrawable);
    }

    @Override
    public void onRefresh() {
        // Starts the ring, sets the progress view playing and switches the label to the loading
        // text. onComplete undoes the first two.
        ringProgressDrawable.start();
        progress.setPlaying(true);
        tvLabel.setText(R.string.is_loading_now);
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // For example, with a 120 px trigger offset, a 60 px pull gives a fraction of 0.5 and
            // an angle of 180. A 120 px pull gives 1.0 and a full turn.
            float originalDragPercent = (float) yScrolled / mTriggerOffset;
            ringProgressDrawable.setPercent(originalDragPercent);
            // 360 * yScrolled is multiplied as an int, then cast to float before the division, so
            // the angle keeps its fraction.
            progress.setAngle((float) (360 * yScrolled) / mTriggerOffset);
            // The label switches to "release" once the offset reaches the trigger offset.
            if (yScrolled >= mTriggerOffset) {
                tvLabel.setText(R.string.release_to_refresh);
            } else {
                tvLabel.setText(R.string.pull_to_refresh);
            }
        }
        // Runs outside the isComplete check, so the listener also hears offsets while the header
        // springs back after a refresh.
        if (listener != null) {
            listener.onMove(yScrolled);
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
        // The label is left as it is here. The next drag sets it again in onMove.
        progress.setPlaying(false);
    }

    @Override
    public void onReset() {

    }

    /**
     * Callback for code outside the header that follows its vertical offset in pixels.
     */
    public interface OnMoveListener {
        void onMove(int offsetY);
    }
}
