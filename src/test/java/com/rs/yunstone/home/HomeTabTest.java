/*
 * Checks the home tab's sub-tabs against the stub server's lists, the title bar's map button,
 * picture measuring for non-scanned goods and the stone colour filter. open switches the
 * HomePageFragment's ViewPager to a tab index and lets pending work run. It then finds the tab's
 * fragment among that page's child fragments. In these tests, index 1 holds stones, 2 non-scanned
 * goods, 3 board markets and 4 products. Each test starts a fresh home screen through
 * HomeArea.startHome.
 */
package com.rs.yunstone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.fragment.HomePageFragment;
import com.rs.yunstone.fragment.HomePageLargeBoardMarketFragment;
import com.rs.yunstone.fragment.HomePageNonScannedFragment;
import com.rs.yunstone.fragment.HomePageProductFragment;
import com.rs.yunstone.fragment.HomePageRecommendFragment;
import com.rs.yunstone.fragment.HomePageStoneFragment;
import com.rs.yunstone.helper.NonScanPictureSizeGetService;
import com.rs.yunstone.model.NonScanData;
import com.rs.yunstone.model.WindowParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab's sub-tabs show the server's lists; non-scanned pictures are measured; the title bar's map. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private static <T extends Fragment> T open(NewHomeActivity home, int tab, Class<T> type) {
        HomePageFragment page = HomeArea.find(home.getSupportFragmentManager(), HomePageFragment.class);
        ((ViewPager) page.getView().findViewById(R.id.swipe_target)).setCurrentItem(tab, false);
        Settle.until(() -> false);
        // Searches only the page's child fragments, so a fragment of the same type elsewhere under
        // the activity is not picked up.
        return HomeArea.find(page.getChildFragmentManager(), type);
    }

    private static boolean shows(Fragment f, String text) {
        return Settle.shows(f.getView(), text);
    }

    @Test
    public void subTabsShowTheServersLists() {
        NewHomeActivity home = HomeArea.startHome();
        HomePageRecommendFragment recommend = HomeArea.find(home.getSupportFragmentManager(), HomePageRecommendFragment.class);
        // The recommend feed is looked up without switching the pager.
        Settle.until(() -> shows(recommend, "浪花白大板 1.6cm"));
        assertTrue(shows(recommend, "浪花白大板 1.6cm"));
        RecyclerView feed = recommend.getView().findViewById(R.id.swipe_target);
        // Scrolling to the last position and then laying the list out inside HomeArea.row makes a
        // later item a child. This lets the check reach an item beyond the first screen.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        assertNotNull(HomeArea.row(feed, "卡拉拉白毛板 1.8cm"));

        HomePageStoneFragment stones = open(home, 1, HomePageStoneFragment.class);
        Settle.until(() -> shows(stones, "雅士白"));
        assertTrue(shows(stones, "黑云彩"));

        HomePageLargeBoardMarketFragment markets = open(home, 3, HomePageLargeBoardMarketFragment.class);
        Settle.until(() -> shows(markets, "水头国际石材城"));
        assertTrue(shows(markets, "水头国际石材城"));

        HomePageProductFragment products = open(home, 4, HomePageProductFragment.class);
        Settle.until(() -> shows(products, "中国黑台面板"));
        assertTrue(shows(products, "中国黑台面板"));
        // The products tab must show its own item and must not show the other named item.
        assertFalse(shows(products, "雅士白大板"));
    }

    @Test
    public void titleBarMapButtonOpensTheIndustryMapOnceLocationIsAllowed() {
        NewHomeActivity home = HomeArea.startHome();
        View map = HomeArea.find(home.getSupportFragmentManager(), HomePageFragment.class).getView().findViewById(R.id.btn_title_left);
        assertTrue(Settle.shows(map, home.getString(R.string.industry_map)));
        // Both location permissions are granted before the tap, since the map page is expected to
        // open only once location is allowed.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        map.performClick();
        Intent page = HomeArea.next(home, MultiWebActivity.class);
        assertEquals("https://map.example/", ((WindowParams) page.getParcelableExtra(MultiWebActivity.PARAMS)).webUrl);
    }

    @Test
    public void nonScannedGoodsAppearWithTheirMeasuredPictureSize() {
        NewHomeActivity home = HomeArea.startHome();
        HomePageNonScannedFragment nonScanned = open(home, 2, HomePageNonScannedFragment.class);
        Intent measure = null;
        // Robolectric records started services without running them. The loop lets work run up to
        // 100 times and keeps the first recorded service start, which must be the picture-size
        // service.
        for (int i = 0; i < 100 && measure == null; i++) {
            Settle.until(() -> false);
            measure = shadowOf(home).getNextStartedService();
        }
        assertNotNull(measure);
        assertEquals(NonScanPictureSizeGetService.class.getName(), measure.getComponent().getClassName());
        // Runs the recorded intent through the service by hand: create, then startCommand with
        // flags 0 and start id 1, so it handles the intent once.
        Robolectric.buildIntentService(NonScanPictureSizeGetService.class, measure).create().startCommand(0, 1);
        Settle.until(() -> shows(nonScanned, "KL-0907"));
        assertTrue(shows(nonScanned, "卡拉拉白"));
        assertFalse(shows(nonScanned, "HY-2301"));

        RecyclerView list = nonScanned.getView().findViewById(R.id.swipe_target);
        NonScanData first = (NonScanData) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        // The first item's data must carry a width and height above zero after the service has
        // run.
        assertTrue(first.width > 0 && first.height > 0);
    }

    @Test
    public void colourFilterNarrowsTheStoneList() {
        NewHomeActivity home = HomeArea.startHome();
        HomePageStoneFragment stones = open(home, 1, HomePageStoneFragment.class);
        Settle.until(() -> shows(stones, "黑云彩"));
        View colours = stones.getView().findViewById(R.id.llColors);
        // A nonzero height shows the colour bar was laid out. Its options open in a PopupWindow,
        // read back from the shadow application as the latest popup.
        assertTrue(colours.getHeight() > 0);
        colours.performClick();
        Settle.until(() -> false);
        PopupWindow popup = shadowOf(androidx.test.core.app.ApplicationProvider.<android.app.Application>getApplicationContext()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.rv);
        // Picking the option must remove one stone, keep another and show the picked option's text
        // in the colour label.
        HomeArea.row(options, "白色").performClick();
        Settle.until(() -> !shows(stones, "黑云彩"));
        assertTrue(shows(stones, "雅士白"));
        assertFalse(shows(stones, "黑云彩"));
        assertEquals("白色", ((android.widget.TextView) stones.getView().findViewById(R.id.tvColors)).getText().toString());
    }
}
