package com.rs.yunstone.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public final class NumberUtil {
    private NumberUtil() {
    }

    /**
     * The value rounded half up to scale decimals, e.g. (12.3456, 3) gives "12.346" and (8, 2)
     * gives "8.00".
     */
    public static String stringValue(double value, int scale) {
        return stringValue(value, scale, false);
    }

    /**
     * Same as stringValue(value, scale), with thousands separators when grouping is true, e.g.
     * (12345.678, 2, true) gives "12,345.68".
     */
    public static String stringValue(double value, int scale, boolean grouping) {
        BigDecimal bd = BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP);
        if (!grouping) return bd.toPlainString();
        return String.format(Locale.US, "%,." + scale + "f", bd);
    }

    /**
     * Parses a decimal string; null or unparsable text gives 0.
     */
    public static double doubleValueOf(String s) {
        if (s == null) return 0;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
