package com.rs.yunstone.cart;

import com.rs.yunstone.app.App;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.TransformerOther;
import com.rs.yunstone.http.services.AppService;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.LoginStatus;
import com.rs.yunstone.model.User;
import com.rs.yunstone.util.SPUtils;

/**
 * Logs a seed user in the way the login screen does: the password login answers a LoginKey, which
 * is stored as VerifyKey; the user info asked with it becomes the current user (SP CurrentUser).
 * Seed users of this area: 13800000021 (cart21) and 13800000022 (cart22).
 */
final class CartUser {
    private CartUser() {
    }

    static User login(String phone, String password) {
        LoginStatus status = HttpUtil.getUtil().getService(AppService.class)
                .Login_v310(new SimpleRequest("phone", phone).addPair("password", password).addPair("type", "pwdlogin").build())
                .flatMap(new TransformerOther<>()).toBlocking().first();
        SPUtils.put(App.mContext, "VerifyKey", status.loginKey);
        User user = HttpUtil.getUtil().getService(UserService.class)
                .GetUserInfo(new SimpleRequest("loginKey", status.loginKey).build())
                .flatMap(new TransformerOther<>()).toBlocking().first();
        // The stored user is the login; UserHelper.onLogin would also start the chat socket's
        // WorkManager job, and WorkManager's start-up provider is not in this build's manifest.
        UserHelper.get().updateUser(user);
        return user;
    }
}
