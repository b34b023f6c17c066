// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): only what this app calls.
package com.qiyukf.unicorn.api;

/** The signed-in user that customer service sees: an id and a JSON text of user details. */
public class YSFUserInfo {
    public String userId;
    public String data;
}
