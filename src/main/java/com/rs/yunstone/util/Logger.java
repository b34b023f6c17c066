package com.rs.yunstone.util;

import android.util.Log;

import com.rs.yunstone.BuildConfig;

/**
 * android.util.Log that prints only while isDebug is on. The environment switcher turns it on for
 * the test environments and off for production.
 */
public final class Logger {
    private static final String TAG = "Logger";

    public static boolean isDebug = BuildConfig.DEBUG;

    private Logger() {
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    /**
     * The developers' own debug channel, under the tag "xxtt".
     */
    public static void debug(String msg) {
        if (isDebug) Log.d("xxtt", String.valueOf(msg));
    }
}
