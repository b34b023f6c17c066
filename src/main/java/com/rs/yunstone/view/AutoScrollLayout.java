/*
 * Vertical ticker that shows two rows at a time and periodically scrolls up by one or two rows,
 * taking its content from an ItemAdapter. The first measure builds four rows, each half the view's
 * height, and resetLabel binds the first four items to them. A scroll animates a negative top
 * padding. When the scroll ends, the padding is reset, the adapter is told how far it moved, and
 * the same four rows are rebound. startScroll posts a repeating runnable, and stop or onDestroy
 * cancel it through the block flag.
 */
package com.rs.yunstone.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.util.DensityUtils;

import java.util.ArrayList;

public class AutoScrollLayout extends LinearLayout {
    /**
     * Each scroll animates for 1.5 s, and the next one is posted 5.5 s after the previous one
     * started, leaving about 4 s at rest.
     */
    private static final long ANIMATION_DURATION = 1500;
    private static final long SCROLL_DELAY = 1500 + 4000;

    private int paddingLeft = 0;

    /**
     * The four row views built by addViews; the list is empty until the first measure or bind with
     * a known height.
     */
    ArrayList<LinearLayout> contentViews = new ArrayList<>();

    /**
     * Set by stop and onDestroy; a runnable that is already posted checks it and then neither
     * scrolls nor reposts.
     */
    boolean block = false;

    /**
     * Scrolls by one row and reposts itself; startScroll uses it when the adapter has exactly
     * three items.
     */
    Runnable scrollOneRunnable = new Runnable() {
        @Override
        public void run() {
            if (block) {
                return;
            }
            scrollSize(1);
            postDelayed(this, SCROLL_DELAY);
        }
    };

    private Drawable drawableLeft;


    /**
     * Scrolls by two rows; startScroll uses it for four or more items.
     */
    Runnable scrollTwoRunnable = new Runnable() {
        @Override
        public void run() {
            if (block) {
                return;
            }
            scrollSize(2);
            postDelayed(this, SCROLL_DELAY);
        }
    };

    public AutoScrollLayout(Context context) {
        this(context, null);
    }

