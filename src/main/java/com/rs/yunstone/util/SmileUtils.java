/*
 * Maps the text tokens [ee_1] to [ee_73] to drawable names and turns the tokens in a message into
 * image spans. A static block fills TOKENS from COUNT, so it holds exactly the tokens of the
 * public fields. getSmiledText finds candidates with a regex, uses the map to drop unknown
 * numbers, and looks each drawable up by name at run time.
 */
package com.rs.yunstone.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat emoji. Each public field ee_N is the text token sent for emoji N and is shown with drawable
 * ee_N. The expression panel reads the fields by name through reflection, so names and types must
 * stay as they are.
 */
public final class SmileUtils {
    /**
     * Each value equals its own TOKENS key, so containsKey is true for every field here.
     */
    public static final String ee_1 = "[ee_1]";
    public static final String ee_2 = "[ee_2]";
    public static final String ee_3 = "[ee_3]";
    public static final String ee_4 = "[ee_4]";
    public static final String ee_5 = "[ee_5]";
    public static final String ee_6 = "[ee_6]";
    public static final String ee_7 = "[ee_7]";
    public static final String ee_8 = "[ee_8]";
    public static final String ee_9 = "[ee_9]";
    public static final String ee_10 = "[ee_10]";
    public static final String ee_11 = "[ee_11]";
    public static final String ee_12 = "[ee_12]";
    public static final String ee_13 = "[ee_13]";
    public static final String ee_14 = "[ee_14]";
    public static final String ee_15 = "[ee_15]";
    public static final String ee_16 = "[ee_16]";
    public static final String ee_17 = "[ee_17]";
    public static final String ee_18 = "[ee_18]";
    public static final String ee_19 = "[ee_19]";
    public static final String ee_20 = "[ee_20]";
    public static final String ee_21 = "[ee_21]";
    public static final String ee_22 = "[ee_22]";
    public static final String ee_23 = "[ee_23]";
    public static final String ee_24 = "[ee_24]";
    public static final String ee_25 = "[ee_25]";
    public static final String ee_26 = "[ee_26]";
    public static final String ee_27 = "[ee_27]";
    public static final String ee_28 = "[ee_28]";
    public static final String ee_29 = "[ee_29]";
    public static final String ee_30 = "[ee_30]";
    public static final String ee_31 = "[ee_31]";
    public static final String ee_32 = "[ee_32]";
    public static final String ee_33 = "[ee_33]";
    public static final String ee_34 = "[ee_34]";
    public static final String ee_35 = "[ee_35]";
    public static final String ee_36 = "[ee_36]";
    public static final String ee_37 = "[ee_37]";
    public static final String ee_38 = "[ee_38]";
    public static final String ee_39 = "[ee_39]";
    public static final String ee_40 = "[ee_40]";
    public static final String ee_41 = "[ee_41]";
    public static final String ee_42 = "[ee_42]";
    public static final String ee_43 = "[ee_43]";
    public static final String ee_44 = "[ee_44]";
    public static final String ee_45 = "[ee_45]";
    public static final String ee_46 = "[ee_46]";
    public static final String ee_47 = "[ee_47]";
    public static final String ee_48 = "[ee_48]";
    public static final String ee_49 = "[ee_49]";
    public static final String ee_50 = "[ee_50]";
    public static final String ee_51 = "[ee_51]";
    public static final String ee_52 = "[ee_52]";
    public static final String ee_53 = "[ee_53]";
    public static final String ee_54 = "[ee_54]";
    public static final String ee_55 = "[ee_55]";
    public static final String ee_56 = "[ee_56]";
    public static final String ee_57 = "[ee_57]";
    public static final String ee_58 = "[ee_58]";
    public static final String ee_59 = "[ee_59]";
    public static final String ee_60 = "[ee_60]";
    public static final String ee_61 = "[ee_61]";
    public static final String ee_62 = "[ee_62]";
    public static final String ee_63 = "[ee_63]";
    public static final String ee_64 = "[ee_64]";
    public static final String ee_65 = "[ee_65]";
    public static final String ee_66 = "[ee_66]";
    public static final String ee_67 = "[ee_67]";
    public static final String ee_68 = "[ee_68]";
    public static final String ee_69 = "[ee_69]";
    public static final String ee_70 = "[ee_70]";
    public static final String ee_71 = "[ee_71]";
    public static final String ee_72 = "[ee_72]";
    public static final String ee_73 = "[ee_73]";

    /**
     * Must match the highest ee_N field, because TOKENS holds entries only up to this number.
     */
    private static final int COUNT = 73;
    /**
     * Insertion order keeps the entries from 1 to COUNT. Keys are tokens and values are the
     * drawable names without brackets.
     */
    private static final Map<String, String> TOKENS = new LinkedHashMap<>();

    static {
        for (int i = 1; i <= COUNT; i++) {
            TOKENS.put("[ee_" + i + "]", "ee_" + i);
        }
    }

    /**
     * Matches any number, such as [ee_99], so the map lookup below is what limits spans to known
     * emoji.
     */
    private static final Pattern TOKEN = Pattern.compile("\\[ee_\\d+\\]");

    private SmileUtils() {
    }

    /**
     * Exact match only: "[ee_1]" is true, while "ee_1" and "[ee_74]" are false.
     */
    public static boolean containsKey(String key) {
        return TOKENS.containsKey(key);
    }

    /**
     * The text with every known token drawn as its emoji, 20dp square.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        // The builder copies the text, so spans go on a new object, and null comes back as an
        // empty Spannable.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text == null ? "" : text);
        // Converted once, outside the loop, since every emoji gets the same size.
        int size = DensityUtils.dp2px(context, 20);
        Matcher m = TOKEN.matcher(spannable);
        // setSpan changes no characters, so match positions stay valid while the loop keeps
        // searching the same builder.
        while (m.find()) {
            String name = TOKENS.get(m.group());
            if (name == null) continue;
            int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            // 0 means there is no drawable by that name in the app package, and the token is then
            // left as plain text.
            if (resId == 0) continue;
            Drawable d = context.getResources().getDrawable(resId);
            // ImageSpan draws and measures the drawable by its bounds, so each emoji is given a
            // fixed 20dp square here.
            d.setBounds(0, 0, size, size);
            // Covers exactly the token, for example characters 2 to 8 in "hi[ee_3]". The exclusive
            // flags keep text typed at either edge out of the span.
            spannable.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
