/*
 * Drives the location picker end to end under Robolectric, with Places installed as the Geocoder
 * shadow. Each test starts from device(), which clears the static place list, grants location,
 * adds three places and puts the device beside the first. Tests find the picker's lists by
 * fragment type, wait for a row with a given title, click it, and confirm with the title-bar
 * button. picked() then reads the finished activity's result. The first test goes from a web
 * page's bridge call through request 505 and back to the page's callback; the second goes through
 * the search box.
 */
package com.rs.yunstone.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.capture.PageHost;
import com.rs.yunstone.controller.PickLocationActivity;
import com.rs.yunstone.fragment.PickLocationFragment;
import com.rs.yunstone.fragment.SearchLocationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Picking a place on the map near the device, or by search, for the screen that asked (505). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class PickLocationTest {

    @Before
    public void device() {
        // Places keeps its list in a static field, so it has to be cleared before adding;
        // otherwise rows from an earlier test would be answered too.
        Places.reset();
        PageHost.grantLocation();
        Places.add("石材城", "福建省厦门市思明区石材城88号", "福建省", "厦门市", "思明区", 24.4500, 118.0800);
        Places.add("石材会展中心", "福建省厦门市思明区会展路1号", "福建省", "厦门市", "思明区", 24.4600, 118.0900);
        Places.add("湖里石材仓", "福建省厦门市湖里区仓储路9号", "福建省", "厦门市", "湖里区", 24.5100, 118.1100);
        // The device is about 24 m from 石材城 (0.0002° of latitude is about 22 m, and 0.0001° of
        // longitude is about 10 m). The conference centre is about 1.5 km away and the warehouse
        // about 7 km, so the nearby list comes in that order.
        PageLocationTest.deviceAt(24.4502, 118.0801);
    }

    /**
     * Returns the recyclerView of the first attached fragment of the given type, or null if none
     * is attached yet, which rowOrNull treats as no row. The fragment's view must already exist,
     * since getView() is dereferenced.
     */
    private static RecyclerView list(PickLocationActivity picker, Class<? extends Fragment> type) {
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    /**
     * Waits through Settle.until for a row with this title, then looks it up again, because the
     * lambda cannot hand the view out.
     */
    private static View rowOf(RecyclerView rv, String title) {
        Settle.until(() -> rowOrNull(rv, title) != null);
        return rowOrNull(rv, title);
    }

    /**
     * Checks only the rows attached as children, not every adapter item, so a title scrolled off
     * screen is not found. Each child must contain a tvTitle view.
     */
    private static View rowOrNull(RecyclerView rv, String title) {
        if (rv == null) return null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tvTitle);
            if (title.equals(t.getText().toString())) return rv.getChildAt(i);
        }
        return null;
    }

    /**
     * Confirms with the right title button, which must finish the picker with RESULT_OK; the
     * chosen place comes back as a PoiItem parcelable under LOCATION.
     */
    private static PoiItem picked(PickLocationActivity picker) {
        picker.findViewById(R.id.btn_title_right).performClick();
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent().getParcelableExtra("LOCATION");
    }

    @Test
    public void pagePicksAPlaceNearTheDeviceAndGetsIt() {
        MultiWebActivity page = PageHost.openPage("h5/pick.html");
        // onPlacePicked names the page function that the pick is later delivered to, as awaitJs
        // checks.
        PageHost.bridge(page).pickLocation("", "", "onPlacePicked");
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        // The same intent is reused to build the picker, so the extras the bridge put in reach it.
        assertEquals(505, asked.requestCode);
        PickLocationActivity picker = Robolectric.buildActivity(PickLocationActivity.class, asked.intent)
                .setup().get();

        RecyclerView nearby = list(picker, PickLocationFragment.class);
        // The conference centre is only second nearest, so this checks that a row other than the
        // first can be picked.
        rowOf(nearby, "石材会展中心").performClick();
        PoiItem place = picked(picker);
        assertEquals("石材会展中心", place.getTitle());

        // Returns the picker's result to the page as the framework would, keyed by the intent the
        // page started.
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The JSON arrives with escaped quotes inside the script call; unescaping them lets the
        // contains checks match plain "key":"value" pairs, where des, latitude and area carry the
        // place's title, latitude and district.
        String js = PageHost.awaitJs(page, "onPlacePicked(").replace("\\\"", "\"");
        assertTrue(js, js.contains("\"des\":\"石材会展中心\"") && js.contains("\"latitude\":24.46")
                && js.contains("\"area\":\"思明区\""));
    }

    @Test
    public void searchedPlaceIsPutFirstAndPicked() {
        // Built without an intent, so there is no requesting page; only the picked result is
        // checked.
        PickLocationActivity picker = Robolectric.buildActivity(PickLocationActivity.class).setup().get();
        // Waiting for the nearest place ensures the nearby list has loaded before the search
        // starts.
        rowOf(list(picker, PickLocationFragment.class), "石材城");

        // The second title button switches to search mode; idling the main looper lets the
        // tvAction label change to the search string.
        picker.findViewById(R.id.btn_title_right_second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picker.getString(R.string.search),
                ((TextView) picker.findViewById(R.id.tvAction)).getText().toString());
        ((TextView) picker.findViewById(R.id.etSearch)).setText("湖里");
        // In search mode the right title button submits the query instead of confirming.
        picker.findViewById(R.id.btn_title_right).performClick();
        rowOf(list(picker, SearchLocationFragment.class), "湖里石材仓").performClick();

        RecyclerView nearby = list(picker, PickLocationFragment.class);
        // The searched place must be moved to the top of the nearby list; the wait ends only once
        // the first child row is that place.
        Settle.until(() -> nearby.getChildCount() > 0 && rowOrNull(nearby, "湖里石材仓") == nearby.getChildAt(0));
        assertEquals("湖里石材仓", picked(picker).getTitle());
    }
}
