package com.rs.yunstone.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.io.File;

/**
 * Clears the app's cache directories: web page cache, image cache and temporary files.
 */
public final class CacheUtil {
    private CacheUtil() {
    }

    /**
     * Clears off the main thread, then tells the user.
     */
    public static void clear(final Activity activity) {
        if (activity == null) return;
        final Context app = activity.getApplicationContext();
        new Thread(() -> {
            clearCache(app);
            activity.runOnUiThread(() -> Toast.makeText(app, "缓存已清除", Toast.LENGTH_SHORT).show());
        }).start();
    }

    /**
     * Deletes everything inside the internal and external cache directories; blocking.
     */
    public static void clearCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteChildren(f);
            f.delete();
        }
    }
}
