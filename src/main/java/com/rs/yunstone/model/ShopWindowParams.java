/*
 * Shop entry flags plus the window parameters for opening the shop page and the shop order page,
 * parsed from JSON.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class ShopWindowParams {

    /**
     * 是否已开通商户页面
     */
    @SerializedName("IsHaveSelfShop")
    public boolean hasShop;
    @SerializedName("IsShow")
    public boolean IsShow; // 是否开通，是否显示商户窗口入口
    @SerializedName("ShopWinPars")
    public WindowParams shopParams; // 商户窗口参数
    @SerializedName("OrderWinPars")
    public WindowParams orderParams; // 商户订单窗口参数

}
