/*
 * Live-shot stone listing with image path, price, block number, item name and window parameters.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class LiveShootData {
    public String imgPath;
    public String price;
    public String blockNo;
    public String itemName;
    @SerializedName("WindowParams")
    public WindowParams windowParams;
}
