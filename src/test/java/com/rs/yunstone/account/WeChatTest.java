/*
 * Tests WeChat login for an account not yet tied to a phone, and the screen a refused bind leads
 * to. bindThenLogIn walks the whole path: tap the WeChat icon, post a WeChatEvent carrying the
 * user's identity, and confirm the SureDialog. It then verifies a phone by SMS code on
 * PhoneVerifyActivity, taps login on BindWxSuccessActivity and posts the same event again. Each
 * test passes its own union id and phone, and tearDown closes the shared flow.
 */
package com.rs.yunstone.account;

import static com.rs.yunstone.account.AccountFlow.awaitToast;
import static com.rs.yunstone.account.AccountFlow.sms;
import static com.rs.yunstone.account.AccountFlow.tap;
import static com.rs.yunstone.account.AccountFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.login.BindWxSuccessActivity;
import com.rs.yunstone.controller.login.PhoneVerifyActivity;
import com.rs.yunstone.db.RoomUtil;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.window.SureDialog;
import com.rs.yunstone.wxapi.AuthUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** WeChat login of an unbound WeChat user, who binds a phone first (and sets a password when new). */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    private final AccountFlow flow = new AccountFlow();

    @After
    public void tearDown() {
        flow.close();
    }

    /** WeChat's answer as wxapi.WXEntryActivity posts it after the user agreed. */
    private static void weChatAnswers(String unionId) {
        Events.WeChatEvent event = new Events.WeChatEvent();
        event.wxUser = new AuthUserInfo();
        event.wxUser.unionid = unionId;
        // The open id is built from the union id, so one union id fully determines the user that
        // is posted.
        event.wxUser.openid = "open-" + unionId;
        event.wxUser.nickname = "石友";
        EventBus.getDefault().post(event);
    }

    /** WeChat login of an unbound WeChat user: binds the phone, then logs in again from the bound screen. */
    private BindWxSuccessActivity bindThenLogIn(String unionId, String phone) {
        LoginActivity login = flow.loginScreen();
        tap(login, R.id.ivWXLogin);
        // Under the test runner the app only reports in a toast that WeChat is missing. The reply
        // WeChat would send is then posted directly on the next line.
        awaitToast("未安装微信");
        weChatAnswers(unionId);
        // The dialog may show only after the posted event is handled, so the test waits for it
        // before clicking its confirm button.
        Settle.until(() -> ShadowDialog.getLatestDialog() instanceof SureDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();

        PhoneVerifyActivity verify = flow.follow(PhoneVerifyActivity.class);
        type(verify, R.id.etAccount, phone);
        // A code is requested before one is typed. The value typed next comes from sms(phone) for
        // the same number.
        flow.requestCode(verify, R.id.tvGetVerification);
        type(verify, R.id.etVerification, sms(phone));
        tap(verify, R.id.bt_submit_phone_code);
        // The verify screen finishing marks the bind as accepted. Only after that is the next
        // started activity followed.
        Settle.until(verify::isFinishing);

        BindWxSuccessActivity bound = flow.follow(BindWxSuccessActivity.class);
        tap(bound, R.id.bt_login_phone_forget_pwd);
        // This second post answers the login started by the tap just above, now for an account
        // that has a phone bound.
        weChatAnswers(unionId);
        return bound;
    }

    @Test
    public void unboundWeChatBindsAPhoneThenLogsIn() {
        BindWxSuccessActivity bound = bindThenLogIn("union-a9-909", "13900000909");
        AccountFlow.assertStarted(NewHomeActivity.class);
        Settle.until(bound::isFinishing);
        assertEquals("13900000909", UserHelper.get().getUser().phone);
        assertTrue(UserHelper.get().getUser().wechat);
    }

    @Test
    public void aNewPhoneSetsItsPasswordAndIsRemembered() {
        bindThenLogIn("union-a9-919", "13900000919");
        // Runs after bindThenLogIn, so the newly created phone account is asked for a password
        // before the home screen is checked.
        flow.setPassword("pass919");
        AccountFlow.assertStarted(NewHomeActivity.class);
        assertEquals("13900000919", UserHelper.get().getUser().phone);
        // The phone is stored in the local Room table under the id of the user now logged in.
        assertEquals(UserHelper.get().getUser().id, RoomUtil.userDao().query("13900000919").userId);
    }

    @Test
    public void aRefusedBindShowsWhyAndLeadsBackToLogin() {
        // Opened directly with a key the server refuses, skipping the WeChat steps. No code is
        // requested before "123456" is typed.
        PhoneVerifyActivity verify = flow.open(PhoneVerifyActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PhoneVerifyActivity.class).putExtra("key", "expired-key"));
        type(verify, R.id.etAccount, "13900000909");
        type(verify, R.id.etVerification, "123456");
        tap(verify, R.id.bt_submit_phone_code);
        Settle.until(verify::isFinishing);
        BindWxSuccessActivity failed = flow.follow(BindWxSuccessActivity.class);
        // The refusal reason must appear somewhere in the failure screen's view tree.
        assertTrue(Settle.shows(failed.getWindow().getDecorView(), "微信授权已过期"));
        tap(failed, R.id.bt_login_phone_back_login);
        AccountFlow.assertStarted(LoginActivity.class);
        assertTrue(failed.isFinishing());
    }
}
