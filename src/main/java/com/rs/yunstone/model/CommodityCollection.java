/*
 * Adapts a collected goods entry to ICollections. The shop name becomes the title, the goods name
 * becomes both the subtitle and the share title, and the goods image becomes the image path.
 * getLinkData packs these same values into a LinkData for sharing.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;
import com.rs.yunstone.http.PathUtil;

/**
 * 商品收藏
 */

public class CommodityCollection implements ICollections {
    @SerializedName("ShopName")
    public String shopName; //商家名称
    @SerializedName("ShopLogo")
    public String shopLogo; //商家logo
    @SerializedName("ShopId")
    public int shopId;
    @SerializedName("GoodsName")
    public String goodsName; //商品名称
    @SerializedName("GoodsImage")
    public String goodsImage; //商品logo
    @SerializedName("GoodsCount")
    public int goodsCount; //商品数量
    @SerializedName("GoodsId")
    public int goodsId; //商品ID
    @SerializedName("WindowParams")
    public WindowParams windowParams;
    @SerializedName("GoodsTitle")
    public String goodsTitle;
    @SerializedName("GoodsQty")
    public int goodsQty;
    @SerializedName("OfficeCode")
    public String officeCode;

    @Override
    public String getTitle() {
        return shopName;
    }

    @Override
    public String getSubTitle() {
        return goodsName;
    }

    @Override
    public String getImagePath() {
        return goodsImage;
    }

    @Override
    public WindowParams getWindowParams() {
        return windowParams;
    }

    @Override
    public String getShareTitle() {
        return goodsName;
    }

    /**
     * Builds a new LinkData on every call and passes the image path through PathUtil.getUrl. The
     * subtitle wraps the shop name in 【】 ahead of the goods name, so shop "A" and goods "B" give
     * "【A】B". A null shop name appears as the text "null".
     */
    @Override
    public LinkData getLinkData() {
        LinkData linkData = new LinkData();
        linkData.windowParams = windowParams;
        linkData.title = goodsName;
        linkData.previewUrl = PathUtil.getUrl(getImagePath());
        linkData.subTitle = "【" + shopName + "】" + goodsName;
        return linkData;
    }
}
