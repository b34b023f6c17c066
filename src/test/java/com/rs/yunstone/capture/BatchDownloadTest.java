/*
 * Tests that a page's request to download several server files shows a progress dialog and saves
 * each file in the external cache directory under its last path segment. It also checks that the
 * result is reported in a toast. download calls the page's bridge with the URL list, checks the
 * dialog came up, and waits until it closes. Each test then reads the final count and progress,
 * and compares saved bytes with what Device.fromServer fetches from the same URL.
 */
package com.rs.yunstone.capture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.helper.URLConstants;
import com.rs.yunstone.window.DownloadProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A page has a batch of the server's files downloaded, with progress. */
@RunWith(RobolectricTestRunner.class)
public class BatchDownloadTest {

    private static DownloadProgressDialog download(MultiWebActivity page, String urls) {
        PageHost.bridge(page).initDownloadProgressDialog(urls);
        DownloadProgressDialog dialog = (DownloadProgressDialog) ShadowDialog.getLatestDialog();
        // Asserted right after the call, so the dialog must already be showing when
        // initDownloadProgressDialog returns.
        assertTrue(dialog.isShowing());
        Settle.until(() -> !dialog.isShowing());
        return dialog;
    }

    @Test
    public void pageDownloadsTheServersFilesWithProgress() throws Exception {
        MultiWebActivity page = PageHost.openPage("h5/case-files.html");
        String first = URLConstants.BASE_URL + "storage/case/slab-1.png";
        String second = URLConstants.BASE_URL + "storage/case/slab-2.png";

        // The two URLs are joined with two commas, the form in which this call receives its list.
        DownloadProgressDialog dialog = download(page, first + ",," + second);

        assertFalse(dialog.isShowing());
        // 2/2 and a progress of 100 mean both entries were processed before the dialog closed.
        assertEquals("2/2", ((TextView) dialog.findViewById(R.id.tvProgress)).getText().toString());
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.pb)).getProgress());
        assertEquals(page.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Device.fromServer(first), Files.readAllBytes(new File(page.getExternalCacheDir(), "slab-1.png").toPath()));
        assertArrayEquals(Device.fromServer(second), Files.readAllBytes(new File(page.getExternalCacheDir(), "slab-2.png").toPath()));
    }

    @Test
    public void aMissingFileIsReportedAndTheRestStillCounted() throws Exception {
        MultiWebActivity page = PageHost.openPage("h5/case-files.html");
        String missing = URLConstants.BASE_URL + "files/none/gone.pdf";
        String present = URLConstants.BASE_URL + "storage/case/slab-3.png";

        DownloadProgressDialog dialog = download(page, missing + ",," + present);

        // showedToast checks every toast shown so far, so the failure message is found even if
        // another toast came after it.
        assertTrue(ShadowToast.showedToast(page.getString(R.string.download_failed)));
        // The missing file still counts toward 2/2. Only the present file is then compared on
        // disk.
        assertEquals("2/2", ((TextView) dialog.findViewById(R.id.tvProgress)).getText().toString());
        assertArrayEquals(Device.fromServer(present), Files.readAllBytes(new File(page.getExternalCacheDir(), "slab-3.png").toPath()));
    }
}
