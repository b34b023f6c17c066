package com.rs.yunstone.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.app.ViewBindingActivity;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.User;

import com.theartofdev.edmodo.cropper.CropImage;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the mine-tab area tests (seed users 14001 shop owner and office admin, 14002
 * without a shop, 14003 office member; password 123456): the app's own password login, screens
 * started from the intents the app asks for, and the clean-up that logs out again.
 */
abstract class MineArea {
    final Context context = ApplicationProvider.getApplicationContext();
    private final List<ActivityController<?>> started = new ArrayList<>();

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(context, cls));
    }

    /** The intent of class cls that the activity asked to start (older ones are skipped). */
    static Intent asked(Activity from, Class<?> cls) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().equals(cls.getName()));
        assertNotNull("no start of " + cls.getSimpleName(), next);
        return next;
    }

    /** Starts the screen of class cls that the activity asked for, as the device would. */
    <T extends Activity> T follow(Activity from, Class<T> cls) {
        return start(cls, asked(from, cls));
    }

    /** callee has finished: caller gets its result for the asked intent, as on a device. */
    static void returnResult(Activity caller, Intent asked, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(asked, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    void login(String phone) {
        LoginActivity login = start(LoginActivity.class);
        if (!"pwdlogin".equals(login.getType())) login.findViewById(R.id.llUserLogin).performClick();
        ((EditText) login.findViewById(R.id.etAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cbCheck)).setChecked(true);
        login.findViewById(R.id.tvLogin).performClick();
        Settle.until(User::isLogin);
        assertTrue("login of " + phone + ": " + toast(), User.isLogin());
    }

    /** The logged-in user as the server now holds it, read through the app's own service. */
    static User serverUser() {
        return HttpUtil.getUtil().getService(UserService.class).GetUserInfo(new SimpleRequest().build())
                .toBlocking().first().data;
    }

    /** Hands the activity's pending image task the file the album, camera and cropper would give. */
    static void cropped(ViewBindingActivity<?> activity, File file) {
        activity.handleCropResult(new CropImage.ActivityResult(Uri.fromFile(file), null));
    }

    File picture(String name, String content) throws IOException {
        File f = new File(context.getFilesDir(), name);
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /** The bytes the server serves at url. */
    static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of view countId beside the one that shows label, under root. */
    static String besideLabel(View root, String label, int countId) {
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c instanceof TextView && label.equals(((TextView) c).getText().toString())) {
                    TextView count = g.findViewById(countId);
                    if (count != null) return count.getText().toString();
                }
                String found = besideLabel(c, label, countId);
                if (found != null) return found;
            }
        }
        return null;
    }

    @After
    public void leave() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        UserHelper.onLogoutFromNetwork();
    }
}
