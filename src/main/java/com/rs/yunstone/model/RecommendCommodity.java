/*
 * Recommended commodity parsed from upper-case JSON keys, which getLinkData turns into a LinkData.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;
import com.rs.yunstone.R;
import com.rs.yunstone.app.App;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.util.NumberUtil;

public class RecommendCommodity {
    @SerializedName("BLOCK_NO")
    public String blockId;
    @SerializedName("PICTURE")
    public String imgUrl;
    @SerializedName("QTY")
    public int pieceQty;
    @SerializedName("TIE_QTY")
    public int tieQty;
    @SerializedName("ITEM_NAME")
    public String commodityName;
    @SerializedName("PRICE")
    public double price;
    @SerializedName("AREA")
    public double area;
    @SerializedName("COMMODITY_TYPE")
    public int commoditytype;
    @SerializedName("WinPars")
    public WindowParams windowParams;

    /**
     * Builds a new LinkData on each call. The title is commodityName, and the subtitle fills the
     * recommend_commodity_sub_title format with blockId, tieQty, pieceQty, then area and price
     * through NumberUtil.stringValue with 2 and 0. The argument order must match the placeholders
     * in that resource. previewUrl comes from PathUtil.getUrl(imgUrl), and windowParams is passed
     * by reference. It reads App.mContext, so that must be set first.
     */
    public LinkData getLinkData() {
        LinkData linkData = new LinkData();
        linkData.title = commodityName;
        linkData.subTitle = String.format(App.mContext.getString(R.string.recommend_commodity_sub_title),
                blockId, tieQty, pieceQty,  NumberUtil.stringValue(area, 2), NumberUtil.stringValue(price, 0));
        linkData.previewUrl = PathUtil.getUrl(imgUrl);
        linkData.windowParams = windowParams;
        return linkData;
    }
}
