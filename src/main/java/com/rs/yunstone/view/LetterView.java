/*
 * Splits the height inside the padding into one equal cell per letter. onDraw centres each letter
 * in its cell, and onTouchEvent turns a touch y back into a cell index through the same
 * cellHeight. mTouchedIndex ties the two: it marks the highlighted letter and keeps the listener
 * from being called again while the finger stays in the same cell.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Side index bar: the letters (A to Z unless setLetters is called) stand one below the other in
 * equal cells. Touching or sliding over a cell reports its letter with onLetterTouch and
 * onLetterClick; lifting the finger reports onEventCancel.
 */
public class LetterView extends View {

    /**
     * Replaced as a whole by setLetters; it must not be null, since its length is read on every
     * draw and every touch.
     */
    private String[] mLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private int mTouchedIndex = -1;
    private OnLetterEventListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 sp in pixels, the largest size a letter may take, so letters stop growing on a tall view.
     */
    private final float mMaxTextSize;

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    public void setLetters(String[] letters) {
        mLetters = letters;
        // Clears the highlight, since the old index may be out of range for the new array.
        mTouchedIndex = -1;
        invalidate();
    }

    public void setOnLetterClickListener(OnLetterEventListener listener) {
        mListener = listener;
    }

    private float cellHeight() {
        // Example: height 540 with 10 px padding at top and bottom and 26 letters gives 520 / 26 =
        // 20 px cells.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mLetters.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLetters.length == 0) return;
        float cell = cellHeight();
        // Each letter takes 80% of its cell, up to mMaxTextSize, so letters shrink on a short
        // view.
        mPaint.setTextSize(Math.min(mMaxTextSize, cell * 0.8f));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Horizontal centre of the area inside the padding.
        float x = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mLetters.length; i++) {
            // The highlight colour marks the letter under the finger; every other letter gets the
            // grey.
            mPaint.setColor(i == mTouchedIndex ? Color.parseColor("#029964") : Color.parseColor("#666666"));
            float centerY = getPaddingTop() + cell * (i + 0.5f);
            // Putting the baseline at the cell centre minus half of ascent plus descent places the
            // middle of the glyph on the centre.
            canvas.drawText(String.valueOf(mLetters[i]), x, centerY - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mLetters.length == 0) return true;
                // Example: with 20 px cells and 10 px top padding, y 55 gives (55 - 10) / 20 =
                // 2.25, which is index 2, the letter C. Touches above or below the letters are
                // clamped to the first or last one.
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
                index = Math.max(0, Math.min(mLetters.length - 1, index));
                // The listener fires only when the cell changes, so a slide within one cell
                // reports once.
                if (index != mTouchedIndex) {
                    mTouchedIndex = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onLetterTouch(mLetters[index]);
                        // Both callbacks get the same letter, touch first.
                        mListener.onLetterClick(mLetters[index]);
                    }
                }
                // Returning true on ACTION_DOWN is what makes the view receive the MOVE and UP
                // events that follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger or a cancel both clear the highlight and send onEventCancel.
                mTouchedIndex = -1;
                invalidate();
                if (mListener != null) mListener.onEventCancel();
                return true;
        }
        // Other actions, such as those of a second pointer, go to the base class.
        return super.onTouchEvent(event);
    }

    public interface OnLetterEventListener {
        void onLetterClick(String letter);

        void onLetterTouch(String letter);

        void onEventCancel();
    }
}
