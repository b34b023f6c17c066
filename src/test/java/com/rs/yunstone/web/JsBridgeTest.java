/*
 * Calls the window.control bridge (JsInteration) of pages opened through Pages.open. Each call
 * goes through fromPage, so it runs off the UI thread as a page's call would, and then checks what
 * the screen did: which web view is showing, the URLs loaded, the activities started, toasts and
 * dialogs. Inside one MultiWebActivity, windows are stacked web views, each with its own id.
 * startFragment pushes a window, finish pops back to the previous one, and a window can call
 * another one by id or by its position as the last window.
 */
package com.rs.yunstone.web;

import static com.rs.yunstone.web.Pages.control;
import static com.rs.yunstone.web.Pages.fromPage;
import static com.rs.yunstone.web.Pages.lastUrl;
import static com.rs.yunstone.web.Pages.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.ChatActivity;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.controller.SelectStoneActivity;
import com.rs.yunstone.controller.ShareActivity;
import com.rs.yunstone.model.CommodityLink;
import com.rs.yunstone.model.ShareInfo;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.webkit.JsInteration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The window.control bridge, called as the page calls it (from the web view's thread, with the page's JSON). */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    /**
     * All pages load from one local base URL, so the URL assertions can be built from it.
     */
    private static final String HOST = "http://127.0.0.1:8080/Content/AppRes/html/";

    /**
     * Class name of the next activity the given activity started, or null if it started none.
     */
    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void pageOpensAndClosesWindows() {
        MultiWebActivity web = Pages.open(HOST + "shopHome.html");
        WebView first = webView(web);
        JsInteration firstControl = control(web);
        int firstId = firstControl.getWindowId();

        // Spaces this window-opening call away from the one Pages.open made, so it is not ignored
        // as a repeated tap.
        Pages.apart();
        fromPage(() -> firstControl.startFragment("{\"webUrl\":\"" + HOST + "stoneDetail.html?id=5\"}"));
        assertNotSame(first, webView(web));
        assertEquals(HOST + "stoneDetail.html?id=5", lastUrl(web));
        JsInteration second = control(web);
        assertNotEquals(firstId, second.getWindowId());
        // The id list ends with "firstId;secondId", recording the order the windows were stacked
        // in, and the new window sees the first one as its last window.
        assertTrue(second.getAllWindowId().endsWith(firstId + ";" + second.getWindowId()));
        assertEquals(firstId, second.getLastWindowId());

        fromPage(second::finish);
        // Finishing the second window brings back the same WebView instance, not a new one.
        assertSame(first, webView(web));

        Pages.apart();
        fromPage(() -> firstControl.openMultiWindow("{\"webUrl\":\"" + HOST + "cart.html\",\"canRefresh\":1}"));
        // openMultiWindow starts a separate activity instead of stacking a view; its WindowParams
        // carry the URL, and starting that intent loads it.
        Intent window = shadowOf(web).getNextStartedActivity();
        WindowParams params = window.getParcelableExtra(MultiWebActivity.PARAMS);
        assertEquals(HOST + "cart.html", params.webUrl);
        assertEquals(HOST + "cart.html", lastUrl(Pages.start(window)));

        fromPage(firstControl::finish);
        // Finishing the only window left closes the whole activity.
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageOpensLoginChatAndShareScreens() {
        MultiWebActivity web = Pages.open(HOST + "stoneDetail.html?id=6");
        JsInteration control = control(web);

        fromPage(control::openLoginPage);
        assertEquals(LoginActivity.class.getName(), started(web));

        fromPage(() -> control.openChatWindow("10001", "张三"));
        Intent chat = shadowOf(web).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10001", chat.getStringExtra("chat_to"));
        assertEquals("张三", chat.getStringExtra("chat_title"));

        fromPage(() -> control.openChatWindow("10001", "张三", "fromGoods",
                "{\"title\":\"黑云彩大板\",\"imgPath\":\"/storage/c/1.png\"}"));
        chat = shadowOf(web).getNextStartedActivity();
        assertEquals("fromGoods", chat.getStringExtra("chat_add_type"));
        assertEquals("黑云彩大板", ((CommodityLink) chat.getParcelableExtra("chat_add_data")).title);

        // The share JSON is parsed into a ShareInfo extra under the key "DATA".
        fromPage(() -> control.openShareWindow("{\"title\":\"黑云彩\",\"summary\":\"28片现货\",\"contentUrl\":\"" + HOST + "stoneDetail.html?id=6\"}"));
        Intent share = shadowOf(web).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareInfo info = share.getParcelableExtra("DATA");
        assertEquals("黑云彩", info.title);
        assertEquals(HOST + "stoneDetail.html?id=6", info.contentUrl);
    }

    @Test
    public void backIsAnsweredByThePage() {
        MultiWebActivity web = Pages.open(HOST + "orderConfirm.html");
        JsInteration control = control(web);

        web.onBackPressed();
        Pages.settle();
        // A back press is first passed to the page as a javascript: URL calling ls._onBack().
        assertTrue(lastUrl(web).contains("ls._onBack()"));
        fromPage(() -> {
            // The page keeps the back press by storing "1" under _onBack before it confirms.
            control.putPrivate("_onBack", "1");
            control.onEventConsume("_onBack");
        });
        assertFalse("the page kept the back press", web.isFinishing());

        web.onBackPressed();
        Pages.settle();
        // On the second press the page confirms without storing a value again, and the activity
        // finishes, so the earlier "1" does not carry over to a later press.
        fromPage(() -> control.onEventConsume("_onBack"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void pickedStonesGoBackToTheCallbackThePageNamed() {
        MultiWebActivity web = Pages.open(HOST + "purchase.html");
        fromPage(() -> control(web).selectStone("[]", true, "onStonePicked"));
        Intent pick = shadowOf(web).getNextStartedActivity();
        assertEquals(SelectStoneActivity.class.getName(), pick.getComponent().getClassName());

        // The result extra holds the picked stones as JSON text.
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("selectedStoneType", "[{\"name\":\"雅士白\"}]"));
        Pages.settle();
        // The JSON is passed to the named callback inside single quotes with its double quotes
        // escaped: [{"name":"雅士白"}] becomes [{\"name\":\"雅士白\"}].
        assertEquals("javascript:onStonePicked('[{\\\"name\\\":\\\"雅士白\\\"}]');", lastUrl(web));
    }

    @Test
    public void dateRangeWithoutACallbackIsNotShown() {
        MultiWebActivity web = Pages.open(HOST + "orderList.html");
        // The JSON names no callback, so no pop-up window is shown.
        fromPage(() -> control(web).showDateRangePicker("{\"title\":\"下单时间\"}"));
        assertEquals(null, Pages.popup());
    }

    @Test
    public void pageRearrangesItsTitleAndShowsItsProgress() {
        MultiWebActivity web = Pages.open(HOST + "orderDetail.html?id=18");
        JsInteration control = control(web);
        assertEquals(1, control.isTitleBarExist());

        // composeType "2" with a text puts that text into the title bar's tv_title.
        fromPage(() -> control.resetTitleItem("{\"composeType\":\"2\",\"text\":\"订单详情\"}", 2));
        assertEquals("订单详情", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());

        fromPage(() -> control.showProgressDialog(1, "正在提交", 1));
        // The progress text is on screen while the dialog shows and gone after
        // dismissProgressDialog.
        assertTrue(Settle.shows(web.getWindow().getDecorView(), "正在提交"));
        fromPage(control::dismissProgressDialog);
        assertFalse(Settle.shows(web.getWindow().getDecorView(), "正在提交"));

        fromPage(() -> control.toast("已提交"));
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void windowsCallEachOtherById() {
        MultiWebActivity web = Pages.open(HOST + "orderList.html");
        WebView list = webView(web);
        JsInteration first = control(web);
        Pages.apart();
        fromPage(() -> first.startFragment("{\"webUrl\":\"" + HOST + "orderDetail.html?id=19\"}"));
        JsInteration detail = control(web);

        // Calls made from the detail window load javascript: URLs into the list window's WebView,
        // while the detail page stays on screen, as the lastUrl check below shows.
        fromPage(() -> detail.callLastWindowInvokeJsMethod("onOrderChanged('19')"));
        assertEquals("javascript:onOrderChanged('19')", shadowOf(list).getLastLoadedUrl());
        fromPage(() -> detail.callWindowInvokeJsMethodById(first.getWindowId(), "onOrderPaid('19')"));
        assertEquals("javascript:onOrderPaid('19')", shadowOf(list).getLastLoadedUrl());
        assertEquals(HOST + "orderDetail.html?id=19", lastUrl(web));

        fromPage(() -> detail.resumeWindowById(first.getWindowId()));
        // Resuming by id brings back the list's WebView instance itself.
        assertSame(list, webView(web));
    }
}
