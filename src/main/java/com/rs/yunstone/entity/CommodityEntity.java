/*
 * Gson model for one commodity card in a multi-type list. It maps upper-case JSON keys onto fields
 * and reports its view type from the TYPE value. Prices, areas and dimensions arrive as strings,
 * while ID and the picture size are ints.
 */
package com.rs.yunstone.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.rs.yunstone.model.WindowParams;

public class CommodityEntity implements MultiItemEntity {

    /**
     * TYPE : Product
     * ID : 263010
     * COMMODITY_TYPE : True
     * PRICE : 2000.00
     * AREA : 12.12
     * TITLE : 自营商5箱
     * PICTURE : /storage/product/图标02.jpg
     * ITEM_TYPE : 自营商
     * PRICE_UNIT : 元/平方，元/箱
     * PICTURE_HEIGHT : 200
     * PICTURE_WIDTH : 200
     * BLOCK_NO : FXX
     * F_HEIGHT : 111
     * F_WIDTH : 111
     * F_LENGTH : 111
     * TAGS : 密水,烟线,黑花
     */
    @SerializedName("TYPE")
    public String type;
    @SerializedName("ID")
    public int id;
    @SerializedName("COMMODITY_TYPE")
    public String commodityType;
    @SerializedName("PRICE")
    public String price;
    @SerializedName("AREA")
    public String area;
    @SerializedName("TITLE")
    public String title;
    @SerializedName("PICTURE")
    public String picture;
    /**
     * ITEM_TYPE is stored apart from TYPE, and only TYPE drives getItemType.
     */
    @SerializedName("ITEM_TYPE")
    public String itemType2;
    @SerializedName("PRICE_UNIT")
    public String priceUnit;
    @SerializedName("PICTURE_HEIGHT")
    public int pictureHeight;
    @SerializedName("PICTURE_WIDTH")
    public int pictureWidth;
    @SerializedName("BLOCK_NO")
    public String blockNo;
    @SerializedName("F_HEIGHT")
    public String fHeight;
    @SerializedName("F_WIDTH")
    public String fWidth;
    @SerializedName("F_LENGTH")
    public String fLength;
    @SerializedName("TAGS")
    public String tags;
    @SerializedName("WindowParams")
    public WindowParams windowParams;

    /**
     * Maps TYPE to a view type: "Commodity" gives 0 and "Product" gives 1. Anything else gives 2,
     * including a null TYPE or a different case such as "product", because equals is called on the
     * constant and is case-sensitive.
     */
    @Override
    public int getItemType() {
        if("Commodity".equals(type)){
            return 0;
        }else if("Product".equals(type)){
            return 1;
        }else{
            return 2;
        }
    }
}
