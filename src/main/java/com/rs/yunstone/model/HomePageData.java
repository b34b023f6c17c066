/*
 * Collects the sections of a home page response. These include banner, top and middle adverts,
 * brands, several goods lists, supply and purchase entries, real-name purchases, hot news, and the
 * broadcast bar and mosaic banner texts. Alongside them sit WindowParams targets for opening more
 * shops, products, the search page, the shopping cart and other sections. It only holds data and
 * has no methods.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页
 *
 */

public class HomePageData {
    public List<BannerAdDataInfo> bannerAdData; //banner广告
    public List<TopAdvertisingDataInfo> topAdvertisingData; //顶部广告
    public List<ShopDataInfo> shopData; //品牌
    @SerializedName("NinetyNineCommodityData")
    public List<NNCommodity> nnCommodityList; //99元专区
    public List<SpCommodityDataInfo> spCommodityData; //尖货发现
    public List<CommodityDataInfo> hotCommodityData; //爆款热推
    public List<TopAdvertisingDataInfo> middleAdvertisingData; //中间广告位

    public WindowParams openMoreShop;//跳转更多品牌

    public WindowParams openSearchPagePars;

    public List<SupplyAndPurchaseDataInfo> supplyAndPurchase;

    public WindowParams openMoreSupplyPurchase;

    public WindowParams openMoreOnsalePars;

    public WindowParams openMoreJade;

    public WindowParams openMoreMosaicPars;

    public String topBroadcastBar;

    public String mosaicBanner;

    public WindowParams openMoreProduct;

    public WindowParams openRealnamePurchaseListPars;

    public List<RealPurchase> realnamePurchaseData;

    @SerializedName("HotJadeData")
    public List<BannerAdDataInfo> HotJadeData;

    public WindowParams openMoreNinetyNine;

    @SerializedName("LuxuryStoneData")
    public List<BannerAdDataInfo> luxuryStoneData;

    public WindowParams openShoppingCartPars;

    public List<HotNews> hotNews;

    public List<BannerAdDataInfo> HotMarbleData;
}
