/*
 * Checks the discovery tab's case list, its purchase-request page, the case space filter and the
 * login prompt for a signed-out praise. openCases, also used by CaseOverlayTest, taps the
 * discovery button and finds CaseFragment anywhere under the activity. It then waits until a known
 * case is on screen. The purchase page is reached by switching the discovery fragment's ViewPager
 * and finding BuyingFragment among its child fragments.
 */
package com.rs.yunstone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.fragment.BuyingFragment;
import com.rs.yunstone.fragment.CaseFragment;
import com.rs.yunstone.fragment.DiscoveryFragment;
import com.rs.yunstone.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The discovery tab lists the server's purchase requests and cases; case filters. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    static CaseFragment openCases(NewHomeActivity home) {
        HomeArea.find(home.getSupportFragmentManager(), HomeFragment.class).getView()
                .findViewById(R.id.llNavDiscovery).performClick();
        // The condition never becomes true; the call is made for the pending work it lets run
        // before CaseFragment is looked up.
        Settle.until(() -> false);
        CaseFragment cases = HomeArea.find(home.getSupportFragmentManager(), CaseFragment.class);
        Settle.until(() -> Settle.shows(cases.getView(), "厦门某酒店大堂"));
        return cases;
    }

    @Test
    public void discoveryShowsCasesAndOpenPurchaseRequests() {
        NewHomeActivity home = HomeArea.startHome();
        CaseFragment cases = openCases(home);
        assertTrue(Settle.shows(cases.getView(), "泉州住宅厨房台面"));

        DiscoveryFragment discovery = HomeArea.find(home.getSupportFragmentManager(), DiscoveryFragment.class);
        ((ViewPager) discovery.getView().findViewById(R.id.viewPager)).setCurrentItem(0, false);
        BuyingFragment buying = HomeArea.find(discovery.getChildFragmentManager(), BuyingFragment.class);
        Settle.until(() -> Settle.shows(buying.getView(), "求购黑云彩大板"));
        // The adapter's data as JSON covers every loaded item, not only the rows laid out. So the
        // excluded text is checked across the whole list.
        String listed = HomeArea.data(buying.getView().findViewById(R.id.swipe_target));
        assertTrue(listed.contains("求购中国黑台面板"));
        assertFalse(listed.contains("已成交"));
        assertEquals(View.VISIBLE, discovery.getView().findViewById(R.id.tvPublish).getVisibility());
    }

    @Test
    public void spaceFilterKeepsOnlyItsCases() {
        NewHomeActivity home = HomeArea.startHome();
        CaseFragment cases = openCases(home);
        View space = cases.getView().findViewById(R.id.tvSpace);
        // A nonzero width shows the filter bar was laid out. Clicking it opens a PopupWindow,
        // which the shadow application returns as its latest popup.
        assertTrue(space.getWidth() > 0);
        space.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        PopupWindow popup = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getLatestPopupWindow();
        View page = popup.getContentView();
        // The filter has two levels: tapping the first option brings up the second, so the test
        // waits for the second option before tapping it. HomeArea.tap clicks the nearest ancestor
        // of the matched text that has a click listener.
        HomeArea.tap(page, "酒店");
        Settle.until(() -> HomeArea.withText(page, "大堂") != null);
        HomeArea.tap(page, "大堂");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Waits for a case outside the chosen space to leave the list. It then checks that the
        // matching case stays, another is gone and the popup has closed.
        Settle.until(() -> !Settle.shows(cases.getView(), "泉州住宅厨房台面"));
        assertTrue(Settle.shows(cases.getView(), "厦门某酒店大堂"));
        assertFalse(Settle.shows(cases.getView(), "广州写字楼电梯厅"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void praisingACaseWhileLoggedOutAsksForLogin() {
        NewHomeActivity home = HomeArea.startHome();
        CaseFragment cases = openCases(home);
        RecyclerView list = cases.getView().findViewById(R.id.swipe_target);
        View card = HomeArea.row(list, "泉州住宅厨房台面");
        // While signed out, the card's star must start LoginActivity. HomeArea.next returns null
        // when no such start was recorded.
        card.findViewById(R.id.llStar).performClick();
        assertNotNull(HomeArea.next(home, LoginActivity.class));
    }
}
