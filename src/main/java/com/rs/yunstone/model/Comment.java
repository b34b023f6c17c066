/*
 * Holds a message's action, content, type and sub-type under the message_* JSON keys. It is
 * Serializable, so the whole object can be stored or passed as one.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment implements Serializable {
    @SerializedName("message_action")
    public String messageAction;; //:	"hjghghjgh",	//消息动作
    @SerializedName("message_content")
    public String messageContent; //:	"今天几号星期几",	//内容
    @SerializedName("message_type")
    public String messageType;; //:	"custom",	//消息类型
    @SerializedName("message_sub_type")
    public String messageSubType; //:	""	//消息子类型

}
