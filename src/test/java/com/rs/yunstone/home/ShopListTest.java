/*
 * Starts ShopRecommendActivity with a searchType extra and reads its RecyclerView, whose rows
 * HomeArea.data and HomeArea.row find by shop name. start waits until "石缘石材" is shown, so each
 * test begins with the list loaded. The tests cover three things: reaching the "scan" list from
 * the home tab's more link and opening a shop's page, the search box that needs a word and then
 * narrows and restores the list, and the "recommend" type, which shows a titled list whose rows
 * carry their own stone lists.
 */
package com.rs.yunstone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.ShopRecommendActivity;
import com.rs.yunstone.fragment.HomePageRecommendFragment;
import com.rs.yunstone.model.WindowParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop lists (supplier list from the home tab, recommended shops) and a shop's page. */
@RunWith(RobolectricTestRunner.class)
public class ShopListTest {

    /**
     * Blocks until a known shop name is on screen rather than waiting a fixed time. "石缘石材" is
     * listed under both searchTypes used here, so the same signal serves every test.
     */
    private static ShopRecommendActivity start(Intent intent) {
        ShopRecommendActivity shops = Robolectric.buildActivity(ShopRecommendActivity.class, intent).setup().get();
        Settle.until(() -> Settle.shows(shops.getWindow().getDecorView(), "石缘石材"));
        return shops;
    }

    private static RecyclerView list(ShopRecommendActivity shops) {
        // The shop list is the view with id swipe_target.
        return shops.findViewById(R.id.swipe_target);
    }

    @Test
    public void moreShopsListsTheScannedShopsAndOpensOne() {
        NewHomeActivity home = HomeArea.startHome();
        HomePageRecommendFragment recommend = HomeArea.find(home.getSupportFragmentManager(), HomePageRecommendFragment.class);
        // Waits for tvHotShopMore to appear inside the recommend fragment's view before clicking
        // it.
        Settle.until(() -> recommend.getView().findViewById(R.id.tvHotShopMore) != null);
        recommend.getView().findViewById(R.id.tvHotShopMore).performClick();
        // HomeArea.next gives the intent that started ShopRecommendActivity. Its searchType extra
        // "scan" is what selects the scanned-shops list.
        Intent intent = HomeArea.next(home, ShopRecommendActivity.class);
        assertEquals("scan", intent.getStringExtra("searchType"));

        // Replays the captured intent into a freshly built activity, so the screen sees the extras
        // exactly as the home set them.
        ShopRecommendActivity shops = start(intent);
        String listed = HomeArea.data(list(shops));
        assertTrue(listed.contains("万石汇"));
        // The "scan" list has "万石汇" but not "鑫磊大理石". The "recommend" list in the last test does
        // show "鑫磊大理石", so this difference tells the two types apart.
        assertFalse(listed.contains("鑫磊大理石"));

        // The click goes to the constraintLayout inside the 石缘石材 row, not to the row view itself.
        HomeArea.row(list(shops), "石缘石材").findViewById(R.id.constraintLayout).performClick();
        Intent page = HomeArea.next(shops, MultiWebActivity.class);
        // The shop page gets its WindowParams under MultiWebActivity.PARAMS; for this shop the URL
        // carries officeCode=O2001.
        WindowParams params = page.getParcelableExtra(MultiWebActivity.PARAMS);
        assertTrue(params.webUrl.contains("officeCode=O2001"));
    }

    @Test
    public void searchNeedsAWordAndNarrowsTheList() {
        ShopRecommendActivity shops = start(new Intent().putExtra("searchType", "scan"));
        // With the search box still empty, a search click only raises the please_insert_search_key
        // toast.
        shops.findViewById(R.id.btn_search).performClick();
        assertEquals(shops.getString(R.string.please_insert_search_key), ShadowToast.getTextOfLatestToast());

        ((EditText) shops.findViewById(R.id.etSearchView)).setText("木纹");
        shops.findViewById(R.id.btn_search).performClick();
        // After searching "木纹", the test waits until "石缘石材" drops out of the list, then checks
        // that "万石汇" is still there.
        Settle.until(() -> !HomeArea.data(list(shops)).contains("石缘石材"));
        String listed = HomeArea.data(list(shops));
        assertTrue(listed.contains("万石汇"));
        assertFalse(listed.contains("石缘石材"));

        // The clear button brings back the unfiltered list, and "石缘石材" shows again.
        shops.findViewById(R.id.icClearEdit).performClick();
        Settle.until(() -> HomeArea.data(list(shops)).contains("石缘石材"));
        assertTrue(HomeArea.data(list(shops)).contains("石缘石材"));
    }

    @Test
    public void otherSearchTypesShowRecommendedShopsWithTheirStones() {
        ShopRecommendActivity shops = start(new Intent().putExtra("searchType", "recommend"));
        // Under "recommend" the screen shows the title "好店推荐" and lists "鑫磊大理石", which the "scan"
        // list leaves out.
        assertTrue(Settle.shows(shops.getWindow().getDecorView(), "好店推荐"));
        assertTrue(HomeArea.data(list(shops)).contains("鑫磊大理石"));
        // Each recommended row holds an rvProduct list, and "黑云彩" is shown within the "石缘石材" row.
        assertNotNull(HomeArea.row(list(shops), "石缘石材").findViewById(R.id.rvProduct));
        assertTrue(Settle.shows(HomeArea.row(list(shops), "石缘石材"), "黑云彩"));
    }
}
