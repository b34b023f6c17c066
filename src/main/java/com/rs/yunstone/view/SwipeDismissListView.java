/*
 * A ListView that wraps each row in a SwipeItem: the adapter's view at screen width, followed by a
 * 300 px delete button placed beyond the right edge. dispatchTouchEvent sees every event first. On
 * DOWN it records the start point and the touched row and closes any other open row. On MOVE it
 * decides whether the gesture is a horizontal swipe. onTouchEvent then slides the row left, up to
 * the button width, and on UP opens or closes it. Tapping the button reports the row's adapter
 * position through OnMenuItemClickListener.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.rs.yunstone.R;
import com.rs.yunstone.util.ScreenUtil;

public class SwipeDismissListView extends ListView {

    public SwipeDismissListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SwipeDismissListView(Context context) {
        this(context, null);
    }

    public SwipeDismissListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    private int mTouchSlop;

    private void init(Context context) {
        // Distance in pixels a finger must move before the motion counts as a drag.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Row under the latest DOWN. The previous row is kept so it can be closed when a different row
     * or empty space is touched.
     */
    private SwipeItem downView;
    private SwipeItem lastDownView;

    /**
     * downX is moved forward on each swipe MOVE so deltas are incremental; downY is set only on
     * DOWN.
     */
    float downX, downY;

    /**
     * Created lazily by addEvent and recycled at the end of each gesture in dispatchTouchEvent.
     */
    VelocityTracker velocityTracker;

    private int swipePosition;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            addEvent(ev);
            // 只有刚刚按下去的时候, 需要知道点的是那个item, 后面move、up就是同一个item处理了
            lastDownView = downView;
            downX = ev.getX();
            downY = ev.getY();
            swipePosition = pointToPosition((int) downX, (int) downY);
            if (swipePosition == AbsListView.INVALID_POSITION) {
                // 没有点击任何条目
                if( lastDownView != null) {
                    lastDownView.reset();
                }
                return super.dispatchTouchEvent(ev);
            }
            // Child index is relative to the first visible row: with first visible position 5,
            // touching position 7 gives child 2.
            downView = (SwipeItem) getChildAt(swipePosition - getFirstVisiblePosition());

            // 按到不同的item时, 将其它的复位
            if (downView != lastDownView && lastDownView != null) {
                lastDownView.reset();
            }
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A swipe starts on rightward velocity above 600 px/s, or on horizontal travel past
            // the slop while vertical travel stays within it. With a slop of 8, dx 12 and dy 3
            // qualifies.
            if (getScrollVelocity() > 600 ||(Math.abs(ev.getX() - downX) > mTouchSlop
                    && Math.abs(ev.getY() - downY) < mTouchSlop)) {
                if (swipePosition != AbsListView.INVALID_POSITION) {
                    if (mSwipeAdapter != null) {
                        if (mSwipeAdapter.canSwipe(swipePosition)) {
                            isSwipe = true;
                        }
                    }
                }
            }
        }
        // Runs before isSwipe is cleared, so an UP delivered to onTouchEvent still sees the swipe
        // and can settle the row.
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            isSwipe = false;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }

        return handled;
    }

    private boolean isSwipe;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gestures that are not swipes get normal ListView scrolling and clicks.
        if (!isSwipe || swipePosition == AbsListView.INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        // keep the parent from intercepting the swipe
        requestDisallowInterceptTouchEvent(true);
        addEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // cancel the list's own touch handling while swiping
                MotionEvent cancelEvent = MotionEvent.obtain(ev);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                // This call re-enters this method. CANCEL matches no case there, so it reaches the
                // ListView handler and clears its pressed and scroll state.
                onTouchEvent(cancelEvent);
                float translationX = ViewCompat.getTranslationX(downView);
                // New leftward shift is the finger's leftward travel since the last event plus the
                // current shift. At translation -100, moving from x 300 to 280 gives 20 + 100 =
                // 120, so the translation becomes -120.
                float delta = downX - ev.getX() + (- translationX);
                int menuWidth = downView.getMenuWidth();
                downX = ev.getX();
                // Clamped to 0..menuWidth, so the row never moves right of its rest position or
                // further left than the button width.
                if (delta < 0) {
                    delta = 0;
                }
                if (delta > menuWidth) {
                    delta = menuWidth;
                }
                ViewCompat.setTranslationX(downView, -delta);
                // Consuming the MOVE keeps the list from scrolling vertically during a swipe.
                return true;
            case MotionEvent.ACTION_UP:
                int velocity = getScrollVelocity();
                // Leftward velocity above 600 px/s opens the row and rightward above 600 px/s
                // closes it. Anything slower is settled by position in onFingerUp.
                if (velocity < -600) {
                    downView.open();
                } else if(velocity > 600) {
                    downView.close();
                } else {
                    downView.onFingerUp();
                }
            isSwipe = false;
            break;
        }
        // The UP case falls through to here, so ListView still receives the UP.
        return super.onTouchEvent(ev);
    }

    /**
     * Animates the last touched row back to closed.
     */
    public void reset() {
        if (downView != null) {
            downView.reset();
        }
    }

    private void addEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Units of 1000 give pixels per second, with negative values for leftward motion. The tracker
     * must exist, which holds only between a DOWN and the end of that gesture.
     */
    private int getScrollVelocity() {
        velocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) velocityTracker.getXVelocity();
        return velocity;
    }

    SwipeAdapter mSwipeAdapter;

    /**
     * Wraps the adapter in a SwipeAdapter unless it already is one.
     */
    public void setAdapter(BaseAdapter adapter) {
        // Detaches the relay observer from the previous inner adapter before switching, so old
        // data changes stop refreshing this list.
        if (mSwipeAdapter != null) {
            getRealAdapter().unregisterDataSetObserver(mDataObserver);
        }
        if (adapter instanceof SwipeAdapter) {
            mSwipeAdapter = (SwipeAdapter) adapter;
            super.setAdapter(adapter);
        } else {
            // The wrapper receives the click listener held at this moment;
            // setOnMenuItemClickListener pushes later changes.
            mSwipeAdapter = new SwipeAdapter(getContext(), adapter,mOnMenuItemClickListener);
            super.setAdapter(mSwipeAdapter);
        }
        // The observer listens on the inner adapter and forwards its changes to the wrapper, which
        // is what ListView observes. Calling onChanged at once refreshes the list with the new
        // data.
        getRealAdapter().registerDataSetObserver(mDataObserver);
        mDataObserver.onChanged();
    }

    private BaseAdapter getRealAdapter() {
        // Requires mSwipeAdapter to be set; the only caller, setAdapter, guarantees this.
        return mSwipeAdapter.innerAdapter;
    }

    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mSwipeAdapter != null) {
                mSwipeAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onInvalidated() {
            if (mSwipeAdapter != null) {
                mSwipeAdapter.notifyDataSetInvalidated();
            }
        }
    };

    /**
     * Delegates count, items and ids to innerAdapter, and wraps each inner row view in a
     * SwipeItem.
     */
    public static class SwipeAdapter extends BaseAdapter {

        Context context;
        BaseAdapter innerAdapter;
        OnMenuItemClickListener mOnMenuItemClickListener;

        public void setmOnMenuItemClickListener(OnMenuItemClickListener mOnMenuItemClickListener) {
            this.mOnMenuItemClickListener = mOnMenuItemClickListener;
        }

        public SwipeAdapter(Context context,
                            BaseAdapter innerAdapter,
                            OnMenuItemClickListener mOnMenuItemClickListener) {
            this.context = context;
            this.innerAdapter = innerAdapter;
            this.mOnMenuItemClickListener = mOnMenuItemClickListener;
        }

        @Override
        public int getCount() {
            return innerAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return innerAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return innerAdapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The inner view is created and wrapped only for a new row. Recycled rows reuse the
            // SwipeItem together with its inner view.
            if (convertView == null) {
                View innerView = innerAdapter.getView(position, convertView, parent);
                SwipeItem swipeItem = new SwipeItem(context, innerView,mOnMenuItemClickListener);
                convertView = swipeItem;
            }
            SwipeItem swipeItem = (SwipeItem) convertView;
            // Stops any running slide and closes the row, so a recycled row never shows up open.
            swipeItem.animate().cancel();
            ViewCompat.setTranslationX(swipeItem, 0);
            swipeItem.setPosition(position);
            swipeItem.setOnMenuItemClickListener(mOnMenuItemClickListener);
            // Rebinds data into the existing inner view. The return value is ignored, so the inner
            // adapter must fill the view it is given rather than return a new one.
            innerAdapter.getView(position, swipeItem.getInnerView(), parent);

            return convertView;
        }

        // 判断这个位置的item是否可以swipe?
        public boolean canSwipe(int position) {
            // Returns true for every position; a subclass can override it to block swiping on some
            // rows.
            return true;
        }
    }

    static class SwipeItem extends LinearLayout {

        /**
         * Button width in pixels, and also the largest leftward slide.
         */
        int menuWidth = 300;
        View contentView;

        private OnMenuItemClickListener mOnMenuItemClickListener;

        public void setOnMenuItemClickListener(OnMenuItemClickListener mOnMenuItemClickListener) {
            this.mOnMenuItemClickListener = mOnMenuItemClickListener;
        }

        public SwipeItem(Context context, View innerView, OnMenuItemClickListener mOnMenuItemClickListener) {
            super(context);
            this.mOnMenuItemClickListener = mOnMenuItemClickListener;
            setOrientation(LinearLayout.HORIZONTAL);
            // Row width is screen width plus the button. On a 1080 px screen the row is 1380 px
            // wide, and the button sits at 1080..1380, off-screen until the row is translated.
            setLayoutParams(new AbsListView.LayoutParams(ScreenUtil.getScreenWidth(getContext()) + menuWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentView = innerView;
            init(innerView);

        }

        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        private void init(View innerView) {
            // 内部的itemView
            int screenWidth = ScreenUtil.getScreenWidth(getContext());
            // Keeps the inner view's height setting if it has one, but forces its width to the
            // screen width.
            ViewGroup.LayoutParams layoutParams = innerView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(screenWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.width = screenWidth;
            innerView.setLayoutParams(layoutParams);
            addView(innerView);

            // menu
            TextView textView = new TextView(getContext());
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(Color.parseColor("#f20000"));
            textView.setLayoutParams(new LinearLayout.LayoutParams(menuWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            textView.setText(R.string.delete);
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMenuItemClickListener != null) {
                        // Reports the position set at the last bind, so recycled rows report their
                        // current item.
                        mOnMenuItemClickListener.onMenuItemClick(position);
                    }
                }
            });
            addView(textView);
        }

        public View getInnerView() {
            return contentView;
        }

        public void reset() {
            // Same animation as close: the row slides back to translation 0 over 200 ms.
            animate().translationX(0l).setDuration(200l);
        }

        public void close() {
            animate().translationX(0l).setDuration(200l);
        }

        public void open() {
            // Slides the row left by the button width, fully exposing the button.
            animate().translationX(-menuWidth).setDuration(200l);
        }

        public void onFingerUp() {
            // Settles by position: past half the button (-150 px) the row opens, so -200 opens and
            // -100 closes.
            if (ViewCompat.getTranslationX(this) < -menuWidth/2) {
                open();
            } else {
                close();
            }
        }

        public int getMenuWidth() {
            return menuWidth;
        }
    }

    OnMenuItemClickListener mOnMenuItemClickListener;

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.mOnMenuItemClickListener = onMenuItemClickListener;
        if (mSwipeAdapter != null) {
            mSwipeAdapter.setmOnMenuItemClickListener(mOnMenuItemClickListener);
            // Refreshing makes getView hand the new listener to every visible row.
            mSwipeAdapter.notifyDataSetChanged();
        }
    }

    public interface OnMenuItemClickListener {
        /**
         * Receives the adapter position of the row whose delete button was tapped.
         */
        void onMenuItemClick(int position);
    }
}
