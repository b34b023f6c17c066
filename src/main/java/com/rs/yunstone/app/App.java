package com.rs.yunstone.app;

import android.app.Application;
import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.rs.yunstone.controller.ChatActivity;
import com.rs.yunstone.controller.OnlineServerActivity;
import com.rs.yunstone.db.RoomUtil;
import com.rs.yunstone.helper.ActivityStack;
import com.rs.yunstone.helper.AdHelper;
import com.rs.yunstone.helper.PushHelper;
import com.rs.yunstone.helper.URLConstants;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.AppService;
import com.rs.yunstone.message.IMessageListener;
import com.rs.yunstone.message.models.LsMessage;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.QiYUKfHelper;
import com.rs.yunstone.util.AppUtils;
import com.rs.yunstone.util.CacheUtil;
import com.rs.yunstone.util.SPUtils;
import com.zxy.tiny.Tiny;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The application. It is also the one message listener the socket keeps: incoming chat messages go
 * to the open chat screen they belong to, and every one is announced with a MessageEvent.
 */
public class App extends Application implements IMessageListener {
    public static Context mContext;
    public static App instance;
    /**
     * Id of the user logged in on the chat socket, set by SocketManager.
     */
    public static String currentUserId;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = this;
        // The server environment chosen in EnvironmentSettingActivity is kept in the keys that
        // URLConstants reads; empty keys keep the built-in addresses.
        if (!URLConstants.customUrl.isEmpty()) URLConstants.BASE_URL = URLConstants.customUrl;
        if (!URLConstants.customFrontUrl.isEmpty()) URLConstants.BASE_FRONT_URL = URLConstants.customFrontUrl;
        if (!URLConstants.customJavaUrl.isEmpty()) URLConstants.BASE_JAVA_URL = URLConstants.customJavaUrl;
        if (!URLConstants.customJavaFrontUrl.isEmpty()) URLConstants.BASE_JAVA_FRONT_URL = URLConstants.customJavaFrontUrl;
        URLConstants.FRONT_PORT = (String) SPUtils.get(this, "FRONT_PORT", "");
        // Push and customer service are set up at the consent in WelcomeActivity; on later starts
        // they are set up here.
        if (AppUtils.hasShowPrivacyDialog(this)) {
            PushHelper.init(this);
            QiYUKfHelper.config(this);
        }
        CrashHandler.Companion.getHandler().init(this);
        Tiny.getInstance().init(this);
        RoomUtil.init(this);
        ActiveAndroid.initialize(this);
        // Refreshes the cached start ads that AdFragment shows on the next start.
        AdHelper.loadAd();
    }

    /**
     * Clears the cache the way the settings entry does, for the screen on top. callBack gets
     * onNext(null) when it is done, or _onError.
     */
    public static void clearAppCache(CallBack<String> callBack) {
        Observable.fromCallable(() -> {
            CacheUtil.clear(ActivityStack.get().getTopActivity());
            return (String) null;
        }).subscribe(callBack);
    }

    /**
     * Asks the server for the number of items in the cart, stores it as shopping_cart_number and
     * tells the cart views.
     */
    public void updateShoppingCart() {
        HttpUtil.getUtil().getService(AppService.class).getShopCartNumber(new SimpleRequest().build())
                .flatMap(new Transformer<Integer>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallBack<Integer>() {
                    @Override
                    public void _onError(String errorMsg) {
                    }

                    @Override
                    public void onNext(Integer number) {
                        SPUtils.put(mContext, "shopping_cart_number", number);
                        EventBus.getDefault().post(new Events.ShoppingCartEvent(null));
                    }
                });
    }

    public void cancelNotifications(int id) {
        PushHelper.cancelNotifications(id);
    }

    @Override
    public void onP2PMessageReceived(LsMessage message) {
        // A body whose contacts could not be resolved arrives as null.
        if (message == null) {
            return;
        }
        if (ChatActivity.isShowing() && belongsTo(message, ChatActivity.instance.chatTo)) {
            ChatActivity.instance.addMessage(message);
        }
        OnlineServerActivity server = OnlineServerActivity.Companion.getInstance();
        if (OnlineServerActivity.isShowing() && belongsTo(message, server.getChatTo())) {
            server.addMessage(message);
        }
        EventBus.getDefault().post(new Events.MessageEvent());
    }

    private static boolean belongsTo(LsMessage message, String chatTo) {
        return chatTo != null && (chatTo.equals(message.msgFrom) || chatTo.equals(message.msgTo));
    }
}
