/*
 * Drives the share panel (ShareActivity) under Robolectric. It is reached from a web page's
 * title-bar button and from a floating case dialog, and the tests check that copying the link
 * fills the clipboard, sets WebViewHelper.linkData, shows a toast and closes the panel. The static
 * panel and tap helpers build an activity or click a view and then run the main looper, so posted
 * work has run before any assertion. Two more tests cover the WeChat button with WeChat absent,
 * which shows the not-installed toast and no showing dialog, and a panel without the "DATA" extra,
 * where copying does nothing but back still closes it.
 */
package com.rs.yunstone.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.ShareActivity;
import com.rs.yunstone.fragment.FloatingCaseFragment;
import com.rs.yunstone.model.CaseDataInfo;
import com.rs.yunstone.helper.WebViewHelper;
import com.rs.yunstone.model.ShareInfo;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.web.Pages;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The share panel, opened from a page and from a case; copying the link; WeChat without the app. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * One URL serves as both the page's webUrl and the share's contentUrl, so the clipboard text
     * can be compared against it directly.
     */
    static final String PAGE = "http://127.0.0.1:8080/Content/AppRes/html/stoneDetail.html?id=1717";

    /**
     * setup() takes the activity through create, start and resume; idling the main looper
     * afterwards runs anything posted during setup before the caller inspects the panel.
     */
    static ShareActivity panel(Intent intent) {
        ShareActivity panel = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    /**
     * Advancing the looper clock by 300 ms, rather than only idling, also runs runnables posted
     * with a delay of up to 300 ms before the caller asserts.
     */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void sharePanelOpensFromAPageAndCopiesTheLink() {
        // Gson parses this JSON into WindowParams, so the test depends on the field names webUrl,
        // titleBarParams, shareInfo and linkData matching the model. The same title is used in
        // shareInfo and linkData because the clip label and WebViewHelper.linkData.title are both
        // expected to equal it.
        WindowParams params = GsonUtil.getGson().fromJson("{\"webUrl\":\"" + PAGE + "\","
                + "\"titleBarParams\":{\"leftTitleItem\":{\"composeType\":\"5\"}},"
                + "\"shareInfo\":{\"title\":\"黑云彩大板\",\"summary\":\"28片现货\",\"contentUrl\":\"" + PAGE + "\","
                + "\"linkData\":{\"title\":\"黑云彩大板\",\"subTitle\":\"28片现货\"}}}", WindowParams.class);
        MultiWebActivity page = Pages.start(new Intent(context, MultiWebActivity.class).putExtra(MultiWebActivity.PARAMS, params));

        // Robolectric only records the intent from this click; the panel is built by hand from
        // that intent with panel(open).
        page.findViewById(R.id.btn_title_right).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());

        ShareActivity panel = panel(open);
        tap(panel, R.id.copyLink);
        // Item 0 of the primary clip holds the copied link, and the clip description's label holds
        // the share title.
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals(PAGE, clip.getItemAt(0).getText().toString());
        assertEquals("黑云彩大板", clip.getDescription().getLabel().toString());
        assertEquals("黑云彩大板", WebViewHelper.linkData.title);
        assertEquals(context.getString(R.string.copy_ok), ShadowToast.getTextOfLatestToast());
        // The panel closes itself after copying; this is checked after tap's 300 ms advance.
        assertTrue(panel.isFinishing());
    }

    @Test
    public void sharePanelOpensFromACase() {
        // The case as the case list hands it to the floating case page (CaseFragment's item click).
        CaseDataInfo info = GsonUtil.getGson().fromJson("{\"ID\":\"9001\",\"PROJECT_NAME\":\"厦门某酒店大堂\","
                + "\"COVER_IMG\":{\"url\":\"/storage/case/9001.jpg\",\"width\":800,\"height\":600},"
                + "\"DESCRIPTION\":\"大堂地面与背景墙采用黑云彩与雅士白拼接\",\"PRO_SPACE\":\"hotel\",\"PRO_SPACE1\":\"lobby\"}",
                CaseDataInfo.class);
        // A bare AppCompatActivity is enough to host the dialog fragment through its support
        // fragment manager.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // newFragment gets a null first argument, two rectangles and the case; after showing it,
        // the looper is advanced 600 ms so delayed work in the fragment settles before the share
        // view is looked up.
        FloatingCaseFragment.Companion.newFragment(null, new Rect(0, 100, 320, 340), new Rect(0, 50, 320, 290), info)
                .show(host.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // Clicking flShare starts ShareActivity from the host, with a ShareInfo built from the
        // case under the "DATA" extra.
        host.getWindow().getDecorView().findViewById(R.id.flShare).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());
        ShareInfo share = open.getParcelableExtra("DATA");
        assertEquals("厦门某酒店大堂", share.title);
        // endsWith is used because the host part depends on the configured base URL; case ID 9001
        // becomes the id parameter of productDetails.html, and COVER_IMG.url ends up as coverUrl.
        // The URL is passed as the assert message so a failure prints it.
        assertTrue(share.contentUrl, share.contentUrl.endsWith("/Content/AppRes/html/productDetails.html?id=9001"));
        assertTrue(share.coverUrl, share.coverUrl.endsWith("/storage/case/9001.jpg"));

        // The case-derived ShareInfo goes through the same copy-link path as the page share.
        tap(panel(open), R.id.copyLink);
        assertEquals(share.contentUrl, ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("厦门某酒店大堂", WebViewHelper.linkData.title);
    }

    @Test
    public void weChatChoiceWithoutWeChatSaysSo() {
        // Only title and contentUrl are set. Robolectric's package manager has no WeChat installed
        // unless a test adds it, so the WeChat button has to stop at the not-installed toast.
        ShareInfo info = new ShareInfo();
        info.title = "黑云彩大板";
        info.contentUrl = PAGE;
        ShareActivity panel = panel(new Intent(context, ShareActivity.class).putExtra("DATA", info));
        tap(panel, R.id.wx_friend);
        assertEquals(context.getString(R.string.no_wechat_app_install), ShadowToast.getTextOfLatestToast());
        // The check passes both when no dialog was ever created and when one exists but is not
        // showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void panelWithoutShareDataOffersNothing() {
        // With no "DATA" extra, copying the link must produce no toast; Robolectric resets toasts
        // between tests, so the latest toast stays null.
        ShareActivity panel = panel(new Intent(context, ShareActivity.class));
        tap(panel, R.id.copyLink);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The looper is advanced the same way tap does, so a delayed finish after the back press
        // has run before isFinishing is checked.
        panel.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(panel.isFinishing());
    }
}
