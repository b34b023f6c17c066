package com.rs.yunstone.share;

import android.widget.CheckBox;
import android.widget.EditText;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.model.User;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Test helper: signs in through the login screen, and out again so that later tests start signed out. */
public final class Accounts {
    /** The sharer and the friend the share goes to (seed.json, users of the share area only). */
    public static final String SHARER = "13800000017", SHARER_PASSWORD = "share17";

    private Accounts() {
    }

    public static LoginActivity logIn(LoginActivity login, String phone, String password) {
        login.findViewById(R.id.llUserLogin).performClick();
        ((EditText) login.findViewById(R.id.etAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        ((CheckBox) login.findViewById(R.id.cbCheck)).setChecked(true);
        login.findViewById(R.id.tvLogin).performClick();
        Settle.until(User::isLogin);
        if (!User.isLogin()) throw new AssertionError("login failed: " + ShadowToast.getTextOfLatestToast());
        return login;
    }

    public static void logIn(String phone, String password) {
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, password);
    }

    public static void logOut() {
        if (User.isLogin()) UserHelper.logoutFromHtml();
    }
}
