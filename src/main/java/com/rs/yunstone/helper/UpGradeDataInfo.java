/*
 * Gson model of one app-upgrade record; each @SerializedName maps an upper-case JSON key to a
 * field, and keys absent from the JSON leave the field at its Java default of 0 or null.
 */
package com.rs.yunstone.helper;

import com.google.gson.annotations.SerializedName;

public class UpGradeDataInfo {

    @SerializedName("ID")
    public int id;
    @SerializedName("VERSION_NAME")
    public String versionName;
    @SerializedName("VERSION_CODE")
    public int versionCode;
    @SerializedName("UPDATE_MODE")
    public int updateMode;
    @SerializedName("URL")
    public String url;
    @SerializedName("REMARK")
    public String remark;
    @SerializedName("CREATE_DATE")
    public String createDate;
    @SerializedName("CREATE_USER")
    public String createUser;
    @SerializedName("LENGTH")
    public int length;
    @SerializedName("APP_TYPE")
    public int appType;//	系统类型1.安卓2.IOS
}
