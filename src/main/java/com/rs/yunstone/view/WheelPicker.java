/*
 * Keeps two positions: mScrollY, the pixel offset that drawing and touch move, and
 * mCurrentPosition, the selected index, which follows mScrollY only when a scroll comes to rest. A
 * drag moves mScrollY directly within 0..maxScroll(). On release the OverScroller either flings or
 * snaps, and computeScroll feeds its offsets back into mScrollY each frame. When the scroller
 * finishes, snap() starts a short alignment if mScrollY is off a row boundary; otherwise settle()
 * updates the selection and calls the listener. setData and setSelectedItemPosition stop any
 * running scroll before moving mScrollY, so a running fling cannot overwrite the new value.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.Collections;
import java.util.List;

/**
 * Vertical wheel of items (shown with toString()); the item in the middle is the selected one.
 * It scrolls and flings by touch and always comes to rest on an item. When the selection changes,
 * by touch or by setSelectedItemPosition, the OnItemSelectedListener is told. setData keeps the
 * selected index (cut to the new size) and tells no one. Curved (the default) draws the items as
 * on a turning drum; not curved, as a flat list.
 */
public class WheelPicker extends View {

    /**
     * Rows the measured height makes room for; onDraw also draws one extra row past each half, so
     * rows cut by the edges still show while scrolling.
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * Milliseconds taken by the scroll that snap() starts to bring mScrollY onto a row boundary.
     */
    private static final int SNAP_DURATION = 250;

    private List<?> mData = Collections.emptyList();
    /**
     * Changed only by setData, setSelectedItemPosition and settle(), so during a drag or fling it
     * still names the previous item while onDraw already highlights the row nearest the centre.
     */
    private int mCurrentPosition;
    private boolean mCurved = true;
    private OnItemSelectedListener mOnItemSelectedListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private final OverScroller mScroller;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    /** Scroll position in pixels: the middle of the wheel shows item mScrollY / mItemHeight. */
    private int mScrollY;
    private float mLastY;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        // Row height is 2.2 times the text size in pixels: 16sp at a density of 2 is 32 px, giving
        // rows of 70 px (70.4 truncated).
        mItemHeight = (int) (mPaint.getTextSize() * 2.2f);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setData(List<?> data) {
        mData = data == null ? Collections.emptyList() : data;
        mScroller.forceFinished(true);
        // Keeps the old index inside the new list: index 5 with a 3-item list becomes 2, and with
        // an empty list min(5, -1) is -1, lifted to 0.
        mCurrentPosition = Math.max(0, Math.min(mCurrentPosition, mData.size() - 1));
        mScrollY = mCurrentPosition * mItemHeight;
        // A new layout is needed because onMeasure sizes the width to the widest item text.
        requestLayout();
        invalidate();
    }

    /**
     * Empties the wheel.
     */
    public void clear() {
        setData(null);
    }

    public void setSelectedItemPosition(int position) {
        mScroller.forceFinished(true);
        mCurrentPosition = Math.max(0, Math.min(position, mData.size() - 1));
        mScrollY = mCurrentPosition * mItemHeight;
        invalidate();
        // Called even when the index did not change, unlike settle(), which notifies only on a
        // change.
        notifySelected();
    }

    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    /**
     * The selected item, or null when the wheel is empty.
     */
    public Object getSelectedData() {
        return mData.isEmpty() ? null : mData.get(mCurrentPosition);
    }

    public void setCurved(boolean curved) {
        mCurved = curved;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private void notifySelected() {
        if (mOnItemSelectedListener != null && !mData.isEmpty()) {
            mOnItemSelectedListener.onItemSelected(this, mData.get(mCurrentPosition), mCurrentPosition);
        }
    }

    private int maxScroll() {
        // Largest mScrollY, which puts the last item in the middle; 0 for an empty or one-item
        // list.
        return Math.max(0, mData.size() - 1) * mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        for (Object item : mData) {
            width = Math.max(width, (int) mPaint.measureText(String.valueOf(item)));
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) return;
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        float halfHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Moves the baseline so the middle of the text, halfway between ascent and descent, sits
        // on y.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        // Only rows near the centre are drawn: with mScrollY 350 and 70 px rows the centre row is
        // 5, so rows 1 to 9 are drawn, cut to the list bounds.
        int first = Math.max(0, mScrollY / mItemHeight - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(mData.size() - 1, mScrollY / mItemHeight + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            float distance = i * mItemHeight - mScrollY;
            float ratio = Math.min(1f, Math.abs(distance) / halfHeight);
            float y = centerY + distance;
            float scale = 1f;
            if (mCurved) {
                // The visible half of the wheel is a quarter turn of the drum.
                double angle = Math.max(-Math.PI / 2, Math.min(Math.PI / 2, distance / halfHeight * Math.PI / 2));
                // With a 490 px content height (7 rows of 70, no padding) halfHeight is 245: a row
                // 122.5 px from the centre maps to 45 degrees, is drawn about 173 px from the
                // centre and squashed to about 0.71 of its height.
                y = centerY + (float) (Math.sin(angle) * halfHeight);
                scale = (float) Math.cos(angle);
            }
            // Rows at or past the edge of the drum squash to almost nothing and are skipped.
            if (scale <= 0.05f) continue;
            mPaint.setColor(i == Math.round((float) mScrollY / mItemHeight) ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // Applied after setColor, which also sets the colour's own alpha; rows fade from 255
            // at the centre to 102 at ratio 1.
            mPaint.setAlpha((int) (255 * (1 - 0.6f * ratio)));
            canvas.save();
            // Scaling about the row's own y keeps the squashed text centred where it is drawn.
            canvas.scale(1f, scale, centerX, y);
            canvas.drawText(String.valueOf(mData.get(i)), centerX, y + baselineShift, mPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) return false;
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Keeps parent views from taking the vertical drag away from the wheel.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises mScrollY and brings later items to the centre.
                mScrollY = Math.max(0, Math.min(maxScroll(), mScrollY + (int) (mLastY - event.getY())));
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    // The velocity is negated because a finger moving up reports a negative
                    // velocity while mScrollY has to grow.
                    mScroller.fling(0, mScrollY, 0, -velocity, 0, 0, 0, maxScroll());
                    // The fling ends on the item nearest to where it would stop.
                    int finalY = Math.round((float) mScroller.getFinalY() / mItemHeight) * mItemHeight;
                    // With 70 px rows, a fling projected to end at 1000 ends at round(14.29) * 70
                    // = 980.
                    mScroller.setFinalY(Math.max(0, Math.min(maxScroll(), finalY)));
                } else {
                    snap();
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void snap() {
        // Nearest row boundary: mScrollY 100 with 70 px rows gives round(1.43) = 1, a target of
        // 70, so the snap scrolls by -30.
        int target = Math.round((float) mScrollY / mItemHeight) * mItemHeight;
        if (target != mScrollY) {
            mScroller.startScroll(0, mScrollY, 0, target - mScrollY, SNAP_DURATION);
            invalidate();
        } else {
            settle();
        }
    }

    private void settle() {
        // Integer division is exact here, since settle() runs only when mScrollY is already a
        // multiple of mItemHeight.
        int position = Math.max(0, Math.min(mData.size() - 1, mScrollY / mItemHeight));
        if (position != mCurrentPosition) {
            mCurrentPosition = position;
            notifySelected();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.isFinished()) return;
        if (mScroller.computeScrollOffset()) {
            mScrollY = mScroller.getCurrY();
            invalidate();
        }
        // When a fling or snap ends, snap() either starts a final alignment or settles, which is
        // how scrolls end in settle().
        if (mScroller.isFinished()) snap();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
