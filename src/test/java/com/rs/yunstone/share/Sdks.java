package com.rs.yunstone.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The WeChat and QQ apps as installed on a phone, for tests that read what the app hands their
 * SDK calls (@Config(shadows = ..., instrumentedPackages = ...)). Without them the served OpenSDK
 * and the QQ stand-in answer as they do on a phone without the apps.
 */
public final class Sdks {
    private Sdks() {
    }

    /** WeChat installed: the API the OpenSDK hands out keeps each request its sendReq receives. */
    @Implements(WXAPIFactory.class)
    public static class WeChat {
        public static final List<BaseReq> sent = new CopyOnWriteArrayList<>();

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId) {
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "sendReq":
                                sent.add((BaseReq) args[0]);
                                return true;
                            case "isWXAppInstalled":
                            case "registerApp":
                                return true;
                            default:
                                return method.getReturnType() == boolean.class ? false
                                        : method.getReturnType() == int.class ? 0 : null;
                        }
                    });
        }
    }

    /** QQ installed: the share is handed to QQ, which keeps what it received. */
    @Implements(Tencent.class)
    public static class QQ {
        public static final List<Bundle> toQQ = new CopyOnWriteArrayList<>();
        public static final List<Bundle> toQzone = new CopyOnWriteArrayList<>();

        @Implementation
        protected void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
            toQQ.add(params);
        }

        @Implementation
        protected void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
            toQzone.add(params);
        }
    }
}
