package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The preloading RecyclerView under the name some layouts use; all behaviour is WrapRecyclerView's.
 */
public class PreloadListView extends WrapRecyclerView {

    public PreloadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
