/*
 * Pins NumberUtil's text output: half-up rounding to the given scale with trailing zeros kept (8
 * at scale 2 gives "8.00", 12.5 at scale 0 gives "13"), optional thousands grouping, and
 * doubleValueOf falling back to 0 for text that does not parse and for null.
 */
package com.rs.yunstone.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilTest {
    @Test
    public void roundsHalfUpToTheScale() {
        assertEquals("12.346", NumberUtil.stringValue(12.3455, 3));
        assertEquals("2.68", NumberUtil.stringValue(2.675, 2));
        assertEquals("8.00", NumberUtil.stringValue(8, 2));
        assertEquals("13", NumberUtil.stringValue(12.5, 0));
    }

    @Test
    public void groupsThousandsWhenAsked() {
        assertEquals("12,345.68", NumberUtil.stringValue(12345.678, 2, true));
        assertEquals("1,234,568", NumberUtil.stringValue(1234567.5, 0, true));
    }

    @Test
    public void parsesOrGivesZero() {
        assertEquals(1.5, NumberUtil.doubleValueOf("1.5"), 0);
        assertEquals(0, NumberUtil.doubleValueOf("abc"), 0);
        assertEquals(0, NumberUtil.doubleValueOf(null), 0);
    }
}
