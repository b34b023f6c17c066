/*
 * Personal-page layout data read from JSON: flags, single action items, lists of items for bars
 * and order buttons, and shop and stone summaries. Item is the shared building block, pairing
 * display text, a count and an action with window parameters.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class PersonalData {

    public boolean hasShop;
    public StoneInfomation stoneInfomation;
    public Item shopManage;
    public Item settingBar;
    public Item personalLogout;

    public Item personalManage;
    public WindowParams openShoppingCartPars;
    /**
     * Typed as Object, so Gson fills it with whatever generic structure the JSON holds.
     */
    public Object couponPromotionPars;
    public List<Item> topBars;
    public List<Item> saleOrderBtns;
    public List<Item> purchaseOrderBtns;
    public List<Item> marketSerives;
    public List<Item> shopManagers;
    public ShopInfomation shopInfomation;

    public static class Item {
        public int count;
        public String title;
        @SerializedName("subtitle")
        public String subTitle;
        public String icon;
        public String action;
        @SerializedName("WindowParams")
        public WindowParams windowParams;
    }

    public static class ShopInfomation {
        public String memberTitle;
        public int memberType;
        public String memberSubTitle;
        public String memberInfo1;
        public String memberInfo2;
        /**
         * Parsed into java.util.Date, so the JSON date text must match the date handling of the
         * Gson instance in use.
         */
        public Date endTime;
        public int shopLevel;
        public int shopScore;

        public WindowParams openGoldenSalerPars;
        public WindowParams openSuperMacroplatePars;
        public int roleDescription;
        public boolean shopIsShow;
    }

    public static class StoneInfomation {
        public double stoneAmount;
        public Item openStonePars;
    }
}
