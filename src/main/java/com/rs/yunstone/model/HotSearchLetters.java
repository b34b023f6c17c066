/*
 * Carries search suggestions: shop and goods hot words, two result-page window parameter sets, and
 * recommended items. Gson fills them from the annotated keys. It also travels between Android
 * components as a Parcelable. writeToParcel writes the five fields in a fixed order, and the
 * Parcel constructor reads them back in that same order, so both must change together. Recommended
 * entries are a nested Parcelable written as a typed list and rebuilt through their own CREATOR.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotSearchLetters implements Parcelable {

    @SerializedName("ShopHotWords")
    public List<String> shopHots;

    @SerializedName("GoodsHotWords")
    public List<String> commodityHots;

    @SerializedName("SearchResultPage")
    public WindowParams windowParams;

    @SerializedName("SearchResultPage_2")
    public WindowParams windowParams2;

    @SerializedName("Recommended")
    public List<RecommendedItemDto> recommended;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. WindowParams' class loader
     * is passed so readParcelable can rebuild that type.
     */
    protected HotSearchLetters(Parcel in) {
        shopHots = in.createStringArrayList();
        commodityHots = in.createStringArrayList();
        windowParams = in.readParcelable(WindowParams.class.getClassLoader());
        windowParams2 = in.readParcelable(WindowParams.class.getClassLoader());
        recommended = in.createTypedArrayList(RecommendedItemDto.CREATOR);
    }

    public static final Creator<HotSearchLetters> CREATOR = new Creator<HotSearchLetters>() {
        @Override
        public HotSearchLetters createFromParcel(Parcel in) {
            return new HotSearchLetters(in);
        }

        @Override
        public HotSearchLetters[] newArray(int size) {
            return new HotSearchLetters[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(shopHots);
        dest.writeStringList(commodityHots);
        dest.writeParcelable(windowParams, flags);
        dest.writeParcelable(windowParams2, flags);
        // Written as a typed list, so the reader must use createTypedArrayList with
        // RecommendedItemDto.CREATOR, as the constructor does.
        dest.writeTypedList(recommended);
    }

    /**
     * One recommended item with a cover, a name and window parameters, parcelled as two strings
     * and then a Parcelable, in that order on both sides.
     */
    public static class RecommendedItemDto implements Parcelable {

        @SerializedName("ItemCover")
        public String itemCover;

        @SerializedName("ItemName")
        public String itemName;

        /**
         * Uses the JSON key WindowsParams, unlike the WindowParams-style keys of the outer class.
         */
        @SerializedName("WindowsParams")
        public WindowParams windowsParams;

        protected RecommendedItemDto(Parcel in) {
            itemCover = in.readString();
            itemName = in.readString();
            windowsParams = in.readParcelable(WindowParams.class.getClassLoader());
        }

        public static final Creator<RecommendedItemDto> CREATOR = new Creator<RecommendedItemDto>() {
            @Override
            public RecommendedItemDto createFromParcel(Parcel in) {
                return new RecommendedItemDto(in);
            }

            @Override
            public RecommendedItemDto[] newArray(int size) {
                return new RecommendedItemDto[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(itemCover);
            dest.writeString(itemName);
            dest.writeParcelable(windowsParams, flags);
        }

    }
}
