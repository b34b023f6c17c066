/*
 * onMeasure adds up the widths of visible children, margins included, row by row, and starts a new
 * row when the next child would pass the available width. onLayout repeats that row breaking with
 * the final width to place the children. The generateLayoutParams overrides make every child carry
 * MarginLayoutParams, which both passes cast to. Selection is one index in mSelectedItem, copied
 * to the children's selected state by check.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new row when one does not fit. Children come
 * from the layout or from an Adapter; a click on a child reports its index. At most one child is
 * selected (View.setSelected): check(i) selects i, select(i) toggles i, and -1 clears.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Only returned by getAdapter; changes to the adapter's data show only after setAdapter is
     * called again.
     */
    private Adapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 means no child is selected.
     */
    private int mSelectedItem = -1;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Replaces all children with the adapter's views and clears the selection.
     */
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        mSelectedItem = -1;
        // A null adapter leaves the layout empty with no selection.
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each view added here gets its click listener in onViewAdded.
            addView(adapter.getView(this, i));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public int getSelectedItem() {
        return mSelectedItem;
    }

    /**
     * Selects the child at position alone; -1 clears the selection.
     */
    public void check(int position) {
        // Any position out of range, -1 included, becomes -1 and clears every child. Example:
        // check(5) with three children leaves none selected.
        mSelectedItem = position >= 0 && position < getChildCount() ? position : -1;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == mSelectedItem);
        }
    }

    /**
     * Toggles the child at position: selects it alone, or clears it when it was the selected one.
     * Returns whether it is selected now; -1 clears and returns false.
     */
    public boolean select(int position) {
        // Example: with 2 selected, select(2) calls check(-1) and returns false, while select(1)
        // calls check(1) and returns true.
        check(position == mSelectedItem ? -1 : position);
        return mSelectedItem != -1;
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        // Replaces any click listener the child had before. indexOfChild is looked up at click
        // time, so the index reported is the child's position then.
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(FlowLayout.this, indexOfChild(v));
                }
            }
        });
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // When some children remain, mSelectedItem keeps its value even though the children after
        // a removed one move down by one.
        if (getChildCount() == 0) mSelectedItem = -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // The row limit is the spec size minus the horizontal padding.
        int maxRowWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Measures the child against the full parent specs with nothing used yet;
            // measureChildWithMargins takes off this layout's padding and the child's margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // With an UNSPECIFIED width no row ever breaks, so all children share one row. The
            // rowWidth > 0 test puts a child wider than the limit alone on a row rather than after
            // an empty row. Example: limit 300 and widths 120, 120, 100: the third makes 340 >
            // 300, so the first row closes and the third child starts a second row.
            if (widthMode != MeasureSpec.UNSPECIFIED && rowWidth > 0 && rowWidth + childWidth > maxRowWidth) {
                height += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
            // The widest row becomes the wrap_content width.
            usedWidth = Math.max(usedWidth, rowWidth);
        }
        // Adds the last row, which the loop never closes; with no visible children this adds 0.
        height += rowHeight;
        // resolveSize caps the wanted size at an AT_MOST limit and uses an EXACTLY size as given.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in this view's own coordinates. The rows are broken again here with the
        // width actually given, which can differ from the measured one.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Same break rule as onMeasure: x greater than the left padding means the row already
            // holds a child.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // Each child keeps its measured size and is placed at its row's top plus its top
            // margin; shorter children are not centred in the row.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            // The row height includes vertical margins, as childHeight does in onMeasure.
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // A child added without params gets wrap_content on both axes and zero margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Keeps the margins when the given params have them; otherwise only the width and height
        // are carried over.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Plain LayoutParams fail this check, so addView converts them through
        // generateLayoutParams and the casts in onMeasure and onLayout hold.
        return p instanceof MarginLayoutParams;
    }

    /**
     * Supplies the children: one view per item.
     */
    public interface Adapter {
        /**
         * Read once in setAdapter, which then builds the views for positions 0 to getCount() - 1.
         */
        int getCount();

        View getView(FlowLayout parent, int position);

        /**
         * FlowLayout itself never calls this.
         */
        Object getItem(int position);
    }

    public interface OnItemClickListener {
        /**
         * The position is the clicked child's index among all children, GONE ones included.
         */
        void onItemClick(FlowLayout parent, int position);
    }
}
