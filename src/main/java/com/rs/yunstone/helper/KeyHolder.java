/*
 * Exposes one mutable static key string shared across the app.
 */
package com.rs.yunstone.helper;

public class KeyHolder {
    public static String KEY = "YOUR_ENCRYPTION_KEY";
}
