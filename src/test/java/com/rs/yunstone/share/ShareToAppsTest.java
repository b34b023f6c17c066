/*
 * Runs the share screens on a device set up with WeChat and QQ, with the SDK calls redirected to
 * the Sdks shadows. Those shadows record each request in Sdks.WeChat.sent, Sdks.QQ.toQQ and
 * Sdks.QQ.toQzone, so a test can read back exactly what was handed over. The @Config instruments
 * both SDK packages so the shadows can apply to them. The lists are cleared before each test, and
 * sticky EventBus events and the login are cleared after it, so an index such as 0 counts only the
 * current test's requests. The tests cover link shares from ShareActivity, image shares from
 * SharePhotoActivity and BitmapShareActivity, and the chat share that goes through login and the
 * conversation list to ChatActivity.
 */
package com.rs.yunstone.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.BitmapShareActivity;
import com.rs.yunstone.controller.BusinessCardActivity;
import com.rs.yunstone.controller.ChatActivity;
import com.rs.yunstone.controller.ConversationListActivity;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.controller.ShareActivity;
import com.rs.yunstone.controller.SharePhotoActivity;
import com.rs.yunstone.model.BusinessCardShareInfo;
import com.rs.yunstone.message.bodys.P2PReqBody;
import com.rs.yunstone.model.ShareInfo;
import com.rs.yunstone.web.Pages;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * On a phone with WeChat and QQ installed: what the share screens hand the SDK calls
 * (the title, text, link and image of the share), and the share sent to a chat after signing in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Sdks.WeChat.class, Sdks.QQ.class},
        instrumentedPackages = {"com.tencent.mm.opensdk.openapi", "com.tencent.tauth"})
