/*
 * Shop row for a multi-type list. getItemType returns itemType, which is 3 unless the int
 * constructor sets another value. The fields carry no SerializedName, so JSON keys must match the
 * field names. The Integer and Double fields can stay null when absent, while int fields default
 * to 0.
 */
package com.rs.yunstone.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ShopListData implements MultiItemEntity {
    public Integer creditScore;
    public List<ItemListDTO> itemList;
    public Integer shopLevel;
    public int shopRole;
    public WindowParams shopLink;
    public WindowParams shopEntry;
    public List<StoneLinkDTO> stones;
    public String shopLogo;
    public String shopName;
    public String description;
    public String address;
    public String mainProduct;
    public String shopVerify;
    public String createTime;
    public String officeCode;
    public int itemType = 3;
    // minCommodityType = 0 毛板 minCommodityType = 1 板材
    public int minCommodityType = 0;

    public ShopListData() {
    }

    /**
     * Builds a row of another item type; every other field stays at its default.
     */
    public ShopListData(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Stone preview entry with its picture, custom images, and the variety and color names.
     */
    public static class StoneLinkDTO {
        public String itemName;
        public String picture;
        public List<String> customImages;
        public String itemTypeString; // 商品品种名称
        public String itemColorString; // 商品颜色名称
    }

    public static class ShopLinkDTO {
    }

    public static class ItemListDTO {
        public String itemCode;
        public String itemName;
        public String itemCover;
        public String itemType;
        public String itemColor;
        public Double Area;
        public WindowParams stoneLink;// object 商品详情窗口参数
        public String officeCode;
        public List<String> images;
    }
}
