/*
 * Holds one goods card read from JSON. It includes title, picture, price string, height, area,
 * unit, shop type, bundle flag, commodity type, sold-out text and target params.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class GoodLikeCommodityData {
    @SerializedName("BLOCK_NO")
    public String blockNo;//绑定值
    @SerializedName("TITLE")
    public String title; //商品标题
    @SerializedName("PICTURE")
    public String picture;
    @SerializedName("PRICE")
    public String price;
    /**
     * A primitive double, so it stays 0.0 unless the response sets it.
     */
    @SerializedName("F_HEIGHT")
    public double fHeight;
    @SerializedName("AREA")
    public double area;
    @SerializedName("PRICE_UNIT")
    public String priceUnit;
    @SerializedName("SHOP_TYPE")
    public String shopType;
    @SerializedName("WindowParams")
    public WindowParams windowParams;
    @SerializedName("HasBundle")
    public boolean hasBoundle; //是否有套餐
    @SerializedName("COMMODITY_TYPE")
    public int commoditytype; //是否是直播商品
    @SerializedName("SOLDOUT_TEXT")
    public String soldoutText;

}
