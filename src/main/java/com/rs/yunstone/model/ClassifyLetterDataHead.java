/*
 * Carries the ID and name of one top-level classification, read from the ITEM_NO and ITEM_NAME
 * keys.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class ClassifyLetterDataHead {
    @SerializedName("ITEM_NO")
    public String itemNo; //大分类ID
    @SerializedName("ITEM_NAME")
    public String itemName; //大分类名称

    public  ClassifyLetterDataHead(){}

}
