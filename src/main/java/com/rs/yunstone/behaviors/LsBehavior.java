/*
 * Drives a scrolling content view below a header. On layout it places the content's top at
 * maxOffset, and nested vertical scrolls slide it between 0 and maxOffset before the inner list
 * scrolls. Pulling past maxOffset meets growing resistance, and when the gesture stops a Scroller
 * animation springs the top back to maxOffset. Each move stores the top in saveTop so a new layout
 * keeps the position, and AvatarBehavior reads maxOffset and titleHeight to follow the content.
 */
package com.rs.yunstone.behaviors;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.rs.yunstone.R;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ScreenUtil;

public class LsBehavior extends CoordinatorLayout.Behavior<View> {
    public LsBehavior() {
    }

    /**
     * Type of the nested scroll that last started, TYPE_TOUCH or TYPE_NON_TOUCH;
     * onStopNestedScroll uses it to ignore a touch stop that ends while a fling continues.
     */
    int startType=0;

    /**
     * AvatarBehavior reads this directly as the collapsed boundary: 50dp plus the status bar
     * height.
     */
    int titleHeight;
    Scroller scroller;

    public LsBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleHeight= DensityUtils.dp2px(context,50)+ScreenUtil.getStatusHeight(context);
        minOffset=0;
        scroller = new Scroller(context);
        // Styleable attributes are read by index. Index 2 sets maxSpring (88dp if absent) and
        // index 1 sets overOffset (50dp if absent). Index 0 sets anchorId, which stays 0 when
        // absent, so the header's llPer height is used instead.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.LsBehavior);
        // attribute indices within R.styleable.LsBehavior
        if (a.peekValue(2) != null)
            maxSpring = a.getDimensionPixelSize(
                    2,
                    DensityUtils.dp2px(context,88f));
        else
            maxSpring = DensityUtils.dp2px(context,88f);
        if (a.peekValue(1) != null)
            overOffset = a.getDimensionPixelSize(
                    1,
                    DensityUtils.dp2px(context,0f));
        else
            overOffset = DensityUtils.dp2px(context,50f);
        if (a.peekValue(0) != null)
            anchorId = a.getResourceId(0,
                    0);
        a.recycle();
        topMargin=DensityUtils.dp2px(context,60f);
    }

    private int topMargin;
    /**
     * -1 means the content has not moved yet; otherwise this holds the last top, reapplied on
     * layout so a relayout doesn't snap the content back to maxOffset.
     */
    private int saveTop=-1;
    private int minOffset;
    private int maxOffset;
    private int overOffset;
    private int maxSpring;
    private int anchorId;
    /**
     * The parent must hold a flHeader view that contains llPer, because llPer is looked up on
     * every layout. Offsets are added to the position the parent just laid out, so saveTop and
     * maxOffset act as absolute tops only when that position is 0.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        View view=findHeader(parent);
        View per=view.findViewById(R.id.llPer);
        if(anchorId!=0){
            View anchorView=parent.findViewById(anchorId);
            maxOffset=anchorView.getTop()+topMargin+overOffset;
            Log.e("LsBehavior","anchorView.getTop()="+anchorView.getTop());
        }else {
            Log.e("LsBehavior","MeasuredHeight="+per.getMeasuredHeight());
            // Example: llPer measured at 300px, with topMargin 180px and overOffset 150px at
            // density 3, gives maxOffset 630.
            maxOffset=per.getMeasuredHeight()+topMargin+overOffset;
        }

        Log.e("LsBehavior","maxOffset="+maxOffset);

        if(saveTop!=-1){
            ViewCompat.offsetTopAndBottom(child,saveTop);
        }else {
            ViewCompat.offsetTopAndBottom(child,maxOffset);
        }
        return true;
    }
    private View findHeader(CoordinatorLayout parent) {
        return parent.findViewById(R.id.flHeader);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        startType=type;
        if(type==ViewCompat.TYPE_NON_TOUCH){
            Log.e("LsBehavior","onStartNestedScroll:"+"type ="+type+" top = "+child.getTop()+" max = "+maxOffset);
        }
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    /**
     * Takes the distance the inner list left unconsumed, such as pulling down once the list is
     * already at its top. Any running spring is aborted first so the finger takes over.
     */
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        Log.e("LsBehavior","onNestedScroll:"+"dxConsumed = "+dxConsumed+", "+ "dyConsumed = "+dyConsumed+", "+
                "dxUnconsumed ="+dxUnconsumed+", "+ "dyUnconsumed ="+dyUnconsumed+", "+"type ="+type);
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        if(scroller!=null)
            scroller.abortAnimation();
        if(child.getTop()>=minOffset){
            scroll(child, dyUnconsumed, minOffset, maxOffset);
            saveTop=child.getTop();
        }
    }
    private boolean customScrollToTop;
    /**
     * Animates the top to "to" over duration ms. Each frame moves the content by the gap between
     * the Scroller's current y and its top, tells dependent views such as the avatar and title to
     * update, and saves the top. It reposts itself until computeScrollOffset returns false.
     */
    private void scrollTo(final CoordinatorLayout parent, final View child, int to, int duration) {
        customScrollToTop=false;
        scroller.startScroll(0, child.getTop(), 0, to - child.getTop(), duration);

        ViewCompat.postOnAnimation(child, new Runnable() {
            @Override
            public void run() {
                if (scroller.computeScrollOffset()) {
                    int gap=scroller.getCurrY() - child.getTop();
                    child.offsetTopAndBottom(gap);
                    parent.dispatchDependentViewsChanged(child);
                    saveTop = child.getTop();
                    ViewCompat.postOnAnimation(child, this);
                }
            }
        });
    }
    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            scroller.abortAnimation();
        }

        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * Runs before the inner list scrolls. Scrolling up (dy > 0) lets the content take dy until its
     * top reaches 0: top 400 with dy 50 moves it to 350, while top 30 with dy 50 consumes only 30
     * and leaves 20 for the list.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        Log.e("LsBehavior","onNestedPreScroll:"+"dx = "+dx+", "+ "dy = "+dy+", "+"type ="+type);
        if(scroller!=null)
            scroller.abortAnimation();
        int top = child.getTop();
        int untopEd = top - dy;
        if(dy>0){
            customScrollToTop=true;
            if (untopEd<minOffset){
                consumed[1] = top-minOffset;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
            }else {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
            }

        }else {
            // Scrolling down acts only while the content view's own scrollY is 0, and then
            // consumes all of dy, moving the content down one for one up to maxOffset.
            customScrollToTop=false;
            if (child.getScrollY() == 0) {
                if (untopEd <= maxOffset) {
                    consumed[1] = dy;
                    ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                } else {
                    consumed[1] = dy;
                    // Past maxOffset the move shrinks linearly with the overshoot. For example,
                    // maxSpring 264, an overshoot of 132 and dy -20 give a move of -10, and at an
                    // overshoot of maxSpring the content stops moving.
                    int fix=(consumed[1])*(maxSpring-(top-maxOffset))/maxSpring;
                    Log.e("LsBehavior","offset="+fix);
                    ViewCompat.offsetTopAndBottom(child, -fix);
                }
            }
        }
        saveTop=child.getTop();
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        Log.e("LsBehavior","onNestedFling:"+"velocityX = "+velocityX+", "+ "velocityY = "+velocityY+", "+"consumed ="+consumed);
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        Log.e("LsBehavior","onNestedPreFling:"+"velocityX = "+velocityX+", "+ "velocityY = "+velocityY);
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    /**
     * A stop of type TYPE_TOUCH is ignored when the scroll started as TYPE_NON_TOUCH. Otherwise,
     * if the content is left past maxOffset and no animation is running, it springs back to
     * maxOffset over 300ms.
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
        if(startType==ViewCompat.TYPE_NON_TOUCH){
            if(type==ViewCompat.TYPE_TOUCH){
                return;
            }
        }
        Log.e("LsBehavior","onStopNestedScroll:"+"type = "+type);
        if(child.getTop()>maxOffset){
            if(!scroller.isFinished()){
                return;
            }
            scrollTo(coordinatorLayout, child, maxOffset, 300);
        }

    }

    /**
     * Moves the header to clamp(top - _dy) and returns the distance moved, which is positive when
     * it moved up.
     */
    private int scroll(View header, int _dy, int minOffset, int maxOffset) {
        int offset = header.getTop();
        int newOffset = clamp(offset - _dy, minOffset, maxOffset);
        header.offsetTopAndBottom(newOffset - offset);
        return -newOffset + offset;
    }
    /**
     * Values below minOffset clamp to it, and above maxOffset only half the excess is kept, so top
     * 600, max 630 and _dy -60 give 645 instead of 660.
     */
    private int clamp(int i, int minOffset, int maxOffset) {
        if (i < minOffset)
            return minOffset;
        else if (i > maxOffset) {
            //overscroll
            return maxOffset+(i-maxOffset)/2;
        } else
            return i;
    }
    /**
     * Set only by onLayoutChild and 0 before the first layout.
     */
    public int getMaxOffset() {
        return maxOffset;
    }
}
