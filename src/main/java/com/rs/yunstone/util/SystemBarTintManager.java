package com.rs.yunstone.util;

import android.app.Activity;

/**
 * System bar sizes of an activity, and the dark-icon status bar mode.
 */
public class SystemBarTintManager {
    private final SystemBarConfig config;

    public SystemBarTintManager(Activity activity) {
        config = new SystemBarConfig(activity);
    }

    public SystemBarConfig getConfig() {
        return config;
    }

    /**
     * dark true gives dark status bar icons.
     */
    public void setStatusBarDarkMode(boolean dark, Activity activity) {
        StatusbarColorUtils.setStatusBarDarkIcon(activity, dark);
    }

    public static class SystemBarConfig {
        private final int statusBarHeight;
        private final int navigationBarHeight;

        private SystemBarConfig(Activity activity) {
            statusBarHeight = ScreenUtil.getStatusHeight(activity);
            // 0 on devices without an on-screen navigation bar.
            navigationBarHeight = ScreenUtil.checkDeviceHasNavigationBar(activity)
                    ? ScreenUtil.getNavigationBarHeight(activity) : 0;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        public int getNavigationBarHeight() {
            return navigationBarHeight;
        }
    }
}
