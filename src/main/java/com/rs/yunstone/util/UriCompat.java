package com.rs.yunstone.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.rs.yunstone.BuildConfig;

import java.io.File;

/**
 * A Uri other apps and views may open: a FileProvider content Uri from Android 7 on, a file Uri
 * before.
 */
public final class UriCompat {
    public static final String AUTHORITY = BuildConfig.APPLICATION_ID + ".fileprovider";

    private UriCompat() {
    }

    public static Uri createUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    public static Uri createUri(Context context, String path) {
        return createUri(context, new File(path));
    }
}
