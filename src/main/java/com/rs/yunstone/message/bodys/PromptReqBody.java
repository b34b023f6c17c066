package com.rs.yunstone.message.bodys;

/**
 * 智能服务请求载体
 */
public class PromptReqBody extends BaseBody {
	/**
	 * 必填,目前为智能服务的userid
	 */
	public String	toUserid;
	/**
	 * 必填，提问文本
	 */
	public String	text;
}
