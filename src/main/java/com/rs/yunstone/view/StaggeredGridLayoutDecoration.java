package com.rs.yunstone.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing for a two-column staggered grid: 10 dp at the outer edges and between the columns, and
 * 10 dp above each item. Full-span items (headers) get none.
 */
public class StaggeredGridLayoutDecoration extends RecyclerView.ItemDecoration {

    private final int space = (int) (10 * Resources.getSystem().getDisplayMetrics().density);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) return;
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.isFullSpan()) return;
        boolean left = lp.getSpanIndex() == 0;
        outRect.set(left ? space : space / 2, space, left ? space / 2 : space, 0);
    }
}
