/*
 * Gson model of one task record read from upper-case JSON keys, carrying create and update audit
 * fields, target user and office codes, message content, and the TaskButtonDataInfo buttons nested
 * under TASK_BTNS.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskDataInfo {
    @SerializedName("STATUS")
   public String status;
    @SerializedName("ACTIVITY_EXTRAS")
    public String activityExtras;
    @SerializedName("UPDATE_TIME")
    public String updateTime;
    @SerializedName("UPDATE_USER")
    public String updateUser;
    @SerializedName("CREATE_TIME")
    public String createTime;
    @SerializedName("CREATE_USER")
    public String createUser;
    @SerializedName("TARGET_USER_CODE")
    public String targetUserCode;
    @SerializedName("TARGET_OFFICE_CODE")
    public String targetOfficeCode;
    @SerializedName("OFFICE_CODE")
    public String officeCode;
    @SerializedName("ACTIVITY_TYPE")
    public String activityType;
    @SerializedName("MSG_CONTENT")
    public String msgContent;
    @SerializedName("TITLE")
    public String title;
    /**
     * ID and REC are primitive ints, so a record missing either key leaves the field at 0 rather
     * than null.
     */
    @SerializedName("ID")
    public int id;
    @SerializedName("REC")
    public int rec;
    @SerializedName("TASK_BTNS")
    public List<TaskButtonDataInfo> btns;
}
