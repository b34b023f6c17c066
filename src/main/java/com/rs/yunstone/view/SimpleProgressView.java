/*
 * Draws a horizontal progress bar as a filled rectangle over a background color, and animates each
 * progress change instead of jumping. setProgress starts a ValueAnimator from the drawn value to
 * the target. Calls made while one is running are queued as steps that start at the previous
 * target. The end listener starts the next queued step until none remain. The update listener
 * copies each animated value into progress and requests a redraw, and onDraw scales progress
 * against max to the view width.
 */
package com.rs.yunstone.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class SimpleProgressView extends View
{
    /**
     * Value at which the bar fills the full width.
     */
    int max = 100;
    /**
     * progress is the value being drawn. remoteProgress is the target of the most recently
     * requested animation step.
     */
    int progress = 0;
    int remoteProgress = 0;
    int bgColor = Color.WHITE;
    int progressColor = Color.WHITE;
    Paint paint;
    /**
     * True from the start of an animation chain until its last queued step ends.
     */
    boolean isRunning;
    /**
     * First-in, first-out queue of pending steps; only the end listener removes from it.
     */
    ArrayList<ValueAnimator> animateData = new ArrayList<>();

    public SimpleProgressView(Context context)
    {
        this(context, null);
    }

    public SimpleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleProgressView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        paint = new Paint();
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(progressColor);
    }

    public SimpleProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getMax()
    {
        return max;
    }

    public void setMax(int max)
    {
        this.max = max;
    }

    public int getProgress()
    {
        return progress;
    }

    public void setProgress(int progress)
    {
        setProgressInner(progress);
    }

    private void setProgressInner(int remoteProgress)
    {
        if (isRunning) {
            // Queue the step; it runs when the current animation ends
            ValueAnimator v = ValueAnimator.ofInt(this.remoteProgress, remoteProgress).setDuration(Math.abs(this.remoteProgress - remoteProgress) * 16);
            animateData.add(v);
            // The next queued step starts from this target, so steps chain without gaps even while
            // the drawn progress still lags behind.
            this.remoteProgress = remoteProgress;
        } else {
            isRunning = true;
            this.remoteProgress = remoteProgress;
            // Starts from the drawn progress, since no animation is running; the duration is 16 ms
            // per unit, e.g. 30 to 80 takes 800 ms, and an unchanged value takes 0 ms.
            final ValueAnimator va = ValueAnimator.ofInt(progress, remoteProgress).setDuration(Math.abs(progress - remoteProgress) * 16);
            va.addUpdateListener(listener);
            va.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animateData.size() > 0) {
                        ValueAnimator a = animateData.remove(0);
                        a.addUpdateListener(listener);
                        // The same end listener goes on each queued step, so the chain keeps going
                        // one step at a time until the queue is empty.
                        a.addListener(this);
                        a.start();
                    } else {
                        // The chain ends only here, so the next setProgress starts a fresh
                        // animation from the drawn value.
                        isRunning = false;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            va.start();
        }

    }

    public void setBgColor(int bgColor)
    {
        this.bgColor = bgColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        // paint is used only for the filled part; the background is drawn with drawColor.
        paint.setColor(progressColor);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.drawColor(bgColor);//设置背景颜色
        // Float division keeps fractions: progress 25 of max 100 on a 400 px wide view fills 100
        // px.
        canvas.drawRect(0,0, (float)progress / max * getWidth(), getHeight(), paint);
    }

    ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener()
    {
        @Override
        public void onAnimationUpdate(ValueAnimator animation)
        {
            int progress = (int) animation.getAnimatedValue();
            SimpleProgressView.this.progress = progress;
            // postInvalidate schedules the redraw through the message queue.
            postInvalidate();
        }
    };
}
