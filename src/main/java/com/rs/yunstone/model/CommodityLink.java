/*
 * Carries the title, subtitle, image path, price and target params of a shared goods item, and can
 * be passed through a Parcel.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品分享
 */

public class CommodityLink implements Parcelable {
    public String title;
    public String subTitle;
    public String imgPath;
    public String price;
    public WindowParams windowParams;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings and then the params. The Parcel constructor must read them back in
     * exactly this order, or the fields swap values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(imgPath);
        dest.writeString(price);
        dest.writeParcelable(windowParams, flags);
    }

    public CommodityLink(){}

    protected CommodityLink(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        imgPath = in.readString();
        price = in.readString();
        windowParams = in.readParcelable(WindowParams.class.getClassLoader());
    }

    /**
     * Lets Android's Parcelable machinery rebuild single links and arrays of links.
     */
    public static final Creator<CommodityLink> CREATOR = new Creator<CommodityLink>() {
        @Override
        public CommodityLink createFromParcel(Parcel in) {
            return new CommodityLink(in);
        }

        @Override
        public CommodityLink[] newArray(int size) {
            return new CommodityLink[size];
        }
    };
}
