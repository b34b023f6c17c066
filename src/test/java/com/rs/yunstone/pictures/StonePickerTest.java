/*
 * Robolectric tests of the two stone pickers an H5 page opens through its control bridge:
 * SelectStoneActivity for stone types and SelectStoneWithImageActivity for stones with pictures.
 * Each test opens a Page, calls the bridge, and builds the picker from the intent the page
 * started. It then searches, taps rows and confirms, hands the picker's result back through
 * Page.answer, and reads the javascript callback the page ran. The helpers all work on the
 * picker's swipe_target list: picker waits for it to fill, tap clicks a laid-out row by its text,
 * search submits the box, and rows counts the adapter's data.
 */
package com.rs.yunstone.pictures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.SelectStoneActivity;
import com.rs.yunstone.controller.SelectStoneWithImageActivity;
import com.rs.yunstone.model.WindowParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The stone pickers a page opens through window.control and their answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StonePickerTest {
    private static final String PAGE = "http://127.0.0.1/content/vue/purchase/publish.html";

    static <T extends Activity> T picker(Page page, Class<T> type, Intent started) {
        // Fails early if the bridge started some other screen.
        assertEquals(type.getName(), started.getComponent().getClassName());
        T picker = Robolectric.buildActivity(type, started).setup().get();
        RecyclerView list = picker.findViewById(R.id.swipe_target);
        // Waits for more than one item, then lets a frame pass so the rows are laid out and can be
        // tapped.
        Settle.until(() -> list.getAdapter().getItemCount() > 1);
        Page.frame();
        return picker;
    }

    /** Taps the list row that shows the stone's name. */
    static void tap(Activity picker, String name) {
        RecyclerView list = picker.findViewById(R.id.swipe_target);
        // Only rows currently laid out are searched, so the stone must be on screen; otherwise the
        // test fails and names it.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Settle.shows(row, name)) {
                row.performClick();
                // The frame after each tap also keeps two taps in a row from being taken as a
                // double tap.
                Page.frame();
                return;
            }
        }
        throw new AssertionError("no row shows " + name);
    }

    static void search(Activity picker, String text) {
        EditText box = picker.findViewById(R.id.etSearch);
        box.setText(text);
        // Sends the search action the keyboard's search key would, so the picker runs its own
        // search path.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Settle.until(() -> false);
        Page.frame();
    }

    static int rows(Activity picker) {
        // Counts the adapter's whole data list, including rows not laid out, so it gives the size
        // of the search result.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) picker.findViewById(R.id.swipe_target)).getAdapter()).getData().size();
    }

    @Test
    public void stoneTypesFilterAndThePickedOnesGoBackToThePage() {
        Page page = Page.open(PAGE);
        // No preselected stones, multiple choice allowed, and onStones as the callback the answer
        // must call.
        page.control.selectStone("{\"stoneList\":[]}", false, "onStones");
        Intent started = page.nextStarted();
        SelectStoneActivity picker = picker(page, SelectStoneActivity.class, started);
        // Six types unfiltered, then three after filtering on 白.
        assertEquals(6, rows(picker));
        search(picker, "白");
        assertEquals(3, rows(picker));
        tap(picker, "雅士白");
        tap(picker, "浪花白");
        assertTrue(Settle.shows(picker.findViewById(R.id.rvSelected), "浪花白"));
        picker.findViewById(R.id.tvSure).performClick();
        page.answer(started, picker);
        String js = page.lastScript();
        // The answer is a JSON array passed inside a quoted string, so its inner quotes arrive
        // escaped. Both picked codes must be in it, and 1003 must be absent.
        assertTrue(js, js.startsWith("javascript:onStones('[{"));
        assertTrue(js, js.contains("\\\"ITEM_CODE\\\":\\\"1002\\\"") && js.contains("\\\"ITEM_CODE\\\":\\\"1005\\\""));
        assertTrue(js, !js.contains("1003"));
    }

    @Test
    public void singleChoiceRefusesASecondStoneAndKeepsThePreselectedOne() {
        Page page = Page.open(PAGE);
        // Preselects 中国黑 under code 1004, with single choice on.
        page.control.selectStone("{\"stoneList\":[{\"ITEM_CODE\":\"1004\",\"ITEM_NAME\":\"中国黑\"}]}", true, "onStone");
        Intent started = page.nextStarted();
        SelectStoneActivity picker = picker(page, SelectStoneActivity.class, started);
        assertTrue(Settle.shows(picker.findViewById(R.id.rvSelected), "中国黑"));
        tap(picker, "黑云彩");
        // A second pick is refused with the one-stone limit message, so the answer still carries
        // 1004 and not 1001.
        assertEquals(picker.getString(R.string.stone_type_limit_1), ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.tvSure).performClick();
        page.answer(started, picker);
        String js = page.lastScript();
        assertTrue(js, js.contains("1004") && !js.contains("1001"));
    }

    @Test
    public void stonesWithImagesSearchTheServerAndGoBackToThePage() {
        Page page = Page.open(PAGE);
        // The second argument is 2 here and 1 in the other image-picker tests. The page path is
        // the address the picker's add-stone button opens, as the fourth test checks.
        page.control.selectStoneWithImage("{\"stoneList\":[]}", 2, "/content/vue/stone/none.html", "onImages");
        Intent started = page.nextStarted();
        SelectStoneWithImageActivity picker = picker(page, SelectStoneWithImageActivity.class, started);
        // The grid asks for its next page once the first is shown; that answer is awaited first.
        Settle.until(() -> false);
        // After the extra settle above, a search that must leave exactly two stones.
        search(picker, "hei");
        assertEquals(2, rows(picker));
        tap(picker, "中国黑");
        tap(picker, "黑云彩");
        picker.findViewById(R.id.tvSure).performClick();
        page.answer(started, picker);
        String js = page.lastScript();
        // The answer must carry both picked codes, 1004 and 1001.
        assertTrue(js, js.startsWith("javascript:onImages('[{") && js.contains("1004") && js.contains("1001"));
    }

    @Test
    public void anAddedStoneCannotBePickedAndAnEmptySearchOffersThePagesLink() {
        Page page = Page.open(PAGE);
        // The preselected stone uses itemCode and itemName, not the ITEM_CODE form the type picker
        // takes.
        page.control.selectStoneWithImage("{\"stoneList\":[{\"itemCode\":\"1006\",\"itemName\":\"木纹石\"}]}", 1, "/content/vue/stone/none.html", "onImages");
        Intent started = page.nextStarted();
        SelectStoneWithImageActivity picker = picker(page, SelectStoneWithImageActivity.class, started);
        tap(picker, "木纹石");
        picker.findViewById(R.id.tvSure).performClick();
        // Tapping the stone that is already added picks nothing, so selectedStoneType comes back
        // as an empty string.
        assertEquals("", shadowOf(picker).getResultIntent().getStringExtra("selectedStoneType"));

        search(picker, "大理石王");
        // Nothing matches, so the list is empty and the empty-state image is shown, with a button
        // to the page passed in.
        assertEquals(0, rows(picker));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ivEmpty).getVisibility());
        picker.findViewById(R.id.btnAddStoneType).performClick();
        Intent web = shadowOf(picker).getNextStartedActivity();
        assertEquals(MultiWebActivity.class.getName(), web.getComponent().getClassName());
        // The link opens in a MultiWebActivity whose window_params carry exactly the path given to
        // the bridge.
        assertEquals("/content/vue/stone/none.html", ((WindowParams) web.getParcelableExtra("window_params")).webUrl);
    }

    @Test
    public void aStoneWhoseCodeIsPartOfAnAddedOnesCanBePicked() {
        Page page = Page.open(PAGE);
        // The added code 10041 starts with 1004. Tapping 中国黑 must still pick 1004, so a code that
        // is only part of an added one does not count as added.
        page.control.selectStoneWithImage("{\"stoneList\":[{\"itemCode\":\"10041\",\"itemName\":\"中国黑二号\"}]}", 1, "/content/vue/stone/none.html", "onImages");
        Intent started = page.nextStarted();
        SelectStoneWithImageActivity picker = picker(page, SelectStoneWithImageActivity.class, started);
        tap(picker, "中国黑");
        picker.findViewById(R.id.tvSure).performClick();
        String picked = shadowOf(picker).getResultIntent().getStringExtra("selectedStoneType");
        assertTrue(picked, picked.contains("1004"));
    }
}
