/*
 * Holds a shop's logo, name and target params for one list entry.
 */
package com.rs.yunstone.model;

/**
 * 好石优选列表
 */

public class GoodShopData {
    public String shopLogo;
    public String shopName;
    public WindowParams WindowParams;

    public GoodShopData(){}
}
