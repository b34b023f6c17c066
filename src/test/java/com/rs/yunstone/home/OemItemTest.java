/*
 * Starts BpDetailActivity directly with an item code in its "data" extra. It checks that the name,
 * price and description shown come from the OEM host's answer. The page fills in asynchronously,
 * so the test waits for the name to become non-empty before comparing the other fields.
 */
package com.rs.yunstone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.BpDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The OEM channel item page, started from its intent, shows what the OEM host answers. */
@RunWith(RobolectricTestRunner.class)
public class OemItemTest {

    @Test
    public void itemShowsTheOemHostsData() {
        Intent intent = new Intent().putExtra("data", "OEM-1001");
        BpDetailActivity page = Robolectric.buildActivity(BpDetailActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.tvStoneName);
        Settle.until(() -> name.getText().length() > 0);
        assertEquals("黑云彩 岩板定制", name.getText().toString());
        assertEquals("¥598/㎡", ((TextView) page.findViewById(R.id.tvPrice)).getText().toString());
        assertTrue(Settle.shows(page.findViewById(R.id.rvDesc), "整板扫描，纹路可选"));
    }
}
