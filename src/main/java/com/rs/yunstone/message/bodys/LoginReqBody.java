/*
 * Login request payload holding the login name, password and user type.
 */
package com.rs.yunstone.message.bodys;

/**
 * 登录请求载体
 */
public class LoginReqBody extends BaseBody {
	public String	loginname;
	public String	password;
	public String	userType;
}
