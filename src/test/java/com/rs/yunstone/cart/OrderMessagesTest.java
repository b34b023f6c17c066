/*
 * Checks the order and activity message lists of one seed user. Each test logs in, opens a
 * starting screen, taps an entry, builds the started activity from its intent and waits for the
 * server's rows. It then taps the first row to read the web page URL that row opens. The buy list
 * also pages: 10 rows at first, 12 after one load-more, and a no-more-data toast after the next.
 */
package com.rs.yunstone.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.MessageCenterActivity;
import com.rs.yunstone.controller.NotificationCenterActivity;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.pictures.Page;
import com.rs.yunstone.view.SwipeToLoadLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The buy and sell order messages and the activity messages of seed user 13800000022. */
@RunWith(RobolectricTestRunner.class)
public class OrderMessagesTest {
    @Before
    public void login() {
        CartUser.login("13800000022", "cart22");
    }

    /** Taps the entry on the starting screen and opens the screen it starts. */
    private static Activity open(Class<? extends Activity> starter, int entry) {
        // Set up fully so that the entry views exist and can be clicked.
        Activity from = Robolectric.buildActivity(starter).setup().get();
        from.findViewById(entry).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = classOf(intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A component name with no loadable class fails the test here.
            throw new AssertionError(e);
        }
    }

    private static int count(Activity list) {
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        // 0 until the adapter is set, which lets the Settle loops keep polling.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The page a tap on the first row opens. */
    private static String firstRowOpens(Activity list) {
        // Runs one frame so the rows are laid out as children before getChildAt(0).
        Page.frame();
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        rv.getChildAt(0).performClick();
        // Each call taps again and reads the newly started intent, so the call in the message and
        // the call in the condition at 719 each get their own intent.
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(MultiWebActivity.class.getName(), web.getComponent().getClassName());
        return ((WindowParams) web.getParcelableExtra("window_params")).webUrl;
    }

    @Test
    public void buyOrdersPageThroughTheServersMessagesAndOpenTheOrder() {
        Activity buy = open(NotificationCenterActivity.class, R.id.flBuyOrder);
        Settle.until(() -> count(buy) == 10);
        assertEquals(10, count(buy));
        assertTrue(Settle.shows(buy.getWindow().getDecorView(), "BO240612012"));
        ((SwipeToLoadLayout) buy.findViewById(R.id.swipeLayout)).setLoadingMore(true);
        Settle.until(() -> count(buy) == 12);
        assertEquals(12, count(buy));
        // Runs a frame before the next load-more starts.
        Page.frame();
        ((SwipeToLoadLayout) buy.findViewById(R.id.swipeLayout)).setLoadingMore(true);
        // The next page is empty: the no-more-data toast appears and the count stays at 12.
        Settle.until(() -> buy.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(buy.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        assertEquals(12, count(buy));
        assertTrue(firstRowOpens(buy), firstRowOpens(buy).contains("ordernew.html?orderNo=BO240612012"));
    }

    @Test
    public void sellOrdersShowTheServersMessages() {
        Activity sell = open(NotificationCenterActivity.class, R.id.flSellOrder);
        Settle.until(() -> count(sell) == 1);
        assertTrue(Settle.shows(sell.getWindow().getDecorView(), "郑一"));
        assertTrue(firstRowOpens(sell).contains("orderNo=SO240603041"));
    }

    @Test
    public void activityMessagesShowTheServersEventsAndOpenOne() {
        Activity events = open(MessageCenterActivity.class, R.id.llActivityEvent);
        Settle.until(() -> count(events) == 1);
        assertTrue(Settle.shows(events.getWindow().getDecorView(), "夏季大板特卖"));
        assertTrue(firstRowOpens(events).contains("summer-sale.html"));
    }
}
