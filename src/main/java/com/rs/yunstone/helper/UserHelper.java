/*
 * Keeps the signed-in User in memory and in SPUtils storage as JSON under "CurrentUser", with its
 * login key stored separately under "VerifyKey". Login goes through onLogin(User), which persists
 * the user before telling listeners and web pages. The three logout methods share one teardown of
 * message cache, stored user, events, web broadcast, socket and customer-service session,
 * differing only in their guard and navigation.
 */
package com.rs.yunstone.helper;

import android.text.TextUtils;

import androidx.work.WorkManager;

import com.rs.yunstone.app.App;
import com.rs.yunstone.message.SocketManager;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.HistoryUser;
import com.rs.yunstone.model.QiYUKfHelper;
import com.rs.yunstone.model.User;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.util.MessageRecycleUtil;
import com.rs.yunstone.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class UserHelper {
    private User user;
    private final static String CU = "CurrentUser";

    /**
     * Runs once, when Holder first loads, restoring any stored user.
     */
    private UserHelper() {
        String userStr = (String) SPUtils.get(App.mContext, CU, "");
        if (!TextUtils.isEmpty(userStr)) {
            user = GsonUtil.getGson().fromJson(userStr, User.class);
        }
    }

    public void updateUser(User user) {
        this.user = user;
        // user must not be null here, since cacheUser reads its loginKey.
        cacheUser(user);
    }

    public void updateUser(String json) {
        // An empty string is ignored and the current user is kept.
        if (!TextUtils.isEmpty(json)) {
            this.user = GsonUtil.getGson().fromJson(json, User.class);
            cacheUser(user);
        }
    }

    /**
     * Persists before posting UserEvent, so subscribers that call getUser already see the new
     * data.
     */
    private void cacheUser(User user) {
        SPUtils.put(App.mContext, CU, GsonUtil.getGson().toJson(user));
        SPUtils.put(App.mContext, "VerifyKey", user.loginKey);
        HistoryUser.update(user);
        EventBus.getDefault().post(new Events.UserEvent());
    }

    public static void onLogin() {
        EventBus.getDefault().post(new Events.LoginEvent(true));
        FragmentStack.get().callAllWebFragmentPerformJs("javascript:ls._broadcastCallback('LOGIN','');");
        WorkManager.getInstance(App.mContext).enqueue(SocketManager.getManager().getWorkRequest());
    }

    /**
     * Has no isLogin check, so it runs the teardown and returns to home even when nobody is signed
     * in.
     */
    public static synchronized void logoutFromHtml() {
        MessageRecycleUtil.getInstance().clean();
        UserHelper.get().clearCache();
        EventBus.getDefault().post(new Events.LoginEvent(false));
        EventBus.getDefault().post(new Events.ShoppingCartEvent(null));
        EventBus.getDefault().post(new Events.MessageEvent());
        FragmentStack.get().callAllWebFragmentPerformJs("javascript:ls._broadcastCallback('LOGIN_OUT','');");
        ActivityStack.get().goHome();
        SocketManager.getManager().close();
        QiYUKfHelper.logoutKf();
    }

    public synchronized static void logoutFromNotification() {
        // Returning early when signed out stops repeated triggers from tearing down twice.
        if (!UserHelper.get().isLogin())return;
        MessageRecycleUtil.getInstance().clean();
        UserHelper.get().clearCache();
        EventBus.getDefault().post(new Events.LoginEvent(false));
        EventBus.getDefault().post(new Events.ShoppingCartEvent(null));
        EventBus.getDefault().post(new Events.MessageEvent());
        FragmentStack.get().callAllWebFragmentPerformJs("javascript:ls._broadcastCallback('LOGIN_OUT','');");
        ActivityStack.get().backToLogin(true);
        SocketManager.getManager().close();
        QiYUKfHelper.logoutKf();
    }

    /**
     * Same guard and teardown as logoutFromNotification, but leaves navigation to the caller.
     */
    public static synchronized void onLogoutFromNetwork() {
        if (!UserHelper.get().isLogin())return;
        MessageRecycleUtil.getInstance().clean();
        UserHelper.get().clearCache();
        EventBus.getDefault().post(new Events.LoginEvent(false));
        EventBus.getDefault().post(new Events.ShoppingCartEvent(null));
        EventBus.getDefault().post(new Events.MessageEvent());
        FragmentStack.get().callAllWebFragmentPerformJs("javascript:ls._broadcastCallback('LOGIN_OUT','');");
        SocketManager.getManager().close();
        QiYUKfHelper.logoutKf();
    }


    public static void onLogin(User user) {
        get().updateUser(user);
        // updateUser runs first, so listeners of the LoginEvent posted here already see the new
        // user.
        onLogin();
        QiYUKfHelper.setUserInfo();
    }

    private void clearCache() {
        user = null;
        SPUtils.put(App.mContext, CU, "");
        SPUtils.put(App.mContext, "VerifyKey", "");
        // Also resets the stored cart count to zero.
        SPUtils.put(App.mContext, "shopping_cart_number", 0);
    }

    public boolean isLogin() {
        // Both userCode and loginKey must be non-empty; a stored user lacking either counts as
        // signed out.
        return user != null && !TextUtils.isEmpty(user.userCode) && !TextUtils.isEmpty(user.loginKey);
    }

    public static UserHelper get() {
        return Holder.helper;
    }

    /**
     * The JVM creates helper lazily and once, on the first call to get().
     */
    private static class Holder {
        static UserHelper helper = new UserHelper();
    }

    public User getUser() {
        if (user == null) {
            String userStr = (String) SPUtils.get(App.mContext, CU, "");
            // After clearCache the stored value is an empty string, so this returns null.
            if (TextUtils.isEmpty(userStr)) return null;
            user = GsonUtil.getGson().fromJson(userStr, User.class);
        }
        return user;
    }


}
