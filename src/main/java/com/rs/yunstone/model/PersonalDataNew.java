/*
 * Personal-page layout data with user and member item lists, sale and purchase order groups that
 * each have an all-orders button, shop and stone summaries, and single action items. indexOf finds
 * an item's position by title across memberList and userList. Unlike PersonalData, shopIsShow here
 * is an int and couponPromotionPars is a list of items.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class PersonalDataNew {
    public StoneInfomation stoneInfomation;
    public Item shopManage;
    public List<Item> userList;
    public SellBigItem saleOrderBars;
    public BuyBigItem purchaseOrderBars;
    public ShopInfomation shopInfomation;
    public Item memberManage;
    public List<Item> topThreeBars;
    // 个人管理
    public Item personalManage;
    public Item settingBar;
    public WindowParams openShoppingCartPars;

    public List<Item> couponPromotionPars;
    public List<Item> memberList;
    public boolean hasShop;

    /**
     * Scans memberList first, then userList, and returns the first index whose title equals the
     * argument, or -1 if neither list has it. The index refers to whichever list matched, so the
     * two lists cannot be told apart from the result. Example: a title at userList position 2 with
     * no memberList match returns 2. title must not be null, since equals is called on it.
     */
    public int indexOf(String title) {
        if (memberList != null) {
            for (int i = 0; i < memberList.size(); i++) {
                if (title.equals(memberList.get(i).title)) {
                    return i;
                }
            }
        }
        if (userList != null) {
            for (int i = 0; i < userList.size(); i++) {
                if (title.equals(userList.get(i).title)) {
                    return i;
                }
            }
        }
        return -1;
    }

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

    public static class SellBigItem {
        public Item allOrderBtn;
        public List<Item> saleOrderBtns;
    }

    public static class BuyBigItem {
        public Item allOrderBtn;
        public List<Item> purchaseOrderBtns;
    }

    public static class ShopInfomation {
        public String memberTitle;
        public int memberType;
        public String memberSubTitle;
        public String memberInfo1;
        public String memberInfo2;
        public Date endTime;
        public int shopLevel;
        public int shopScore;

        public WindowParams openGoldenSalerPars;
        public WindowParams openSuperMacroplatePars;
        public int roleDescription;
        public int shopIsShow;
    }

    public static class StoneInfomation {
        public double stoneAmount;
        public Item openStonePars;
    }
}
