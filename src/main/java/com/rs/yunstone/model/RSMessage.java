/*
 * Single chat message between two users, filled by Gson (the id comes from the JSON key msgid) and
 * passable between Android components as a Parcelable. Only the fields from id through msgStatus
 * are parcelled, so after a round trip through a Parcel the sender and receiver names and avatar
 * fields come back null.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RSMessage implements Parcelable {

    @SerializedName("msgid")
    public int id;

    public String msgFrom;

    public String msgTo;

    public String msgContent;

    /**
     * text: 文字消息, picture: 图片消息
     */
    public String msgType;

    public String extraData;

    public String sendTime;

    /**
     * 0: 已经从服务端收到消息, 1: 服务端发送失败(服务端错误), 2: 接收方无法收到消息, 3: 接收放获取消息, 4: 对方已读消息
     */
    public int msgStatus;

    /**
     * 扩充字段
     */
    public String msgFromName;
    /**
     * Like msgFromName, this field and the two avatar fields below are not written by
     * writeToParcel.
     */
    public String msgToName;
    public String headpic_from;
    public String headpic_to;

    public RSMessage() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must match this order: int id, then six strings, then int
        // msgStatus.
        dest.writeInt(this.id);
        dest.writeString(this.msgFrom);
        dest.writeString(this.msgTo);
        dest.writeString(this.msgContent);
        dest.writeString(this.msgType);
        dest.writeString(this.extraData);
        dest.writeString(this.sendTime);
        dest.writeInt(this.msgStatus);
    }

    /**
     * Reads back exactly the eight values written above, leaving the extended name and avatar
     * fields unset.
     */
    protected RSMessage(Parcel in) {
        this.id = in.readInt();
        this.msgFrom = in.readString();
        this.msgTo = in.readString();
        this.msgContent = in.readString();
        this.msgType = in.readString();
        this.extraData = in.readString();
        this.sendTime = in.readString();
        this.msgStatus = in.readInt();
    }

    public static final Parcelable.Creator<RSMessage> CREATOR = new Parcelable.Creator<RSMessage>() {
        @Override
        public RSMessage createFromParcel(Parcel source) {
            return new RSMessage(source);
        }

        @Override
        public RSMessage[] newArray(int size) {
            return new RSMessage[size];
        }
    };
}
