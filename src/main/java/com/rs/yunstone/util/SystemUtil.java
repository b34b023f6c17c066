package com.rs.yunstone.util;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

public final class SystemUtil {
    private SystemUtil() {
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static boolean isHUAWEI() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The currency sign put before prices.
     */
    public static String getMoneyUnit(Context context) {
        return "¥";
    }

    /**
     * Before Android 6 a denied camera permission only shows when the camera is opened, so this
     * tries to open it.
     */
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) camera.release();
        }
    }
}
