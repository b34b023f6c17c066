/*
 * Draws one arc per frame, from the animator's fraction while it runs and from the clamped
 * mPercent otherwise. The infinite ValueAnimator only asks for redraws and advances mColorIndex on
 * each repeat; stop() cancels it and goes back to the first colour. The alpha given to the
 * drawable is combined with each colour's own alpha at draw time.
 */
package com.rs.yunstone.view.drawable.google;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Material-style progress ring. While stopped it shows an arc whose length and turn follow
 * setPercent (the pull distance: 1 is a full pull); while started it spins, growing and shrinking,
 * and takes the next of its colours on every turn.
 */
public class RingProgressDrawable extends Drawable implements Animatable {

    /**
     * Milliseconds per animator cycle, which is one colour; the start angle makes two full turns
     * in that time.
     */
    private static final long TURN_DURATION = 1333;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private int[] mColors = {Color.BLACK};
    private int mColorIndex;
    private float mPercent;
    private int mAlpha = 255;

    public RingProgressDrawable(Context context) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(2.5f * context.getResources().getDisplayMetrics().density);
        mAnimator.setDuration(TURN_DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidateSelf();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // Wraps round the colour list: with four colours the order is 0, 1, 2, 3, 0.
                mColorIndex = (mColorIndex + 1) % mColors.length;
            }
        });
    }

    public void setColors(int... colors) {
        mColors = colors;
        mColorIndex = 0;
        invalidateSelf();
    }

    public void setPercent(float percent) {
        mPercent = percent;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!mAnimator.isStarted()) mAnimator.start();
    }

    @Override
    public void stop() {
        mAnimator.cancel();
        // The next spin starts on the first colour.
        mColorIndex = 0;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Half the stroke width plus a pixel keeps the round-capped stroke inside the bounds.
        float inset = mPaint.getStrokeWidth() / 2 + 1;
        mArcRect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        mPaint.setColor(mColors[mColorIndex]);
        // setColor also set the colour's own alpha, so it is scaled by mAlpha here: an opaque
        // colour with mAlpha 128 draws at 128.
        mPaint.setAlpha(Color.alpha(mColors[mColorIndex]) * mAlpha / 255);
        float start;
        float sweep;
        if (isRunning()) {
            float fraction = (Float) mAnimator.getAnimatedValue();
            start = fraction * 360 * 2 - 90;
            // The start begins at the top (-90) and moves 720 degrees per cycle, while the sweep
            // grows from 20 degrees at the ends of the cycle to 270 at fraction 0.5.
            sweep = 20 + 250 * (float) Math.abs(Math.sin(Math.PI * fraction));
        } else {
            float percent = Math.max(0, Math.min(1, mPercent));
            start = -90 + percent * 180;
            // Half a pull starts the arc at 0 degrees with a 145 degree sweep; a full pull starts
            // at 90 with 290.
            sweep = percent * 290;
        }
        // At percent 0 nothing is drawn.
        if (sweep > 0) canvas.drawArc(mArcRect, start, sweep, false, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
