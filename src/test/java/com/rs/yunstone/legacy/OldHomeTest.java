/*
 * Opens the older HomeActivity on a tall screen (h2400dp) with storage permissions granted, then
 * moves through its five tabs and checks what each one shows. settle advances the main looper in
 * ten 100 ms steps. open builds the home and settles it, and tab sleeps 450 ms before each click.
 * shows waits for each text under a root view and then asserts it. One test logs in through
 * service calls and stores the login key and user with SPUtils before the home opens, so the chat
 * tab lists that user's conversations.
 */
package com.rs.yunstone.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.ChatActivity;
import com.rs.yunstone.controller.HomeActivity;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.fragment.ForthFragment;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.TransformerOther;
import com.rs.yunstone.http.services.AppService;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.LoginStatus;
import com.rs.yunstone.model.User;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.util.SPUtils;
import com.rs.yunstone.web.Pages;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The older five-tab home shows the server's data in each tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class OldHomeTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void storage() {
        // Both storage permissions are granted before each test; the fifth tab's page is read from
        // a local file path.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Each round moves the looper clock 100 ms ahead, so one call covers one second of delayed
     * posts.
     */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Settle.until(() -> true);
        }
    }

    private static void shows(View root, String... texts) {
        for (String t : texts) {
            Settle.until(() -> Settle.shows(root, t));
            assertTrue(t, Settle.shows(root, t));
        }
    }

    /** A tab tap as a user makes it: the home drops taps within 400 ms of the last. */
    private static void tab(HomeActivity home, int id) throws InterruptedException {
        // Thread.sleep passes real time rather than looper time, giving 50 ms over the 400 ms
        // window.
        Thread.sleep(450);
        home.findViewById(id).performClick();
        settle();
    }

    private HomeActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    @Test
    public void eachTabShowsTheServersData() throws Exception {
        HomeActivity home = open();
        View pages = home.findViewById(R.id.vpContainer);
        // The first tab shows these three texts from the server.
        shows(pages, "雅士白", "黑云彩大板 1.8cm", "厦门某酒店大堂");
        tab(home, R.id.ll_nav_two);
        shows(pages, "全国", "卡拉拉白", "中国黑");
        tab(home, R.id.ll_nav_three);
        shows(pages, "泉州住宅厨房台面");
        tab(home, R.id.ll_nav_five);
        // The fifth tab is ViewPager page 4, counting from 0.
        assertEquals(4, ((ViewPager) pages).getCurrentItem());
        String saved = "file://" + PathUtil.getAbsolutePathByUrl("/Content/MobileStoreRes/html/personalCenter.html");
        Settle.until(() -> saved.equals(Pages.lastUrl(home)));
        assertEquals(saved, Pages.lastUrl(home));
        tab(home, R.id.ll_nav_four);
        // With no user logged in, the fourth tab offers a login button that starts LoginActivity.
        home.findViewById(R.id.loginBtn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChatTabListsTheUsersConversationsAndOpensOne() throws Exception {
        // Logs in with type "pwdlogin" and unwraps the reply with TransformerOther; the blocking
        // call returns the LoginStatus itself.
        LoginStatus status = HttpUtil.getUtil().getService(AppService.class)
                .Login_v310(new SimpleRequest("phone", "13800000001").addPair("password", "123456")
                        .addPair("officeCode", "").addPair("type", "pwdlogin").build())
                .flatMap(new TransformerOther<LoginStatus>()).toBlocking().first();
        // The login key and the user JSON are saved under VerifyKey and CurrentUser before open(),
        // so the home starts as this user.
        SPUtils.put(app, "VerifyKey", status.loginKey);
        User user = HttpUtil.getUtil().getService(UserService.class)
                .GetUserInfo(new SimpleRequest("loginKey", status.loginKey).build())
                .flatMap(new TransformerOther<User>()).toBlocking().first();
        SPUtils.put(app, "CurrentUser", GsonUtil.getGson().toJson(user));
        HomeActivity home = open();
        tab(home, R.id.ll_nav_four);
        View pages = home.findViewById(R.id.vpContainer);
        shows(pages, "李四", "有的，28片，欢迎来店里看看。");
        View chats = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof ForthFragment) chats = f.getView();
        // The chat ListView has header views, so the first conversation sits at index
        // getHeaderViewsCount. That index is used as the child, the position and the id.
        ListView list = chats.findViewById(R.id.swipe_target);
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(row), row, row);
        assertEquals(ChatActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreadChatMessagesRaiseANotificationThatTheChatTabClears() throws Exception {
        HomeActivity home = open();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A message event with unReadCount left unset raises no notification.
        Events.MessageEvent none = new Events.MessageEvent();
        EventBus.getDefault().post(none);
        assertEquals(0, shadowOf(nm).size());
        Events.MessageEvent two = new Events.MessageEvent();
        two.unReadCount = 2;
        EventBus.getDefault().post(two);
        // Two unread messages give one notification whose content text holds the count.
        assertEquals("您有2条新消息", shadowOf(shadowOf(nm).getNotification(0)).getContentText());
        View badge = home.findViewById(R.id.ll_nav_four).findViewById(R.id.tv_mini_msg);
        assertEquals(View.VISIBLE, badge.getVisibility());
        tab(home, R.id.ll_nav_four);
        // Opening the chat tab hides the badge and clears the notification.
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(0, shadowOf(nm).size());
    }
}
