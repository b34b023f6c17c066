/*
 * Converts a server response carrying a sender, a receiver and text into a stored incoming text
 * chat message. change() looks up both users as contacts and copies their names and photos into a
 * new LsMessage, which it saves with status 3. It returns null when either contact is missing or
 * the lookup throws IOException.
 */
package com.rs.yunstone.message.bodys;

import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.message.models.LsContact;
import com.rs.yunstone.message.models.LsMessage;

import java.io.IOException;

/**
 * 关闭智能服务响应消息载体
 */
public class ClosePromptRespBody extends BaseBody {
	public String	fromUserid;
	public String	toUserid;
	public String	text;

	public LsMessage change() {
		try {
			// 未指定接收方时按当前用户查找联系人
			String toUserid = this.toUserid == null ? UserHelper.get().getUser().id + "" : this.toUserid;
			LsContact to = LsContact.getContact(Integer.valueOf(toUserid));
			LsContact from = LsContact.getContact(Integer.valueOf(fromUserid));
			if (to == null || from == null) {
				return null;
			}
			LsMessage message = new LsMessage();
			message.chatExtra = "";
			message.chatType = "Text";
			message.msgContent = text;
			// A serverId of -1 is used because this body carries no record id, unlike P2PRespBody.
			message.serverId = -1;
			message.msgFrom = fromUserid;
			message.msgFromName = from.userName;
			message.headpic_from = from.userPhoto;
			message.msgTo = toUserid;
			message.msgToName = to.userName;
			message.headpic_to = to.userPhoto;
			message.setMsgStatus(3);
			// The timestamp is wrapped as "/Date(millis)/"; for example, sendTime 1234 gives
			// "/Date(1234)/".
			message.chatTime = "/Date(" + sendTime + ")/";
			message.save();
			return message;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
