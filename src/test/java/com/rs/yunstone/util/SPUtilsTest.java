package com.rs.yunstone.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {
    private final Context ctx = ApplicationProvider.getApplicationContext();

    @Test
    public void getReturnsStoredValueOfTheDefaultsType() {
        SPUtils.put(ctx, "s", "abc");
        SPUtils.put(ctx, "i", 7);
        SPUtils.put(ctx, "b", true);
        SPUtils.put(ctx, "l", 5L);
        assertEquals("abc", SPUtils.get(ctx, "s", ""));
        assertEquals(7, SPUtils.get(ctx, "i", 0));
        assertEquals(true, SPUtils.get(ctx, "b", false));
        assertEquals(5L, SPUtils.get(ctx, "l", 0L));
        assertEquals(0L, SPUtils.get(ctx, "never", 0L));
    }

    @Test
    public void puttingNullRemovesTheValue() {
        SPUtils.put(ctx, "VerifyKey", "k");
        SPUtils.put(ctx, "VerifyKey", null);
        assertEquals("", SPUtils.get(ctx, "VerifyKey", ""));
    }
}
