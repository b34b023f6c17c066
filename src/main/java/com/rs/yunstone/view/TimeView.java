/*
 * Shows a countdown as hours, minutes and seconds in three rounded square boxes separated by
 * colons. setTime takes a count of seconds and, when it is positive, posts a Run that lowers total
 * once per second on the view's message queue, rewrites the three digit strings and requests a
 * redraw. onDraw computes the box layout once, from sizes measured in onMeasure, and paints the
 * strings into the boxes. The listener fires when the count reaches zero, or two seconds after a
 * negative time. Attaching and detaching only switch redraws on and off; ticking continues until
 * stop.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.rs.yunstone.R;
import com.rs.yunstone.util.DensityUtils;

import java.lang.ref.WeakReference;

public class TimeView extends View {
    /**
     * Corner radius in raw pixels, not scaled by density.
     */
    final int cornerRadius = 8;
    float defaultTextSize;
    OnTimeEndListener mOnTimeEndListener;
    public TimeView(Context context) {
        this(context, null);
    }

    int colorBg = Color.BLACK;
    int colorText = Color.WHITE;
    int colorSpace = Color.GREEN;
    int textPadding = 6;
    int spacePadding = 4;
    Paint textPaint;
    Paint bgPaint;
    Paint spacePaint;
    /**
     * Field initializers run before the constructor body, so this copies defaultTextSize while it
     * is still 0; the constructor then sets both to 12sp.
     */
    float textSize = defaultTextSize;
    /**
     * Its measured width sets the inner width of every box, and also each box's height, because
     * the boxes are square.
     */
    String maxLargeText = "88";
    private float maxTextWith;
    private float spaceWidth;
    String hourText = "00", minuteText = "00", secondText = "00";
    String space = ":";
    private boolean drawText = true;
    Run runnable;

    public TimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = defaultTextSize = DensityUtils.sp2px(context, 12);
        // Only attributes actually set are visited, so the others keep the field defaults above.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeView);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 0:
                    colorBg = typedArray.getColor(index, colorBg);
                    break;
                case 4:
                    textSize = typedArray.getDimensionPixelSize(index, (int) textSize);
                    break;
                case 3:
                    textPadding = typedArray.getDimensionPixelSize(index, textPadding);
                    break;
                case 2:
                    colorSpace = typedArray.getColor(index, colorSpace);
                    break;
                case 1:
                    spacePadding = typedArray.getDimensionPixelSize(index, spacePadding);
                    break;
                case 5:
                    colorText = typedArray.getColor(index, colorText);
                    break;
            }
        }
        typedArray.recycle();

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(colorText);

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setDither(true);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(colorBg);

        // Colons use their own paint in colorSpace, at the same size as the digits.
        spacePaint = new Paint();
        spacePaint.setColor(colorSpace);
        spacePaint.setTextSize(textSize);
        spacePaint.setDither(true);
        spacePaint.setAntiAlias(true);

    }

    /**
     * defStyleRes is not passed on.
     */
    public TimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        maxTextWith = textPaint.measureText(maxLargeText);
        spaceWidth = textPaint.measureText(space);
        // Width is three boxes of maxTextWith + 2*textPadding, two colons, and spacePadding on
        // both sides of each colon. Example: maxTextWith 30, textPadding 6, spaceWidth 8 and
        // spacePadding 4 give 90 + 36 + 16 + 16 = 158 plus padding, and a height of 42 plus
        // padding.
        setMeasuredDimension((int) (maxTextWith * 3 + textPadding * 6 + 2 * spaceWidth + spacePadding * 4) + getPaddingLeft() + getPaddingRight(), (int) (maxTextWith + textPadding * 2) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Boxes are computed on the first draw only, so later changes to padding or text size do
        // not move them.
        initRectF();
        canvas.drawRoundRect(hourRectF, cornerRadius, cornerRadius, bgPaint);
        canvas.drawRoundRect(minuteRectF, cornerRadius, cornerRadius, bgPaint);
        canvas.drawRoundRect(secondRectF, cornerRadius, cornerRadius, bgPaint);


        canvas.save();
        // Each colon sits spacePadding past the right edge of the box before it. The vertical
        // offset textPadding / 2 uses integer division, and the baseline lies textSize below that
        // offset.
        canvas.translate(hourRectF.width() + spacePadding + getPaddingLeft(), textPadding / 2 + getPaddingTop());
        canvas.drawText(space, 0, textSize, spacePaint);
        canvas.restore();

        canvas.save();
        canvas.translate(hourRectF.width() + minuteRectF.width() + spaceWidth + spacePadding * 3 + getPaddingLeft(), textPadding / 2 + getPaddingTop());
        canvas.drawText(space, 0, textSize, spacePaint);
        canvas.restore();

        canvas.save();
        // Each digit string starts textPadding inside the left edge of its box.
        canvas.translate(textPadding + getPaddingLeft(), textPadding / 2 + getPaddingTop());
        canvas.drawText(hourText, 0, textSize, textPaint);
        canvas.restore();

        canvas.save();
        canvas.translate(hourRectF.width() + spacePadding * 2 + spaceWidth + textPadding + getPaddingLeft(), textPadding / 2 + getPaddingTop());
        canvas.drawText(minuteText, 0, textSize, textPaint);
        canvas.restore();

        canvas.save();
        canvas.translate(hourRectF.width() + minuteRectF.width() + spacePadding * 4 + spaceWidth * 2 + textPadding + getPaddingLeft(), textPadding / 2 + getPaddingTop());
        canvas.drawText(secondText, 0, textSize, textPaint);
        canvas.restore();
    }

    private void initRectF() {
        // A nonzero width marks the rects as already computed.
        if (hourRectF.width() != 0) {
            return;
        }
        hourRectF.left = getPaddingLeft();
        hourRectF.right = hourRectF.left + maxTextWith + 2 * textPadding;
        hourRectF.top = getPaddingTop();
        // Setting bottom to top + width makes each box square.
        hourRectF.bottom = hourRectF.top + hourRectF.width();

        minuteRectF.top = getPaddingTop();
        minuteRectF.left = hourRectF.right + spaceWidth + spacePadding * 2;
        minuteRectF.right = minuteRectF.left + hourRectF.width();
        minuteRectF.bottom = minuteRectF.top + minuteRectF.width();

        secondRectF.top = getPaddingTop();
        secondRectF.left = minuteRectF.right + spaceWidth + spacePadding * 2;
        secondRectF.right = secondRectF.left + minuteRectF.width();
        secondRectF.bottom = secondRectF.top + secondRectF.width();
    }

    RectF hourRectF = new RectF();
    RectF minuteRectF = new RectF();
    RectF secondRectF = new RectF();
    long total;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This flag gates only the redraws that Run requests, not the countdown itself.
        drawText = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        drawText = false;
    }

    public void onDestroy() {
        stop();
    }

    public void setTime(long time) {
        this.total = time;
        // Any running countdown is cancelled before the new value takes effect.
        stop();
        // A running countdown is stopped first. Zero then only stores the value: no countdown
        // starts and the text is unchanged.
        if (time == 0) {
            return;
        }
        // A negative time shows 00:00:00 and calls the listener after 2000 ms; no countdown
        // starts.
        if (time < 0) {
            this.total = 0;
            hourText = "00";
            minuteText = "00";
            secondText = "00";
            postInvalidate();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mOnTimeEndListener != null) {
                        mOnTimeEndListener.onTimeEnd();
                    }
                }
            }, 2000);
            return;
        }
        if (runnable != null) {
            removeCallbacks(runnable);
            runnable.exit();
        }
        // The first tick is posted without delay and decrements before displaying, so
        // setTime(3661) shows 01:01:00 at once and 01:00:59 one second later.
        autoReduceTime();
    }

    public void stop() {
        if (runnable != null) {
            runnable.exit();
            removeCallbacks(runnable);
        }
    }

    private void autoReduceTime() {
        // Each call makes a fresh Run; stop has already marked the previous one as exited.
        runnable = new Run(this);
        post(runnable);
    }

    /**
     * Holds the view only weakly, so a pending Run does not keep it reachable. Once the view is
     * collected, run does nothing and stops rescheduling.
     */
    private static class Run implements Runnable {
        boolean exit;
        WeakReference<TimeView> reference;

        public Run(TimeView timeView) {
            reference = new WeakReference<>(timeView);
        }

        @Override
        public void run() {
            // If a Run marked by exit still runs after removeCallbacks, it does nothing.
            if (exit) {
                return;
            }
            TimeView timeView = reference.get();
            if (timeView != null) {
                timeView.total--;
                // Example: total 3725 gives hour 1, minute 2 and second 5, shown as 01, 02 and 05.
                // Hours are not capped, so 100 or more shows three digits.
                int hour = (int) (timeView.total / 3600);
                int minute = (int) (timeView.total / 60 % 60);
                int second = (int) (timeView.total % 60);

                if (hour < 10) {
                    timeView.hourText = "0" + hour;
                } else {
                    timeView.hourText = hour + "";
                }

                if (minute < 10) {
                    timeView.minuteText = "0" + minute;
                } else {
                    timeView.minuteText = minute + "";
                }


                if (second < 10) {
                    timeView.secondText = "0" + second;
                } else {
                    timeView.secondText = second + "";
                }
                if (timeView.drawText) {
                    timeView.postInvalidate();
                }
                // At zero the listener fires and nothing is reposted, which ends the countdown;
                // above zero the next tick is posted 1000 ms later.
                if (timeView.total == 0) {
                    if (timeView.mOnTimeEndListener != null) {
                        timeView.mOnTimeEndListener.onTimeEnd();
                    }

                } else if (timeView.total < 0) {
                    timeView.removeCallbacks(this);
                } else {
                    timeView.postDelayed(this, 1000);
                }
            }
        }

        public void exit() {
            exit = true;
        }
    }

    /**
     * Changes only the box fill; the digit and colon colors stay as they were.
     */
    public void setColor(int color) {
        this.colorBg = color;
        bgPaint.setColor(colorBg);
        invalidate();
    }

    /**
     * Called from runnables posted to this view, either when the countdown reaches zero or two
     * seconds after setTime receives a negative value.
     */
    public interface OnTimeEndListener {
        void onTimeEnd();
    }

    public void setOnTimeEndListener(OnTimeEndListener onTimeEndListener) {
        mOnTimeEndListener = onTimeEndListener;
    }
}
