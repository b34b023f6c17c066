/*
 * Collects every section of a page response: section headers as CommonItem, lists of cases, goods,
 * shops, stones, offers, colors and adverts, and WindowParams targets for opening sections. Two
 * helpers split lists into pages. getColorData groups stone colors into pages of eight, and
 * getData walks the special offers in pages of three. Both helpers treat a null list as empty.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播馆
 */

public class DirectPageData {
    public List<DirectCaseInfo> recmCaseData;
    public List<GridPreferredType> DirectGoodsData;
    public CommonItem scanCommodity;
    public CommonItem nonScanCommodity;
    public CommonItem mainStone;
    public CommonItem goodsCases;
    public CommonItem stoneColor;
    public CommonItem recommendedShops;
    public CommonItem activityEntry;
    public CommonItem hotStone;
    public CommonItem mapEntry;
    public ShopInfomationData shopInfomationData;
    public List<GoodShopData> goodShopData;
    public WindowParams openDirectGoodsPars;
    public List<DirectStoneData> hotStoneData;
    public WindowParams openClassicCasePars;
    public List<PromotionsInfo> specialOfferData;
    public WindowParams openSpecialOfferPars;
    public WindowParams openLiveShootPars;
    public WindowParams openSearchPagePars;
    public WindowParams openHotStonePars;
    public List<ColorClassData> stoneColorData;
    public WindowParams openStoneColorPars;
    public WindowParams openAnnualPars;
    public int advertRotarySecond;
    public List<TopAdvertisingDataInfo> topAdvertisingData;
    public List<LiveShootData> LiveShootData;
    public WindowParams openGoodShopPars;
    public WindowParams openSuperMacroplatePars;

    /**
     * The page count rounds up. With 19 colors, 19/8 gives 2, plus 1 for the remainder, so there
     * are 3 pages covering [0,8), [8,16) and [16,19). An empty or null list gives no pages.
     */
    public List<List<ColorClassData>> getColorData() {
        List<List<ColorClassData>> data = new ArrayList<>();
        if (stoneColorData != null) {
            int total = stoneColorData.size() / 8 + (stoneColorData.size() % 8 == 0 ? 0 : 1);//总页数
            for (int i = 0; i < total; i++) {
                List<ColorClassData> dataList;
                if (i == total - 1) {
                    // The last page ends at size(), so a short final page never runs past the end
                    // of the list.
                    dataList = stoneColorData.subList(i * 8, stoneColorData.size());
                } else {
                    dataList = stoneColorData.subList(i * 8, 8 + i * 8);
                }
                // Each page is a subList view backed by stoneColorData. Structurally changing that
                // list afterwards makes the returned pages unusable.
                data.add(dataList);
            }
        }
        return data;
    }

    /**
     * Rounds up the same way with pages of three, but adds each page's elements to one flat list.
     * So 7 offers give 3 passes and return all 7 in their original order, not nested pages.
     */
    public List<PromotionsInfo> getData() {
        List<PromotionsInfo> data = new ArrayList<>();
        if (specialOfferData != null) {
            int total = specialOfferData.size() / 3 + (specialOfferData.size() % 3 == 0 ? 0 : 1);//总页数
            for (int i = 0; i < total; i++) {
                List<PromotionsInfo> dataList;
                if (i == total - 1) {
                    dataList = specialOfferData.subList(i * 3, specialOfferData.size());
                } else {
                    dataList = specialOfferData.subList(i * 3, 3 + i * 3);
                }
                data.addAll(dataList);
            }
        }
        return data;
    }

    public static class CommonItem {
        public WindowParams parameter;
        public String title;
        public String description;
    }

    public static class ColorClassData {
        public String imgPath;
        public String colorName;
        public String colorCode;
        public WindowParams WindowParams;
    }

    public static class RecommendCase {
        public String imgPath;
        @SerializedName("WindowParams")
        public WindowParams windowParams;
    }

}
