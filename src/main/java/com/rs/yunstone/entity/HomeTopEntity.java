/*
 * Gson model grouping the shops, banners and quotation blocks, each read from its lowercase key.
 */
package com.rs.yunstone.entity;

import com.google.gson.annotations.SerializedName;

public class HomeTopEntity {

    @SerializedName("shops")
    public ShopsWrapEntity shops;

    @SerializedName("banners")
    public BannerEntity banners;//banner

    @SerializedName("quotation")
    public QuotationEntity quotation;
}
