/*
 * Carries a cover URL, title, content and target params for sharing a goods list, and can travel
 * through a Parcel.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品列表分享
 */

public class GoodsListLink implements Parcelable {
    public String coverUrl;
    public String title;
    public String content;
    public WindowParams windowParams;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor: cover URL, title, content, then params.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coverUrl);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeParcelable(this.windowParams, flags);
    }

    public GoodsListLink(){}

    protected GoodsListLink(Parcel in) {
        this.coverUrl = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.windowParams = in.readParcelable(WindowParams.class.getClassLoader());
    }

    /**
     * Lets the Android runtime rebuild single links and arrays of them from a Parcel.
     */
    public static final Creator<GoodsListLink> CREATOR = new Creator<GoodsListLink>() {
        @Override
        public GoodsListLink createFromParcel(Parcel source) {
            return new GoodsListLink(source);
        }

        @Override
        public GoodsListLink[] newArray(int size) {
            return new GoodsListLink[size];
        }
    };
}
