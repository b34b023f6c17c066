package com.rs.yunstone.util;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public final class ShakeUtil {
    private ShakeUtil() {
    }

    /**
     * Shakes the view sideways a few times, to point at a field that needs fixing.
     */
    public static void shake(View view) {
        if (view == null) return;
        TranslateAnimation animation = new TranslateAnimation(0, DensityUtils.dp2px(view.getContext(), 5), 0, 0);
        animation.setInterpolator(new CycleInterpolator(4));
        animation.setDuration(500);
        view.startAnimation(animation);
    }
}
