/*
 * Tests RSRAdapter's list handling through a minimal String subclass. Its holders wrap bare Views,
 * and its indexOf ignores case. One test checks where addList puts new rows with and without its
 * boolean argument. The other checks that remove(item) finds its row through the overridden
 * indexOf.
 */
package com.rs.yunstone.adapters;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RSRAdapterTest {

    static class Adapter extends RSRAdapter<String, RecyclerView.ViewHolder> {
        Adapter() {
            // Both constructor arguments are null, since the tests touch only the data list.
            super(null, null);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        /** Matches case-insensitively, as MessageAdapter matches by its own rule. */
        @Override
        public int indexOf(String item) {
            for (int i = 0; i < getItemCount(); i++) {
                // Linear scan over the current items, so the first case-insensitive match wins.
                if (getItem(i).equalsIgnoreCase(item)) return i;
            }
            return -1;
        }
    }

    @Test
    public void addListAppendsOrPutsOlderRowsOnTopInOrder() {
        Adapter adapter = new Adapter();
        assertEquals(0, adapter.getItemCount());
        // The list passed first is a mutable copy of Arrays.asList, which cannot grow.
        adapter.addList(new ArrayList<>(Arrays.asList("c", "d")));
        adapter.addList(Arrays.asList("a", "b"), false);
        adapter.addList(Arrays.asList("e"), true);
        // Starting from [c, d], the false call puts [a, b] in front and the true call appends e,
        // giving a, b, c, d, e.
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), adapter.getDataList());
    }

    @Test
    public void removeByItemReturnsItsFormerIndexThroughIndexOf() {
        Adapter adapter = new Adapter();
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        // "B" finds "b" at index 1 only because indexOf ignores case. "x" is absent, so remove
        // returns -1 and leaves [a, c] after the first removal.
        assertEquals(1, adapter.remove("B"));
        assertEquals(-1, adapter.remove("x"));
        assertEquals(Arrays.asList("a", "c"), adapter.getDataList());
    }
}
