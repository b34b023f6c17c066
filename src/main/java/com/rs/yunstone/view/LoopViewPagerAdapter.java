package com.rs.yunstone.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Banner adapter for a ViewPager that goes round: with n > 1 items the pager holds n + 2 pages,
 * the last item before the first and the first after the last, and on landing on one of those it
 * jumps to the real page, so pager page p shows item (p - 1) mod n. While the loop is enabled (the
 * default) the pages turn by themselves every delayMillis. One indicator per item is put into the
 * indicator container and the current one is selected. The adapter must also be added to the
 * pager as its OnPageChangeListener. By default each page is an ImageView handed to initView.
 */
public abstract class LoopViewPagerAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {

    protected List<T> mHeroes = new ArrayList<>();

    /** Index of the item shown now. */
    public int mLastPosition;

    private final ViewPager mViewPager;
    private final ViewGroup mIndicatorContainer;
    private final int mStartPosition;
    private final LinkedList<View> mRecycledViews = new LinkedList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IndicatorShape mIndicatorShape = new RectIndicator();
    private boolean mLoopEnable = true;
    private long mDelayMillis = 5000;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            if (mHeroes.size() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, mDelayMillis);
            }
        }
    };

    public LoopViewPagerAdapter(ViewPager viewPager, ViewGroup indicatorContainer) {
        this(viewPager, indicatorContainer, 0);
    }

    /**
     * startPosition is the item shown first after each setList.
     */
    public LoopViewPagerAdapter(ViewPager viewPager, ViewGroup indicatorContainer, int startPosition) {
        mViewPager = viewPager;
        mIndicatorContainer = indicatorContainer;
        mStartPosition = startPosition;
    }

    public void setList(List<T> list) {
        mHeroes.clear();
        if (list != null) mHeroes.addAll(list);
        mIndicatorContainer.removeAllViews();
        if (mHeroes.size() > 1) {
            for (int i = 0; i < mHeroes.size(); i++) {
                mIndicatorContainer.addView(mIndicatorShape.buildIndicator(mViewPager.getContext()));
            }
        }
        notifyDataSetChanged();
        int start = mStartPosition < mHeroes.size() ? mStartPosition : 0;
        mViewPager.setCurrentItem(mHeroes.size() > 1 ? start + 1 : start, false);
        select(start);
        start();
    }

    public void setmIndicatorShape(IndicatorShape indicatorShape) {
        mIndicatorShape = indicatorShape;
    }

    public void setLoopEnable(boolean loopEnable) {
        mLoopEnable = loopEnable;
        if (!loopEnable) stop();
    }

    public void setDelayMillis(long delayMillis) {
        mDelayMillis = delayMillis;
    }

    /** Starts turning the pages, when the loop is enabled. */
    public void start() {
        mHandler.removeCallbacks(mTurnPage);
        if (mLoopEnable && mHeroes.size() > 1) mHandler.postDelayed(mTurnPage, mDelayMillis);
    }

    public void stop() {
        mHandler.removeCallbacks(mTurnPage);
    }

    public void onDestroy() {
        stop();
        mRecycledViews.clear();
    }

    protected T getItem(int position) {
        return mHeroes.get(position);
    }

    /**
     * Builds (or reuses convertView for) the page of item position; by default an ImageView that
     * initView fills.
     */
    public View getView(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView = imageView;
        }
        initView(convertView, getItem(position));
        return convertView;
    }

    protected void initView(View view, T data) {
    }

    private int toItemPosition(int pagerPosition) {
        int n = mHeroes.size();
        return n > 1 ? (pagerPosition - 1 + n) % n : pagerPosition;
    }

    private void select(int itemPosition) {
        mLastPosition = itemPosition;
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            mIndicatorContainer.getChildAt(i).setSelected(i == itemPosition);
        }
    }

    @Override
    public int getCount() {
        return mHeroes.size() > 1 ? mHeroes.size() + 2 : mHeroes.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(toItemPosition(position), mRecycledViews.poll(), container);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        mRecycledViews.add((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(toItemPosition(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            stop();
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            int n = mHeroes.size();
            int current = mViewPager.getCurrentItem();
            if (n > 1 && current == 0) {
                mViewPager.setCurrentItem(n, false);
            } else if (n > 1 && current == n + 1) {
                mViewPager.setCurrentItem(1, false);
            }
            start();
        }
    }
}
