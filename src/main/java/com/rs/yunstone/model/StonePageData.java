/*
 * Holds the parsed content of the stone page as public fields, one list per section plus window
 * parameters, and splits the colour list into pages.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StonePageData {

    public WindowParams openMoreShop;
    public WindowParams openMoreRecmCase;
    public WindowParams openMoreRecmPars;
    public List<RecommendCase> recmCaseData;
    public List<CommodityDataInfo> recmCommodityData;
    public List<ColorClassData> stoneColorData;
    public List<ShopDataInfo> shopData;
    public List<StoneData> stoneData;
    public List<TopAdvertisingDataInfo> topAdvertisingData;


    public static class RecommendCase {
        /**
         * Maps the JSON key WindowParams onto this field, whose Java name differs in case.
         */
        @SerializedName("WindowParams")
        public WindowParams windowParams;
        public String imgPath;
    }

    public static class ColorClassData {
        public String colorCode;
        public String imgPath;
        public String colorName;
    }

    /** Splits the colour list into pages of at most eight entries. */
    public List<List<ColorClassData>> getColorData() {
        List<List<ColorClassData>> colorData = new ArrayList<>();
        if(stoneColorData!=null){
            // Pages are counted by rounding up: 17 colours give 17 / 8 = 2 full pages plus one for
            // the remainder, 3 in all; 16 give exactly 2; an empty or null list gives none.
            boolean isTailSpaceNull = stoneColorData.size() % 8 == 0;
            int page = stoneColorData.size() / 8 + (isTailSpaceNull ? 0 : 1);
            for (int i = 0; i < page; i++) {
                // Only the last page ends at the list size and holds the 1 to 8 leftover entries;
                // each page is a subList view of stoneColorData, not a copy.
                if (i == page - 1) {
                    List<ColorClassData> subColor = stoneColorData.subList(0 + i * 8, stoneColorData.size());
                    colorData.add(subColor);
                } else {
                    List<ColorClassData> subColor = stoneColorData.subList(0 + i * 8, 8 + i * 8);
                    colorData.add(subColor);
                }
            }
        }
        return colorData;
    }
}
