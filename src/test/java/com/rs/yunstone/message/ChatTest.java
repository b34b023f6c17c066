/*
 * Covers the conversation list and the chat with B, logged in as A. conversations reaches the list
 * from the message centre and waits for B's row; tapConversation clicks the row that shows a given
 * name. Given a ShareInfo extra, the list acts as a share target that confirms in a dialog before
 * opening the chat with a prepared P2P body. The last test runs the queued SocketWorker, talks to
 * a Peer logged in as B, and checks a text, a picked picture whose uploaded path must answer HTTP
 * 200, and B's reply.
 */
package com.rs.yunstone.message;

import static com.rs.yunstone.message.ChatArea.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.ChatActivity;
import com.rs.yunstone.controller.ConversationListActivity;
import com.rs.yunstone.controller.MessageCenterActivity;
import com.rs.yunstone.message.bodys.P2PReqBody;
import com.rs.yunstone.model.ShareInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The conversation list (also the share target) and person-to-person chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Before
    public void setUp() {
        freshProcess();
    }

    @After
    public void tearDown() {
        closeSocket();
    }

    private static ConversationListActivity conversations() {
        MessageCenterActivity centre = open(MessageCenterActivity.class, new Intent(app(), MessageCenterActivity.class));
        centre.findViewById(R.id.llMessage).performClick();
        // started skips any other activities the centre launched, so an extra start does not break
        // the lookup.
        ConversationListActivity list = open(ConversationListActivity.class, started(centre, ConversationListActivity.class));
        settle(() -> Settle.shows(list.findViewById(R.id.swipe_target), B_NAME));
        return list;
    }

    /**
     * Clicks the first attached child that shows the name, passing its index as both position and
     * id. Only attached children are searched, so the row must be on screen; otherwise the
     * assertion fails.
     */
    private static void tapConversation(ConversationListActivity list, String name) {
        ListView view = list.findViewById(R.id.swipe_target);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (Settle.shows(view.getChildAt(i), name)) {
                view.performItemClick(view.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no conversation with " + name);
    }

    @Test
    public void conversationListShowsTheServersChatsAndOpensOne() {
        loginA();
        ConversationListActivity list = conversations();
        tapConversation(list, B_NAME);
        // The chat is opened with B's id and display name as extras.
        Intent chat = started(list, ChatActivity.class);
        assertEquals(B_ID, chat.getStringExtra(ChatActivity.CHAT_TO));
        assertEquals(B_NAME, chat.getStringExtra(ChatActivity.CHAT_TITLE));
    }

    @Test
    public void sharingToAConversationAsksAndOpensTheChatWithTheLink() {
        loginA();
        ShareInfo share = new ShareInfo();
        share.contentUrl = "http://127.0.0.1:8080/content/vue/market/market-details.html?id=1";
        ConversationListActivity list = open(ConversationListActivity.class,
                new Intent(app(), ConversationListActivity.class).putExtra("shareInfo", share));
        settle(() -> Settle.shows(list.findViewById(R.id.swipe_target), B_NAME));
        tapConversation(list, B_NAME);
        // While a share is pending, the tap shows a dialog instead of starting the chat.
        assertEquals(null, started(list, ChatActivity.class));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositiveBtn).performClick();
        Intent chat = started(list, ChatActivity.class);
        // The dialog's confirm starts the chat with the shared URL packed, under REQ, into a
        // P2PReqBody addressed to B.
        P2PReqBody body = chat.getParcelableExtra(ChatActivity.REQ);
        assertEquals(share.contentUrl, body.text);
        assertEquals(B_ID, body.toUserid);
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        loginA();
        ChatActivity chat = chatWithB();
        ViewGroup messages = chat.findViewById(R.id.swipe_target);
        // Counts the rows before send is pressed with an empty input; the count must stay the
        // same, and a toast asks for content.
        int shown = messages.getChildCount();
        chat.findViewById(R.id.tvSend).performClick();
        assertEquals(chat.getString(R.string.please_insert_content), ShadowToast.getTextOfLatestToast());
        assertEquals(shown, messages.getChildCount());
    }

    /** A picture as the album hands it back: a file Uri. */
    private static Intent pickedPicture() throws Exception {
        // The nanoTime in the name keeps each call's file apart in the cache dir. The file holds a
        // 64×48 PNG, and the result intent carries only its file Uri, as data.
        File file = new File(app().getCacheDir(), "album-" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    @Test
    public void chatSendsTextAndPictureToThePeerAndShowsItsAnswer() throws Exception {
        loginA();
        // Runs the held worker so that A's socket is open for the rest of the test.
        runQueuedWorker();
        try (Peer b = Peer.login(B_PHONE)) {
            ChatActivity chat = chatWithB();
            // The nanoTime suffix keeps the text unique, so await matches only this run's frame.
            String text = "有的，欢迎看板" + System.nanoTime();
            ((EditText) chat.findViewById(R.id.etContent)).setText(text);
            chat.findViewById(R.id.tvSend).performClick();
            // B receives A's text as MSG_RESP, with fromUserid set to A.
            Frame got = b.await(Type.MSG_RESP, f -> text.equals(f.s("text")));
            assertEquals(A_ID, got.s("fromUserid"));

            // The image permission is granted before pick is tapped, so the tap can go on to start
            // the album.
            shadowOf((Application) app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            chat.findViewById(R.id.ivShowMore).performClick();
            assertEquals(View.VISIBLE, chat.findViewById(R.id.llMoreContent).getVisibility());
            chat.findViewById(R.id.ivPickPicture).performClick();
            ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
            settle(() -> (pick[0] = shadowOf(chat).getNextStartedActivityForResult()) != null);
            // Answers the album request with the picture file, as if the user had chosen it.
            shadowOf(chat).receiveResult(pick[0].intent, Activity.RESULT_OK, pickedPicture());
            Frame picture = b.await(Type.MSG_RESP, f -> "Image".equals(f.s("msgType")));
            // chatExtra holds JSON text whose serverPath is the uploaded image's URL; fetching it
            // checks that the upload exists.
            String serverPath = com.google.gson.JsonParser.parseString(picture.s("chatExtra")).getAsJsonObject().get("serverPath").getAsString();
            HttpURLConnection c = (HttpURLConnection) new URL(serverPath).openConnection();
            assertEquals(200, c.getResponseCode());

            String answer = "那我明天过去" + System.nanoTime();
            // B's reply goes through the relay to A's open socket and must show in the chat's
            // message list.
            b.send(Type.MSG_REQ, p2p(A_ID, "Text", answer, ""));
            View messages = chat.findViewById(R.id.swipe_target);
            settle(() -> Settle.shows(messages, answer));
            assertTrue(Settle.shows(messages, answer));
        }
    }
}
