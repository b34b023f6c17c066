/*
 * Tests attaching goods to a chat with B after logging in as A: picking from A's own commodities,
 * confirming with nothing picked, and sending a collected commodity. Each test starts from
 * freshProcess and closes the chat socket afterwards, so no connection carries into the next test.
 * The chat starts each picker for a result; launched waits for that request, and the test builds
 * the picker from its intent.
 */
package com.rs.yunstone.message;

import static com.rs.yunstone.message.ChatArea.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.ChatActivity;
import com.rs.yunstone.controller.CollectionsActivity;
import com.rs.yunstone.controller.RecommendCommodityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Own commodities and collections picked in a chat and sent as links. */
@RunWith(RobolectricTestRunner.class)
public class ChatAttachTest {
    @Before
    public void setUp() {
        freshProcess();
    }

    @After
    public void tearDown() {
        closeSocket();
    }

    /**
     * Runs the main looper through settle until the chat has started an activity for result;
     * returns null if none has come after about 10 s.
     */
    private static ShadowActivity.IntentForResult launched(Activity from) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        settle(() -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    private static RecommendCommodityActivity ownCommodities(ChatActivity chat) {
        View send = chat.findViewById(R.id.ivSendCommodity);
        // Waits for the send-commodity button to turn visible. It still sits inside the more
        // panel, which has to be opened before isShown is true.
        settle(() -> send.getVisibility() == View.VISIBLE);
        chat.findViewById(R.id.ivShowMore).performClick();
        assertTrue(send.isShown());
        send.performClick();
        RecommendCommodityActivity pick = open(RecommendCommodityActivity.class, launched(chat).intent);
        // Returns only once the list shows 木纹石马赛克拼花, so callers can click its rows.
        settle(() -> Settle.shows(pick.findViewById(R.id.swipe_target), "木纹石马赛克拼花"));
        return pick;
    }

    @Test
    public void ownCommoditiesPickedAreSentAsLinks() {
        loginA();
        ChatActivity chat = chatWithB();
        RecommendCommodityActivity pick = ownCommodities(chat);
        ((ViewGroup) pick.findViewById(R.id.swipe_target)).getChildAt(0).performClick();
        pick.findViewById(R.id.btn_title_right).performClick();
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The picker's result is handed to the chat by hand, as the framework would deliver it.
        shadowOf(chat).receiveResult(new Intent(app(), RecommendCommodityActivity.class), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        View messages = chat.findViewById(R.id.swipe_target);
        // The sent link shows in the message list under the commodity's title.
        settle(() -> Settle.shows(messages, "木纹石马赛克拼花"));
        assertTrue(Settle.shows(messages, "木纹石马赛克拼花"));
    }

    @Test
    public void confirmingWithNothingPickedOnlyAsks() {
        loginA();
        RecommendCommodityActivity pick = ownCommodities(chatWithB());
        // With no row picked, confirming leaves the picker open and only shows a toast.
        pick.findViewById(R.id.btn_title_right).performClick();
        assertFalse(pick.isFinishing());
        assertEquals(pick.getString(R.string.please_check_one_at_least), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCollectedCommodityIsSentToTheOpenChat() {
        loginA();
        ChatActivity chat = chatWithB();
        chat.findViewById(R.id.ivShowMore).performClick();
        chat.findViewById(R.id.ivSendCollection).performClick();
        CollectionsActivity collections = open(CollectionsActivity.class, launched(chat).intent);
        ViewPager pages = collections.findViewById(R.id.vpCollections);
        // The list sits in the first page of the collections pager.
        ViewGroup list = pages.getChildAt(0).findViewById(R.id.recyclerView);
        settle(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The click asks in a dialog, and its positive button sends the collection to the chat
        // directly, so no result is passed back by hand here.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositiveBtn).performClick();
        View messages = chat.findViewById(R.id.swipe_target);
        settle(() -> Settle.shows(messages, "【万石汇】木纹石"));
        assertTrue(Settle.shows(messages, "【万石汇】木纹石"));
    }
}
