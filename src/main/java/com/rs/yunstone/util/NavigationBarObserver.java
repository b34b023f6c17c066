package com.rs.yunstone.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Watches the system setting that hides or shows the navigation bar ("navigationbar_is_min") and
 * then re-pads the page placed last in the activity's decor view, so it stays clear of the bar.
 * Setting block stops it; it unregisters at the next change.
 */
public final class NavigationBarObserver {
    public static boolean block;

    private static ContentObserver observer;
    private static WeakReference<Activity> host;
    private static ContentResolver resolver;

    private NavigationBarObserver() {
    }

    public static void obNavi(Activity activity) {
        if (activity == null) return;
        unregister();
        block = false;
        host = new WeakReference<>(activity);
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                Activity activity = host == null ? null : host.get();
                if (block || activity == null) {
                    unregister();
                    return;
                }
                ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
                if (decor.getChildCount() == 0) return;
                View page = decor.getChildAt(decor.getChildCount() - 1);
                int bottom = ScreenUtil.navigationBarExist(activity) ? ScreenUtil.getNavigationBarHeightIfRoom(activity) : 0;
                page.setPadding(page.getPaddingLeft(), page.getPaddingTop(), page.getPaddingRight(), bottom);
            }
        };
        Uri uri = Settings.Global.getUriFor("navigationbar_is_min");
        resolver = activity.getApplicationContext().getContentResolver();
        resolver.registerContentObserver(uri, true, observer);
    }

    private static void unregister() {
        if (observer != null && resolver != null) {
            resolver.unregisterContentObserver(observer);
        }
        observer = null;
        resolver = null;
        host = null;
    }
}
