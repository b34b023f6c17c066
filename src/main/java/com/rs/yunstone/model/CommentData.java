/*
 * Describes one stored message record: category, title, content, extras, foreign key, status and
 * type, plus the codes of the owning shop and user. It is Serializable.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentData implements Serializable {
    @SerializedName("CATEGORY")
    public String category;//:	分类,
    @SerializedName("CREATE_TIME")
    public String createTime;//:	创建时间,
    /**
     * A boxed Integer, so it stays null unless a value is set, rather than defaulting to 0.
     */
    @SerializedName("ID")
    public Integer id;//:	ID,
    @SerializedName("MSG_CONTENT")
    public String msgContent;//:	消息内容,
    @SerializedName("MSG_EXTRAS")
    public String msgExtras;//:	其他绑定值,
    @SerializedName("MSG_OUTKEY")
    public String msgOutkey;//:	外键,
    @SerializedName("MSG_STATUS")
    public String msgStatus;//:	状态(0未发送/未读，1已发送/已读,
    @SerializedName("MSG_TITLE")
    public String msgTitle;//:	消息标题,
    @SerializedName("MSG_TYPE")
    public String msgType;//:	消息类型(0:系统消息、1:社区消息,
    @SerializedName("OFFICE_CODE")
    public String officeCode;//:	店铺CODE,
    @SerializedName("USER_CODE")
    public String userCode;//	用户CODE,

    public CommentData(){}

}
