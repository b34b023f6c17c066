// Stand-in for the Umeng push SDK (com.umeng.message): only what this app calls.
// (The served com.umeng.umsdk:push cannot be loaded on the JVM: its classes fail bytecode
// verification.) There is no push service here, so registration fails through its callback and
// the device has no registration id (the empty string, as before any registration).
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;

public class PushAgent {
    private static PushAgent instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Answers on the main thread. */
    public void register(final IUmengRegisterCallback callback) {
        final String reason = UMConfigure.getInitStatus()
                ? "no push service is reachable" : "UMConfigure.init has not been called";
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", reason);
            }
        });
    }

    /** Would report the app start to the push statistics; there is no such service here. */
    public void onAppStart() {
    }

    public String getRegistrationId() {
        return "";
    }
}
