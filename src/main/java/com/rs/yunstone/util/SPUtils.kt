package com.rs.yunstone.util

import android.content.Context

/**
 * All app settings in one SharedPreferences file. A value is read back with the type of the
 * default passed to get, so put and get must use the same type for a key.
 */
object SPUtils {

    @JvmStatic
    fun put(context: Context?, key: String, value: Any?) {
        val editor = prefs(context).edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            // null removes the key, so a later get returns the default.
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }

    @JvmStatic
    operator fun <T> get(context: Context?, key: String, defaultObject: T): Any? {
        val sp = prefs(context)
        return when (defaultObject) {
            is String -> sp.getString(key, defaultObject)
            is Int -> sp.getInt(key, defaultObject)
            is Boolean -> sp.getBoolean(key, defaultObject)
            is Long -> sp.getLong(key, defaultObject)
            is Float -> sp.getFloat(key, defaultObject)
            else -> sp.getString(key, null) ?: defaultObject
        }
    }

    private fun prefs(context: Context?) =
        context!!.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
