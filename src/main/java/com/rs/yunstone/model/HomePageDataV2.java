/*
 * Collects the sections of a newer home page response: adverts, brands, goods lists, hot stones,
 * mosaic data, bundles, and a flash-sale flag with its end time. WindowParams targets open
 * sections such as special offers, color classes and classic cases. Combo describes one bundle
 * card with its count, price, title, picture and sold-out text.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页
 *
 */

public class HomePageDataV2 {
    public List<TopAdvertisingDataInfo> topAdvertisingData; //顶部广告
    public List<ShopDataInfo> shopData; //品牌
    @SerializedName("NinetyNineCommodityData")
    public List<NNCommodity> nnCommodityList; //99元专区
    public List<CommodityDataInfo> hotCommodityData; //主营品种
    public List<TopAdvertisingDataInfo> middleAdvertisingData; //中间广告位

    public WindowParams openMoreShop;//跳转更多品牌

    public List<AdviceCommodityData> dataList;

    public WindowParams openMainVarietiesPars; //打开主营品种

    public WindowParams openSpecialOfferPars; //特惠

    public WindowParams openColorClassificationPars; //颜色分类

    public WindowParams openClassicCasePars; //经典案例

    public List<StoneData> hotStoneData; //热销石种

    public WindowParams openSuperMacroplatePars; //云石宏观

    /**
     * The annotation maps the JSON key openMoreOnsalePars onto this field, whose name is cased
     * differently.
     */
    @SerializedName("openMoreOnsalePars")
    public WindowParams openMoreOnSalePars; ///促销

    /**
     * A primitive boolean, so it stays false unless the response sets it.
     */
    public boolean isSnapp; //是否在秒杀阶段

    @SerializedName("END_TIME")
    public int hotEndTime; //秒杀结束时间

    public int advertRotarySecond;

    public WindowParams openMoreMosaicPars;

    public MosaicData mosaicData;

    public String mosaicBanner;

    @SerializedName("GoodsBundleData")
    public List<Combo> goodsBundleData;

    public static class Combo {
        @SerializedName("GOODS_COUNT")
        public int count;
        @SerializedName("PRICE")
        public String price;
        @SerializedName("SOLDOUT_TEXT")
        public String soldoutText;
        @SerializedName("TITLE")
        public String title;
        @SerializedName("WindowParams")
        public WindowParams windowParams;
        @SerializedName("PICTURE")
        public String picture;

    }


}
