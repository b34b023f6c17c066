/*
 * Moves a content view up or down under a finger to uncover a header above or a footer below, and
 * runs a refresh or load-more when pulled far enough. onFinishInflate or the setters pick the
 * three views; onLayout places them at mOffset and moveTo shifts all children by each offset
 * change while notifying the active trigger. One status field tracks the phase: positive values
 * belong to the refresh side, negative ones to the load-more side and 0 to rest, and its sign
 * picks which trigger receives callbacks. Touch handling claims a vertical drag only when the
 * content cannot scroll further that way. On release it either starts the action or animates back
 * to 0 through scrollTo, whose end callback resets the status.
 */
package com.rs.yunstone.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

/**
 * Pull-to-refresh / pull-up-to-load-more container. It holds a header (a child implementing
 * SwipeTrigger and SwipeRefreshTrigger, in layouts the one with id swipe_refresh_header), a target
 * (the content, id swipe_target) and a footer (SwipeTrigger and SwipeLoadMoreTrigger, id
 * swipe_load_more_footer). The header sits above the target and the footer below it; dragging
 * moves all three. Header offsets passed to onMove are positive, footer offsets negative. A pull
 * past the header (footer) height starts a refresh (load more) when released.
 */
public class SwipeToLoadLayout extends ViewGroup {

    /**
     * The sign carries meaning: moveTo, onTouchEvent and release treat positive as the header side
     * and negative as the footer side, so any new status must keep that split.
     */
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_RELEASE_TO_REFRESH = 2;
    private static final int STATUS_REFRESHING = 3;
    private static final int STATUS_REFRESH_RETURNING = 4;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = -1;
    private static final int STATUS_RELEASE_TO_LOAD_MORE = -2;
    private static final int STATUS_LOADING_MORE = -3;
    private static final int STATUS_LOAD_MORE_RETURNING = -4;

    /** Content moves half the finger distance. */
    private static final float DRAG_RATIO = 0.5f;
    /**
     * Milliseconds for every animated offset change, both settling open and returning to rest.
     */
    private static final int SCROLL_DURATION = 300;

