package com.rs.yunstone.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

public final class AppUtils {
    private AppUtils() {
    }

    // 获取版本信息
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // 获取软件版本号
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean checkAppInstalled(Context context, String pkgName) {
        try {
            context.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Set once the privacy dialog has been agreed to (WelcomeActivity).
     */
    public static boolean hasShowPrivacyDialog(Context context) {
        return (boolean) SPUtils.get(context, "hasShowPrivacyDialog", false);
    }

    /**
     * Set when the guide has been finished (GuideActivity).
     */
    public static boolean hasAppUsed(Context context) {
        return (boolean) SPUtils.get(context, "has_used", false);
    }

    /**
     * True when the version code stored at the end of the guide is older than this build's.
     */
    public static boolean isNewVersion(Context context) {
        return (int) SPUtils.get(context, "cur_version", 0) < getVersionCode(context);
    }
}
