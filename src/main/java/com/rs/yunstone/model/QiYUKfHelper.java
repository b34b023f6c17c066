package com.rs.yunstone.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.rs.yunstone.R;
import com.rs.yunstone.app.GlideUnicornImageLoader;
import com.rs.yunstone.helper.UserHelper;

/**
 * Customer service (QiYu): configuration, the signed-in user, logout and opening the chat.
 */
public class QiYUKfHelper {
    private static final String APP_KEY = "YOUR_QIYU_APP_KEY";

    /**
     * Called once the user has accepted the privacy terms. The SDK only starts with initSdk.
     */
    public static void config(Context context) {
        Unicorn.config(context, APP_KEY, new GlideUnicornImageLoader(context));
    }

    /**
     * Starts the SDK and hands it the user already signed in from an earlier launch.
     */
    public static void initSdk() {
        Unicorn.initSdk();
        setUserInfo();
    }

    /**
     * Passes the signed-in user to customer service. Nothing is sent when no one is signed in.
     */
    public static void setUserInfo() {
        User user = UserHelper.get().getUser();
        if (user == null || !UserHelper.get().isLogin()) {
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", user.userName);
        data.addProperty("phone", user.phone);
        data.addProperty("email", user.email);
        data.addProperty("avatar", user.userPhoto);
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = user.userCode;
        userInfo.data = data.toString();
        Unicorn.setUserInfo(userInfo);
    }

    public static void logoutKf() {
        Unicorn.logout();
    }

    public static void openKfChat(Context context) {
        Unicorn.openServiceActivity(context, context.getString(R.string.app_name));
    }

    /**
     * Opens the chat when the activity was started from a customer-service notification, and
     * clears the intent so that it is not handled twice.
     */
    public static void openKfChatFromNotification(Activity activity, Intent intent) {
        if (intent != null && intent.hasExtra(Unicorn.EXTRA_NOTIFY_CONTENT)) {
            openKfChat(activity);
            activity.setIntent(new Intent());
        }
    }
}
