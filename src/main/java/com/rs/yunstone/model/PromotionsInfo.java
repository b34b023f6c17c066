/*
 * Gson-bound record for one promotion entry, mapping upper-case response keys such as TITLE and
 * PRICE onto fields; the price is kept as text.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

/**
 * 优惠活动
 */
public class PromotionsInfo {
    @SerializedName("TITLE")
    public String title;
    @SerializedName("PICTURE")
    public String picture;// 原图
    @SerializedName("PRICE")
    public String price;// 单价
    @SerializedName("ORIG_PIECES")
    public String origPrice;// 单价
    @SerializedName("SOLDOUT_TEXT")
    public String soldoutText;
    public WindowParams WindowParams; // object 窗口参数
}
