package com.rs.yunstone.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class StringUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private StringUtils() {
    }

    /**
     * Asks the image server for a picture scaled to the given pixel size by adding height and
     * width query arguments. An empty url is returned as it is.
     */
    public static String getUrlWithArgs(String url, int height, int width) {
        if (TextUtils.isEmpty(url)) return url;
        return url + (url.contains("?") ? "&" : "?") + "height=" + height + "&width=" + width;
    }

    /**
     * Removes one level of backslash escaping, e.g. {\"a\":\"b\"} becomes {"a":"b"} and \\ becomes
     * \. Null stays null.
     */
    public static String replaceEscapeCharacter(String str) {
        if (str == null) return null;
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '\\' && i + 1 < str.length()) {
                c = str.charAt(++i);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * True when every argument is null or whitespace only.
     */
    public static boolean isAllBlank(CharSequence... strs) {
        if (strs == null) return true;
        for (CharSequence s : strs) {
            if (s != null && s.toString().trim().length() > 0) return false;
        }
        return true;
    }

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
