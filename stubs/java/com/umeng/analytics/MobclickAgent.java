// Stand-in for the Umeng analytics SDK (com.umeng.analytics): only what this app calls.
// (The served com.umeng.umsdk:common cannot be loaded on the JVM: its classes fail bytecode
// verification.) Page statistics would go to the Umeng service, which is not present here, so
// these calls record nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
