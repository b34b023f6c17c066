/*
 * New-arrival item with an image path, a name and window parameters for opening it.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

/**
 * 新品上市
 */
public class SpotGoodsDataInfo {
    public String imgPath;
    public String itemName;
    @SerializedName("WindowParams")
    public WindowParams windowParams;
}
