/*
 * Special-offer item parsed from upper-case keys. The price is kept as text, and the window
 * parameters are matched by the field name WindowParams.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

/**
 * 优惠活动
 */
public class SpCommodityDataInfo {
    @SerializedName("TITLE")
    public String title;
    @SerializedName("SUB_TITLE")
    public String subTitle;
    @SerializedName("PICTURE")
    public String picture;// 原图
    @SerializedName("PRICE")
    public String price;// 单价
    /**
     * 后台获取
     */
    public WindowParams WindowParams; // object 窗口参数
}
