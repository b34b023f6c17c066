/*
 * Recommended-item record parsed from uppercase JSON keys. It holds the item type, block number,
 * size figures, price text, picture, titles, sold-out text and a nested WindowParams.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class AdviceCommodityData {
    @SerializedName("WindowParams")
    public WindowParams windowParams;
    @SerializedName("COMMODITY_TYPE")
    public int commoditytype;
    @SerializedName("BLOCK_NO")
    public String blockNo;
    /**
     * F_HEIGHT, AREA and HEIGHT are parsed as doubles and become 0.0 when the key is missing.
     */
    @SerializedName("F_HEIGHT")
    public double fHeight;
    @SerializedName("AREA")
    public double area;
    @SerializedName("HEIGHT")
    public double height;
    /**
     * PRICE is kept as a string, so the server's text is shown unchanged rather than parsed as a
     * number.
     */
    @SerializedName("PRICE")
    public String price;
    @SerializedName("PICTURE")
    public String picture;
    @SerializedName("SHOP_TYPE")
    public String shopType;
    @SerializedName("SUB_TITLE")
    public String subTitle;
    @SerializedName("TITLE")
    public String title;
    @SerializedName("SOLDOUT_TEXT")
    public String soldoutText;
}
