/*
 * Login response payload: a result code and message, the logged-in user, a token, and the messages
 * queued while offline.
 */
package com.rs.yunstone.message.bodys;

import com.rs.yunstone.message.models.LsMessage;
import com.rs.yunstone.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录响应消息载体
 */
public class LoginRespBody extends BaseBody {
	public String				code;
	public String				msg;
	public User					sysUserEntity;
	public String				token;
	public List<P2PRespBody>	offLineList;	//离线消息

	public List<LsMessage> getOfflineMessages() {
		List<LsMessage> messages = new ArrayList<LsMessage>();
		// Each offline item is converted and saved by change(). A failed contact lookup adds null
		// to the list, and a null offLineList throws NullPointerException.
		for (P2PRespBody desResp : offLineList) {
			messages.add(desResp.change());
		}
		return messages;
	}
}
