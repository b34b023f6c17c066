/*
 * Tests the message centre as A: reaching it from the home page's title button, its unread badges,
 * and the notification, comment and task lists it opens. homePage searches fragment managers depth
 * first, because HomePageFragment may be nested in another fragment. row clicks a centre row and
 * builds the screen it started. The expected texts and counts are the server's data for A: two new
 * notifications, one new comment, a chat notice from B, a post linking purchase id 301, and a task
 * with one button.
 */
package com.rs.yunstone.message;

import static com.rs.yunstone.message.ChatArea.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.ChatActivity;
import com.rs.yunstone.controller.CommentListActivity;
import com.rs.yunstone.controller.MessageCenterActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.NotificationCenterActivity;
import com.rs.yunstone.controller.TaskCenterActivity;
import com.rs.yunstone.fragment.HomePageFragment;
import com.rs.yunstone.model.WindowParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The message centre, reached from home, and its notification, comment and task lists. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    @Before
    public void setUp() {
        freshProcess();
    }

    @After
    public void tearDown() {
        closeSocket();
    }

    /**
     * Depth first over each fragment, then its child fragments; returns the first HomePageFragment
     * found, or null.
     */
    private static HomePageFragment homePage(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof HomePageFragment) return (HomePageFragment) f;
            HomePageFragment inner = homePage(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    private static MessageCenterActivity centre() {
        return open(MessageCenterActivity.class, new Intent(app(), MessageCenterActivity.class));
    }

    /**
     * row is a view id; started skips activities of other types that the centre launched.
     */
    private static <T extends FragmentActivity> T row(MessageCenterActivity centre, int row, Class<T> screen) {
        centre.findViewById(row).performClick();
        return open(screen, started(centre, screen));
    }

    @Test
    public void homeOpensTheMessageCentreWithTheServersUnreadCounts() {
        // loginA returns the intent of the screen login starts next, which is used here to open
        // home.
        NewHomeActivity home = open(NewHomeActivity.class, loginA());
        View button = homePage(home.getSupportFragmentManager()).getView().findViewById(R.id.btn_title_right);
        // The home page's right title button shows the message-centre label.
        assertTrue(Settle.shows(button, home.getString(R.string.message_center)));
        button.performClick();
        MessageCenterActivity centre = open(MessageCenterActivity.class, started(home, MessageCenterActivity.class));
        TextView notify = centre.findViewById(R.id.tvNewNotify);
        TextView comment = centre.findViewById(R.id.tvNewComment);
        // Both badges turn visible once the unread counts have arrived, and their text is checked
        // only after that.
        settle(() -> notify.getVisibility() == View.VISIBLE && comment.getVisibility() == View.VISIBLE);
        assertEquals("2", notify.getText().toString());
        assertEquals("1", comment.getText().toString());
    }

    @Test
    public void notificationsListTheServersAndAChatNoticeOpensTheChat() {
        loginA();
        NotificationCenterActivity list = row(centre(), R.id.llNotify, NotificationCenterActivity.class);
        ViewGroup items = list.findViewById(R.id.swipe_target);
        settle(() -> Settle.shows(items, "林二向您咨询") && Settle.shows(items, "样品已寄出"));
        assertTrue(Settle.shows(items, "查看样品"));
        for (int i = 0; i < items.getChildCount(); i++) {
            // Clicks the content card of every row that shows the chat notice; the card, not the
            // row, is what opens the chat.
            if (Settle.shows(items.getChildAt(i), "林二向您咨询")) items.getChildAt(i).findViewById(R.id.cardContent).performClick();
        }
        Intent chat = started(list, ChatActivity.class);
        assertEquals(B_ID, chat.getStringExtra(ChatActivity.CHAT_TO));
        assertEquals(B_NAME, chat.getStringExtra(ChatActivity.CHAT_TITLE));
    }

    @Test
    public void commentsListTheServersAndThePostOpensItsPage() {
        loginA();
        CommentListActivity list = row(centre(), R.id.llComment, CommentListActivity.class);
        ViewGroup items = list.findViewById(R.id.swipe_target);
        settle(() -> Settle.shows(items, "木纹石有现货吗"));
        assertTrue(Settle.shows(items, "求购黑云彩大板"));
        // The first row's post area opens the post's web page; its URL travels in WindowParams
        // under window_params.
        items.getChildAt(0).findViewById(R.id.llPost).performClick();
        Intent page = started(list, MultiWebActivity.class);
        WindowParams params = page.getParcelableExtra("window_params");
        assertTrue(params.webUrl.contains("purchase-details.html?id=301"));
    }

    @Test
    public void aTaskAsksFirstAndIsDoneOnTheServer() {
        loginA();
        TaskCenterActivity list = row(centre(), R.id.llTask, TaskCenterActivity.class);
        ViewGroup items = list.findViewById(R.id.swipe_target);
        settle(() -> Settle.shows(items, "分享万石汇"));
        ViewGroup buttons = items.getChildAt(0).findViewById(R.id.llTaskBtnContainer);
        // The task has one action button; after the dialog is confirmed, the done task's buttons
        // are removed, leaving zero.
        assertEquals(1, buttons.getChildCount());
        buttons.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositiveBtn).performClick();
        settle(() -> ((ViewGroup) items.getChildAt(0).findViewById(R.id.llTaskBtnContainer)).getChildCount() == 0);
        assertEquals(0, ((ViewGroup) items.getChildAt(0).findViewById(R.id.llTaskBtnContainer)).getChildCount());
    }
}
