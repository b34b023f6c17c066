/*
 * Goods item that Gson fills from upper-case JSON keys such as ITEM_NAME and AREA, plus a nested
 * WindowParams object.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class BigMarketItemData {
    @SerializedName("ITEM_NAME")
    public String name;

    @SerializedName("AREA")
    public double area;

    @SerializedName("ITEM_CODE")
    public String code;

    @SerializedName("WindowParams")
    public WindowParams windowParams;
}