    /**
     * Found by type in onFinishInflate or given through the setters; a null header or footer
     * disables that side.
     */
    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    /**
     * Written by touch handling, the refresh and load-more paths and animation end callbacks; read
     * by moveTo to pick the trigger.
     */
    private int mStatus = STATUS_DEFAULT;
    /** Vertical offset of the content: above 0 while pulled down, below 0 while pulled up. */
    private int mOffset;

    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnSwipeTouchListener mOnSwipeTouchListener;
    private OnFingerScrollListener mOnFingerScrollListener;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Y where the drag was claimed; offsets are measured from here rather than from the down
     * point, so the slop does not make the content jump.
     */
    private float mDragStartY;
    private boolean mDragging;
    /**
     * scrollTo ends any running animation before starting the next, so one offset animation drives
     * the views at a time.
     */
    private ValueAnimator mAnimator;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Classified by interface: a child implementing both trigger kinds is taken as the header.
        // Any other child becomes the target only if none was found yet, so the first plain child
        // wins and later plain ones are laid out at the top like content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeTrigger && child instanceof SwipeRefreshTrigger) {
                mHeaderView = child;
            } else if (child instanceof SwipeTrigger && child instanceof SwipeLoadMoreTrigger) {
                mFooterView = child;
            } else if (mTargetView == null) {
                mTargetView = child;
            }
        }
    }

    public void setRefreshHeaderView(View view) {
        // Views lacking the needed interfaces are ignored without notice.
        if (!(view instanceof SwipeTrigger && view instanceof SwipeRefreshTrigger)) return;
        // The old header is removed only when a different view replaces it, so setting the same
        // view again does not add it twice.
        if (mHeaderView != null && mHeaderView != view) removeView(mHeaderView);
        if (view.getParent() != this) addView(view);
        mHeaderView = view;
    }

    public void setLoadMoreFooterView(View view) {
        if (!(view instanceof SwipeTrigger && view instanceof SwipeLoadMoreTrigger)) return;
        if (mFooterView != null && mFooterView != view) removeView(mFooterView);
        if (view.getParent() != this) addView(view);
        mFooterView = view;
    }

    /**
     * Replaces the content view; the new one fills the layout.
     */
    public void setSwipTargetView(View view) {
        if (mTargetView != null && mTargetView != view) removeView(mTargetView);
        if (view.getParent() != this) {
            // The view is detached from any other parent first, since addView refuses a view that
            // already has one.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            // MATCH_PARENT in both directions, so the target fills the layout.
            addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTargetView = view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnSwipeTouchListener(OnSwipeTouchListener listener) {
        mOnSwipeTouchListener = listener;
    }

    public void setOnFingerScrollListener(OnFingerScrollListener listener) {
        mOnFingerScrollListener = listener;
    }

    public boolean isRefreshEnabled() {
        return mRefreshEnabled;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return mStatus == STATUS_LOADING_MORE;
    }

    /**
     * true shows the header and calls the refresh listener once; false finishes a running refresh.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // Ignored unless idle with an enabled header, so a call during a running refresh does
            // not fire the listener again.
            if (mStatus != STATUS_DEFAULT || !mRefreshEnabled || mHeaderView == null) return;
            // The header gets onPrepare before onRefresh, as it does after a finger pull.
            header().onPrepare();
            startRefresh(true);
        } else if (mStatus == STATUS_REFRESHING) {
            header().onComplete();
            // RETURNING makes moveTo pass complete=true while the header slides back; the status
            // drops to DEFAULT and onReset fires only when the animation ends.
            mStatus = STATUS_REFRESH_RETURNING;
            scrollTo(0, true, new Runnable() {
                @Override
                public void run() {
                    mStatus = STATUS_DEFAULT;
                    header().onReset();
                }
            });
        }
    }

    /**
     * true shows the footer and calls the load-more listener once; false finishes a running load.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            // Same guard and call order as setRefreshing, for the footer, whose offsets go
            // negative.
            if (mStatus != STATUS_DEFAULT || !mLoadMoreEnabled || mFooterView == null) return;
            footer().onPrepare();
            startLoadMore(true);
        } else if (mStatus == STATUS_LOADING_MORE) {
            footer().onComplete();
            mStatus = STATUS_LOAD_MORE_RETURNING;
            scrollTo(0, true, new Runnable() {
                @Override
                public void run() {
                    mStatus = STATUS_DEFAULT;
                    footer().onReset();
                }
            });
        }
    }

    private void startRefresh(boolean automatic) {
        // The status is set before the callbacks so isRefreshing() already reads true inside the
        // listener. automatic is true from setRefreshing and false after a finger release, and is
        // passed to every onMove of the animation.
        mStatus = STATUS_REFRESHING;
        ((SwipeRefreshTrigger) mHeaderView).onRefresh();
        if (mRefreshListener != null) mRefreshListener.onRefresh();
        scrollTo(mHeaderView.getMeasuredHeight(), automatic, null);
    }

    private void startLoadMore(boolean automatic) {
        mStatus = STATUS_LOADING_MORE;
        ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore();
        // Negative target: the content rests one footer height above its normal place, so a 60 px
        // footer gives offset -60.
        scrollTo(-mFooterView.getMeasuredHeight(), automatic, null);
    }

    private SwipeTrigger header() {
        return (SwipeTrigger) mHeaderView;
    }

    private SwipeTrigger footer() {
        return (SwipeTrigger) mFooterView;
    }

    // ---------------------------------------------------------------- offsets and animation

    private void moveTo(int offset, boolean automatic) {
        // Children are shifted by the change rather than placed anew: moving from 40 to 100 shifts
        // every child down 60 px. onLayout also adds mOffset, so a relayout mid-pull keeps the
        // position.
        int dy = offset - mOffset;
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(dy);
        }
        invalidate();
        // complete tells the trigger that this movement is the slide back after a finished action.
        boolean complete = mStatus == STATUS_REFRESH_RETURNING || mStatus == STATUS_LOAD_MORE_RETURNING;
        // Status 0 reaches neither trigger; while returning after a release the status stays
        // nonzero until the end callback, so the trigger sees the whole slide back.
        if (mStatus > STATUS_DEFAULT && mHeaderView != null) {
            header().onMove(offset, complete, automatic);
        } else if (mStatus < STATUS_DEFAULT && mFooterView != null) {
            footer().onMove(offset, complete, automatic);
        }
    }

    private void scrollTo(int offset, final boolean automatic, final Runnable end) {
        // Ending a running animation jumps it to its final value and runs its end callback, so a
        // pending reset is not lost, and the new animation starts from that final mOffset.
        if (mAnimator != null && mAnimator.isStarted()) mAnimator.end();
        mAnimator = ValueAnimator.ofInt(mOffset, offset);
        mAnimator.setDuration(SCROLL_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each animated integer goes through moveTo, so triggers see every step of the
                // slide.
                moveTo((Integer) animation.getAnimatedValue(), automatic);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (end != null) end.run();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ending jumps the offset to its target and runs the end callback before the view leaves
        // the window.
        if (mAnimator != null && mAnimator.isStarted()) mAnimator.end();
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listener calls wrap normal dispatch: the down is reported before any child sees it and
        // finger-up after dispatch, so isRefreshing() reflects a refresh that the release just
        // started.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (mOnSwipeTouchListener != null) mOnSwipeTouchListener.onTouch();
            if (mOnFingerScrollListener != null) mOnFingerScrollListener.onFingerDown();
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mOnFingerScrollListener != null) {
            mOnFingerScrollListener.onFingerUp(isRefreshing());
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true only once startDragIfNeeded claims a drag; until then children such as a
        // list get every event.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // When this view receives moves without a claimed drag, for example because no
                // child took the down, they are consumed until a drag can be claimed.
                if (!mDragging && !startDragIfNeeded(ev)) return true;
                // Distance from the claim point at half speed: a finger 200 px below mDragStartY
                // gives offset 100.
                int offset = (int) ((ev.getY() - mDragStartY) * DRAG_RATIO);
                if (mStatus > STATUS_DEFAULT) {
                    // Clamped to the side the drag began on, so pulling back past the start stops
                    // at 0 instead of crossing to the footer. With a 120 px header, an offset of
                    // 120 or more means release-to-refresh.
                    offset = Math.max(0, offset);
                    mStatus = offset >= mHeaderView.getMeasuredHeight() ? STATUS_RELEASE_TO_REFRESH : STATUS_SWIPING_TO_REFRESH;
                } else {
                    offset = Math.min(0, offset);
                    mStatus = -offset >= mFooterView.getMeasuredHeight() ? STATUS_RELEASE_TO_LOAD_MORE : STATUS_SWIPING_TO_LOAD_MORE;
                }
                moveTo(offset, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a claimed drag is resolved; a plain tap leaves the status alone.
                if (mDragging) release();
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Starts a drag once the finger has moved vertically past the touch slop, toward a side whose
     * trigger is present and enabled, and the content cannot scroll further that way.
     */
    private boolean startDragIfNeeded(MotionEvent ev) {
        // No new drag while a refresh, load, pull or return is in progress, or without a content
        // view.
        if (mDragging || mStatus != STATUS_DEFAULT || mTargetView == null) return mDragging;
        float dy = ev.getY() - mDownY;
        // Needs vertical travel past the slop and steeper than horizontal travel: dy 30 and dx 10
        // with slop 16 qualify, dy 30 and dx 40 do not.
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(ev.getX() - mDownX)) return false;
        // canScroll with -1 asks whether the content can still scroll up, so pulling down reaches
        // the header only at the top of the list.
        if (dy > 0 && mRefreshEnabled && mHeaderView != null && !canScroll(mTargetView, -1, mDownX, mDownY)) {
            mStatus = STATUS_SWIPING_TO_REFRESH;
            header().onPrepare();
        } else if (dy < 0 && mLoadMoreEnabled && mFooterView != null && !canScroll(mTargetView, 1, mDownX, mDownY)) {
            mStatus = STATUS_SWIPING_TO_LOAD_MORE;
            footer().onPrepare();
        } else {
            return false;
        }
        mDragging = true;
        mDragStartY = ev.getY();
        // Keeps ancestors from taking the gesture once the drag belongs to this layout.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private void release() {
        // The release statuses were set by onTouchEvent from the last offset; anything short of
        // them animates back to 0 and resets that side's trigger.
        if (mStatus == STATUS_RELEASE_TO_REFRESH) {
            header().onRelease();
            startRefresh(false);
        } else if (mStatus == STATUS_RELEASE_TO_LOAD_MORE) {
            footer().onRelease();
            startLoadMore(false);
        } else {
            final SwipeTrigger trigger = mStatus > STATUS_DEFAULT ? header() : footer();
            scrollTo(0, false, new Runnable() {
                @Override
                public void run() {
                    mStatus = STATUS_DEFAULT;
                    trigger.onReset();
                }
            });
        }
    }

    /**
     * Whether the view, or a descendant under (x, y) in its parent's coordinates, can still scroll
     * in the direction (-1 up, 1 down). The descent finds lists nested inside pagers or frames.
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Converts the point from the parent's coordinates into the group's content
            // coordinates, adding its scroll so scrolled groups hit-test correctly.
            float localX = x - view.getLeft() + view.getScrollX();
            float localY = y - view.getTop() + view.getScrollY();
            // Children are checked from last to first, topmost drawn first, and only visible ones
            // containing the point; any such child that can scroll makes the answer true.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScroll(child, direction, localX, localY)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every visible child is measured with margins, but only the target's height sizes the
        // layout; the header and footer lie outside its bounds.
        int maxWidth = 0;
        int targetHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            // Without a target the height resolves from padding alone.
            if (child == mTargetView) targetHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(
                resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(targetHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // mOffset is added so a layout pass during a pull or refresh keeps children where moveTo
        // put them.
        int top = getPaddingTop() + mOffset;
        int bottom = getMeasuredHeight() - getPaddingBottom() + mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop;
            if (child == mHeaderView) {
                // The header's bottom plus its bottom margin meets the target's top, so at rest it
                // lies above the visible area: top padding 0, offset 0 and header height 120 place
                // it from -120 to 0.
                childTop = top - lp.bottomMargin - child.getMeasuredHeight();
            } else if (child == mFooterView) {
                // The footer starts just below the content bottom, hidden until the layout is
                // pulled up.
                childTop = bottom + lp.topMargin;
            } else {
                childTop = top + lp.topMargin;
            }
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get full width and their own height, as MarginLayoutParams
        // because onMeasure and onLayout cast to that type.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params of another type are converted by generateLayoutParams(LayoutParams), which keeps
        // the casts in onMeasure and onLayout valid.
        return p instanceof MarginLayoutParams;
    }

    /**
     * Called when a finger touches the layout (callers hide the keyboard or close popups).
     */
    public interface OnSwipeTouchListener {
        void onTouch();
    }

    /**
     * Finger down on the layout, and finger lifted, with whether a refresh is running then.
     */
    public interface OnFingerScrollListener {
        void onFingerDown();

        /**
         * isRefreshing is read right after the up or cancel event has been dispatched.
         */
        void onFingerUp(boolean isRefreshing);
    }
}
