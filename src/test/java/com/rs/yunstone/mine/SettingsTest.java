/*
 * Robolectric tests of the settings screen reached three ways: from the mine tab of the home
 * screen after signing in, from the login screen while signed out, and started directly to reach
 * about us. Each test taps views, has the inherited helpers take up the screen or intent that each
 * tap starts, and asserts visibility, text or an intent extra. The signed-in and signed-out paths
 * are told apart by whether the account rows and the logout row are shown.
 */
package com.rs.yunstone.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.AboutUsActivity;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.controller.PersonalSettingActivity;
import com.rs.yunstone.controller.SettingActivity;
import com.rs.yunstone.fragment.NewFifthParentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

/** Settings from the mine tab, and about us from settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MineArea {

    /**
     * Signs in with the given phone, opens the home screen and switches to the mine tab. It waits
     * until the mine page is built and shows 在售商品, then taps that page's title-bar left button and
     * returns the settings screen the tap starts.
     */
    private SettingActivity settingsFromTheMineTab() {
        login("13914000001");
        NewHomeActivity home = start(NewHomeActivity.class);
        root(home).findViewById(R.id.llNavMine).performClick();
        // A one-element array, because the lambda below can only capture effectively final locals
        // and still has to hand the found view out.
        View[] mine = new View[1];
        Settle.until(() -> {
            // The mine page sits two fragment levels deep: the home screen's tab fragments and,
            // inside one of them, a NewFifthParentFragment whose current child holds the view. The
            // search is repeated on every check because that child only exists some time after the
            // tap.
            for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (f instanceof NewFifthParentFragment && ((NewFifthParentFragment) f).getCurrentFragment() != null) {
                        mine[0] = ((NewFifthParentFragment) f).getCurrentFragment().getView();
                    }
                }
            }
            // The check waits for the page's text as well as its view, so the click below reaches
            // a page whose content is already shown.
            return mine[0] != null && Settle.shows(mine[0], "在售商品");
        });
        mine[0].findViewById(R.id.btn_title_left).performClick();
        return follow(home, SettingActivity.class);
    }

    @Test
    public void settingsCarryTheShopToPersonalDataAndClearTheCache() throws IOException {
        SettingActivity settings = settingsFromTheMineTab();
        // Signed in, so both account-only rows must be visible.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llItemForLoggedIn).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llLogout).getVisibility());

        settings.findViewById(R.id.llPersonalData).performClick();
        PersonalSettingActivity personal = follow(settings, PersonalSettingActivity.class);
        assertEquals(View.VISIBLE, personal.findViewById(R.id.llModifyOffice).getVisibility());

        // Places the file in a subdirectory of the cache, so the test can show that clearing
        // removes nested content: both the file and its folder must be gone afterwards.
        File cached = new File(settings.getCacheDir(), "mine-test/page.bin");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.llClearCache).performClick();
        // Clearing asks for confirmation first. The latest dialog is that prompt, and its positive
        // button starts the clearing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositiveBtn).performClick();
        // Waits until the file is gone, so the checks below still hold if clearing does not finish
        // within the click.
        Settle.until(() -> !cached.exists());
        assertFalse(cached.exists());
        assertFalse(cached.getParentFile().exists());
    }

    @Test
    public void settingsFromTheLoginPageHideTheAccountItems() {
        // Nothing signs in here, so both account rows must be GONE rather than merely invisible.
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.btn_title_left).performClick();
        SettingActivity settings = follow(login, SettingActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.llItemForLoggedIn).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.llLogout).getVisibility());
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensThePrivacyPolicy() {
        // Started directly with no sign-in, because about us is checked without an account.
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.llAboutUs).performClick();
        AboutUsActivity about = follow(settings, AboutUsActivity.class);
        // Compared as exact text, so any other version label fails this test.
        assertEquals("v4.3.5", text(about, R.id.tvVersion));
        about.findViewById(R.id.tvPrivacy).performClick();
        // The privacy link's effect is checked only through the intent it asked to start. The page
        // address in its window_params extra is matched by suffix, so the host is left out of the
        // check.
        WindowParams page = asked(about, MultiWebActivity.class).getParcelableExtra("window_params");
        assertTrue(page.webUrl.endsWith("/content/vue/static-page/privacy-policy.html"));
    }
}
