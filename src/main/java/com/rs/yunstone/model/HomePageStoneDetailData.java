/*
 * Holds one stone item for a multi-type list and keeps the int view type separate from the JSON
 * item fields.
 */
package com.rs.yunstone.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class HomePageStoneDetailData implements MultiItemEntity {

    public int type;

    @SerializedName("itemName")
    public String itemName;
    @SerializedName("itemCode")
    public String itemCode;
    @SerializedName("itemType")
    public String itemType;      //类型（SYC、BAL、WSM、XZS、XZB、CA、PC、UA、OTHER）
    @SerializedName("area")
    public double area;      //商品面积
    @SerializedName("itemColor")
    public String itemColor;  //颜色
    @SerializedName("itemCover")
    public String itemCover;    //显示封面


    @SerializedName("windowParams")
    public WindowParams windowParams;



    /**
     * Returns the int set through setType, which MultiItemEntity adapters use to pick a layout; it
     * is not the string itemType.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Returns this, so the type can be set in a chain, for example item.setType(1) passed straight
     * into a list.
     */
    public HomePageStoneDetailData setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Exposes the string itemType under another name, since getItemType already returns the int
     * view type.
     */
    public String getDataItemType(){
        return itemType;
    }


}
