package com.rs.yunstone.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.login.SetPwdActivity;
import com.rs.yunstone.controller.login.imagecode.ImageVerifyActivity;
import com.rs.yunstone.helper.URLConstants;
import com.rs.yunstone.view.Slider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper for the account screens: acts as the user and follows the screens the app starts.
 * Started intents are recorded for the whole app, so each tap first forgets the earlier ones.
 */
final class AccountFlow {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private static ShadowApplication started() {
        return shadowOf(ApplicationProvider.<Application>getApplicationContext());
    }

    private static void forgetStarted() {
        while (started().getNextStartedActivity() != null) {
            // drop
        }
    }

    /** Waits for the app to start a screen and returns its intent. */
    static Intent nextStarted() {
        Settle.until(() -> started().peekNextStartedActivity() != null);
        Intent next = started().getNextStartedActivity();
        assertNotNull("no screen was started", next);
        forgetStarted();
        return next;
    }

    static void assertStarted(Class<?> type) {
        assertEquals(type.getName(), nextStarted().getComponent().getClassName());
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the screen the app started, with the intent it was given. */
    <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** The login screen as ViewBindingActivity.openLoginPage starts it. */
    LoginActivity loginScreen() {
        return open(LoginActivity.class, new Intent(ApplicationProvider.<Application>getApplicationContext(), LoginActivity.class));
    }

    /** Logs in with a password on the login screen, as the user does, and lands on home. */
    void login(String phone, String password) {
        LoginActivity login = submitLogin(phone, password);
        assertStarted(NewHomeActivity.class);
        Settle.until(login::isFinishing);
    }

    /** Fills in and submits the password login. */
    LoginActivity submitLogin(String phone, String password) {
        LoginActivity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.cbCheck)).setChecked(true);
        tap(login, R.id.llUserLogin);
        type(login, R.id.etAccount, phone);
        type(login, R.id.etPassword, password);
        tap(login, R.id.tvLogin);
        return login;
    }

    /** Sets the password on the password screen the app opened, as the user does. */
    void setPassword(String password) {
        SetPwdActivity set = follow(SetPwdActivity.class);
        type(set, R.id.etPwdSetPwd, password);
        type(set, R.id.etPwdAgainSetPwd, password);
        tap(set, R.id.btSetPwd);
    }

    /** Asks for an SMS code from a screen that opens the puzzle for a result, and solves it. */
    void requestCode(Activity screen, int button) {
        tap(screen, button);
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        ImageVerifyActivity verify = follow(ImageVerifyActivity.class);
        solveCaptcha(verify);
        shadowOf(screen).receiveResult(request, shadowOf(verify).getResultCode(), null);
    }

    /** Destroys every screen opened here, so none stays registered on the event bus. */
    void close() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        forgetStarted();
        ShadowToast.reset();
        a.findViewById(id).performClick();
    }

    /** Waits until a toast shows the text. */
    static void awaitToast(String text) {
        Settle.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Slides the puzzle to the place the server expects, as the user would. */
    static void solveCaptcha(ImageVerifyActivity verify) {
        Settle.until(() -> verify.getId() != null);
        double offset = hook("__test/captcha?id=" + verify.getId()).get("offset").getAsDouble();
        forgetStarted();
        slide(verify, offset / 100);
        Settle.until(verify::isFinishing);
    }

    /** Drags the slider's thumb over the given part of its travel and lets go. */
    static void slide(ImageVerifyActivity verify, double part) {
        Slider slider = verify.findViewById(R.id.slider);
        int h = slider.getHeight();
        float startX = h / 2f;
        float endX = startX + (float) (part * (slider.getWidth() - h));
        long t = SystemClock.uptimeMillis();
        touch(slider, t, MotionEvent.ACTION_DOWN, startX, h / 2f);
        touch(slider, t, MotionEvent.ACTION_MOVE, endX, h / 2f);
        touch(slider, t, MotionEvent.ACTION_UP, endX, h / 2f);
    }

    private static void touch(View v, long t, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The SMS code the server last sent to the phone (test hook). */
    static String sms(String phone) {
        return hook("__test/sms?phone=" + phone).get("code").getAsString();
    }

    private static JsonObject hook(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(URLConstants.BASE_URL + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
