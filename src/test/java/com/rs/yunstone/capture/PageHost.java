package com.rs.yunstone.capture;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.TransformerOther;
import com.rs.yunstone.helper.URLConstants;
import com.rs.yunstone.http.services.AppService;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.LoginStatus;
import com.rs.yunstone.model.User;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.util.SPUtils;
import com.rs.yunstone.view.RSWebView;
import com.rs.yunstone.webkit.JsInteration;

import org.robolectric.Robolectric;

/**
 * Test helper of the capture and location areas: logs the area's own seed user in through the
 * app's login calls, and opens a page in the app's web window, whose bridge a test calls as the
 * page would and whose answers (the JavaScript the app runs) it reads back.
 */
public final class PageHost {
    public static final String PHONE = "13800000015";

    private PageHost() {
    }

    /** Logs in the seed user 13800000015 with LoginActivity's calls and returns the user. */
    public static User login() {
        LoginStatus status = HttpUtil.getUtil().getService(AppService.class)
                .Login_v310(new SimpleRequest("phone", PHONE).addPair("password", "123456")
                        .addPair("officeCode", "").addPair("type", "pwdlogin").build())
                .flatMap(new TransformerOther<LoginStatus>()).toBlocking().first();
        Application app = ApplicationProvider.getApplicationContext();
        SPUtils.put(app, "VerifyKey", status.loginKey);
        User user = HttpUtil.getUtil().getService(UserService.class)
                .GetUserInfo(new SimpleRequest("loginKey", status.loginKey).build())
                .flatMap(new TransformerOther<User>()).toBlocking().first();
        // The stored user and key are the login (what UserHelper keeps). UserHelper's own update
        // would also post UserEvent to every screen earlier tests of this JVM left registered.
        SPUtils.put(app, "CurrentUser", GsonUtil.getGson().toJson(user));
        return user;
    }

    public static void grant(String... permissions) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(permissions);
    }

    public static void grantLocation() {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The app's web window on a page of the server. */
    public static MultiWebActivity openPage(String path) {
        WindowParams params = new WindowParams();
        params.webUrl = URLConstants.BASE_URL + path;
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MultiWebActivity.class)
                .putExtra(MultiWebActivity.PARAMS, params);
        MultiWebActivity activity = Robolectric.buildActivity(MultiWebActivity.class, intent).setup().get();
        Settle.until(() -> webView(activity) != null);
        return activity;
    }

    public static RSWebView webView(MultiWebActivity activity) {
        View root = activity.getCurrentFragment() == null ? null : activity.getCurrentFragment().getView();
        return root == null ? null : first(root, RSWebView.class);
    }

    /** The first view of the type under root, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static android.webkit.WebView system(MultiWebActivity activity) {
        return (android.webkit.WebView) webView(activity).getView();
    }

    /** window.control, as the page sees it. */
    public static JsInteration bridge(MultiWebActivity activity) {
        return (JsInteration) shadowOf(system(activity)).getJavascriptInterface("control");
    }

    /** The last script the app ran in the page ("javascript:…"). */
    public static String lastJs(MultiWebActivity activity) {
        return shadowOf(system(activity)).getLastLoadedUrl();
    }

    /** Runs the main looper until the page was last given a script that contains text. */
    public static String awaitJs(MultiWebActivity activity, String text) {
        Settle.until(() -> {
            String js = lastJs(activity);
            return js != null && js.contains(text);
        });
        return lastJs(activity);
    }
}
