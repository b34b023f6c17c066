/*
 * Converts a received point-to-point message into a saved LsMessage. change() resolves both user
 * ids to contacts, copies names, photos, type, text and extra data, records the server id, sets
 * status 3 and saves the message. It returns null if a contact is missing or the lookup throws
 * IOException.
 */
package com.rs.yunstone.message.bodys;

import com.rs.yunstone.message.models.LsContact;
import com.rs.yunstone.message.models.LsMessage;

import java.io.IOException;

/**
 * 点对点响应消息载体
 */
public class P2PRespBody extends BaseBody {
	public String serviceRecordId;//必填 消息的ID
	public String fromUserid;//必填  点对点消息发送方用户userid
	public String toUserid;//必填 点对点消息接收方用户userid
	public String text;//必填消息体，如果是文本类型，那么该参数就是消息文本，其他情况为图片或者文件对应的地址
	public String msgType;//必填 消息类型
	public String chatExtra;//非必填 附加信息

	public LsMessage change() {
		try {
			// Integer.valueOf throws NumberFormatException for a null or non-numeric id. Only
			// IOException is caught, so that exception reaches the caller.
			LsContact to = LsContact.getContact(Integer.valueOf(toUserid));
			LsContact from = LsContact.getContact(Integer.valueOf(fromUserid));
			if (to == null || from == null) {
				return null;
			}
			LsMessage message = new LsMessage();
			message.chatExtra = chatExtra;
			message.chatType = msgType;
			message.msgContent = text;
			// serviceRecordId must also be numeric; "57" is stored as 57.
			message.serverId = Integer.valueOf(serviceRecordId);
			message.msgFrom = fromUserid;
			message.msgFromName = from.userName;
			message.headpic_from = from.userPhoto;
			message.msgTo = toUserid;
			message.msgToName = to.userName;
			message.headpic_to = to.userPhoto;
			message.setMsgStatus(3);
			message.chatTime = "/Date(" + sendTime + ")/";
			message.save();
			return message;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
