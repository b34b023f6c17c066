/*
 * Generic response envelope with a success flag, message, message code, key and a payload of type
 * T. T must be given to Gson as a full generic type when parsing.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

/**
 * http接口返回实体对象
 */
public class Result<T> {
    @SerializedName("Result")
    public boolean result;
    @SerializedName("Msg")
    public String msg;
    @SerializedName("MsgCode")
    public String msgCode;
    @SerializedName("Key")
    public String key;
    @SerializedName("Data")
    public T data;
}
