/*
 * A vertical scroll view that calls a load listener once the user scrolls near the end of its
 * content. Each scroll change compares the offset with the largest possible offset. When the
 * trigger fires, the current content height is recorded and a loading flag is set. No further
 * callback runs until reset() clears the flag and the content grows to a height not yet recorded.
 * clear() forgets recorded heights, and nothing fires until setPreloadEnable(true) is called.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;

public class PreloadNestedScrollView extends NestedScrollView {

    private boolean mPreloadEnable;
    OnPreloadListener mOnPreloadListener;
    /**
     * Content heights (scroll ranges) that have already fired a load; a height is added only if
     * absent, so it holds no duplicates.
     */
    private ArrayList<Integer> hasLoadIndex = new ArrayList<>();
    /**
     * Set when a load is fired and cleared only by reset(), so it blocks repeat calls while the
     * caller is still loading.
     */
    private boolean isLoading;

    public PreloadNestedScrollView(Context context) {
        super(context);
    }

    public PreloadNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreloadNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mPreloadEnable) {
            int my_Range = computeVerticalScrollRange();
            int my_Offset = computeVerticalScrollOffset();
            int my_Extent = computeVerticalScrollExtent();
            // Largest scroll offset; e.g. range 5000 and extent 1200 give 3800, so loading fires
            // at offset 2299 or more.
            int scrollProgressLength = my_Range - my_Extent;
            // Zero means the content fits in the view with nothing to scroll, so there is nothing
            // to preload.
            if (scrollProgressLength == 0) return;
            // Preload once per content height when within 1500px of the bottom
            if (my_Offset >= scrollProgressLength - 1 - 1500) {
                if (mOnPreloadListener != null && !isLoading) {
                    if (!hasLoadIndex.contains(my_Range)) {
                        hasLoadIndex.add(my_Range);
                        isLoading = true;
                        // The listener runs on a later pass of the message queue, not inside the
                        // scroll callback.
                        post(new Runnable()
                        {
                            @Override
                            public void run() {
                                mOnPreloadListener.onLoad();
                            }
                        });
                    }
                }
            }
        }
    }

    public void reset() {
        isLoading = false;
    }

    public void clear() {
        hasLoadIndex.clear();
    }

    public void setOnPreloadListener(OnPreloadListener l) {
        mOnPreloadListener = l;
    }

    public void setPreloadEnable(boolean cond) {
        mPreloadEnable = cond;
    }

    public interface OnPreloadListener {
        void onLoad();
    }
}
