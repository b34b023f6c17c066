/*
 * Same envelope shape as BaseResult but read from lowercase keys result, data, code and msg; only
 * Key stays capitalized.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class BaseResultForOem<T> {
    @SerializedName("result")
    public boolean result;

    @SerializedName("data")
    public T data;

    @SerializedName("code")
    public String errorCode;

    @SerializedName("msg")
    public String errorMessage;

    @SerializedName("Key")
    public String key;
}
