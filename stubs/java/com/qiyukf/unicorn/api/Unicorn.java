// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): only what this app calls.
// There is no customer-service service here: the state lives in memory (configuration, the
// initialised flag, the current user), no message ever arrives, so no notification is posted,
// and opening a chat starts no screen: the request is logged and a Toast says the service is
// not available.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class Unicorn {
    /** Extra that marks an Intent built from a customer-service notification. */
    public static final String EXTRA_NOTIFY_CONTENT = "com.qiyukf.unicorn.NOTIFY_CONTENT";

    private static final String TAG = "Unicorn";

    private static Context context;
    private static String appKey;
    private static boolean initialised;
    private static YSFUserInfo userInfo;

    private Unicorn() {
    }

    /** Keeps the configuration; the SDK starts working only after initSdk. */
    public static synchronized boolean config(Context context, String appKey,
                                              UnicornImageLoader imageLoader) {
        Unicorn.context = context.getApplicationContext();
        Unicorn.appKey = appKey;
        return true;
    }

    /** Starts the SDK; fails when config has not been called. */
    public static synchronized boolean initSdk() {
        if (context == null) {
            Log.w(TAG, "initSdk before config");
            return false;
        }
        initialised = true;
        return true;
    }

    public static synchronized boolean setUserInfo(YSFUserInfo info) {
        if (!initialised) {
            return false;
        }
        userInfo = info;
        return true;
    }

    public static synchronized void logout() {
        userInfo = null;
    }

    public static synchronized void openServiceActivity(Context context, String title) {
        if (!initialised) {
            Log.w(TAG, "openServiceActivity before initSdk");
            return;
        }
        Log.i(TAG, "chat requested: " + title + ", app key " + appKey + ", user "
                + (userInfo == null ? null : userInfo.userId));
        Toast.makeText(context, "Customer service is not available", Toast.LENGTH_SHORT).show();
    }
}
