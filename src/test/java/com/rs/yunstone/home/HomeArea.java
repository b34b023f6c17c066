package com.rs.yunstone.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.BuildConfig;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.model.User;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.util.SPUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Shared steps of the home-area tests: the home screen, fragments in it, a user of its own. */
final class HomeArea {
    private HomeArea() {
    }

    static NewHomeActivity startHome() {
        Context context = ApplicationProvider.getApplicationContext();
        SPUtils.put(context, "hasShowPrivacyDialog", true);
        SPUtils.put(context, "has_used", true);
        SPUtils.put(context, "cur_version", BuildConfig.VERSION_CODE);
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        Settle.until(() -> false);
        return home;
    }

    /** The first fragment of the type anywhere under the manager. */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** The next started activity of the class, skipping others; null when there is none. */
    static Intent next(Activity from, Class<?> type) {
        Intent i;
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    /** Runs the main looper while background work (decoding, files) goes on. */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The child of a list that shows the text, after the list has laid out. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Settle.shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** A list's items as JSON, for what it holds beyond the rows on screen. */
    static String data(RecyclerView list) {
        return GsonUtil.getGson().toJson(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
    }

    /** Taps the text as a finger would: the nearest view under it that takes clicks. */
    static void tap(View root, String text) {
        View v = withText(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    // ---- a user signed in by SMS code on the server stand-in (the login screens are not this area's) ----

    static User login(String phone) {
        try {
            post("lsapis/user/getsmsmsgkey", "phone=" + phone);
            String code = StubServer.lastSmsCode(phone);
            JsonObject login = post("Users/User/Login_v310", "phone=" + phone + "&type=quicklogin&msgCode=" + code);
            String key = login.getAsJsonObject("Data").get("LoginKey").getAsString();
            JsonObject info = post("Users/User/GetUserInfo", "loginKey=" + URLEncoder.encode(key, "UTF-8"));
            User user = GsonUtil.getGson().fromJson(info.get("Data"), User.class);
            user.loginKey = key;
            UserHelper.get().updateUser(user);
            return user;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static void logout() {
        UserHelper.onLogoutFromNetwork();
    }

    static JsonObject post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.startDefault().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(read(c.getInputStream())).getAsJsonObject();
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        in.close();
        return out.toString(StandardCharsets.UTF_8);
    }
}
