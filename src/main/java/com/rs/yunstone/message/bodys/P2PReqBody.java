/*
 * Outgoing point-to-point chat payload that can pass between Android components as a Parcel.
 * getMessage() turns it into a local LsMessage for display: the current user fills the sender
 * side, and the message is given status 1 and is not saved. Parcel writing and reading must keep
 * the same field order, including the inherited sendTime.
 */
package com.rs.yunstone.message.bodys;

import android.os.Parcel;
import android.os.Parcelable;

import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.message.models.LsMessage;
import com.rs.yunstone.model.User;

/**
 * 点对点请求消息载体
 */
public class P2PReqBody extends BaseBody implements Parcelable {
	/**
	 * 必填 消息接收用户userid
	 */
	public String	toUserid;
	/**
	 * 必填 消息类型
	 */
	public String	msgType;
	/**
	 * 必填 消息体，如果是文本类型，那么该参数就是消息文本，其他情况为图片或者文件对应的地址
	 */
	public String	text;
	/**
	 * 非必填 附加信息
	 */
	public String	chatExtra;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is toUserid, msgType, text, chatExtra, then sendTime. The Parcel
		// constructor reads in this exact order, so reordering either side shifts every value.
		dest.writeString(this.toUserid);
		dest.writeString(this.msgType);
		dest.writeString(this.text);
		dest.writeString(this.chatExtra);
		dest.writeLong(this.sendTime);
	}

	public P2PReqBody() {}

	/**
	 * Restores sendTime from the parcel, replacing the creation-time default that the field
	 * initializer has already set.
	 */
	protected P2PReqBody(Parcel in) {
		this.toUserid = in.readString();
		this.msgType = in.readString();
		this.text = in.readString();
		this.chatExtra = in.readString();
		this.sendTime = in.readLong();
	}

	/**
	 * Android rebuilds instances through this static field named CREATOR, so it must keep that
	 * name.
	 */
	public static final Parcelable.Creator<P2PReqBody> CREATOR = new Parcelable.Creator<P2PReqBody>() {
		@Override
		public P2PReqBody createFromParcel(Parcel source) {
			return new P2PReqBody(source);
		}

		@Override
		public P2PReqBody[] newArray(int size) {
			return new P2PReqBody[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * 获取消息
	 */
	public LsMessage getMessage() {
		// The sender name and photo are set only while a user is logged in; otherwise they stay
		// unset. Unlike the response bodies, this message is not saved here.
		User user = UserHelper.get().getUser();
		LsMessage message = new LsMessage();
		message.msgContent = text;
		message.msgTo = toUserid;
		message.chatType = msgType;
		message.setMsgStatus(1);
		if (user != null) {
			message.msgFromName = user.userName;
			message.headpic_from = user.userPhoto;
		}
		// For example, sendTime 1234 becomes "/Date(1234)/", the same format the response bodies
		// use.
		message.chatTime = "/Date(" + sendTime + ")/";
		message.chatExtra = chatExtra;
		return message;
	}
}
