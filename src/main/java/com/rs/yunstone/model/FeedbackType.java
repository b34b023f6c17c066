/*
 * Describes one feedback type entry read from JSON: ID, type ID, code, value, REC number, deletion
 * flag, and creation time and user. Several fields keep their upper-case names as they stand.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class FeedbackType {
    @SerializedName("BAS_CODE_TYPE_ID")
    public int basCodeTypeId;
    @SerializedName("CODE")
    public String code;
    @SerializedName("CREATE_TIME")
    public String CREATETIME;
    @SerializedName("CREATE_USER")
    public String CREATEUSER;
    @SerializedName("ID")
    public int id;
    @SerializedName("IS_DEL")
    public boolean ISDEL;
    @SerializedName("REC")
    public int rec;
    @SerializedName("VALUE")
    public String value;

}
