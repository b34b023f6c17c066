/*
 * Shop entry returned for the discover page, parsed from upper-case keys; the product and slab
 * endpoints fill different optional fields.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 发现按钮具体返回的指定商户数据
 */
public class ShopDataInfo {
    @SerializedName("SHOP_LOGO")
    public String shopLogo; // 商户Logo
    @SerializedName("SHOP_NAME")
    public String shopName; // 商户名称
    @SerializedName("STATUS")
    public String status; // Producing加工中  Waiting待加工
    /**
     * 产品接口多商户栏目：会有以下数据，否则为null
     */
    @SerializedName("PRODUCT_STAR")
    public double commodityScore; // 商品分数
    @SerializedName("SERVICE_STAR")
    public double serviceScore; // 服务分数
    /**
     * 毛板接口多商户栏目：会有以下数据; 否则为null
     */
    @SerializedName("GOODS_TYPE_COUNT")
    public int goodsCount; // 包含的商户数
    @SerializedName("GOODS_SUM")
    public List<Item> goods; // 该商户中拥有的多个毛板石材
    /**
     * 后台获取
     */
    public WindowParams WindowParams; // object 窗口参数

    /**
     * A stone item inside the shop's goods list, with its own window parameters.
     */
    public static class Item {
        @SerializedName("ITEM_NAME")
        public String itemName;
        @SerializedName("ITEM_CODE")
        public String itemCode;
        @SerializedName("ITEM_IMG")
        public String itemImg;
        @SerializedName("WindowParams")
        public WindowParams windowParams;// object 商品详情窗口参数
        @SerializedName("AREA")
        public double area; // 面积 顶级这一数据没有
    }
}
