package com.rs.yunstone.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.rs.yunstone.BuildConfig;
import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.fragment.HomeFragment;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.pictures.Page;
import com.rs.yunstone.util.SPUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** On the home screen, the cart count follows the server's cart, and the cart tab lists it. */
@RunWith(RobolectricTestRunner.class)
public class CartCountTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /** What a commodity page does when the user adds the goods to the cart. */
    private void pageAddsToCart(String goodsId) throws Exception {
        Request add = new Request.Builder()
                .url(SPUtils.get(context, "MY_BASE_URL", "") + "apis/shopping/addToShoppingCart")
                .header("VerifyKey", (String) SPUtils.get(context, "VerifyKey", ""))
                .post(new FormBody.Builder().add("goodsid", goodsId).build()).build();
        try (Response answer = new OkHttpClient().newCall(add).execute()) {
            assertTrue(answer.body().string().contains("\"Result\":true"));
        }
    }

    @Test
    public void theHomesCartBadgeAndTabFollowTheServersCart() throws Exception {
        SPUtils.put(context, "hasShowPrivacyDialog", true);
        SPUtils.put(context, "has_used", true);
        SPUtils.put(context, "cur_version", BuildConfig.VERSION_CODE);
        // Opened logged out (a user of an earlier test may still be held); the user logs in after.
        UserHelper.onLogoutFromNetwork();
        ActivityController<NewHomeActivity> controller = Robolectric.buildActivity(NewHomeActivity.class).setup();
        NewHomeActivity home = controller.get();
        CartUser.login("13800000023", "cart23");
        pageAddsToCart("6");
        // The home asks for the count 400 ms after it opens.
        Page.frame();
        Settle.until(() -> (int) SPUtils.get(context, "shopping_cart_number", 0) == 1);
        assertEquals(1, SPUtils.get(context, "shopping_cart_number", 0));
        HomeFragment tabs = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) tabs = (HomeFragment) f;
        }
        assertEquals("1", ((TextView) tabs.getView().findViewById(R.id.tv_mini_msg)).getText().toString());

        android.view.View shell = tabs.getView();
        shell.findViewById(R.id.llNavShoppingCart).performClick();
        assertEquals(2, ((ViewPager) shell.findViewById(R.id.vpContainer)).getCurrentItem());
        Settle.until(() -> {
            Page.frame();
            return Settle.shows(shell, "万石汇");
        });
        assertTrue(Settle.shows(shell, "万石汇"));
        // Closed, so that its screens stop listening for the cart events of later tests.
        controller.pause().stop().destroy();
    }
}
