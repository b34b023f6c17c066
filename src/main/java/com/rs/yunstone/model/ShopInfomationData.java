/*
 * Shop display flag and level, both held as plain ints.
 */
package com.rs.yunstone.model;

public class ShopInfomationData {
    /**
     * 当前返回为 0或者1
     */
    public int shopIsShow;
    public int shopLevel;
}
