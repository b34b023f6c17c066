/*
 * Flattens the shopping-cart response into an ordered list of typed rows and holds the models
 * those rows share. convert walks each shop in turn. An unbuyable shop yields a timed-out title,
 * then its timed-out combos and goods. A buyable shop yields a title, its combos and goods, then a
 * settle row summed from them. Every commodity row links back to its shop title row, and combo
 * parts also link to their combo title row. The titles hold lists of those same rows, so check
 * flags and amounts set through ShopTitle, ComboTitle and Goods are seen by every row that points
 * at them. convertData builds recommendation rows, two products per row.
 */
package com.rs.yunstone.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.rs.yunstone.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class CartViewItem {

    /**
     * Row kinds stored in type. Each kind decides which payload field below is filled, as set by
     * convert, convertData and the two factories.
     */
    public static final int UNKNOWN = 0x00;
    public static final int SHOP_TITLE = 0x01;
    public static final int COMMODITY_TYPE = 0x02;
    public static final int COMBO_TITLE = 0x03;
    public static final int COMBO_COMMODITY = 0x04;
    public static final int SHOP_SETTLE = 0x05;
    public static final int EMPTY_CART = 0x06;
    public static final int GUESS_LIKE_TITLE = 0x07;
    public static final int GUESS_LIKE = 0x08;
    public static final int SHOP_TITLE_TIME_OUT = 0x09;
    public static final int COMBO_TITLE_TIME_OUT = 0x0a;
    public static final int COMBO_COMMODITY_TIME_OUT = 0x0b;
    public static final int NORMAL_COMMODITY_TIME_OUT = 0x0c;
    public static final int CLEAN_BTN = 0x0d;
    public static final int LIST_BOTTOM = 0x0e;
    /**
     * Has the same value as COMMODITY_TYPE, so a row built with either name compares equal on
     * type; convert uses this name for buyable single goods.
     */
    public static final int NORMAL_COMMODITY = 0x02;

    /**
     * Starts as UNKNOWN. Title rows carry shopTitle or comboTitle, commodity rows carry commodity,
     * SHOP_SETTLE carries shopSettle and GUESS_LIKE carries guessLikeData; EMPTY_CART,
     * LIST_BOTTOM, GUESS_LIKE_TITLE and CLEAN_BTN rows carry no payload.
     */
    public int type = UNKNOWN;

    public ShopTitle shopTitle;
    public Goods commodity;
    public ComboTitle comboTitle;
    public ShopSettle shopSettle;
    public GuessLikeData guessLikeData;

    /**
     * Builds a payload-free EMPTY_CART row; newBottomItem below does the same for LIST_BOTTOM.
     */
    public static CartViewItem newEmptyCartViewItem() {
        CartViewItem item = new CartViewItem();
        item.type = EMPTY_CART;
        return item;
    }

    public static CartViewItem newBottomItem() {
        CartViewItem item = new CartViewItem();
        item.type = LIST_BOTTOM;
        return item;
    }

    /**
     * Produces rows shop by shop in input order. A shop with canBuy false emits
     * SHOP_TITLE_TIME_OUT, then for each goods entry either COMBO_TITLE_TIME_OUT followed by one
     * COMBO_COMMODITY_TIME_OUT per part, or a single NORMAL_COMMODITY_TIME_OUT, and no settle row.
     * A buyable shop gets the same shape with the non-timeout kinds, plus a closing SHOP_SETTLE
     * row. Example: one buyable shop with a two-part combo and one single good gives SHOP_TITLE,
     * COMBO_TITLE, COMBO_COMMODITY, COMBO_COMMODITY, COMMODITY_TYPE, SHOP_SETTLE. An empty
     * shopList returns an empty list.
     */
    public static List<CartViewItem> convert(List<CartItem> shopList) {
        List<CartViewItem> result = new ArrayList<>();
        // Set once any unbuyable shop is seen; it decides whether a single CLEAN_BTN row closes
        // the list.
        boolean flag = false;

        for (int i = 0, shopListSize = shopList.size(); i < shopListSize; i++) {
            CartItem itemI = shopList.get(i);
            if (!itemI.canBuy) {

                //构建失效商铺
                CartViewItem shopTitleItemTimeOut = new CartViewItem();
                shopTitleItemTimeOut.type = SHOP_TITLE_TIME_OUT;
                shopTitleItemTimeOut.shopTitle = new ShopTitle();
                shopTitleItemTimeOut.shopTitle.shopCode = itemI.shopCode;
                shopTitleItemTimeOut.shopTitle.shopName = itemI.shopName;
                shopTitleItemTimeOut.shopTitle.shopLogo = itemI.shopLogo;
                shopTitleItemTimeOut.shopTitle.shopStatus = itemI.shopStatus;
                shopTitleItemTimeOut.shopTitle.customerServicesList = itemI.customerServicesList;

                result.add(shopTitleItemTimeOut);

                for (int j = 0, goodsListSize = itemI.goodsList.size(); j < goodsListSize; j++) {
                    CartItem.Goods goodsItemJ = itemI.goodsList.get(j);
                    if (goodsItemJ.isCombo) {
                        //构建失效套餐
                        CartViewItem comboTitleItemTimeOut = new CartViewItem();
                        comboTitleItemTimeOut.type = COMBO_TITLE_TIME_OUT;
                        comboTitleItemTimeOut.comboTitle = new ComboTitle();
                        comboTitleItemTimeOut.comboTitle.shopCode = itemI.shopCode;
                        comboTitleItemTimeOut.comboTitle.comboName = goodsItemJ.comboName;
                        comboTitleItemTimeOut.comboTitle.comboPrice = goodsItemJ.comboPrice;
                        // The combo's unit comes from its first part, so every combo entry must
                        // have a non-empty comboList.
                        comboTitleItemTimeOut.comboTitle.priceUnit = goodsItemJ.comboList.get(0).priceUnit;
                        comboTitleItemTimeOut.comboTitle.shopTitle = shopTitleItemTimeOut;

                        result.add(comboTitleItemTimeOut);
                        // The combo is registered on the shop before its parts. Each part is then
                        // added to both the shop's goodsList and the combo's goodsList, so each
                        // part row is reachable from both titles.
                        shopTitleItemTimeOut.shopTitle.add(comboTitleItemTimeOut.comboTitle);

                        for (int n = 0, comboListSize = goodsItemJ.comboList.size(); n < comboListSize; n++) {
                            CartItem.Goods gI = goodsItemJ.comboList.get(n);
                            //构建失效套餐子项
                            CartViewItem comboCommodityTimeOut = new CartViewItem();
                            comboCommodityTimeOut.type = COMBO_COMMODITY_TIME_OUT;
                            comboCommodityTimeOut.commodity = new Goods();
                            comboCommodityTimeOut.commodity.shopCode = itemI.shopCode;
                            comboCommodityTimeOut.commodity.id = gI.id;
                            comboCommodityTimeOut.commodity.isCombo = true;
                            comboCommodityTimeOut.commodity.goodsName = gI.goodsName;
                            comboCommodityTimeOut.commodity.commoditytype = gI.commoditytype;
                            comboCommodityTimeOut.commodity.goodsImage = gI.goodsImage;
                            comboCommodityTimeOut.commodity.sheetNo = gI.sheetNo;
                            comboCommodityTimeOut.commodity.goodsId = gI.goodsId;
                            comboCommodityTimeOut.commodity.goodsDes = gI.goodsDes;
                            comboCommodityTimeOut.commodity.height = gI.height;
                            comboCommodityTimeOut.commodity.texStraight = gI.texStraight;
                            comboCommodityTimeOut.commodity.goodsPrice = gI.goodsPrice;
                            comboCommodityTimeOut.commodity.originPrice = gI.originPrice;
                            comboCommodityTimeOut.commodity.pieceCount = gI.pieceCount;
                            comboCommodityTimeOut.commodity.isShare = gI.isShare;
                            comboCommodityTimeOut.commodity.goodsOrigPrice = gI.goodsOrigPrice;
                            comboCommodityTimeOut.commodity.area = gI.area;
                            comboCommodityTimeOut.commodity.buyer = gI.buyer;
                            comboCommodityTimeOut.commodity.itemId = gI.itemId;
                            comboCommodityTimeOut.commodity.itemType = gI.itemType;
                            comboCommodityTimeOut.commodity.priceUnit = gI.priceUnit;
                            // Replaces the default timeoutReason text with the status reported by
                            // the source goods.
                            comboCommodityTimeOut.commodity.timeoutReason = gI.getStatus();
                            comboCommodityTimeOut.commodity.comboTitle = comboTitleItemTimeOut;
                            comboCommodityTimeOut.commodity.shopTitle = shopTitleItemTimeOut;
                            // True only for the final part of this combo. n runs from 0 to size-1,
                            // so in a three-part combo only n == 2 is marked.
                            comboCommodityTimeOut.commodity.isLastChild = n == goodsItemJ.comboList.size() - 1;
                            comboCommodityTimeOut.commodity.shopTitleItem = shopTitleItemTimeOut;
                            comboCommodityTimeOut.commodity.comboTitleItem = comboTitleItemTimeOut;

                            result.add(comboCommodityTimeOut);
                            shopTitleItemTimeOut.shopTitle.add(comboCommodityTimeOut);
                            comboTitleItemTimeOut.comboTitle.add(comboCommodityTimeOut);
                        }
                    } else {
                        //构建失效普通商品
                        CartViewItem commodityItemTimeOut = new CartViewItem();
                        commodityItemTimeOut.type = NORMAL_COMMODITY_TIME_OUT;
                        commodityItemTimeOut.commodity = new Goods();
                        commodityItemTimeOut.commodity.shopCode = itemI.shopCode;
                        commodityItemTimeOut.commodity.id = goodsItemJ.id;
                        commodityItemTimeOut.commodity.goodsName = goodsItemJ.goodsName;
                        commodityItemTimeOut.commodity.commoditytype = goodsItemJ.commoditytype;
                        commodityItemTimeOut.commodity.goodsImage = goodsItemJ.goodsImage;
                        commodityItemTimeOut.commodity.sheetNo = goodsItemJ.sheetNo;
                        commodityItemTimeOut.commodity.goodsId = goodsItemJ.goodsId;
                        commodityItemTimeOut.commodity.goodsDes = goodsItemJ.goodsDes;
                        commodityItemTimeOut.commodity.height = goodsItemJ.height;
                        commodityItemTimeOut.commodity.texStraight = goodsItemJ.texStraight;
                        commodityItemTimeOut.commodity.goodsPrice = goodsItemJ.goodsPrice;
                        commodityItemTimeOut.commodity.originPrice = goodsItemJ.originPrice;
                        commodityItemTimeOut.commodity.pieceCount = goodsItemJ.pieceCount;
                        commodityItemTimeOut.commodity.isShare = goodsItemJ.isShare;
                        commodityItemTimeOut.commodity.goodsOrigPrice = goodsItemJ.goodsOrigPrice;
                        commodityItemTimeOut.commodity.timeoutReason = goodsItemJ.getStatus();
                        commodityItemTimeOut.commodity.area = goodsItemJ.area;
                        commodityItemTimeOut.commodity.buyer = goodsItemJ.buyer;
                        commodityItemTimeOut.commodity.itemId = goodsItemJ.itemId;
                        commodityItemTimeOut.commodity.itemType = goodsItemJ.itemType;
                        commodityItemTimeOut.commodity.shopTitle = shopTitleItemTimeOut;
                        commodityItemTimeOut.commodity.priceUnit = goodsItemJ.priceUnit;
                        commodityItemTimeOut.commodity.shopTitleItem = shopTitleItemTimeOut;

                        result.add(commodityItemTimeOut);
                        shopTitleItemTimeOut.shopTitle.add(commodityItemTimeOut);
                    }
                }
                flag = true;
            } else {
                //构建有效商铺
                CartViewItem shopTitleItem = new CartViewItem();
                shopTitleItem.type = SHOP_TITLE;
                shopTitleItem.shopTitle = new ShopTitle();
                shopTitleItem.shopTitle.shopCode = itemI.shopCode;
                shopTitleItem.shopTitle.shopName = itemI.shopName;
                shopTitleItem.shopTitle.shopLogo = itemI.shopLogo;
                shopTitleItem.shopTitle.shopStatus = itemI.shopStatus;
                shopTitleItem.shopTitle.customerServicesList = itemI.customerServicesList;

                result.add(shopTitleItem);

                for (int j = 0, goodsListSize = itemI.goodsList.size(); j < goodsListSize; j++) {
                    CartItem.Goods goodsItemJ = itemI.goodsList.get(j);
                    if (goodsItemJ.isCombo) {
                        //构建套餐
                        CartViewItem comboTitle = new CartViewItem();
                        comboTitle.type = COMBO_TITLE;
                        comboTitle.comboTitle = new ComboTitle();
                        comboTitle.comboTitle.shopCode = itemI.shopCode;
                        comboTitle.comboTitle.comboName = goodsItemJ.comboName;
                        comboTitle.comboTitle.comboPrice = goodsItemJ.comboPrice;
                        // Unlike the timed-out branch, buyable combos and goods also copy isActive
                        // and isVirtual.
                        comboTitle.comboTitle.isActive = goodsItemJ.isActive;
                        comboTitle.comboTitle.isVirtual = goodsItemJ.isVirtual;
                        comboTitle.comboTitle.priceUnit = goodsItemJ.comboList.get(0).priceUnit;
                        comboTitle.comboTitle.shopTitle = shopTitleItem;

                        result.add(comboTitle);
                        shopTitleItem.shopTitle.add(comboTitle.comboTitle);

                        for (int n = 0, comboListSize = goodsItemJ.comboList.size(); n < comboListSize; n++) {
                            CartItem.Goods gI = goodsItemJ.comboList.get(n);
                            //构建套餐子项
                            CartViewItem comboCommodity = new CartViewItem();
                            comboCommodity.type = COMBO_COMMODITY;
                            comboCommodity.commodity = new Goods();
                            comboCommodity.commodity.shopCode = itemI.shopCode;
                            comboCommodity.commodity.isCombo = true;
                            comboCommodity.commodity.id = gI.id;
                            comboCommodity.commodity.goodsName = gI.goodsName;
                            comboCommodity.commodity.commoditytype = gI.commoditytype;
                            comboCommodity.commodity.goodsImage = gI.goodsImage;
                            comboCommodity.commodity.sheetNo = gI.sheetNo;
                            comboCommodity.commodity.goodsId = gI.goodsId;
                            comboCommodity.commodity.goodsDes = gI.goodsDes;
                            comboCommodity.commodity.height = gI.height;
                            comboCommodity.commodity.texStraight = gI.texStraight;
                            comboCommodity.commodity.goodsPrice = gI.goodsPrice;
                            comboCommodity.commodity.originPrice = gI.originPrice;
                            comboCommodity.commodity.pieceCount = gI.pieceCount;
                            comboCommodity.commodity.isShare = gI.isShare;
                            comboCommodity.commodity.goodsOrigPrice = gI.goodsOrigPrice;
                            comboCommodity.commodity.area = gI.area;
                            comboCommodity.commodity.buyer = gI.buyer;
                            comboCommodity.commodity.itemId = gI.itemId;
                            comboCommodity.commodity.itemType = gI.itemType;
                            comboCommodity.commodity.priceUnit = gI.priceUnit;
                            comboCommodity.commodity.comboTitle = comboTitle;
                            comboCommodity.commodity.shopTitle = shopTitleItem;
                            comboCommodity.commodity.isActive = gI.isActive;
                            comboCommodity.commodity.isVirtual = gI.isVirtual;
                            comboCommodity.commodity.isLastChild = n == goodsItemJ.comboList.size() - 1;
                            comboCommodity.commodity.shopTitleItem = shopTitleItem;
                            comboCommodity.commodity.comboTitleItem = comboTitle;
                            result.add(comboCommodity);
                            shopTitleItem.shopTitle.add(comboCommodity);
                            comboTitle.comboTitle.add(comboCommodity);
                        }
                    } else {
                        //构建普通商品
                        CartViewItem commodityItem = new CartViewItem();
                        commodityItem.type = NORMAL_COMMODITY;
                        commodityItem.commodity = new Goods();
                        commodityItem.commodity.shopCode = itemI.shopCode;
                        commodityItem.commodity.id = goodsItemJ.id;
                        commodityItem.commodity.goodsName = goodsItemJ.goodsName;
                        commodityItem.commodity.commoditytype = goodsItemJ.commoditytype;
                        commodityItem.commodity.goodsImage = goodsItemJ.goodsImage;
                        commodityItem.commodity.sheetNo = goodsItemJ.sheetNo;
                        commodityItem.commodity.goodsId = goodsItemJ.goodsId;
                        commodityItem.commodity.goodsDes = goodsItemJ.goodsDes;
                        commodityItem.commodity.height = goodsItemJ.height;
                        commodityItem.commodity.texStraight = goodsItemJ.texStraight;
                        commodityItem.commodity.goodsPrice = goodsItemJ.goodsPrice;
                        commodityItem.commodity.originPrice = goodsItemJ.originPrice;
                        commodityItem.commodity.isShare = goodsItemJ.isShare;
                        commodityItem.commodity.goodsOrigPrice = goodsItemJ.goodsOrigPrice;
                        commodityItem.commodity.pieceCount = goodsItemJ.pieceCount;
                        commodityItem.commodity.isActive = goodsItemJ.isActive;
                        commodityItem.commodity.isVirtual = goodsItemJ.isVirtual;
                        commodityItem.commodity.area = goodsItemJ.area;
                        commodityItem.commodity.buyer = goodsItemJ.buyer;
                        commodityItem.commodity.itemId = goodsItemJ.itemId;
                        commodityItem.commodity.itemType = goodsItemJ.itemType;
                        commodityItem.commodity.shopTitle = shopTitleItem;
                        commodityItem.commodity.priceUnit = goodsItemJ.priceUnit;
                        commodityItem.commodity.shopTitleItem = shopTitleItem;

                        result.add(commodityItem);
                        shopTitleItem.shopTitle.add(commodityItem);
                    }
                }
                // Built only after every goods entry has been added, because amount, area and
                // goodsCount are computed from the shop's finished lists. The shop keeps a
                // reference to this row, so calculateAgain can refresh it later.
                CartViewItem shopSettle = new CartViewItem();
                shopSettle.type = SHOP_SETTLE;
                shopSettle.shopSettle = new ShopSettle();
                shopSettle.shopSettle.amount = shopTitleItem.shopTitle.calculateAmount();
                shopSettle.shopSettle.area = shopTitleItem.shopTitle.calculateArea();
                shopSettle.shopSettle.shopCode = itemI.shopCode;
                // Counts every entry of goodsList, which lists each combo part separately: a
                // two-part combo plus one single good gives 3.
                shopSettle.shopSettle.goodsCount = shopTitleItem.shopTitle.goodsList.size();
                shopSettle.shopSettle.shopTitle = shopTitleItem;
                shopTitleItem.shopTitle.shopSettle = shopSettle;

                result.add(shopSettle);
            }
        }

        // Appended once after all shops, not once per timed-out shop.
        if (flag) {
            CartViewItem cleanBtn = new CartViewItem();
            cleanBtn.type = CLEAN_BTN;
            result.add(cleanBtn);
        }
        return result;
    }

    /**
     * Returns an empty list for null data. When isCart is true, a GUESS_LIKE_TITLE row comes
     * first. Each GUESS_LIKE row then takes data[i] as left and the next element as right,
     * stepping i by two. Five products give three rows, at i = 0, 2 and 4; the last row's right is
     * fetched with index 5 through ListUtil.get.
     */
    public static List<CartViewItem> convertData(List<AdviceCommodityData> data, boolean isCart) {
        List<CartViewItem> result = new ArrayList<>();
        if (data != null) {
            if (isCart) {
                CartViewItem guessLikeTitle = new CartViewItem();
                guessLikeTitle.type = GUESS_LIKE_TITLE;

                result.add(guessLikeTitle);
            }
            for (int i = 0, size = data.size(); i < size; i += 2) {
                CartViewItem guessLike = new CartViewItem();
                guessLike.type = GUESS_LIKE;
                guessLike.guessLikeData = new GuessLikeData();
                guessLike.guessLikeData.left = ListUtil.get(data, i);
                guessLike.guessLikeData.right = ListUtil.get(data, i + 1);

                result.add(guessLike);
            }
        }

        return result;
    }

    /**
     * Shop header model that also aggregates its rows. goodsList holds every commodity row of the
     * shop, combo parts included, and comboTitleList holds its combo headers. Both lists are
     * created lazily by add, so the sum and count methods expect at least one commodity to have
     * been added.
     */
    public static class ShopTitle {

        public String shopCode;
        public String shopName;
        public String shopLogo;
        public ArrayList<CartItem.CustomerServices> customerServicesList;
        public String shopStatus;
        public List<CartViewItem> goodsList;
        public List<ComboTitle> comboTitleList;
        public CartViewItem shopSettle;

        /**
         * Whole-shop selection flag, recomputed by judge or pushed down by setCheck.
         */
        public boolean check = false;

        /**
         * Sets check only when every row in goodsList is checked, combo parts included. The flag
         * is cleared first, so a single unchecked row leaves it false.
         */
        public void judge() {
            check = false;
            for (int i = 0, goodsListSize = goodsList.size(); i < goodsListSize; i++) {
                if (!goodsList.get(i).commodity.check) {
                    return;
                }
            }
            check = true;
        }

        public void add(ComboTitle commodity) {
            if (comboTitleList == null) {
                comboTitleList = new ArrayList<>();
            }
            comboTitleList.add(commodity);
        }

        public void add(CartViewItem commodity) {
            if (goodsList == null) {
                goodsList = new ArrayList<>();
            }
            goodsList.add(commodity);
        }

        /**
         * Pushes the flag to the shop, every combo header and every commodity row, the reverse
         * direction of judge.
         */
        public void setCheck(boolean check) {
            this.check = check;
            if (comboTitleList != null) {
                for (int i = 0; i < comboTitleList.size(); i++) {
                    comboTitleList.get(i).check = check;
                }
            }
            if (goodsList != null) {
                for (int i = 0; i < goodsList.size(); i++) {
                    goodsList.get(i).commodity.check = check;
                }
            }
        }

        /**
         * Sums area over goodsList, so combo parts count by their own area alongside single goods.
         */
        public double calculateArea() {
            double result = 0;
            for (int i = 0; i < goodsList.size(); i++) {
                result += goodsList.get(i).commodity.area;
            }
            return result;
        }

        /**
         * Combos contribute their combo price through ComboTitle.getAmount, and single goods
         * contribute their own getAmount. Combo parts are skipped in the second loop because their
         * value is already in the combo total. Example: a Sheet combo priced 100 with parts of 2
         * and 3 pieces adds 500, and a single good of 4 sheets at 25 adds 100, giving 600.
         */
        public double calculateAmount() {
            double result = 0;
            if (comboTitleList != null) {
                for (int i = 0; i < comboTitleList.size(); i++) {
                    result += comboTitleList.get(i).getAmount();
                }
            }
            for (int i = 0; i < goodsList.size(); i++) {
                Goods g = goodsList.get(i).commodity;
                if (!g.isCombo) {
                    result += goodsList.get(i).commodity.getAmount();
                }
            }
            return result;
        }

        public double getCheckArea() {
            double result = 0;
            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i).commodity.check) {
                    result += goodsList.get(i).commodity.area;
                }
            }
            return result;
        }

        /**
         * Totals the selected rows only. A combo whose own check is set counts at its combo price;
         * otherwise each of its checked parts counts at that part's own getAmount. Single goods
         * count when checked. Example: an unchecked combo with one checked part of 2 pieces at 30
         * adds 60, not a share of the combo price.
         */
        public double getCheckAmount() {
            double result = 0;
            if (comboTitleList != null) {
                for (int i = 0; i < comboTitleList.size(); i++) {
                    if (comboTitleList.get(i).check) {
                        result += comboTitleList.get(i).getAmount();
                    } else {
                        for (int m = 0; m < comboTitleList.get(i).goodsList.size(); m++) {
                            if (comboTitleList.get(i).goodsList.get(m).commodity.check) {
                                result += comboTitleList.get(i).goodsList.get(m).commodity.getAmount();
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < goodsList.size(); i++) {
                Goods g = goodsList.get(i).commodity;
                if (!g.isCombo && goodsList.get(i).commodity.check) {
                    result += goodsList.get(i).commodity.getAmount();
                }
            }
            return result;
        }

        /**
         * Marks the last entry of goodsList as last child only if it is a single good; earlier
         * single goods are set false. If a combo part ends the list, no single good is marked, and
         * that part keeps its own flag.
         */
        public void resetLastOne() {
            for (int i = 0; i < goodsList.size(); i++) {
                if (!goodsList.get(i).commodity.isCombo) {
                    goodsList.get(i).commodity.isLastChild = i == goodsList.size() - 1;
                }
            }
        }

        /**
         * 去掉结算
         */
        public int getItemCount() {
            // Counts combo headers plus commodity rows. Example: one combo with two parts and one
            // single good gives 1 + 3 = 4.
            if (comboTitleList != null) {
                return comboTitleList.size() + goodsList.size();
            } else {
                return goodsList.size();
            }
        }

        /**
         * Counts checked entries of goodsList, so each checked combo part counts as one.
         */
        public int getCheckCount() {
            int result = 0;
            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i).commodity.check) {
                    result++;
                }
            }
            return result;
        }
    }

    /**
     * Commodity row model, filled field by field from the cart response in convert. The
     * SerializedName keys apply when Gson reads it directly.
     */
    public static class Goods {
        public String shopCode;
        public int id;
        public String goodsName;
        @SerializedName("COMMODITY_TYPE")
        public int commoditytype;
        public String goodsImage;
        @SerializedName("SHEET_NO")
        public String sheetNo;
        public String goodsId;
        public String goodsDes;
        public String texStraight;
        public double height;
        @SerializedName("PRICE")
        public double goodsPrice;
        @SerializedName("ORIG_PRICE")
        public double originPrice;
        public boolean isShare;
        public double goodsOrigPrice;
        public boolean isCombo;
        public int pieceCount;
        public String buyer;
        public int itemId;
        public String itemType;
        public CartViewItem shopTitle;
        public CartViewItem comboTitle;
        public boolean isActive;
        public boolean isVirtual;
        public String priceUnit;
        public double area;
        /**
         * Default reason text. convert overwrites it with the source status for timed-out rows and
         * leaves it as is for buyable rows.
         */
        public String timeoutReason = "该商品已售出";
        public boolean isLastChild;
        public boolean check = false;
        /**
         * Set by convert to the same rows as shopTitle and comboTitle.
         */
        CartViewItem shopTitleItem;
        CartViewItem comboTitleItem;

        /**
         * Returns "片" for the Sheet unit and "m²" for any other value, null included.
         */
        public String getUnit() {
            return "Sheet".equals(priceUnit) ? "片" : "m²";
        }

        /**
         * Recomputes the combo header's check first when this row is a combo part, then the shop
         * header's, so both reflect this row's new flag. shopTitle must be set.
         */
        public void judge() {
            if (comboTitle != null) {
                comboTitle.comboTitle.judge();
            }
            shopTitle.shopTitle.judge();
        }

        /**
         * StonePicture items cost goodsPrice as a flat sum. Otherwise the price is multiplied by
         * pieceCount for Sheet units, or by area for any other unit. Examples: 4 sheets at 25 give
         * 100, and an area of 2.5 at 40 gives 100.
         */
        public double getAmount() {
            if ("StonePicture".equals(itemType)) {
                return goodsPrice;
            } else {
                return ("Sheet".equals(priceUnit) ? pieceCount : area) * goodsPrice;
            }
        }

        /**
         * A null or empty description gives ""; otherwise two spaces are appended.
         */
        public String getDes() {
            return TextUtils.isEmpty(goodsDes) ? "" : (goodsDes + "  ");
        }
    }

    /**
     * Combo header model. goodsList holds its part rows in order and is created lazily by add.
     */
    public static class ComboTitle {
        public String shopCode;
        public String comboName;
        public String priceUnit;
        public List<CartViewItem> goodsList;
        public CartViewItem shopTitle;
        public double comboPrice;
        public boolean isActive;
        public boolean isVirtual;

        public boolean check = false;

        /**
         * Multiplies comboPrice by the parts' total pieceCount for Sheet units, or by their summed
         * area otherwise. Examples: price 100 with parts of 2 and 3 pieces gives 500; price 40
         * with areas 1.5 and 1.0 gives 100.
         */
        public double getAmount() {
            double result;
            if ("Sheet".equals(priceUnit)) {
                int count = 0;
                for (int i = 0; i < goodsList.size(); i++) {
                    count += goodsList.get(i).commodity.pieceCount;
                }
                result = comboPrice * count;
            } else {
                double a = 0;
                for (int i = 0; i < goodsList.size(); i++) {
                    a += goodsList.get(i).commodity.area;
                }
                result = comboPrice * a;
            }
            return result;
        }

        public String getUnit() {
            return "Sheet".equals(priceUnit) ? "片" : "m²";
        }

        public void add(CartViewItem commodity) {
            if (goodsList == null) {
                goodsList = new ArrayList<>();
            }
            goodsList.add(commodity);
        }

        /**
         * Same rule as ShopTitle.judge, applied to this combo's parts.
         */
        public void judge() {
            check = false;
            for (int i = 0, goodsListSize = goodsList.size(); i < goodsListSize; i++) {
                if (!goodsList.get(i).commodity.check) {
                    return;
                }
            }
            check = true;
        }

        /**
         * Pushes the flag to every part but leaves this header's own check untouched; judge
         * derives that flag from the parts.
         */
        public void setCheck(boolean check) {
            for (int i = 0; i < goodsList.size(); i++) {
                goodsList.get(i).commodity.check = check;
            }
        }
    }

    /**
     * Per-shop totals row. shopTitle points at the header row whose lists the totals come from.
     */
    public static class ShopSettle {
        public String shopCode;
        public double amount;
        public int goodsCount;
        public double area;
        public CartViewItem shopTitle;

        /**
         * Refreshes all three totals from the shop header. Call it after goods are added, removed,
         * or changed in quantity or area.
         */
        public void calculateAgain() {
            amount = shopTitle.shopTitle.calculateAmount();
            area = shopTitle.shopTitle.calculateArea();
            goodsCount = shopTitle.shopTitle.goodsList.size();
        }
    }

    /**
     * Two recommendation products grouped into one GUESS_LIKE row by convertData.
     */
    public static class GuessLikeData {
        public AdviceCommodityData left;
        public AdviceCommodityData right;
    }
}
