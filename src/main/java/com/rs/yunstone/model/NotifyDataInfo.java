/*
 * Notification message read from JSON: user code, title, content, an extras string, an action type
 * with its window parameters and hint, chat parameters and creation time.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class NotifyDataInfo {
    @SerializedName("USER_CODE")
    public String userCode;
    @SerializedName("MSG_TITLE")
    public String title;
    @SerializedName("MSG_CONTENT")
    public String content;
    @SerializedName("MSG_EXTRAS")
    public String windowParams;
    @SerializedName("ACTION_TYPE")
    public String actionType;
    @SerializedName("ACTION_PARAMS")
    public WindowParams actionParams;
    @SerializedName("ACTION_HINT")
    public String actionHint;
    @SerializedName("CHAT_PARAMS ")
    public ChatParams chatParams;
    @SerializedName("CREATE_TIME")
    public String createTime;

    /**
     * Integer chat target and its title.
     */
    public static class ChatParams {
        public int chatTo;
        public String chatTitle;
    }

}
