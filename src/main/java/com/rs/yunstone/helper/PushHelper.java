package com.rs.yunstone.helper;

import android.app.NotificationManager;
import android.content.Context;

import com.rs.yunstone.app.App;
import com.rs.yunstone.util.Logger;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Umeng push: set up after the user accepts the privacy terms. The device token stays with
 * PushAgent, where the login screens read it (PushAgent.getRegistrationId()).
 */
public class PushHelper {
    private static final String TAG = "PushHelper";
    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    private static final String CHANNEL = "Umeng";

    public static void init(Context context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Logger.d(TAG, "push registered, device token: " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Logger.e(TAG, "push register failed: " + errCode + " " + errDesc);
            }
        });
    }

    /**
     * Removes the notification with this id from the status bar.
     */
    public static void cancelNotifications(int id) {
        NotificationManager manager =
                (NotificationManager) App.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }
}
