package com.rs.yunstone.legacy;

import android.content.Context;


import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.BaseResult;
import com.rs.yunstone.model.User;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** Accounts of the older screens' tests, made through the app's own service calls. */
final class OldAccounts {
    private static final AtomicInteger next = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    private OldAccounts() {
    }

    /** A phone number no other test uses. */
    static String newPhone() {
        return "1396" + String.format("%07d", next.incrementAndGet() % 10_000_000);
    }

    /** Asks the server for an SMS code to the phone and reads the code it sent. */
    static String smsCode(String phone) {
        HttpUtil.getUtil().getService(UserService.class)
                .getMobileVerifyCode(new SimpleRequest("phone", phone).build()).toBlocking().first();
        return StubServer.lastSmsCode(phone);
    }

    /** A new account of the phone, bound to a WeChat profile when unionId is given. */
    static User register(String phone, String password, String unionId) {
        BaseResult<User> r = HttpUtil.getUtil().getService(UserService.class).register(new SimpleRequest("ph", phone)
                .addPair("mk", smsCode(phone)).addPair("pw", password).addPair("un", "老用户")
                .addPair("openType", unionId == null ? "" : "WeiXin").addPair("openKey", unionId == null ? "" : unionId)
                .build()).toBlocking().first();
        if (!r.result) throw new AssertionError(r.errorMessage);
        return r.data;
    }
}
