/*
 * Chat list entry for one conversation partner, holding the partner's name and avatar, a summary
 * of the last message, a new-message flag, the latest RSMessage and a shop WindowParams. It
 * implements Parcelable so it can be passed between Android components; writeToParcel and the
 * Parcel constructor have to write and read the fields in the same order.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RSChat implements Parcelable {

    /**
     * 聊天目标
     */
    public String chatTo;

    /**
     * 对方头像
     */
    public String chatAvator;

    /**
     * 对方名称
     */
    public String chatTitle;

    /**
     * 最后一条消息内容
     */
    public String chatContent;

    /**
     * 最后一条消息的时间
     */
    public String chatDate;

    /**
     * 0：没有新消息，1：有新消息
     */
    public int hasNewMessage;

    /**
     * 最新一条聊天消息
     */
    public RSMessage lastMessage;

    /**
     * Written as a nested Parcelable, so WindowParams has to implement Parcelable itself.
     */
    public WindowParams shopWindowParams;

    public RSChat() {
    }

    public RSChat(String chatTo) {
        this.chatTo = chatTo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout, and the Parcel constructor reads fields back in exactly
        // this order, so a new field must be added at the same position in both.
        dest.writeString(this.chatTo);
        dest.writeString(this.chatAvator);
        dest.writeString(this.chatTitle);
        dest.writeString(this.chatContent);
        dest.writeString(this.chatDate);
        dest.writeInt(this.hasNewMessage);
        // writeParcelable also records the class name, so a null lastMessage or shopWindowParams
        // is allowed and reads back as null.
        dest.writeParcelable(this.lastMessage, flags);
        dest.writeParcelable(this.shopWindowParams, flags);
    }

    protected RSChat(Parcel in) {
        this.chatTo = in.readString();
        this.chatAvator = in.readString();
        this.chatTitle = in.readString();
        this.chatContent = in.readString();
        this.chatDate = in.readString();
        this.hasNewMessage = in.readInt();
        // The nested types' class loaders are passed so that readParcelable can locate their
        // CREATOR fields.
        this.lastMessage = in.readParcelable(RSMessage.class.getClassLoader());
        this.shopWindowParams = in.readParcelable(WindowParams.class.getClassLoader());
    }

    /**
     * Android requires this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<RSChat> CREATOR = new Parcelable.Creator<RSChat>() {
        @Override
        public RSChat createFromParcel(Parcel source) {
            return new RSChat(source);
        }

        @Override
        public RSChat[] newArray(int size) {
            return new RSChat[size];
        }
    };
}
