/*
 * A followed shop parsed from JSON keys such as ShopId and ShopName, exposed through the
 * ICollections getters. The title and share title both return shopName, and the image is shopLogo.
 * getLinkData assembles the same values into a LinkData. The goods fields are parsed, but none of
 * these getters read them.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;
import com.rs.yunstone.R;
import com.rs.yunstone.app.App;
import com.rs.yunstone.http.PathUtil;

/**
 * 关注的商户实体对象
 */
public class ShopCollection implements ICollections {
    @SerializedName("ShopId")
    public int shopId;
    @SerializedName("ShopName")
    public String shopName;
    @SerializedName("ShopLogo")
    public String shopLogo;
    @SerializedName("GoodsCount")
    public int goodsCount;
    /**
     * 商户码，H5用
     */
    @SerializedName("OfficeCode")
    public String officeCode;
    @SerializedName("GoodsQty")
    public int goodsQty;
    @SerializedName("GoodsId")
    public int goodsId;
    @SerializedName("GoodsName")
    public String goodsName;
    @SerializedName("GoodsImage")
    public String goodsImage;
    @SerializedName("GoodsTitle")
    public String goodsTitle;
    @SerializedName("WindowParams")
    public WindowParams windowParams;

    @Override
    public String getTitle() {
        return shopName;
    }

    /**
     * Fills the commodity_number string resource with goodsCount, so it needs App.mContext to be
     * set and a format placeholder that takes an int.
     */
    @Override
    public String getSubTitle() {
        return String.format(App.mContext.getString(R.string.commodity_number), goodsCount);
    }

    @Override
    public String getImagePath() {
        return shopLogo;
    }

    @Override
    public WindowParams getWindowParams() {
        return windowParams;
    }

    @Override
    public String getShareTitle() {
        return shopName;
    }

    @Override
    public LinkData getLinkData() {
        // Creates a fresh LinkData on each call. previewUrl goes through PathUtil.getUrl, while
        // the title and subtitle reuse the values the getters return.
        LinkData linkData = new LinkData();
        linkData.windowParams = windowParams;
        linkData.title = shopName;
        linkData.previewUrl = PathUtil.getUrl(getImagePath());
        linkData.subTitle = getSubTitle();
        return linkData;
    }

}
