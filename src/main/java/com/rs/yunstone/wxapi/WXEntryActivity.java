/*
 * The WeChat SDK delivers its callbacks to this activity through handleIntent, and onResp turns
 * each answer into an EventBus event. For a granted authorization, postUser makes two HTTP GETs on
 * the io scheduler: the code is exchanged for a token and openid, and those then fetch the user
 * info. The event is posted from the main thread. The activity finishes right after onResp, so
 * postUser is static and uses no activity state.
 */
package com.rs.yunstone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rs.yunstone.model.Events;
import com.rs.yunstone.util.GsonUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Receives WeChat's answers. An authorization becomes Events.WeChatEvent, whose wxUser is the
 * user info WeChat gives for the code, or null when the user refused or the lookup failed. Any
 * other answer (a share) becomes Events.WeChatRetrunEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches to onReq or onResp and returns false when the intent is not one
        // WeChat sent, and in that case the activity closes at once.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent delivered to this running
        // activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not acted on; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only the authorization code is known here; the user is looked up off the main
                // thread.
                postUser(((SendAuth.Resp) resp).code);
            } else {
                // A refused or cancelled authorization posts an event whose wxUser stays null.
                EventBus.getDefault().post(new Events.WeChatEvent());
            }
        } else {
            EventBus.getDefault().post(new Events.WeChatRetrunEvent());
        }
        finish();
    }

    /**
     * Trades the code for an access token, then reads the user info. The event is posted on the
     * main thread.
     */
    private static void postUser(final String code) {
        // Any exception from either request or from parsing goes to the error handler, which posts
        // a WeChatEvent with no user.
        Observable.fromCallable(() -> {
            OkHttpClient client = new OkHttpClient();
            HttpUrl tokenUrl = HttpUrl.parse("https://api.weixin.qq.com/sns/oauth2/access_token").newBuilder()
                    .addQueryParameter("appid", WX_APP_ID)
                    .addQueryParameter("secret", WX_APP_SECRET)
                    .addQueryParameter("code", code)
                    .addQueryParameter("grant_type", "authorization_code")
                    .build();
            AccessToken token = GsonUtil.getGson().fromJson(get(client, tokenUrl), AccessToken.class);
            // An answer without access_token, such as an error reply, yields null, so the
            // subscriber posts an event with a null wxUser.
            if (token == null || token.access_token == null) {
                return null;
            }
            HttpUrl userUrl = HttpUrl.parse("https://api.weixin.qq.com/sns/userinfo").newBuilder()
                    .addQueryParameter("access_token", token.access_token)
                    .addQueryParameter("openid", token.openid)
                    .build();
            AuthUserInfo user = GsonUtil.getGson().fromJson(get(client, userUrl), AuthUserInfo.class);
            // A user info reply without openid counts as a failure too.
            return user == null || user.openid == null ? null : user;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    Events.WeChatEvent event = new Events.WeChatEvent();
                    event.wxUser = user;
                    EventBus.getDefault().post(event);
                }, throwable -> EventBus.getDefault().post(new Events.WeChatEvent()));
    }

    private static String get(OkHttpClient client, HttpUrl url) throws Exception {
        // try-with-resources closes the response once its body has been read into a string.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * Only the two fields this code reads are mapped; Gson skips any other keys in the reply.
     */
    private static class AccessToken {
        String access_token;
        String openid;
    }
}
