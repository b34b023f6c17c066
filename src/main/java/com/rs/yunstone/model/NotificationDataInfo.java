/*
 * Notification message that Gson fills from upper-case JSON keys; windowParams holds the
 * MSG_EXTRAS value as a raw string, not as a parsed WindowParams.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class NotificationDataInfo {

    @SerializedName("CREATE_TIME")
    public String createTime;

    @SerializedName("MSG_CONTENT")
    public String content;

    @SerializedName("MSG_EXTRAS")
    public String windowParams;

    @SerializedName("USER_CODE")
    public String userCode;

    @SerializedName("MSG_TITLE")
    public String title;

}
