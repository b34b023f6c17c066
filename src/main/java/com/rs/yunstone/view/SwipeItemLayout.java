/*
 * Lets a list row slide horizontally to uncover menu views laid out past its right edge. The row
 * moves by scrolling its own content: scrollX is how much of the menu shows, held between 0 and
 * the summed menu widths by slideBy and onLayout. A RecyclerView item touch listener nested here
 * watches each gesture and claims it once it turns horizontal. It then feeds finger deltas to
 * slideBy and on release calls settle, which animates scrollX through an OverScroller that
 * computeScroll advances frame by frame. The listener remembers the row it last opened, so a later
 * touch elsewhere closes that row first.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List row that slides left to reveal a menu. The first child is the row's content and fills the
 * width; the other children (the menu, e.g. a delete button) stand to its right, as tall as the
 * content. A row without menu children does not slide. The sliding is driven by
 * OnSwipeItemTouchListener added to the RecyclerView.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Milliseconds the settle animation takes, whatever the distance.
     */
    private static final int SETTLE_DURATION = 250;

    /**
     * Drives settle animations; computeScroll reads its position back on each frame.
     */
    private final OverScroller mScroller;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
    }

    /** Width of the menu children together: how far the row can slide. */
    int getMenuWidth() {
        // Starts at index 1 because child 0 is the content; GONE menu views add nothing. Measured
        // widths are used, so this is 0 before the first measure pass. Example: menu children of
        // 80 and 120 px give 200, the furthest the row can slide.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) width += child.getMeasuredWidth();
        }
        return width;
    }

    boolean isOpen() {
        // Any uncovered part counts as open, including mid-drag or mid-animation.
        return getScrollX() > 0;
    }

    void slideBy(int dx) {
        // A positive dx moves the content left and reveals more menu. The result is clamped to [0,
        // menu width]: scrollX 150, menu 200 and dx 80 give 230, clamped to 200.
        scrollTo(Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx)), 0);
    }

    void settle(boolean open) {
        int target = open ? getMenuWidth() : 0;
        // startScroll takes a delta, so closing from scrollX 120 passes -120, and opening a 200 px
        // menu from there passes +80. invalidate is needed for computeScroll to be reached on the
        // next draw.
        mScroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, SETTLE_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset turns false once the animation is done, which ends the invalidate
        // loop that keeps frames coming.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            // With no children there is nothing to size the row by, so default ViewGroup sizing is
            // used.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The row's size comes only from the content plus padding; menu views never widen or
        // heighten it.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Each menu view is forced to the content's exact measured height so it lines up with the
        // row.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            LayoutParams lp = menu.getLayoutParams();
            // A fixed layout width is kept exactly; match_parent or wrap_content becomes
            // UNSPECIFIED, so the menu view takes the width it asks for rather than the row's.
            int menuWidthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed left to right with no gaps: the content at the left padding, then
        // each visible menu view right after it, so the menu starts beyond the content's right
        // edge and is uncovered by scrolling.
        int childLeft = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.layout(childLeft, top, childLeft + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            childLeft += child.getMeasuredWidth();
        }
        // If a menu shrank or vanished while the row was open, the scroll is pulled back so no
        // blank space shows past the menu.
        if (getScrollX() > getMenuWidth()) scrollTo(getMenuWidth(), 0);
    }

    /**
     * Slides the SwipeItemLayout rows of a RecyclerView: a horizontal drag on a row moves it, and
     * on release it opens if more than half the menu shows, else closes. Only one row is open at a
     * time: touching anywhere else first closes it.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int mTouchSlop;
        /**
         * Row under the current gesture's down event; null when the touch fell outside a
         * SwipeItemLayout.
         */
        private SwipeItemLayout mTouchedItem;
        /**
         * Row left open by the last released drag; one field, so a single open row is tracked.
         */
        private SwipeItemLayout mOpenItem;
        private float mDownX;
        private float mDownY;
        private float mLastX;
        private boolean mDragging;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A new gesture resets drag state and starts slide tracking at the down point.
                    mDownX = mLastX = e.getX();
                    mDownY = e.getY();
                    mDragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    mTouchedItem = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    if (mOpenItem != null && mOpenItem.isOpen()) {
                        // The visible menu begins at the row's right edge minus scrollX in
                        // RecyclerView coordinates: with right 1080 and scrollX 200, x from 880 on
                        // hits the menu, so the menu's own clicks still go through.
                        boolean onOpenMenu = mOpenItem == mTouchedItem && e.getX() >= mOpenItem.getRight() - mOpenItem.getScrollX();
                        if (!onOpenMenu) {
                            // The touch only closes the open row.
                            mOpenItem.settle(false);
                            mOpenItem = null;
                            mTouchedItem = null;
                            // Returning true intercepts the gesture, so the row's children get no
                            // click; onTouchEvent then ignores it because mDragging is false.
                            return true;
                        }
                    }
                    // Touches on the open menu, or with nothing open, pass through to the rows.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // Rows without menu children, and touches outside any SwipeItemLayout, never
                    // start a drag.
                    if (mTouchedItem == null || mTouchedItem.getMenuWidth() == 0) return false;
                    float dx = e.getX() - mDownX;
                    // A drag starts only when horizontal travel from the down point passes the
                    // slop and exceeds vertical travel, so vertical list scrolling keeps working.
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                        mDragging = true;
                        // Tracking restarts here, so the slop distance itself does not make the
                        // row jump.
                        mLastX = e.getX();
                        // Stops the RecyclerView's ancestors, such as a pager, from taking the
                        // horizontal gesture.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Only gestures this listener claimed as drags move a row.
            if (!mDragging || mTouchedItem == null) return;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // A finger moving left makes x shrink and the delta positive, revealing more
                    // menu.
                    mTouchedItem.slideBy((int) (mLastX - e.getX()));
                    mLastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Half rule with integer division: for a 200 px menu, scrollX 101 opens and
                    // 100 closes.
                    boolean open = mTouchedItem.getScrollX() > mTouchedItem.getMenuWidth() / 2;
                    mTouchedItem.settle(open);
                    // Only a row left opening is remembered, so the next down outside its menu
                    // closes it.
                    mOpenItem = open ? mTouchedItem : null;
                    mDragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
