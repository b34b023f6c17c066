/*
 * Gson model for one item of the head commodity list, mapped from upper-case keys. On top of the
 * sample fields below, it carries window parameters, a sold-out text and a height.
 */
package com.rs.yunstone.entity;

import com.google.gson.annotations.SerializedName;
import com.rs.yunstone.model.WindowParams;

public class TodayEntity {
    /**
     * PRICE : 88
     * AREA : null
     * TITLE : 印度黑A级
     * PICTURE : /storage/2017/03/11/2017031101130371470.png
     * SHOP_TYPE : th
     * PRICE_UNIT : 元/平
     * BLOCK_NO : null
     */

    @SerializedName("PRICE")
    public String price;
    /**
     * A boxed Double, so a null AREA, as in the sample, stays null rather than becoming 0.
     */
    @SerializedName("AREA")
    public Double area;
    @SerializedName("TITLE")
    public String title;
    @SerializedName("PICTURE")
    public String picture;
    @SerializedName("SHOP_TYPE")
    public String shopType;
    @SerializedName("PRICE_UNIT")
    public String priceUnit;
    @SerializedName("BLOCK_NO")
    public String blockNo;
    @SerializedName("WindowParams")
    public WindowParams windowParams;

    @SerializedName("SOLDOUT_TEXT")
    public String soldOutText;

    /**
     * F_HEIGHT is an int here, while CommodityEntity keeps the same key as a String.
     */
    @SerializedName("F_HEIGHT")
    public int fHeight;
}
