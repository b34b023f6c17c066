package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The expandable list that is the scrolling target of the classify page's swipe layout.
 */
public class LSExpandableListView extends ExpandableListView {

    public LSExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