    public AutoScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoScrollLayout);
        int indexCount = typedArray.getIndexCount();
        setOrientation(VERTICAL);
        // Only the attributes present in the XML are visited. Index 0 supplies the left drawable
        // and index 1 supplies paddingLeft, which addViews applies to each row's content text.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 2:
                    typedArray.getTextArray(index);
                    break;
                case 0:
                    //左侧图片
                    drawableLeft = typedArray.getDrawable(index);
                    break;

                case 1:
                    //内容左侧内边距
                    paddingLeft = typedArray.getDimensionPixelSize(index,0);
                    break;

            }
        }
        typedArray.recycle();
    }

    public AutoScrollLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes whatever their mode. The first pass builds the rows from that
        // height, e.g. 100 px gives four 50 px rows.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
        if (contentViews.isEmpty()) {
            addViews(height);
            // Binds an adapter that was set before the rows existed.
            if (mItemAdapter != null) {
                resetLabel();
            }
        }
    }

    /**
     * Each row is a horizontal LinearLayout holding a label TextView with id tvLabel and a content
     * TextView with id tvContent, so onItemInit can look them up by id. The content shows the
     * loading string until it is bound.
     */
    private void addViews(int height) {

        int leftMargin = DensityUtils.dp2px(getContext(), 11);
        int leftRight2Margin = DensityUtils.dp2px(getContext(), 9);
        int rightMargin = DensityUtils.dp2px(getContext(), 22);

        for (int i = 0; i < 4; i++) {
            LinearLayout contentView = new LinearLayout(getContext());
            contentView.setOrientation(HORIZONTAL);
            contentView.setPadding(leftRight2Margin, 0, 0, 0);
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height / 2));
            contentView.setGravity(Gravity.CENTER_VERTICAL);

            TextView labelView = new TextView(getContext());
            labelView.setId(R.id.tvLabel);
            labelView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    height / 2));
            labelView.setGravity(Gravity.CENTER);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            labelView.setMaxLines(1);

            TextView contentLabelView = new TextView(getContext());
            contentLabelView.setId(R.id.tvContent);
            contentLabelView.setMaxLines(1);
            contentLabelView.setEllipsize(TextUtils.TruncateAt.END);
            contentLabelView.setGravity(Gravity.CENTER_VERTICAL);
            contentLabelView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height / 2));
            contentLabelView.setPadding(paddingLeft, 0, 0, 0);
            contentLabelView.setTextColor(Color.parseColor("#666666"));
            contentLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            contentLabelView.setText(R.string.loading);

            contentView.addView(labelView);
            contentView.addView(contentLabelView);
            addView(contentView);
            contentViews.add(contentView);
        }
    }

    /**
     * Unlike onDestroy, this also clears isScrolling, so a later startScroll can post again.
     */
    public void stop() {
        block = true;
        isScrolling = false;
        removeCallbacks(scrollOneRunnable);
        removeCallbacks(scrollTwoRunnable);
    }

    private boolean isScrolling;

    /**
     * Clears block first. It then returns early if already scrolling, if no adapter is set, or if
     * there are fewer than three items, because two items fit in the two visible rows.
     */
    public void startScroll() {
        block = false;
        if (isScrolling) {
            return;
        }
        if (mItemAdapter == null) {
            return;
        }
        if (mItemAdapter.getCount() < 3) {
            return;
        }
        isScrolling = true;
        if (mItemAdapter.getCount() == 3) {
            postDelayed(scrollOneRunnable, SCROLL_DELAY);
        } else {
            postDelayed(scrollTwoRunnable, SCROLL_DELAY);
        }
    }

    private void scrollSize(final int scrollSize) {
        // Half the height is taken before multiplying, so height 200 with two rows animates 0 to
        // -200, and an odd height of 201 also gives -200.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -getHeight() / 2 * scrollSize).setDuration(ANIMATION_DURATION);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                setPadding(0, animatedValue, 0, 0);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The rows snap back to their slots, and after onDataChange they are rebound from
                // getItem(0) onward.
                setPadding(0, 0, 0, 0);
                mItemAdapter.onDataChange(scrollSize);
                resetLabel();
            }
        });
        valueAnimator.start();
    }

    /**
     * Binds min(count, 4) items from the top row down and hides the rest with INVISIBLE, which
     * keeps their space; three items fill rows 0 to 2 and hide row 3. If the rows are not built
     * and the height is still 0, it returns and onMeasure binds later.
     */
    private void resetLabel() {
        int size;
        if (mItemAdapter.getCount() > 4) {
            size = 4;
        } else {
            size = mItemAdapter.getCount();
        }
        if (contentViews.size()==0){
            if (getHeight() == 0) {
                return;
            }
            addViews(getHeight());
        }
        for (int i = 0; i < size; i++) {
            LinearLayout contentView = contentViews.get(i);
            contentView.setVisibility(VISIBLE);
            mItemAdapter.onItemInit(mItemAdapter.getItem(i), contentView);

        }
        if (size < contentViews.size()) {
            for (int i = size; i < contentViews.size(); i++) {
                contentViews.get(i).setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Supplies the ticker's data: getCount and getItem feed the rows, and onItemInit fills one
     * row's views. onDataChange receives the number of rows just scrolled, 1 or 2, before the rows
     * are rebound starting at getItem(0).
     */
    public interface ItemAdapter<T> {

        void onItemClick(T t);

        T getItem(int i);

        int getCount();

        void onItemInit(T t, LinearLayout mScrollContainer);

        void onDataChange(int paddingSize);
    }

    ItemAdapter mItemAdapter;

    public void setItemAdapter(ItemAdapter mItemAdapter) {
        this.mItemAdapter = mItemAdapter;
        resetLabel();
    }

    /**
     * Cancels pending scrolls like stop but leaves isScrolling set, so a later startScroll returns
     * without posting.
     */
    public void onDestroy() {
        block = true;
        removeCallbacks(scrollOneRunnable);
        removeCallbacks(scrollTwoRunnable);
    }
}
