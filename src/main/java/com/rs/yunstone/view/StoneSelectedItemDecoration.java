/*
 * Puts 5 dp of space on all four sides of each laid-out RecyclerView item. Neighbouring items
 * therefore end up 10 dp apart, with 5 dp at the outer edges.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.util.DensityUtils;

public class StoneSelectedItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;

    public StoneSelectedItemDecoration(Context context) {
        this.mContext = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

        // A position of -1 means the item has no layout position; it keeps the zero offsets set by
        // the superclass.
        int position = layoutParams.getViewLayoutPosition();

        if (position > -1) {
            // Converts 5 dp to pixels for the screen density on every call.
            int spacing = DensityUtils.dip2px(mContext, 5);

            outRect.set(spacing, spacing, spacing, spacing);
        }

    }
}
