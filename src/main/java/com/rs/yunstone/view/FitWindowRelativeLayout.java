package com.rs.yunstone.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that, when it fits system windows, takes only the bottom inset (keyboard, navigation bar)
 * as padding: the status bar area stays under the content, which draws its own title bar there.
 */
public class FitWindowRelativeLayout extends RelativeLayout {

    public FitWindowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        insets.left = 0;
        insets.top = 0;
        insets.right = 0;
        return super.fitSystemWindows(insets);
    }
}
