/*
 * Drives the cart screen against the server's seed carts. openCart logs a seed user in, opens the
 * screen and waits for goods lines. lines reads the adapter hidden inside the list's wrapper, and
 * row finds an on-screen row by its text. The tests cover the listed goods and the stored count,
 * settling one shop, removing a line, contacting a shop's service, the settle guards and sharing.
 * The tall screen qualifier lays out every row as a child view, which row needs because it
 * searches only laid-out children.
 */
package com.rs.yunstone.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.adapters.CartAdapter;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.CartActivity;
import com.rs.yunstone.controller.ChatActivity;
import com.rs.yunstone.controller.ServerListActivity;
import com.rs.yunstone.controller.ShareActivity;
import com.rs.yunstone.model.GoodsListLink;
import com.rs.yunstone.model.ShareInfo;
import com.rs.yunstone.model.CartViewItem;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.pictures.Page;
import com.rs.yunstone.util.SPUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shopping cart screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CartTest {
    /**
     * The application context, used for the SPUtils reads of the stored cart count.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    static CartActivity openCart(String phone, String password) {
        CartUser.login(phone, password);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Polls until the adapter holds at least one goods line; lines returns empty while no
        // adapter is set, so the loop keeps waiting.
        Settle.until(() -> !lines(cart).isEmpty());
        // Runs one frame after the data arrives, so the list's child views exist when row looks
        // them up.
        Page.frame();
        return cart;
    }

    /** The cart's goods lines on screen, as "shop/goods title". */
    static List<String> lines(CartActivity cart) {
        List<String> out = new ArrayList<>();
        CartAdapter adapter = adapter(cart);
        if (adapter == null) return out;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CartViewItem item = adapter.getItem(i);
            // Only NORMAL_COMMODITY items count, so shop headers and other view types are skipped;
            // a line reads like "石缘石材/黑云彩大板 1.8cm".
            if (item.type == CartViewItem.NORMAL_COMMODITY) out.add(item.commodity.shopTitle.shopTitle.shopName + "/" + item.commodity.goodsName);
        }
        return out;
    }

    /** The cart's adapter inside the list's header/footer wrapper. */
    static CartAdapter adapter(CartActivity cart) {
        RecyclerView list = cart.findViewById(R.id.swipe_target);
        if (list == null || list.getAdapter() == null) return null;
        try {
            // Reads the wrapper's field "inner" by reflection; if the field is missing or renamed,
            // the test fails with an AssertionError.
            Field inner = list.getAdapter().getClass().getDeclaredField("inner");
            inner.setAccessible(true);
            return (CartAdapter) inner.get(list.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The list row that shows the text. */
    static View row(CartActivity cart, String text) {
        ViewGroup list = cart.findViewById(R.id.swipe_target);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first laid-out child showing the text, so a text that appears in two
            // rows yields the upper one.
            if (Settle.shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void cartShowsTheServersLinesByShopAndSettlesOneShop() {
        CartActivity cart = openCart("13800000022", "cart22");
        assertEquals(Arrays.asList("石缘石材/黑云彩大板 1.8cm", "石缘石材/雅士白大板 2.0cm", "鑫磊大理石/浪花白大板 1.6cm"), lines(cart));
        assertTrue(Settle.shows(row(cart, "石缘石材"), "石缘石材"));
        // Three goods lines on the server give a stored count of 3.
        assertEquals(3, SPUtils.get(context, "shopping_cart_number", 0));

        // Ticking the shop's parent box chooses both of its lines, so settling opens the order
        // page with both ids, 531 and 532.
        row(cart, "石缘石材").findViewById(R.id.cbParent).performClick();
        Page.frame();
        cart.findViewById(R.id.tvSubmit).performClick();
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(MultiWebActivity.class.getName(), order.getComponent().getClassName());
        WindowParams params = order.getParcelableExtra("window_params");
        assertTrue(params.webUrl, params.webUrl.contains("ordernew.html?ids=531,532"));
    }

    @Test
    public void removingALineChangesTheServersCartAndTheCount() {
        CartActivity cart = openCart("13800000021", "cart21");
        assertEquals(2, SPUtils.get(context, "shopping_cart_number", 0));
        // After btn_title_right_second, tvSubmit in this test asks for confirmation and removes
        // the ticked line, rather than settling.
        cart.findViewById(R.id.btn_title_right_second).performClick();
        Page.frame();
        row(cart, "黑云彩大板").findViewById(R.id.cbChild).performClick();
        cart.findViewById(R.id.tvSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositiveBtn).performClick();
        // Removal goes through the server, so the test polls until one line is left and then until
        // the stored count drops from 2 to 1.
        Settle.until(() -> lines(cart).size() == 1);
        assertEquals(Arrays.asList("鑫磊大理石/卡拉拉白毛板 1.8cm"), lines(cart));
        Settle.until(() -> (int) SPUtils.get(context, "shopping_cart_number", 0) == 1);
        assertEquals(1, SPUtils.get(context, "shopping_cart_number", 0));
    }

    @Test
    public void aShopsContactListsItsServiceAndOpensTheChatWithTheCartList() {
        CartActivity cart = openCart("13800000022", "cart22");
        row(cart, "石缘石材").findViewById(R.id.tvContact).performClick();
        // The contact tap starts the service list only after an asynchronous step, so the test
        // polls for the started intent.
        Settle.until(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent list = shadowOf(cart).getNextStartedActivity();
        assertEquals(ServerListActivity.class.getName(), list.getComponent().getClassName());
        ServerListActivity servers = Robolectric.buildActivity(ServerListActivity.class, list).setup().get();
        Page.frame();
        RecyclerView rv = servers.findViewById(R.id.recyclerView);
        assertTrue(Settle.shows(rv.getChildAt(0), "云石客服小云"));
        assertTrue(Settle.shows(rv.getChildAt(1), "张三"));
        rv.getChildAt(0).findViewById(R.id.tvContact).performClick();
        Intent chat = shadowOf(servers).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The first service row opens the chat to that service's id, with the cart list's share
        // link attached as the added data.
        assertEquals("10009", chat.getStringExtra("chat_to"));
        assertEquals("fromCart", chat.getStringExtra("chat_add_type"));
        GoodsListLink link = chat.getParcelableExtra("chat_add_data");
        assertTrue(link.windowParams.webUrl, link.windowParams.webUrl.contains("shoppingList.html?shareCode="));
    }

    @Test
    public void settlingNeedsOneShopAndAChoice() {
        CartActivity cart = openCart("13800000022", "cart22");
        // With no choice, submit only shows a toast. With lines from two shops chosen, it shows
        // another toast and starts no activity.
        cart.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        row(cart, "石缘石材").findViewById(R.id.cbParent).performClick();
        row(cart, "鑫磊大理石").findViewById(R.id.cbParent).performClick();
        cart.findViewById(R.id.tvSubmit).performClick();
        assertEquals("一次只能选择一家店铺的商品结算", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void sharingChosenLinesOpensTheShareOfTheirList() {
        CartActivity cart = openCart("13800000022", "cart22");
        cart.findViewById(R.id.btn_title_right_second).performClick();
        Page.frame();
        // In edit mode, sharing with nothing ticked shows a toast. With one line ticked, it opens
        // the share screen titled with the user's list.
        cart.findViewById(R.id.tvShare).performClick();
        assertEquals("请选择要分享的商品", ShadowToast.getTextOfLatestToast());
        row(cart, "雅士白大板").findViewById(R.id.cbChild).performClick();
        cart.findViewById(R.id.tvShare).performClick();
        Settle.until(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent share = shadowOf(cart).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareInfo info = share.getParcelableExtra("DATA");
        assertEquals("钱二的购物清单", info.title);
        assertTrue(info.contentUrl, info.contentUrl.contains("shoppingList.html?shareCode="));
    }
}