public class ShareToAppsTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    // contentUrl of the shares; in the first test it must not reach WeChat or QQ, because
    // externalContentUrl is sent in its place.
    private static final String PAGE = "http://127.0.0.1:8080/Content/AppRes/html/stoneDetail.html?id=1718";

    @Before
    public void clear() {
        // These lists are static and outlive a test, so without clearing them, earlier requests
        // would shift every index read below.
        Sdks.WeChat.sent.clear();
        Sdks.QQ.toQQ.clear();
        Sdks.QQ.toQzone.clear();
    }

    @After
    public void signOut() {
        // Sticky events stay on the default bus across tests; removing them and logging out keeps
        // the sign-ins of the card and chat tests from reaching later tests.
        EventBus.getDefault().removeAllStickyEvents();
        Accounts.logOut();
    }

    // Unlike ShareTest.tap, this only idles and does not advance the clock, so delayed posts do
    // not run; WeChat requests are waited for separately in sentToWeChat.
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A WeChat request may be recorded only after the click returns, so Settle.until waits until
    // the list has more than index entries; sentToWeChat(1) therefore waits for a second request.
    // The QQ lists are read right after tap.
    private static SendMessageToWX.Req sentToWeChat(int index) {
        Settle.until(() -> Sdks.WeChat.sent.size() > index);
        return (SendMessageToWX.Req) Sdks.WeChat.sent.get(index);
    }

    @Test
    public void weChatAndQQChoicesHandTheShareToTheirSdks() {
        ShareInfo info = new ShareInfo();
        info.title = "黑云彩大板";
        info.summary = "28片现货，欢迎看板";
        info.contentUrl = PAGE;
        info.externalContentUrl = "http://127.0.0.1:8080/share/stone/1718";
        info.coverUrl = "http://127.0.0.1:8080/storage/stone/1718.png";
        // Built directly, not through ShareTest.panel, so there is no looper idle after setup.
        ShareActivity panel = Robolectric.buildActivity(ShareActivity.class,
                new Intent(context, ShareActivity.class).putExtra("DATA", info)).setup().get();

        // For WeChat, the webpage URL is externalContentUrl rather than contentUrl, and the cover
        // is sent as non-empty thumbData.
        tap(panel, R.id.wx_friend);
        SendMessageToWX.Req friend = sentToWeChat(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        assertEquals("黑云彩大板", friend.message.title);
        assertEquals("28片现货，欢迎看板", friend.message.description);
        assertEquals("http://127.0.0.1:8080/share/stone/1718", ((WXWebpageObject) friend.message.mediaObject).webpageUrl);
        assertTrue("the cover goes as the thumbnail", friend.message.thumbData != null && friend.message.thumbData.length > 0);
        // The Moments button on the same panel adds a second request at index 1; only its scene is
        // checked.
        tap(panel, R.id.wx_circle);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sentToWeChat(1).scene);

        // QQ receives a Bundle with the keys title, summary, targetUrl and imageUrl; the cover
        // goes as its URL string, not as bytes.
        tap(panel, R.id.qq_friend);
        Bundle qq = Sdks.QQ.toQQ.get(0);
        assertEquals("黑云彩大板", qq.getString("title"));
        assertEquals("28片现货，欢迎看板", qq.getString("summary"));
        assertEquals("http://127.0.0.1:8080/share/stone/1718", qq.getString("targetUrl"));
        assertEquals("http://127.0.0.1:8080/storage/stone/1718.png", qq.getString("imageUrl"));
        // Only title and targetUrl are checked for Qzone.
        tap(panel, R.id.qq_zone);
        Bundle qzone = Sdks.QQ.toQzone.get(0);
        assertEquals("黑云彩大板", qzone.getString("title"));
        assertEquals("http://127.0.0.1:8080/share/stone/1718", qzone.getString("targetUrl"));
    }

    @Test
    public void withoutACoverTheFirstImageGoesWithTheShare() {
        // Here there is no coverUrl and no externalContentUrl, so targetUrl falls back to
        // contentUrl and the first entry of imageUrls stands in for the cover.
        ShareInfo info = new ShareInfo();
        info.title = "雅士白";
        info.contentUrl = PAGE;
        info.imageUrls = java.util.List.of("http://127.0.0.1:8080/storage/stone/a.png", "http://127.0.0.1:8080/storage/stone/b.png");
        ShareActivity panel = Robolectric.buildActivity(ShareActivity.class,
                new Intent(context, ShareActivity.class).putExtra("DATA", info)).setup().get();

        tap(panel, R.id.qq_friend);
        assertEquals(PAGE, Sdks.QQ.toQQ.get(0).getString("targetUrl"));
        assertEquals("http://127.0.0.1:8080/storage/stone/a.png", Sdks.QQ.toQQ.get(0).getString("imageUrl"));
        tap(panel, R.id.qq_zone);
        // Qzone gets the whole image list under "imageUrl"; List.equals compares elements in
        // order, so a List.of and an ArrayList with the same entries are equal.
        assertEquals(info.imageUrls, Sdks.QQ.toQzone.get(0).getStringArrayList("imageUrl"));
        tap(panel, R.id.wx_friend);
        // WeChat, too, falls back to contentUrl when externalContentUrl is unset.
        assertEquals(PAGE, ((WXWebpageObject) sentToWeChat(0).message.mediaObject).webpageUrl);

        // A second panel in the same test, so its QQ request is at index 1; with neither a cover
        // nor an image list, the bundle has no imageUrl value.
        ShareInfo bare = new ShareInfo();
        bare.contentUrl = PAGE;
        ShareActivity plain = Robolectric.buildActivity(ShareActivity.class,
                new Intent(context, ShareActivity.class).putExtra("DATA", bare)).setup().get();
        tap(plain, R.id.qq_friend);
        assertEquals(PAGE, Sdks.QQ.toQQ.get(1).getString("targetUrl"));
        assertNull(Sdks.QQ.toQQ.get(1).getString("imageUrl"));
    }

    @Test
    public void articlePhotoPageSharesItsPicture() {
        // A 60 by 40 solid-colour bitmap is PNG-encoded and wrapped as a data URL, which becomes
        // the share's summary.
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF336699);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        String data = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        String article = "http://127.0.0.1:8080/Content/AppRes/html/article.html?id=65";

        // openPhotoShareWindow is called on the page's control object inside Pages.fromPage, with
        // share JSON whose summary carries the image; the started intent targets
        // SharePhotoActivity.
        MultiWebActivity web = Pages.open(article);
        Pages.fromPage(() -> Pages.control(web).openPhotoShareWindow(
                "{\"title\":\"石材美篇\",\"summary\":\"" + data + "\",\"contentUrl\":\"" + article + "\"}"));
        Intent open = shadowOf(web).getNextStartedActivity();
        assertEquals(SharePhotoActivity.class.getName(), open.getComponent().getClassName());
        SharePhotoActivity panel = Robolectric.buildActivity(SharePhotoActivity.class, open).setup().get();

        // On the photo panel, Moments sends a WXImageObject with image bytes instead of a webpage
        // object.
        tap(panel, R.id.wx_circle);
        SendMessageToWX.Req sent = sentToWeChat(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
        WXImageObject image = (WXImageObject) sent.message.mediaObject;
        assertTrue(image.imageData != null && image.imageData.length > 0);

        // Copying the link on this panel copies contentUrl, the article URL.
        tap(panel, R.id.copyLink);
        assertEquals(article, ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void businessCardIsSharedAsItsPicture() {
        // The card screen needs a signed-in account; the wait covers both the title-bar button and
        // the account's full name appearing on the screen.
        Accounts.logIn(Accounts.SHARER, Accounts.SHARER_PASSWORD);
        BusinessCardActivity card = Robolectric.buildActivity(BusinessCardActivity.class).setup().get();
        Settle.until(() -> card.findViewById(R.id.btn_title_right) != null && Settle.shows(card.getWindow().getDecorView(), "林分享"));
        tap(card, R.id.btn_title_right);
        Intent open = shadowOf(card).getNextStartedActivity();
        assertEquals(BitmapShareActivity.class.getName(), open.getComponent().getClassName());
        // The card info travels under the same "DATA" key as a ShareInfo.
        BusinessCardShareInfo info = open.getParcelableExtra("DATA");
        assertEquals("林分享", info.fullName);

        // Copy link and WeChat are each checked on a fresh screen built from the same intent; the
        // 300 ms advance runs delayed work posted during setup before a button is tapped.
        BitmapShareActivity share = Robolectric.buildActivity(BitmapShareActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tap(share, R.id.tvCopyLink);
        // Copy link copies the card's qrcode string.
        assertEquals(info.qrcode, ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        BitmapShareActivity again = Robolectric.buildActivity(BitmapShareActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Index 0 is this WeChat send, because the lists were cleared in clear() and copying the
        // link sends nothing to WeChat; after sending, the screen finishes itself.
        tap(again, R.id.tvWxSession);
        SendMessageToWX.Req sent = sentToWeChat(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
        assertTrue(((WXImageObject) sent.message.mediaObject).imageData.length > 0);
        assertTrue(again.isFinishing());
    }

    @Test
    public void sendingToAChatHandsTheLinkToTheChatWindow() {
        // The timestamp parameter makes the link unique for each run, so a matching message.text
        // can only come from this share.
        String link = PAGE + "&chat=" + System.currentTimeMillis();
        ShareInfo info = new ShareInfo();
        info.title = "黑云彩大板";
        info.contentUrl = link;
        ShareActivity panel = Robolectric.buildActivity(ShareActivity.class,
                new Intent(context, ShareActivity.class).putExtra("DATA", info)).setup().get();

        // While signed out, the chat button opens LoginActivity first; after signing in there, the
        // panel goes on to the conversation list.
        tap(panel, R.id.lsChat);
        Intent login = shadowOf(panel).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Accounts.logIn(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), Accounts.SHARER, Accounts.SHARER_PASSWORD);
        Intent toList = shadowOf(panel).getNextStartedActivity();
        // the login screen opens the home first
        while (toList != null && !toList.getComponent().getClassName().equals(ConversationListActivity.class.getName())) {
            toList = shadowOf(panel).getNextStartedActivity();
        }
        assertEquals(ConversationListActivity.class.getName(), toList.getComponent().getClassName());

        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class, toList).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView conversations = list.findViewById(R.id.swipe_target);
        // Waits until the server's conversation list shows the expected contact, then clicks the
        // first row.
        Settle.until(() -> Settle.shows(conversations, "吴石友"));
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        // Picking a conversation opens a confirmation dialog; its positive button starts
        // ChatActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositiveBtn).performClick();
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // chat_to is the recipient's user id, and the req_body message carries the same id in
        // toUserid.
        assertEquals("10018", chat.getStringExtra("chat_to"));

        // The link is sent as a "Text" message whose text is exactly the shared contentUrl.
        P2PReqBody message = chat.getParcelableExtra("req_body");
        assertEquals("Text", message.msgType);
        assertEquals(link, message.text);
        assertEquals("10018", message.toUserid);
    }
}
