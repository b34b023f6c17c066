/*
 * Message exchanged over the socket connection, parsed from keys such as MsgType and Content. The
 * constants give the values expected in msgType and handShake.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

/**
 * Socket数据实体对象
 */
public class SocketMessage {
    /**
     * Values compared against msgType.
     */
    public static final String TYPE_LOGIN = "Login";
    public static final String TYPE_CHAT = "ReceiveChatMsg";// 聊天信息

    /**
     * Values for handShake during connection setup.
     */
    public static final String SHAKE_REQUEST = "Request";
    public static final String SHAKE_RESPONSE = "Response";
    public static final String SHAKE_END = "End";
    /**
     * 消息类型
     */
    @SerializedName("MsgType")
    public String msgType;
    /**
     * 用户Id
     */
    @SerializedName("LinkId")
    public String linkId;
    @SerializedName("MsgId")
    public String msgId;
    /**
     * 消息标题
     */
    @SerializedName("Title")
    public String title;
    /**
     * 消息内容
     */
    @SerializedName("Content")
    public String content;
    /**
     * 附加数据
     */
    @SerializedName("ExtraData")
    public String extra;
    /**
     * 握手消息，在连接初始化时使用:Request、Response、End
     */
    @SerializedName("Handshake")
    public String handShake;
}
