/*
 * Percent-encodes and decodes strings for URLs. One encode/decode pair uses UTF-8 and the other
 * the GBK charset held in ENCODE, while escapeQueryValue applies a minimal escape. The four encode
 * and decode methods turn null into an empty string, and print the stack trace and return an empty
 * string if the charset is unsupported.
 */
package com.rs.yunstone.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlUtil {
    private static final String ENCODE = "GBK";

    /**
     * UTF-8 counterpart of getURLEncoderString; URLEncoder also turns a space into +.
     */
    public static String getURLEncoderStringO(String str) {
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            result = URLEncoder.encode(str, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Escapes only %, & and # so a value stays one query parameter; everything else, Chinese text
     * included, goes as typed. null stays null.
     */
    public static String escapeQueryValue(String value) {
        // % is replaced first so the %26 and %23 produced afterwards are not escaped again, e.g.
        // a&b%c becomes a%26b%25c.
        return value == null ? null : value.replace("%", "%25").replace("&", "%26").replace("#", "%23");
    }

    public static String URLDecoderString(String str) {
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            result = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * URLDecoder
     */
    public static String getURLDecoderString(String str) {
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            // Decodes as GBK, so bytes that were encoded as UTF-8 come back as different
            // characters here.
            result = java.net.URLDecoder.decode(str, ENCODE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * URLEncoder
     */
    public static String getURLEncoderString(String str) {
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            result = java.net.URLEncoder.encode(str, ENCODE);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Prints the GBK encoding of a sample, then decodes the raw sample, which has no % or + and so
     * comes back unchanged.
     */
    public static void main(String[] args) {
        System.out.println(getURLEncoderString("测试1"));
        System.out.println(getURLDecoderString("测试1"));
    }
}
