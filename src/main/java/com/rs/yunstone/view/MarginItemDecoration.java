package com.rs.yunstone.view;

import android.content.Context;

/**
 * Margins of the comment cards: 15 dp at the sides and 10 dp above each card.
 */
public class MarginItemDecoration extends CommonSpaceDecoration {

    public MarginItemDecoration(Context context) {
        this(context.getResources().getDisplayMetrics().density);
    }

    private MarginItemDecoration(float density) {
        super((int) (15 * density), (int) (10 * density), (int) (15 * density), 0);
    }
}
