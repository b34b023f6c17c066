/*
 * Robolectric tests of the first web container and of HttpUtil.getWebResInfo. getWebResInfo keeps
 * a local file copy of a server page and reports to a listener whether the copy was refreshed and
 * whether it changed. External storage permissions are granted before each test so that the copy
 * can be written. The container is opened on the order page with an empty title bar.
 */
package com.rs.yunstone.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.WebActivity;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.model.TitleBarParams;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.web.Pages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The first web container keeps an offline copy of the server's page and shows it. */
@RunWith(RobolectricTestRunner.class)
public class OldWebContainerTest {
    /**
     * Server path of the page. PathUtil.getAbsolutePathByUrl maps the same path to the local file
     * that holds its copy.
     */
    private static final String PAGE = "/Content/AppRes/html/ordernew.html";
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void storage() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private WebActivity open() {
        WindowParams params = new WindowParams();
        params.webUrl = PAGE;
        params.titleBarParams = new TitleBarParams();
        Intent intent = new Intent(context, WebActivity.class).putExtra(WebActivity.PARAMS, params);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSavedCopyOfTheServersPage() throws Exception {
        WebActivity web = open();
        String saved = PathUtil.getAbsolutePathByUrl(PAGE);
        Settle.until(() -> ("file://" + saved).equals(Pages.lastUrl(web)));
        assertEquals("file://" + saved, Pages.lastUrl(web));
        String page = new String(Files.readAllBytes(new File(saved).toPath()), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<title>ordernew.html</title>"));
        // Calling the chrome client's title callback directly checks that a page title is copied
        // into the title bar.
        shadowOf(Pages.webView(web)).getWebChromeClient().onReceivedTitle(Pages.webView(web), "订单");
        assertTrue(Settle.shows(web.findViewById(R.id.btn_title), "订单"));
    }

    /** What getWebResInfo hands on, in order. */
    private static final class Calls implements HttpUtil.Listener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onError(String errorCode) {
            calls.add("error " + errorCode);
        }

        @Override
        public void onSuccess(String path, boolean isRefresh, boolean someChanged) {
            calls.add(new File(path).getName() + " refresh=" + isRefresh + " changed=" + someChanged);
        }

        @Override
        public void onResLoadCompleted(String url) {
        }

        @Override
        public void onAllResDownloadCompleted() {
        }
    }

    @Test
    public void aCurrentSavedCopyIsShownAtOnceAndAMissingOneIsFetchedFirst() {
        Calls first = new Calls();
        // With no copy on disk, the call downloads the page and reports once, later, with
        // changed=true.
        HttpUtil.getUtil().getWebResInfo(context, PAGE, first);
        Settle.until(() -> !first.calls.isEmpty());
        assertEquals(Arrays.asList("ordernew.html refresh=false changed=true"), first.calls);

        Calls again = new Calls();
        HttpUtil.getUtil().getWebResInfo(context, PAGE, again);
        // With a copy present, the first report arrives synchronously, which is why it is asserted
        // before any waiting. A second report follows with refresh=true after the server is
        // checked again, and the unchanged page keeps changed=false.
        assertEquals(Arrays.asList("ordernew.html refresh=false changed=false"), again.calls);
        Settle.until(() -> again.calls.size() == 2);
        assertEquals("ordernew.html refresh=true changed=false", again.calls.get(1));

        // Deleting the copy sends the next call back to fetching, so nothing is reported before
        // the download completes.
        new File(PathUtil.getAbsolutePathByUrl(PAGE)).delete();
        Calls gone = new Calls();
        HttpUtil.getUtil().getWebResInfo(context, PAGE, gone);
        assertTrue(gone.calls.isEmpty());
        Settle.until(() -> !gone.calls.isEmpty());
        assertEquals(Arrays.asList("ordernew.html refresh=false changed=true"), gone.calls);

        Calls missing = new Calls();
        // A page the server does not have ends in a single onError.
        HttpUtil.getUtil().getWebResInfo(context, "/Content/AppRes/html/none.htm", missing);
        Settle.until(() -> !missing.calls.isEmpty());
        assertTrue(missing.calls.toString(), missing.calls.get(0).startsWith("error "));
    }
}
