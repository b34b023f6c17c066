package com.rs.yunstone.util;

import android.content.Context;
import android.text.TextUtils;

import com.rs.yunstone.app.App;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.JTransformer;
import com.rs.yunstone.http.JavaHttpUtil;
import com.rs.yunstone.http.JavaRequest;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.message.models.LsConversation;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.UnReadCounts;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The unread counters behind the message badges. recycle() polls them from the server while the
 * user is logged in; each update posts Events.MessageEvent.
 */
public class MessageRecycleUtil {
    private static final long PERIOD_SECONDS = 30;

    private static final MessageRecycleUtil instance = new MessageRecycleUtil();

    private int unreadChatMsgCount;
    private int unreadNotifyCount;
    private int unreadTaskCount;
    private int unreadCommentCount;
    private int unreadBuyOrderCount;
    private int unreadSellOrderCount;
    private Subscription polling;

    private MessageRecycleUtil() {
    }

    public static MessageRecycleUtil getInstance() {
        return instance;
    }

    public int getUnreadChatMsgCount(Context context) {
        return unreadChatMsgCount;
    }

    public int getUnreadNotifyCount(Context context) {
        return unreadNotifyCount;
    }

    public int getUnreadTaskCount(Context context) {
        return unreadTaskCount;
    }

    public int getUnreadCommentCount() {
        return unreadCommentCount;
    }

    public int getUnreadBuyOrderCount(Context context) {
        return unreadBuyOrderCount;
    }

    public int getUnreadSellOrderCount(Context context) {
        return unreadSellOrderCount;
    }

    public void setUnreadBuyOrderCount(int count) {
        unreadBuyOrderCount = count;
    }

    public void setUnreadSellOrderCount(int count) {
        unreadSellOrderCount = count;
    }

    /**
     * Starts polling now and then every 30 s, until stop().
     */
    public void recycle() {
        if (polling != null && !polling.isUnsubscribed()) return;
        polling = Observable.interval(0, PERIOD_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> refresh(), Throwable::printStackTrace);
    }

    public void stop() {
        if (polling != null) polling.unsubscribe();
        polling = null;
    }

    /**
     * Zeroes every counter, e.g. on logout.
     */
    public void clean() {
        unreadChatMsgCount = 0;
        unreadNotifyCount = 0;
        unreadTaskCount = 0;
        unreadCommentCount = 0;
        unreadBuyOrderCount = 0;
        unreadSellOrderCount = 0;
    }

    private void refresh() {
        if (!UserHelper.get().isLogin()) return;
        HttpUtil.getUtil().getService(UserService.class)
                .getUnreadCounts(new SimpleRequest().build())
                .flatMap(new Transformer<UnReadCounts>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallBack<UnReadCounts>() {
                    @Override
                    public void _onError(String errorMsg) {
                    }

                    @Override
                    public void onNext(UnReadCounts counts) {
                        if (counts == null) return;
                        unreadNotifyCount = counts.pushMsgUnreadCount;
                        unreadTaskCount = counts.activityUnreadCount;
                        unreadCommentCount = counts.contentUnreadCount;
                        unreadBuyOrderCount = counts.buyOrderUnreadCount;
                        unreadSellOrderCount = counts.sellOrderUnreadCount;
                        EventBus.getDefault().post(new Events.MessageEvent());
                    }
                });
        // Chat counts are kept per conversation by the chat server.
        if (TextUtils.isEmpty(App.currentUserId)) return;
        JavaHttpUtil.getUtil().getService(HomeService.class)
                .loadConversationList(new JavaRequest("chatFrom", App.currentUserId).build())
                .flatMap(new JTransformer<List<LsConversation>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallBack<List<LsConversation>>() {
                    @Override
                    public void _onError(String errorMsg) {
                    }

                    @Override
                    public void onNext(List<LsConversation> conversations) {
                        int sum = 0;
                        if (conversations != null) {
                            for (LsConversation c : conversations) sum += c.unreadNumber;
                        }
                        unreadChatMsgCount = sum;
                        Events.MessageEvent event = new Events.MessageEvent();
                        event.unReadCount = sum;
                        EventBus.getDefault().post(event);
                    }
                });
    }
}
