/*
 * Plain unread counters per category: buy and sell orders, push messages, events, activities and
 * content.
 */
package com.rs.yunstone.model;

public class UnReadCounts {
    public int buyOrderUnreadCount;
    public int sellOrderUnreadCount;
    public int pushMsgUnreadCount;
    public int eventUnreadCount;
    public int activityUnreadCount;
    public int contentUnreadCount;
}
