/*
 * Holds one shared Gson that skips fields marked final, transient or static when it serializes and
 * deserializes.
 */
package com.rs.yunstone.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class GsonUtil {
    private static final Gson builder = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT,
            Modifier.STATIC).create();

    private GsonUtil() {
    }

    public static Gson getGson() {
        return builder;
    }
}
