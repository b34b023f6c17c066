/*
 * Runs the older account screens against the stub server. Each test builds a screen with
 * Robolectric, types into fields by id and clicks its button, then checks UserHelper's login
 * state, the latest toast or the next started activity. Phone numbers come from
 * OldAccounts.newPhone, and SMS codes are read back with StubServer.lastSmsCode after a code
 * request. Some tests set up accounts or tokens through blocking service calls before the screen
 * opens and confirm the result with further calls. The @After logout keeps one test's user from
 * carrying into the next.
 */
package com.rs.yunstone.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.BindCompleteActivity;
import com.rs.yunstone.controller.BindExistAccountActivity;
import com.rs.yunstone.controller.FastLoginActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.RegisterActivity;
import com.rs.yunstone.controller.RegisterCompleteActivity;
import com.rs.yunstone.controller.ResetPasswordActivity;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.services.AppService;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.CheckWechatBindPhoneInfo;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.Result;
import com.rs.yunstone.model.User;
import com.rs.yunstone.wxapi.AuthUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The first account flow (register, WeChat bind, fast login, reset password) against the server. */
@RunWith(RobolectricTestRunner.class)
public class OldAccountScreensTest {
    /**
     * The application context, used as the package context for the explicit intents built below.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /** Also lets ButterKnife's click debounce re-arm before the next test. */
    @After
    public void logout() {
        // Logs out, then drains the main looper so that work posted by the logout finishes before
        // the next test starts.
        UserHelper.onLogoutFromNetwork();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Goes through the activity's started intents in order and drops any whose component is
     * another class. It returns the first match, or null once the queue is empty. Dropped intents
     * are gone from the shadow's queue for later calls.
     */
    private static Intent startedOf(Activity a, Class<?> type) {
        Intent next;
        do {
            next = shadowOf(a).getNextStartedActivity();
        } while (next != null && !type.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    /**
     * Each call gets a fresh unionid and openid from System.nanoTime, so no earlier account is
     * bound to the profile; the avatar URL is left empty.
     */
    private static AuthUserInfo weChat(String nickname) {
        AuthUserInfo info = new AuthUserInfo();
        info.unionid = "union-" + System.nanoTime();
        info.openid = "open-" + System.nanoTime();
        info.nickname = nickname;
        info.headimgurl = "";
        return info;
    }

    /**
     * Login alone isn't enough: the screen must also have started NewHomeActivity and be
     * finishing.
     */
    private void assertLoggedInAs(String phone, Activity screen) {
        // An earlier test of this JVM may have left its own user logged in.
        Settle.until(() -> UserHelper.get().isLogin() && phone.equals(UserHelper.get().getUser().phone));
        assertTrue(UserHelper.get().isLogin());
        assertEquals(phone, UserHelper.get().getUser().phone);
        assertNotNull(startedOf(screen, NewHomeActivity.class));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registerMakesTheAccountAndLogsIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View root = register.getWindow().getDecorView();
        String phone = OldAccounts.newPhone();
        type(register, R.id.etMobileNumber, phone);
        // Typing a free number brings up "该手机号可以使用", and the get-code button is checked as enabled
        // only after that.
        Settle.until(() -> Settle.shows(root, "该手机号可以使用"));
        assertTrue(register.findViewById(R.id.tvGetVerify).isEnabled());
        register.findViewById(R.id.tvGetVerify).performClick();
        // Waits until the stub server has a code recorded for this phone, then types that code.
        Settle.until(() -> StubServer.lastSmsCode(phone) != null);
        type(register, R.id.etVerifyCode, StubServer.lastSmsCode(phone));
        type(register, R.id.etPassword, "stone2024");
        ((CheckBox) register.findViewById(R.id.cbAgree)).setChecked(true);
        register.findViewById(R.id.tvNextStep).performClick();
        assertLoggedInAs(phone, register);
    }

    @Test
    public void aRegisteredNumberGetsNoCode() {
        String phone = OldAccounts.newPhone();
        // Registers the number through the service first, with no WeChat binding, so the screen's
        // check finds it already taken.
        OldAccounts.register(phone, "stone2024", null);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.etMobileNumber, phone);
        View root = register.getWindow().getDecorView();
        Settle.until(() -> Settle.shows(root, "该手机号已注册"));
        // For a registered number, "该手机号已注册" shows and the get-code button stays disabled.
        assertFalse(register.findViewById(R.id.tvGetVerify).isEnabled());
    }

    @Test
    public void registerCompleteNamesTheAccount() {
        String phone = OldAccounts.newPhone();
        // The screen takes phone and verifyCode extras. smsCode asks the server for a real code,
        // so the one passed is the code the server sent.
        Intent intent = new Intent(context, RegisterCompleteActivity.class)
                .putExtra("phone", phone).putExtra("verifyCode", OldAccounts.smsCode(phone));
        RegisterCompleteActivity screen = Robolectric.buildActivity(RegisterCompleteActivity.class, intent).setup().get();
        type(screen, R.id.etUserName, "陈工");
        type(screen, R.id.etOfficeName, "厦门陈氏石业");
        type(screen, R.id.etPassword, "stone2024");
        type(screen, R.id.etPasswordConfirm, "stone2024");
        ((CheckBox) screen.findViewById(R.id.cbAgree)).setChecked(true);
        screen.findViewById(R.id.tvNextStep).performClick();
        assertLoggedInAs(phone, screen);
        // The user name typed on the screen becomes the logged-in user's userName.
        assertEquals("陈工", UserHelper.get().getUser().userName);
    }

    @Test
    public void weChatUserWithANewNumberGoesOnToRegister() {
        AuthUserInfo info = weChat("石友");
        Intent intent = new Intent(context, BindExistAccountActivity.class).putExtra("AuthUserInfo", info);
        BindExistAccountActivity screen = Robolectric.buildActivity(BindExistAccountActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        String phone = OldAccounts.newPhone();
        type(screen, R.id.etMobileNumber, phone);
        // For an unregistered number the next-step button reads "微信注册" instead of binding.
        Settle.until(() -> Settle.shows(root, "该手机号未注册"));
        assertEquals("微信注册", ((TextView) screen.findViewById(R.id.tvNextStep)).getText().toString());
        screen.findViewById(R.id.tvGetVerify).performClick();
        Settle.until(() -> StubServer.lastSmsCode(phone) != null);
        type(screen, R.id.etVerifyCode, StubServer.lastSmsCode(phone));
        screen.findViewById(R.id.tvNextStep).performClick();
        Settle.until(screen::isFinishing);
        // Picks out BindCompleteActivity among the started intents and checks that the phone and
        // the same SMS code were passed on to it.
        Intent next = startedOf(screen, BindCompleteActivity.class);
        assertEquals(phone, next.getStringExtra("phone"));
        assertEquals(StubServer.lastSmsCode(phone), next.getStringExtra("verifyCode"));
    }

    @Test
    public void bindCompleteRegistersWithTheWeChatProfile() {
        AuthUserInfo info = weChat("石友");
        String phone = OldAccounts.newPhone();
        Intent intent = new Intent(context, BindCompleteActivity.class).putExtra("AuthUserInfo", info)
                .putExtra("phone", phone).putExtra("verifyCode", OldAccounts.smsCode(phone));
        BindCompleteActivity screen = Robolectric.buildActivity(BindCompleteActivity.class, intent).setup().get();
        // The WeChat nickname is already in the user name field when the screen opens.
        assertEquals("石友", ((EditText) screen.findViewById(R.id.etUserName)).getText().toString());
        type(screen, R.id.etOfficeName, "石友商行");
        type(screen, R.id.etPassword, "stone2024");
        type(screen, R.id.etPasswordConfirm, "stone2024");
        screen.findViewById(R.id.tvNextStep).performClick();
        assertLoggedInAs(phone, screen);
        // Asks the server directly whether the profile's unionId is now bound to a phone.
        Result<CheckWechatBindPhoneInfo> bound = HttpUtil.getUtil().getService(UserService.class)
                .CheckWechatBindPhone(new SimpleRequest("unionId", info.unionid).build()).toBlocking().first();
        assertTrue(bound.data.result);
    }

    @Test
    public void fastLoginWithABoundWeChatLogsIn() {
        AuthUserInfo info = weChat("快登");
        String phone = OldAccounts.newPhone();
        // The account is bound to this profile's unionid before the screen opens.
        OldAccounts.register(phone, "stone2024", info.unionid);
        FastLoginActivity screen = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        screen.findViewById(R.id.tvWXLogin).performClick();
        // After the WeChat login click, the test posts the WeChatEvent on the default EventBus
        // with the bound profile as its wxUser.
        Events.WeChatEvent authorized = new Events.WeChatEvent();
        authorized.wxUser = info;
        EventBus.getDefault().post(authorized);
        // An earlier test of this JVM may have left its own user logged in.
        Settle.until(() -> UserHelper.get().isLogin() && phone.equals(UserHelper.get().getUser().phone));
        assertEquals(phone, UserHelper.get().getUser().phone);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resetPasswordSetsTheNewOne() {
        String phone = OldAccounts.newPhone();
        OldAccounts.register(phone, "old2024", null);
        // checkVerifyCode returns a token in data, and the screen receives that token as its
        // "data" extra.
        String token = HttpUtil.getUtil().getService(UserService.class).checkVerifyCode(new SimpleRequest("ph", phone)
                .addPair("mk", OldAccounts.smsCode(phone)).build()).toBlocking().first().data;
        Intent intent = new Intent(context, ResetPasswordActivity.class).putExtra("phone", phone).putExtra("data", token);
        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        type(screen, R.id.etNewPass, "new2024");
        type(screen, R.id.etNewPassConfirm, "new2024");
        screen.findViewById(R.id.tvSure).performClick();
        Settle.until(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Logs in through AppService with the new password to confirm that the change reached the
        // server.
        Result<User> login = HttpUtil.getUtil().getService(AppService.class).login(new SimpleRequest("phone", phone)
                .addPair("password", "new2024").build()).toBlocking().first();
        assertTrue(login.result);
    }

    @Test
    public void resetPasswordRefusesDifferentEntries() {
        // The token is a placeholder, and this test has no Settle wait; the toast is read right
        // after the click, and the screen must not be finishing.
        Intent intent = new Intent(context, ResetPasswordActivity.class).putExtra("phone", OldAccounts.newPhone()).putExtra("data", "none");
        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        type(screen, R.id.etNewPass, "new2024");
        type(screen, R.id.etNewPassConfirm, "new2025");
        screen.findViewById(R.id.tvSure).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
