/*
 * Robolectric tests that open each older list, classify, picture and search screen, wait for the
 * texts the server's data puts on it, and then check how it reacts to clicks, search input and
 * list selection. The tall 2400dp qualifier gives lists room to lay out more rows. Most tests
 * follow the same path. First, open builds and sets up the activity. Next, shown pumps the main
 * looper and real time until the expected texts appear or it gives up. Finally, the test asserts
 * on the views or on the intent the screen started. After each test the main looper is idled so
 * that queued work runs before the next test.
 */
package com.rs.yunstone.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.AccurateSearchActivity;
import com.rs.yunstone.controller.ClassifyActivity;
import com.rs.yunstone.controller.ComboListActivity;
import com.rs.yunstone.controller.CreditScoreActivity;
import com.rs.yunstone.controller.FiveTreasureActivity;
import com.rs.yunstone.controller.MoreBestSellingListActivity;
import com.rs.yunstone.controller.MoreEffectListActivity;
import com.rs.yunstone.controller.MoreStonePaintListActivity;
import com.rs.yunstone.controller.NineNineListActivity;
import com.rs.yunstone.controller.ShowPictureActivity;
import com.rs.yunstone.controller.UploadCertificateActivity;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.CaseDataInfo;
import com.rs.yunstone.model.WindowParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The older list, classify, picture and search screens show the server's data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class OldListScreensTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /** Lets ButterKnife's click debounce re-arm before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent becomes a plain explicit intent for the type. setup() takes the activity
        // through create, start and resume and makes it visible, so its views can be looked up at
        // once.
        return Robolectric.buildActivity(type, intent == null ? new Intent(context, type) : intent).setup().get();
    }

    /** Waits, letting the clock run in short steps for layout frames, until the screen shows the texts. */
    private static View shown(Activity a, String... texts) {
        View root = a.getWindow().getDecorView();
        // Each round advances the paused main looper by 20 ms of simulated time and calls
        // Settle.until with a condition that is already true. It then sleeps 30 ms of real time,
        // which gives work off the main thread a chance to finish. After 200 rounds the loop stops
        // waiting and leaves the failure to the assertions below.
        for (int i = 0; i < 200 && !showsAll(root, texts); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Settle.until(() -> true);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt during the sleep is turned into a test failure instead of being
                // swallowed.
                throw new AssertionError(e);
            }
        }
        // The failure message lists every text on screen, built by textsOf, so a mismatch shows
        // what was displayed instead.
        for (String t : texts) assertTrue(t + " not in " + textsOf(root), Settle.shows(root, t));
        return root;
    }

    /**
     * Returns false at the first missing text, so the waiting loop keeps going until all of them
     * show.
     */
    private static boolean showsAll(View root, String... texts) {
        for (String t : texts) if (!Settle.shows(root, t)) return false;
        return true;
    }

    /**
     * Walks the view tree depth first and joins each TextView's text with a trailing '|'. A
     * TextView's own children are not visited, and views that are neither TextView nor ViewGroup
     * add nothing. For example, a group holding TextViews "A" and "B" gives "A|B|".
     */
    private static String textsOf(View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(textsOf(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void classifyShowsTheServersTypesAndTheirStones() {
        ClassifyActivity classify = open(ClassifyActivity.class, null);
        shown(classify, "大理石", "花岗岩", "砂岩");
        // Each type's stones are asked for 500 ms after its page is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the 500 ms wait the first type's stones must be shown as well as the type names.
        shown(classify, "黑云彩", "雅士白");
        ListView types = classify.findViewById(R.id.listClassify);
        // Clicking the row at position 1 selects the second type. The idle runs the click handler,
        // and the following 500 ms lets that type's delayed request go out.
        types.performItemClick(types.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shown(classify, "中国黑");
        // The first type's stone must be gone from the fragment container, so the container shows
        // only the newly chosen type.
        assertFalse(Settle.shows(classify.findViewById(R.id.fl_container), "黑云彩"));
    }

    @Test
    public void comboListShowsTheServersCombos() {
        ComboListActivity combos = open(ComboListActivity.class, null);
        shown(combos, "黑白经典大堂套餐", "共139m²", "卡拉拉白浪花白工程套餐");
        // A back press on this screen finishes the activity.
        combos.onBackPressed();
        assertTrue(combos.isFinishing());
    }

    @Test
    public void fiveTreasureListsLuxuryStonesAndSearchesThem() {
        FiveTreasureActivity list = open(FiveTreasureActivity.class, null);
        View root = shown(list, "奢石", "黑云彩", "雅士白");
        // This list holds only the luxury stones, so a stone that the unfiltered lists show must
        // be absent.
        assertFalse(Settle.shows(root, "卡拉拉白"));
        // The right title button reveals the title search field. The search IME action on that
        // field then filters the list by the typed text.
        list.findViewById(R.id.btn_title_right).performClick();
        EditText input = list.findViewById(R.id.et_title);
        input.setText("雅士");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the non-matching stone to vanish is how the test knows the filtered result
        // has arrived.
        Settle.until(() -> !Settle.shows(root, "黑云彩"));
        assertTrue(Settle.shows(root, "雅士白"));
        assertFalse(Settle.shows(root, "黑云彩"));
    }

    @Test
    public void bestSellingListFiltersByStoneTypeAndColour() {
        // The extras pass a stone type, a colour code and a banner type that the list uses to
        // filter.
        Intent intent = new Intent(context, MoreBestSellingListActivity.class).putExtra("stoneType", "dalishi")
                .putExtra("colorCode", "white").putExtra("bannerType", "HotMarbleList");
        MoreBestSellingListActivity list = open(MoreBestSellingListActivity.class, intent);
        View root = shown(list, "石材", "雅士白", "卡拉拉白", "浪花白");
        // The white colour filter must leave out the dark stone.
        assertFalse(Settle.shows(root, "黑云彩"));
    }

    @Test
    public void effectListShowsImpressionMarbles() {
        shown(open(MoreEffectListActivity.class, null), "雅士白", "卡拉拉白", "木纹石");
    }

    @Test
    public void stonePaintListShowsTheSlabPictures() {
        shown(open(MoreStonePaintListActivity.class, null), "黑云彩", "¥680/㎡", "雅士白");
    }

    @Test
    public void nineNineListShowsTheSettingsGoods() {
        shown(open(NineNineListActivity.class, null), "9.9专区", "卡拉拉白毛板 1.8cm", "浪花白大板 1.6cm");
    }

    @Test
    public void showPictureListsTheCasesStones() {
        // Fetches the case list straight from the home service, blocking for its first result, and
        // keeps the case whose id is "9001". If no case matches, hotel stays null and the screen
        // is started without one.
        CaseDataInfo hotel = null;
        for (CaseDataInfo c : HttpUtil.getUtil().getService(HomeService.class)
                .getThirdData(new SimpleRequest("c", 1).addPair("ps", 20).build()).toBlocking().first().data) {
            if ("9001".equals(c.id)) hotel = c;
        }
        Intent intent = new Intent(context, ShowPictureActivity.class).putExtra("data", hotel)
                .putExtra("target", new Rect(0, 0, 480, 360)).putExtra("origin", new Rect(20, 300, 120, 375));
        ShowPictureActivity picture = open(ShowPictureActivity.class, intent);
        // 700 ms of simulated time lets the screen's delayed work run before its texts are
        // awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        shown(picture, "厦门某酒店大堂", "黑云彩", "福建厦门", "雅士白", "希腊");
    }

    @Test
    public void accurateSearchTakesTheServersRegionsIntoTheSearch() {
        WindowParams params = WindowParams.createNoTitle("");
        Intent intent = new Intent(context, AccurateSearchActivity.class)
                .putExtra("url", "/content/vue/search/search-result.html").putExtra("params", params);
        AccurateSearchActivity search = open(AccurateSearchActivity.class, intent);
        ((EditText) search.findViewById(R.id.etStoneName)).setText("黑云彩");
        // The city field opens a region wheel in a popup, found as the application's latest popup
        // window. Its progress bar pbArea turns GONE once the regions have loaded, and only then
        // is the choice confirmed.
        search.findViewById(R.id.tvCommodityCity).performClick();
        PopupWindow wheel = shadowOf((android.app.Application) context).getLatestPopupWindow();
        Settle.until(() -> wheel.getContentView().findViewById(R.id.pbArea).getVisibility() == View.GONE);
        wheel.getContentView().findViewById(R.id.tvSure).performClick();
        // Confirming without turning the wheels takes the wheel's initial selection, shown as the
        // province, city and area names joined by commas.
        shown(search, "福建省,厦门市,思明区");
        search.findViewById(R.id.btn_title_right).performClick();
        // The search button starts the web container. Its window_params webUrl is the given url
        // followed by a query string with searchTxt first and the chosen region's areaCode further
        // on.
        Intent web = shadowOf(search).getNextStartedActivity();
        assertEquals(MultiWebActivity.class.getName(), web.getComponent().getClassName());
        String url = ((WindowParams) web.getParcelableExtra("window_params")).webUrl;
        assertTrue(url, url.startsWith("/content/vue/search/search-result.html?searchTxt=黑云彩&"));
        assertTrue(url, url.contains("&areaCode=350203&"));
    }

    @Test
    public void accurateSearchStopsAtAnInvertedRange() {
        Intent intent = new Intent(context, AccurateSearchActivity.class).putExtra("url", "/s").putExtra("params", WindowParams.createNoTitle(""));
        AccurateSearchActivity search = open(AccurateSearchActivity.class, intent);
        ((EditText) search.findViewById(R.id.etLeastPrice)).setText("900");
        ((EditText) search.findViewById(R.id.etMostPrice)).setText("300");
        // A lowest price above the highest one (900 > 300) must stop the search, so no activity is
        // started.
        search.findViewById(R.id.btn_title_right).performClick();
        assertEquals(null, shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void creditScoreSwitchesBetweenItsTwoDetailPages() {
        CreditScoreActivity score = open(CreditScoreActivity.class, null);
        ViewPager pages = score.findViewById(R.id.viewpager);
        // The deduction tab is selected when the screen opens.
        assertTrue(score.findViewById(R.id.tvDeductionDetails).isSelected());
        score.findViewById(R.id.tvRechargeDetails).performClick();
        // Idling runs the page change that the tab click posts, so the pager and both tab states
        // can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(score.findViewById(R.id.tvRechargeDetails).isSelected());
        assertFalse(score.findViewById(R.id.tvDeductionDetails).isSelected());
    }

    @Test
    public void uploadCertificateOpens() {
        UploadCertificateActivity upload = open(UploadCertificateActivity.class, null);
        // Only checks that the screen gets through setup without finishing itself.
        assertFalse(upload.isFinishing());
    }
}
