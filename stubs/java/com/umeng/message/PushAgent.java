// Stand-in for the Umeng push SDK (com.umeng.message): only what this app calls.
// (The served com.umeng.umsdk:push cannot be loaded on the JVM: its classes fail bytecode
// verification.) There is no push service here: registering after UMConfigure.init gives this
// device a token of its own, kept for the process, which is the registration id from then on
// (the empty string before); no push message ever arrives.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String deviceToken = "";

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
        final boolean initialised = UMConfigure.getInitStatus();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!initialised) {
                    callback.onFailure("-1", "UMConfigure.init has not been called");
                    return;
                }
                callback.onSuccess(token());
            }
        });
    }

    private synchronized String token() {
        if (deviceToken.isEmpty()) deviceToken = UUID.randomUUID().toString().replace("-", "");
        return deviceToken;
    }

    /** Would report the app start to the push statistics; there is no such service here. */
    public void onAppStart() {
    }

    public synchronized String getRegistrationId() {
        return deviceToken;
    }
}
