/*
 * Robolectric tests of the location and area calls a web page makes through its bridge. Each
 * result is checked through the javascript: string the activity sends back to the page. Places is
 * a shadow that is reset before each test and filled by add with named places and coordinates,
 * while deviceAt sets the GPS last known location. PageHost opens a page, hands out its bridge and
 * waits for a sent script containing a marker. AreaVersionData records the area lists that were
 * downloaded, together with their version.
 */
package com.rs.yunstone.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.PopupWindow;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.capture.PageHost;
import com.rs.yunstone.model.AreaVersionData;
import com.rs.yunstone.view.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The location services a page asks for through window.control. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class PageLocationTest {
    @Before
    public void noPlaces() {
        Places.reset();
    }

    /**
     * Also used by MapTest. Sets a GPS last known location at the given coordinates, stamped with
     * the current time.
     */
    static void deviceAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) ApplicationProvider.<Context>getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void pageLocationRequestAnswersWithTheDevicesPlace() {
        PageHost.grantLocation();
        Places.add("石材城", "福建省厦门市思明区石材城88号", "福建省", "厦门市", "思明区", 24.4500, 118.0800);
        deviceAt(24.4502, 118.0801);
        MultiWebActivity page = PageHost.openPage("h5/location.html");

        // Empty coordinates with false ask for the device's own place. The answer goes to
        // onLocationQuery with the matched city and address and the device's latitude, so it
        // carries 24.4502 instead of the place's 24.4500.
        PageHost.bridge(page).positionMap("", "", false);

        String js = PageHost.awaitJs(page, "onLocationQuery(");
        assertTrue(js, js.contains("\"city\":\"厦门市\"") && js.contains("石材城88号")
                && js.contains("\"latitude\":\"24.4502\""));
    }

    @Test
    public void givenCoordinatesAreNamedForAVuePage() {
        PageHost.grantLocation();
        Places.add("湖里石材仓", "福建省厦门市湖里区仓储路9号", "福建省", "厦门市", "湖里区", 24.5100, 118.1100);
        MultiWebActivity page = PageHost.openPage("h5/location.html");

        // The arguments are longitude first, then latitude. true sends the answer to
        // LsControl.getLocationBackstage instead. The answer names the added place's address with
        // a suffix, gives its district and echoes the given longitude unchanged.
        PageHost.bridge(page).positionMap("118.1100", "24.5100", true);

        String js = PageHost.awaitJs(page, "LsControl.getLocationBackstage(");
        assertTrue(js, js.contains("仓储路9号附近") && js.contains("\"district\":\"湖里区\"")
                && js.contains("\"longitude\":\"118.1100\""));
    }

    @Test
    public void refusedLocationPermissionAnswersTheFailure() {
        MultiWebActivity page = PageHost.openPage("h5/location.html");

        PageHost.bridge(page).positionMap("", "", false);
        // Both asked-for permissions are answered with a denial. The page then gets
        // onLocationQueryFail() and a toast asks for the location permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertTrue(PageHost.awaitJs(page, "onLocationQueryFail").contains("onLocationQueryFail();"));
        assertEquals(page.getString(R.string.request_location_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageAreaWheelAnswersTheChosenAreaAndKeepsTheList() {
        MultiWebActivity page = PageHost.openPage("h5/area.html");

        // The arguments are country code 156, list version 2, the server path of the list, the
        // page callback and the preselected province, city and area codes.
        PageHost.bridge(page).showWheelWindow("156", 2, "/apis/baseData/getAreaList", "onAreaChoose",
                "350000", "350500", "350582");
        PopupWindow popup = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getLatestPopupWindow();
        WheelPicker area = popup.getContentView().findViewById(R.id.wpArea);
        Settle.until(() -> area.getSelectedData() != null);
        popup.getContentView().findViewById(R.id.tvSure).performClick();

        // The callback receives a code and name pair for each level, from province down to area.
        assertEquals("javascript:onAreaChoose('350000','福建省','350500','泉州市','350582','晋江市');",
                PageHost.awaitJs(page, "onAreaChoose("));
        // The downloaded list is kept under the country code with its version and a non-empty
        // local file.
        AreaVersionData kept = AreaVersionData.get("156");
        assertEquals(2, kept.version);
        assertTrue(new File(kept.getLocalPath()).length() > 0);
    }

    @Test
    public void anAreaListTheServerLacksIsNotKept() {
        MultiWebActivity page = PageHost.openPage("h5/area.html");

        PageHost.bridge(page).showWheelWindow("156", 2, "/apis/baseData/noAreaList", "onAreaChoose", "", "", "");
        // Waits for either a toast or the list being kept. With the list missing on the server,
        // version 2 must still need updating.
        Settle.until(() -> ShadowToast.getLatestToast() != null || !AreaVersionData.needUpdate("156", 2));

        assertTrue(AreaVersionData.needUpdate("156", 2));
    }

    @Test
    public void openMapHandsTheDestinationToTheChosenMapApp() {
        MultiWebActivity page = PageHost.openPage("h5/shop.html");

        PageHost.bridge(page).openMap("24.4500", "118.0800");
        // openMap shows a choice of map apps. The test waits for the gaode option view before
        // clicking it.
        Settle.until(() -> page.getWindow().getDecorView().findViewById(R.id.gaode) != null);
        page.getWindow().getDecorView().findViewById(R.id.gaode).performClick();

        Intent navigate = shadowOf(page).getNextStartedActivity();
        // Trailing zeros are dropped from the coordinates, so "24.4500" becomes lat=24.45.
        assertEquals("androidamap://navi?sourceApplication=链石&lat=24.45&lon=118.08&dev=1&style=2",
                navigate.getDataString());
    }
}
