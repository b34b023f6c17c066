/*
 * Login reply holding a login key and a message code read from JSON.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class LoginStatus {

    @SerializedName("LoginKey")
    public String loginKey;
    @SerializedName("MsgCode")
    public String msgCode;
}
