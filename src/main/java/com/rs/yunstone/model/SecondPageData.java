package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 发现页面返回数据实体
 */
public class SecondPageData {
    // 轮播
    public List<BannerAdDataInfo> bannerAdData;
    /**
     * 广告
     * --> 直接打开：WindowParams
     */
    public List<TopAdvertisingDataInfo> topAdvertisingData;
    /**
     * 热销商品
     * --> 根据类型跳转：PRODUCT_TYPE(类型 Commodity(毛板) , Product(产品)) || COMMODITY_TYPE(加工类型：0平台加工，1整板销售)
     */
    public List<CommodityDataInfo> hotCommodityData; // 热销商品
    // 优惠活动
    public List<SpCommodityDataInfo> spCommodityData; // 特惠商品
    // 精品推荐
    public List<ShopDataInfo> shopData; // 精品推荐
    /**
     * 新品上市
     */
    @SerializedName("spotGoodsData")
    public List<SpotGoodsDataInfo> spotGoodsList;

    // 更多产品"
    public WindowParams openMoreProduct;
    // 跳转城市选择窗口
    public WindowParams openCityChoose;
    // 跳转搜索页面
    public WindowParams openSearchPagePars;
    // 跳转到购物车
    public WindowParams openShoppingCartPars;
    // "更多商户"
    public WindowParams openMoreShop;
}
