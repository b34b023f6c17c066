/*
 * Recommended list entry that holds either a rough slab or a product, used as an item in a
 * multi-type adapter. The upper-case fields are matched by their own names, while the camel-case
 * fields cover similar values under other keys; which set is filled depends on the source JSON.
 * getItemType picks the row type from the type string.
 */
package com.rs.yunstone.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class RecommendedCommodityData implements MultiItemEntity {
    @SerializedName("TYPE")
    public String type;// 类型 Commodity(毛板) , Product(产品),
    public String BLOCK_NO;// 荒料号
    public String PRICE_UNIT;// 单位名称
    public int COMMODITY_TYPE;// 未加工的毛板的加工类型 0平台加工，1整板销售  （产品这一属性没有）
    public double AREA;// 面积
    public double HEIGHT;// 厚度
    public double F_HEIGHT;// 厚度
    public String PRICE;// 价格
    public String PICTURE;// 原图
    public String TITLE;
    public String SUB_TITLE;
    public WindowParams WindowParams; // object 窗口参数
    public String SOLDOUT_TEXT;


    public float PICTURE_WIDTH; // 图片宽
    public float PICTURE_HEIGHT; // 图片高
    public String SHOP_TYPE; // 商户类型

    @SerializedName("TAGS")
    public String tags;

    public int dataType;

    public String title;
    public String subTitle;
    public String itemName;
    public String imgPath;// 原图
    public String cover;// 原图
    public String price;// 单价
    public String blockNo;// 荒料号
    public String priceUnit;// 单位名称
    public String shopType;// 商户类型
    public String soldoutText;
    public double fLength;// 产品长
    public double fWidth;// 产品宽
    public double fHeight;// 厚度
    public double area;// 面积

    public double thickness;// 厚度

    public double height;
    public int commoditytype;// 未加工的毛板的加工类型 0平台加工，1整板销售  （产品这一属性没有）

    /**
     * Sets type and returns this so the call can be chained; the new value changes what
     * getItemType returns.
     */
    public RecommendedCommodityData setType(String type) {
        this.type = type;
        return this;
    }

    private int itemType;

    /**
     * 类型（0:毛板，1：产品，2：暂不支持的类型）
     */
    @Override
    public int getItemType() {
        // The comparison ignores case and the literal is the receiver, so a null type falls
        // through to 2 instead of throwing; "product" gives 1.
        if ("Commodity".equalsIgnoreCase(type)) {
            return 0;
        }
        if ("Product".equalsIgnoreCase(type)) {
            return 1;
        }
        return 2; // 暂不支持的类型
    }

}
