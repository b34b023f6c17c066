/*
 * Draws a translucent white rounded bar behind the TextView's own text, then lets the TextView
 * draw the text over it. The bar's width is the share of the width given by progress over max,
 * clamped to 0..1. Each setter stores its value and calls invalidate, so the next onDraw uses it.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose background fills from the left as progress goes from 0 to max, as
 * BackgroundProgressView draws it, with the text on top. setDrawProgressTxt(true) adds the
 * percentage at the right end.
 */
public class BackgroundProgress extends TextView {

    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPercentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mMax = 100;
    private float mProgress;
    private boolean mDrawProgressTxt;

    public BackgroundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressPaint.setColor(Color.WHITE);
        // Alpha 50 of 255 keeps the white bar faint, so the text drawn over it stays readable.
        mProgressPaint.setAlpha(50);
        mPercentPaint.setColor(Color.WHITE);
        mPercentPaint.setTextAlign(Paint.Align.RIGHT);
        // The text size is read once here; a later setTextSize on the view does not change the
        // size of the percentage.
        mPercentPaint.setTextSize(getTextSize());
    }

    public void setDrawProgressTxt(boolean drawProgressTxt) {
        mDrawProgressTxt = drawProgressTxt;
        invalidate();
    }

    public void setMax(float max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A max of zero or below gives ratio 0, so nothing is drawn and there is no division by
        // zero. Example: progress 30 and max 120 give 0.25, a bar a quarter of the width and the
        // label 25%.
        float ratio = mMax > 0 ? Math.max(0, Math.min(1, mProgress / mMax)) : 0;
        if (ratio > 0) {
            mRect.set(0, 0, getWidth() * ratio, getHeight());
            canvas.drawRoundRect(mRect, 4, 4, mProgressPaint);
            if (mDrawProgressTxt) {
                Paint.FontMetrics fm = mPercentPaint.getFontMetrics();
                // The x is the right edge inside the padding because the paint aligns right.
                // Subtracting half of ascent plus descent centres the glyphs vertically. The int
                // cast truncates, so 0.999 shows 99%.
                canvas.drawText((int) (ratio * 100) + "%", getWidth() - getPaddingRight(),
                        getHeight() / 2f - (fm.ascent + fm.descent) / 2, mPercentPaint);
            }
        }
        // Called after the bar so the text is painted on top of it.
        super.onDraw(canvas);
    }
}
