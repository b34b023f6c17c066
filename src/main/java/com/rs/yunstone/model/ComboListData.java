/*
 * Models a bundle listing response made of top banners and a list of bundle offers, where each
 * offer holds its goods. ComboData derives its display unit and total from priceUnit. Both helpers
 * make the same test: pieces when priceUnit is exactly "Sheet", and area in every other case.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;
import com.rs.yunstone.util.NumberUtil;

import java.util.List;

public class ComboListData {
    @SerializedName("BannerPic")
    public List<TopAdvertisingDataInfo> banner; //顶部广告

    @SerializedName("GoodsBundlesList")
    public List<ComboData> comboDataList;  //商品数据


    public static class ComboData{
        @SerializedName("ID")
        public int id;  //套餐ID
        @SerializedName("OFFICE_CODE")
        public String officeCode; //店铺ID
        @SerializedName("TITLE")
        public String title; //标题
        @SerializedName("TOTAL_PIECES")
        public int pieceCount; //总片数
        @SerializedName("AREA")
        public double area; //面积
        @SerializedName("PRICE_UNIT")
        public String priceUnit; //单位
        @SerializedName("PRICE")
        public double price; //单价
        @SerializedName("GOODS")
        public List<ComboItem> comboItemList; //商品
        @SerializedName("SETTING_TYPES")
        public String settingType; //设置台面
        @SerializedName("STATUS")
        public String status; //状态
        @SerializedName("SAVE_MONEY")
        public double saveMoney;  //省
        @SerializedName("IsSellOut")
        public int isSellOut; // 0有货  1库存不足  2已售罄
        @SerializedName("IsSelfShop")
        public boolean isSelf; //是否自营
        @SerializedName("IS_PROMOTION")
        public boolean isPronotion; //是否是促销
        @SerializedName("GoodsBundleWindowParams")
        public WindowParams comboListDetailParams;
        @SerializedName("NO_SHOW_SOLDOUT")
        public String noShowSoldout;
        @SerializedName("WindowParams")
        public WindowParams windowParams;

        /**
         * One good inside a bundle, with its own area and piece quantity.
         */
        public static class ComboItem{
            @SerializedName("GOODS_ID")
            public int id; //商品ID
            @SerializedName("PICTURE")
            public String picture;   //商品图片
            @SerializedName("GOODS_TITLE")
            public String title; //商品标题
            @SerializedName("AREA")
            public double area;  //面积
            @SerializedName("QTY")
            public int qty; //商品片数
            @SerializedName("GOODS_PRICE")
            public double goodsPrice;
            @SerializedName("SOLDOUT_TEXT")
            public String soldoutText;
        }


        /**
         * Any priceUnit other than exactly "Sheet" yields m². This includes null and the same word
         * in a different case.
         */
        public String getUnit(){
            return "Sheet".equals(priceUnit)?"片":"m²" ;
        }




        /**
         * For sheets the result is pieceCount followed by 片, so 12 gives "12片". Otherwise it
         * formats area through NumberUtil.stringValue with 0 as the second argument and appends
         * m².
         */
        public String getTotal(){
            return "Sheet".equals(priceUnit) ?
                    (pieceCount + "片")
                    : (NumberUtil.stringValue(area,0) + "m²");
        }

        /**
         * True when either quantity is positive, whatever priceUnit says. When both values are
         * zero or negative the result is false.
         */
        public boolean hasSomething(){
            return pieceCount >   0 || area > 0;
        }

    }

}
