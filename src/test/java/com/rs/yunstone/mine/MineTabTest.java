/*
 * Tests the mine tab of the home screen: which page a shop owner gets compared with a user without
 * a shop, the figures each page shows from the server, and that a locally lowered shopLevel swaps
 * the page while a RefreshPersonalPageEvent restores the server's user and page. page() finds the
 * current page through two levels of fragment managers, and mineTab waits until that page has a
 * view.
 */
package com.rs.yunstone.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.SettingActivity;
import com.rs.yunstone.fragment.MineFragmentShopOpened;
import com.rs.yunstone.fragment.NewFifthFragment;
import com.rs.yunstone.fragment.NewFifthParentFragment;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.User;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab of the home screen, by the user's shop level, with the server's figures. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MineArea {
    /**
     * The home activity of the current test, kept so page() can be asked again after the tab
     * changes.
     */
    private NewHomeActivity home;

    /**
     * Logs in, starts the home screen, clicks the mine tab and waits until the current page exists
     * with a view.
     */
    private Fragment mineTab(String phone) {
        login(phone);
        home = start(NewHomeActivity.class);
        root(home).findViewById(R.id.llNavMine).performClick();
        Settle.until(() -> page(home) != null && page(home).getView() != null);
        return page(home);
    }

    /**
     * Looks through each top-level fragment's child fragments for the first NewFifthParentFragment
     * and returns its current page; null until one is attached, which the callers' waits handle.
     */
    private static Fragment page(NewHomeActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof NewFifthParentFragment) return ((NewFifthParentFragment) f).getCurrentFragment();
            }
        }
        return null;
    }

    @Test
    public void shopOwnerSeesTheServersFigures() {
        Fragment mine = mineTab("13914000001");
        assertTrue(mine instanceof MineFragmentShopOpened);
        View v = mine.getView();
        // Both the label and the 1250.5 figure have to appear before the counts are read, because
        // the figures come from the server.
        Settle.until(() -> Settle.shows(v, "在售商品") && Settle.shows(v, "1250.5"));
        assertEquals("周店主", ((TextView) v.findViewById(R.id.tvUserNick)).getText().toString());
        // besideLabel finds the count view in the same group as the "我的收藏" label inside the top
        // bar list.
        assertEquals("2", besideLabel(v.findViewById(R.id.rvTopBars), "我的收藏", R.id.tvCount));
        assertEquals("2", besideLabel(v.findViewById(R.id.rvOrder), "待发货", R.id.tvCount));
        assertTrue(Settle.shows(v.findViewById(R.id.rvShopManager), "商品管理"));
    }

    /** A level change swaps the page; a refresh event takes the server's user back. */
    @Test
    public void refreshTakesTheServersUserAndItsPage() {
        Fragment first = mineTab("13914000001");
        Settle.until(() -> Settle.shows(first.getView(), "周店主"));
        User stale = UserHelper.get().getUser();
        // A shopLevel of 0 and a wrong name are written to the local user only, and that alone
        // swaps the page to the buyer page.
        stale.shopLevel = 0;
        stale.userName = "旧名字";
        UserHelper.get().updateUser(stale);
        Settle.until(() -> page(home) instanceof NewFifthFragment);
        assertTrue(page(home) instanceof NewFifthFragment);
        // The refresh event makes the app fetch the server's user; the wait ends only on the shop
        // page with its view showing the server's name.
        EventBus.getDefault().post(new Events.RefreshPersonalPageEvent());
        Settle.until(() -> page(home) instanceof MineFragmentShopOpened && page(home).getView() != null
                && Settle.shows(page(home).getView(), "周店主"));
        assertEquals("周店主", UserHelper.get().getUser().userName);
        // The server holds shopLevel 2 for this owner, and the refresh restores it.
        assertEquals(2, UserHelper.get().getUser().shopLevel);
        assertTrue(Settle.shows(page(home).getView(), "周店主"));
    }

    @Test
    public void userWithoutShopSeesTheBuyerPage() {
        Fragment mine = mineTab("13914000002");
        assertTrue(mine instanceof NewFifthFragment);
        View v = mine.getView();
        // The buyer figure 36.0 comes from the server, so the test waits for it before reading the
        // counts.
        Settle.until(() -> Settle.shows(v, "36.0"));
        assertEquals("我的收藏", ((TextView) v.findViewById(R.id.tvStoreCountLabel)).getText().toString());
        assertEquals("1", ((TextView) v.findViewById(R.id.tvStoreCount)).getText().toString());
        assertEquals("1", besideLabel(v.findViewById(R.id.recyclerViewBuyOrder), "待收货", R.id.tvCount));
        // The sell card is hidden for a user without a shop.
        assertEquals(View.GONE, v.findViewById(R.id.cardSell).getVisibility());
        v.findViewById(R.id.btn_title_left).performClick();
        // The settings start that the left title button asks for must carry loggedIn set to true.
        assertTrue(asked(home, SettingActivity.class).getBooleanExtra("loggedIn", false));
    }
}
