/*
 * Collects key/value pairs into a map and serializes them into a JSON request body. Null values
 * are skipped, so the key is left out rather than written as null. Every non-String value is
 * stored as its toString text, so the JSON object holds only string fields.
 */
package com.rs.yunstone.http

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

class JsonRequest {
    /**
     * mutableMapOf keeps insertion order, so the JSON keys follow the order in which they were
     * first added. Adding an existing key again overwrites its value.
     */
    private val element = mutableMapOf<String, Any>()

    constructor()

    constructor(key: String, value: String?) {
        if (value == null) return
        element[key] = value
    }

    constructor(key: String, value: Boolean?) {
        if (value == null) return
        element[key] = value.toString()
    }

    constructor(key: String, value: Char?) {
        if (value == null) return
        element[key] = value.toString()
    }

    constructor(key: String, value: Number?) {
        if (value == null) return
        element[key] = value.toString()
    }

    /**
     * Returns this for chaining. For example, JsonRequest("id", 5).addPair("ok", true).build()
     * sends {"id":"5","ok":"true"}.
     */
    fun addPair(key: String, value: String?): JsonRequest {
        if (value == null) return this
        element[key] = value
        return this
    }

    fun addPair(key: String, value: Boolean?): JsonRequest {
        if (value == null) return this
        element[key] = value.toString()
        return this
    }

    fun addPair(key: String, value: Number?): JsonRequest {
        if (value == null) return this
        element[key] = value.toString()
        return this
    }

    fun addPair(key: String, value: Char?): JsonRequest {
        if (value == null) return this
        element[key] = value.toString()
        return this
    }

    /**
     * Can be called more than once. Each call serializes the map as it is at that moment, using a
     * new Gson.
     */
    fun build(): RequestBody {
        val jsonStr = Gson().toJson(element)
        return RequestBody.create(MediaType.parse("application/json"), jsonStr)
    }
}
