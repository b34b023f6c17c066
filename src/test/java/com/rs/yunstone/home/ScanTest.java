/*
 * Drives the home tab's scan flow under Robolectric and checks what the home does with the scan
 * result. tapScan clicks the scan button and returns the activity the home started for a result.
 * scanned builds the result intent that zxing's capture hands back. pageFor searches the home's
 * fragments for a web page by a piece of its URL. Each test passes a scanned result back to the
 * home through receiveResult with the captured intent, then checks either that a page for the code
 * was added or that a toast reports the code and no page opened.
 */
package com.rs.yunstone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.client.android.Intents;
import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.WindowParamsWebFragment;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.ScannerActivity;
import com.rs.yunstone.fragment.HomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The home tab's scan opens the capture screen; the scanned text goes to the server, which says what to open. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /** Taps scan on the home tab and returns the capture request (the scanner's intent and code). */
    private static ShadowActivity.IntentForResult tapScan(NewHomeActivity home) {
        // The click goes through HomePageFragment's own view, so that fragment's view must already
        // exist when this runs.
        HomeArea.find(home.getSupportFragmentManager(), HomePageFragment.class).getView()
                .findViewById(R.id.flScan).performClick();
        // The returned entry carries the started intent and the request code; receiveResult below
        // reuses that intent. It is null if the click started nothing for a result.
        return shadowOf(home).getNextStartedActivityForResult();
    }

    /** What zxing's capture returns for a code the camera has read. */
    private static Intent scanned(String text) {
        return new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text);
    }

    /**
     * Returns the first WindowParamsWebFragment whose webUrl contains url, or null if none does.
     * Fragments with no WindowParams are skipped before webUrl is read. The match is a substring
     * test, so "77" matches any URL that holds those digits.
     */
    private static WindowParamsWebFragment pageFor(NewHomeActivity home, String url) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WindowParamsWebFragment && ((WindowParamsWebFragment) f).getWindowParams() != null
                    && ((WindowParamsWebFragment) f).getWindowParams().webUrl.contains(url)) {
                return (WindowParamsWebFragment) f;
            }
        }
        return null;
    }

    @Test
    public void scannedStoneCodeOpensTheStonePage() {
        // CAMERA is granted on the application's shadow before the home is built; the second test
        // leaves it ungranted and still checks only the result path.
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        NewHomeActivity home = HomeArea.startHome();
        ShadowActivity.IntentForResult capture = tapScan(home);
        assertEquals(ScannerActivity.class.getName(), capture.intent.getComponent().getClassName());

        // Builds the scanner from the exact intent the home sent. The scanner's own result is not
        // wired back, which is why the home gets its result by hand below.
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, capture.intent).setup().get();
        scanner.findViewById(R.id.btnLight).performClick();
        // One click on the light button leaves it selected.
        assertTrue(scanner.findViewById(R.id.btnLight).isSelected());

        // Sends RESULT_OK with "stone:1002" as the zxing result. The page looked up next is
        // expected to hold itemCode=1002, the number after the colon.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, scanned("stone:1002"));
        // Waits on the same lookup that is asserted below, since the page only appears once the
        // scanned text has been answered.
        Settle.until(() -> pageFor(home, "itemCode=1002") != null);
        WindowParamsWebFragment page = pageFor(home, "itemCode=1002");
        assertNotNull(page);
        assertTrue(page.getWindowParams().webUrl.contains("stone-details.html"));
    }

    @Test
    public void codeTheServerDoesNotKnowIsReported() {
        NewHomeActivity home = HomeArea.startHome();
        ShadowActivity.IntentForResult capture = tapScan(home);
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, scanned("coupon:77"));
        // For "coupon:77" the wait is on the toast text itself. The test then checks that no page
        // URL contains "77".
        Settle.until(() -> "无法识别的链接".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无法识别的链接", ShadowToast.getTextOfLatestToast());
        assertNull(pageFor(home, "77"));
    }
}
