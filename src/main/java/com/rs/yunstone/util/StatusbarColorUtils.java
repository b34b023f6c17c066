package com.rs.yunstone.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public final class StatusbarColorUtils {
    private StatusbarColorUtils() {
    }

    /**
     * dark true gives dark status bar icons, for light title bars; false gives light icons.
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
