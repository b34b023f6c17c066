/*
 * Gson model for a check reply: a Result flag plus Msg text.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class CheckWechatBindPhoneInfo {

    @SerializedName("Result")
    public boolean result;
    @SerializedName("Msg")
    public String msg;
}
