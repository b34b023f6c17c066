/*
 * A swipe-to-reveal list that measures itself tall enough for all of its rows, so it does not
 * scroll on its own. Touch handling is inherited unchanged.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeDismissExpandedListView extends SwipeDismissListView {
    public SwipeDismissExpandedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwipeDismissExpandedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeDismissExpandedListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // largest size a measure spec can hold, so every row is laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The width spec is passed through untouched; only the height is opened up.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
