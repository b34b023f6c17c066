/*
 * Robolectric tests of the map screen that shows a location shared in chat, with the Places shadow
 * reset before each test. open starts the screen the way a chat message does, passing the address
 * and coordinates as the LOCATION extra. Each test then presses the navigation button. With a
 * device fix, the screen starts the external map app on a route URL from the device to the shared
 * place. Without a fix, it only shows the locating toast.
 */
package com.rs.yunstone.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.capture.PageHost;
import com.rs.yunstone.controller.MapActivity;
import com.rs.yunstone.model.Location;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A location shared in chat, shown on the map, and navigation to it in the map app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class MapTest {
    @Before
    public void noPlaces() {
        Places.reset();
    }

    private static MapActivity open() {
        Location shared = new Location();
        shared.address = "石材城88号";
        shared.latitude = 24.45;
        shared.longitude = 118.08;
        // As MessageAdapter.jumpToMapActivity starts it.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MapActivity.class)
                .putExtra("LOCATION", shared);
        return Robolectric.buildActivity(MapActivity.class, intent).setup().get();
    }

    @Test
    public void navigatesFromTheDeviceToTheSharedPlace() {
        PageHost.grantLocation();
        // slat and slon come from this device fix, while dlat, dlon and dname come from the shared
        // place.
        PageLocationTest.deviceAt(24.5, 118.1);
        MapActivity map = open();
        assertEquals("石材城88号", ((TextView) map.findViewById(R.id.tvLocation)).getText().toString());

        map.findViewById(R.id.tvNavi).performClick();

        Intent route = shadowOf(map).getNextStartedActivity();
        // The route intent is bound to the map app's package, and its data is the app's route URL.
        assertEquals("com.autonavi.minimap", route.getPackage());
        String url = route.getDataString();
        assertTrue(url, url.startsWith("androidamap://route?") && url.contains("slat=24.5&slon=118.1")
                && url.contains("dlat=24.45&dlon=118.08&dname=石材城88号"));
    }

    @Test
    public void withoutADeviceFixNavigationOnlySaysItIsLocating() {
        PageHost.grantLocation();
        MapActivity map = open();

        map.findViewById(R.id.tvNavi).performClick();

        // No last known location was set, so nothing is started and only the locating toast
        // appears.
        assertNull(shadowOf(map).getNextStartedActivity());
        assertEquals(map.getString(R.string.locating), ShadowToast.getTextOfLatestToast());
    }
}
