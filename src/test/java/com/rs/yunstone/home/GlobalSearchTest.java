/*
 * Covers the global search screen opened from the home tab's search button. It checks server
 * suggestions, the result page a suggestion opens, the saved history and the prompt for an empty
 * query. openSearch captures the intent the home screen started and builds the search activity
 * from it, because Robolectric records started activities rather than running them. type sets the
 * query text and returns the suggestion list once it holds items.
 */
package com.rs.yunstone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.GlobalSearchActivity;
import com.rs.yunstone.controller.NewHomeActivity;
import com.rs.yunstone.fragment.HomePageFragment;
import com.rs.yunstone.model.SearchHistory;
import com.rs.yunstone.model.WindowParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Global search lists the server's suggestions, opens the result page and keeps the history. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTest {

    /** The search screen as the home tab's search box opens it, once the server's hot words are in. */
    static GlobalSearchActivity openSearch() {
        NewHomeActivity home = HomeArea.startHome();
        HomeArea.find(home.getSupportFragmentManager(), HomePageFragment.class).getView()
                .findViewById(R.id.btnSearch).performClick();
        Intent intent = HomeArea.next(home, GlobalSearchActivity.class);
        GlobalSearchActivity search = Robolectric.buildActivity(GlobalSearchActivity.class, intent).setup().get();
        // The screen counts as loaded once the server's hot search words have arrived.
        Settle.until(() -> search.getMHotSearchLetters() != null);
        return search;
    }

    /** Types into the search box and returns the suggestion list once the server has answered. */
    static RecyclerView type(GlobalSearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.tv_title)).setText(text);
        RecyclerView suggestions = search.findViewById(R.id.recyclerView);
        Settle.until(() -> suggestions.getAdapter().getItemCount() > 0);
        // The extra 300 ms of looper time lets work posted after the list fills finish before the
        // caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return suggestions;
    }

    @Test
    public void suggestionOpensTheResultPageAndIsRemembered() {
        GlobalSearchActivity search = openSearch();
        RecyclerView suggestions = type(search, "雅士");
        // With suggestions showing, the card must sit at a vertical translation of zero.
        assertEquals(0f, search.findViewById(R.id.cardView).getTranslationY(), 0f);
        HomeArea.row(suggestions, "雅士白").performClick();

        Intent result = HomeArea.next(search, MultiWebActivity.class);
        WindowParams params = result.getParcelableExtra(MultiWebActivity.PARAMS);
        // The query must appear unencoded at the end of the result page's address, and also as
        // that page's middle title.
        assertTrue(params.webUrl, params.webUrl.endsWith("/search-result.html?searchTxt=雅士白"));
        assertEquals("雅士白", params.titleBarParams.midTitleItem.text);
        boolean saved = false;
        // Scans the whole "All" history instead of only its first entry, so entries saved earlier
        // in the run do not affect the result.
        for (SearchHistory h : SearchHistory.readHistory("All")) saved |= "雅士白".equals(h.searchText);
        assertTrue(saved);
        assertTrue(Settle.shows(search.findViewById(R.id.fl_container), "雅士白"));
    }

    @Test
    public void emptySearchAsksForAWord() {
        GlobalSearchActivity search = openSearch();
        EditText box = search.findViewById(R.id.tv_title);
        // Whitespace alone counts as empty. The search action must show the prompt toast and start
        // no result page.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.please_insert_search_key), ShadowToast.getTextOfLatestToast());
        assertNull(HomeArea.next(search, MultiWebActivity.class));
    }
}
