/*
 * Turns each character into its set of readings and joins them as a cartesian product, so the
 * number of results is the product of the reading counts of all characters. Empty text gives ""
 * and null gives null.
 */
package com.rs.yunstone.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Lower-case pinyin of Chinese text, without tones. A character with several readings gives
 * every combination, comma separated, e.g. "重庆" gives "zhongqing,chongqing". Other characters
 * are kept as they are.
 */
public final class PinYinUtil {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private PinYinUtil() {
    }

    /**
     * Full spellings, e.g. "张三" gives "zhangsan".
     */
    public static String converterToSpell(String chines) {
        return convert(chines, false);
    }

    /**
     * Initials, e.g. "张三" gives "zs".
     */
    public static String converterToFirstSpell(String chines) {
        return convert(chines, true);
    }

    private static String convert(String text, boolean initialsOnly) {
        if (text == null) return null;
        List<String> results = new ArrayList<>();
        // Seeded with one empty prefix so the first character's readings start the product.
        results.add("");
        for (char c : text.toCharArray()) {
            Set<String> readings = readings(c, initialsOnly);
            List<String> next = new ArrayList<>(results.size() * readings.size());
            for (String prefix : results) {
                for (String r : readings) {
                    next.add(prefix + r);
                }
            }
            results = next;
        }
        // Duplicates are dropped while first-seen order is kept, so two readings of one character
        // that share a first letter give one initials string.
        return String.join(",", new LinkedHashSet<>(results));
    }

    private static Set<String> readings(char c, boolean initialsOnly) {
        Set<String> set = new LinkedHashSet<>();
        String[] pinyins = null;
        // Characters up to 128, such as ASCII letters and digits, are not looked up and stay as
        // they are.
        if (c > 128) {
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
        }
        // When there are no readings, or the lookup failed, the character itself is its only
        // reading.
        if (pinyins == null || pinyins.length == 0) {
            set.add(String.valueOf(c));
        } else {
            for (String p : pinyins) {
                // The set collapses readings that become equal once tones are dropped or cut to
                // one letter.
                set.add(initialsOnly ? p.substring(0, 1) : p);
            }
        }
        return set;
    }
}
