/*
 * Holds the display fields of one goods card and formats its price string for display.
 */
package com.rs.yunstone.model;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CommodityDataInfo{
    @SerializedName("TITLE")
    public String title; //商品详情
    @SerializedName("SUB_TITLE")
    public String subTitle; // 标题
    @SerializedName("PICTURE")
    public String picture;
    @SerializedName("PRICE")
    public String price;
    @SerializedName("HEIGHT")
    public String ply; //厚度
    @SerializedName("HasBundle")
    public boolean hasBundle; //是否是套餐
    @SerializedName("COMMODITY_TYPE")
    public int commoditytype; //商品分类
    @SerializedName("SOLDOUT_TEXT")
    public String soldoutText;
    public WindowParams WindowParams;


    /**
     * A null or empty price gives an empty string. A price that starts with * is returned
     * unchanged. Any other price gets a space after its first character, so "$99" becomes "$ 99",
     * wrapped in a SpannableStringBuilder.
     */
    public CharSequence getFormatPrice(){
        if(TextUtils.isEmpty(price)){
            return "";
        }
        String unit = price.substring(0, 1);
        if(unit.equals("*")){
            return price;
        }
        return new SpannableStringBuilder(unit + " " + price.substring(1));
    }
}
