package com.rs.yunstone;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.test.core.app.ApplicationProvider;

/** The app's own HTTP stack reaches the server stand-in through its settings: the home tab's first load. */
@RunWith(RobolectricTestRunner.class)
public class ServerStandInTest {
    @Test
    public void homeTabShowsTheServersItems() {
        SPUtils.put(ApplicationProvider.getApplicationContext(), "has_used", true);
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        Settle.until(() -> Settle.shows(root, "黑云彩荒料"));
        assertTrue(Settle.shows(root, "黑云彩荒料"));
    }
}
