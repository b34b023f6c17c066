/*
 * Reaches an H5 page through the global search, using GlobalSearchTest.openSearch and type, and
 * then works its title bar. The title bar is an AutoCompleteTextView holding the word that was
 * picked. Typing a new word and running the main looper 600 ms ahead fills the box's adapter with
 * suggestions. Picking one makes the page load a javascript: URL that calls onSearchTextChanged
 * with the word, and lastScript finds that URL by walking the view tree.
 */
package com.rs.yunstone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.GlobalSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The search box in an H5 page's title bar lists the server's suggestions and tells the page. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarSearchTest {

    /**
     * Searches depth-first. A WebView reached directly returns its last loaded URL whatever it is,
     * but a child's value is taken only if it starts with "javascript:", so a plain page URL
     * doesn't end the search. It returns null when nothing matches.
     */
    private static String lastScript(View v) {
        if (v instanceof android.webkit.WebView) return shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = lastScript(((ViewGroup) v).getChildAt(i));
                if (s != null && s.startsWith("javascript:")) return s;
            }
        }
        return null;
    }

    @Test
    public void typingListsSuggestionsAndPickingOneSearchesThePage() {
        GlobalSearchActivity search = GlobalSearchTest.openSearch();
        HomeArea.row(GlobalSearchTest.type(search, "中国"), "中国黑").performClick();
        Intent intent = HomeArea.next(search, MultiWebActivity.class);
        MultiWebActivity page = Robolectric.buildActivity(MultiWebActivity.class, intent).setup().get();
        // Waits until tv_title is an AutoCompleteTextView and only then casts it. The box starts
        // out holding the suggestion picked on the search screen.
        Settle.until(() -> page.findViewById(R.id.tv_title) instanceof AutoCompleteTextView);
        AutoCompleteTextView box = page.findViewById(R.id.tv_title);
        assertEquals("中国黑", box.getText().toString());

        box.setText("浪花");
        // Moves the main looper clock 600 ms ahead, so delayed work posted by the text change runs
        // before the adapter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Settle.until(() -> box.getAdapter().getCount() > 0);
        ListAdapter suggestions = box.getAdapter();
        assertEquals("浪花白", suggestions.getItem(0));

        box.setText((String) suggestions.getItem(0));
        // The dropdown is never shown, so the item click listener is called directly with position
        // 0 and null views. The box text is set first, as a real pick would leave it.
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        String script = lastScript(page.getWindow().getDecorView());
        // The failure message carries the script that was found, or "null", so a failed run shows
        // what the page loaded.
        assertTrue(String.valueOf(script), script != null && script.contains("onSearchTextChanged('浪花白')"));
    }
}
