/*
 * Generic response envelope for capitalized JSON keys: a success flag, a typed Data payload, a
 * message code and text, and a Key.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class BaseResult<T> {
    @SerializedName("Result")
    public boolean result;

    @SerializedName("Data")
    public T data;

    @SerializedName("MSG_CODE")
    public String errorCode;

    @SerializedName("MSG_CONTENT")
    public String errorMessage;

    @SerializedName("Key")
    public String key;
}
