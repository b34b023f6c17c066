// Stand-in for the Umeng common SDK (com.umeng.commonsdk): only what this app calls.
// (The served com.umeng.umsdk:common cannot be loaded on the JVM: its classes fail bytecode
// verification.) Records that it was initialised; there is no Umeng service here.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialised;

    private UMConfigure() {
    }

    public static synchronized void init(Context context, String appKey, String channel,
                                         int deviceType, String pushSecret) {
        initialised = true;
    }

    public static synchronized boolean getInitStatus() {
        return initialised;
    }
}
