/*
 * Follows a case from the discovery tab's case list into its FloatingCaseFragment overlay. It then
 * checks what the overlay shows and what praising stores. openCase reuses DiscoveryTest.openCases,
 * taps the named row and finds the overlay anywhere under the activity's fragment manager. The
 * praise test signs in through HomeArea.login and then asks the stub server directly whether the
 * praise was recorded. Logging out after each test keeps a signed-in user from carrying into the
 * next one.
 */
package com.rs.yunstone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.fragment.CaseFragment;
import com.rs.yunstone.fragment.FloatingCaseFragment;
import com.rs.yunstone.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A case opens in the overlay with its stones from the server, and can be praised. */
@RunWith(RobolectricTestRunner.class)
public class CaseOverlayTest {

    @After
    public void logout() {
        HomeArea.logout();
    }

    private static FloatingCaseFragment openCase(NewHomeActivity home, String name) {
        CaseFragment cases = DiscoveryTest.openCases(home);
        RecyclerView list = cases.getView().findViewById(R.id.swipe_target);
        HomeArea.row(list, name).performClick();
        // Advances the paused main looper by 800 ms of clock time, so the tap's posted work and
        // fragment transaction run before the lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        FloatingCaseFragment overlay = HomeArea.find(home.getSupportFragmentManager(), FloatingCaseFragment.class);
        assertNotNull(overlay);
        return overlay;
    }

    @Test
    public void caseOpensWithItsDetailsAndStones() {
        NewHomeActivity home = HomeArea.startHome();
        FloatingCaseFragment overlay = openCase(home, "厦门某酒店大堂");
        // Only this stone name is waited for; the other texts are checked right after it appears.
        Settle.until(() -> Settle.shows(overlay.getView(), "雅士白"));
        assertTrue(Settle.shows(overlay.getView(), "厦门某酒店大堂"));
        assertTrue(Settle.shows(overlay.getView(), "石缘石材"));
        assertTrue(Settle.shows(overlay.getView(), "黑云彩"));
        assertTrue(Settle.shows(overlay.getView(), "大堂地面与背景墙"));
    }

    @Test
    public void praiseIsStoredForTheUser() throws Exception {
        NewHomeActivity home = HomeArea.startHome();
        FloatingCaseFragment overlay = openCase(home, "广州写字楼电梯厅");
        User me = HomeArea.login("13800000001");
        TextView praise = overlay.getView().findViewById(R.id.tvPraise);
        // Reading the count first means no fixed starting value is assumed. Once the praise text
        // is selected, the count must have risen by exactly one, for example from 4 to 5.
        int before = Integer.parseInt(praise.getText().toString());
        overlay.getView().findViewById(R.id.flStar).performClick();
        Settle.until(praise::isSelected);
        assertEquals(String.valueOf(before + 1), praise.getText().toString());
        // Asks the stub server with the signed-in user's login key, so the result does not depend
        // on what the app displays.
        assertEquals("true", HomeArea.post("apis/user/existsPraise", "id=9003&VerifyKey=" + me.loginKey)
                .get("Data").getAsString());
    }
}
