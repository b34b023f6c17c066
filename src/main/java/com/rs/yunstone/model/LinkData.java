/*
 * Describes a link preview with a title, subtitle, preview URL and window parameters. It is
 * Parcelable so it can pass between Android components. writeToParcel writes three strings and
 * then the window parameters, and the Parcel constructor reads them back in the same order.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkData implements Parcelable {
    public String title;
    public String subTitle;
    public String previewUrl;
    public WindowParams windowParams;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.previewUrl);
        dest.writeParcelable(this.windowParams, flags);
    }

    /**
     * The public no-argument constructor leaves every field null for the caller to fill.
     */
    public LinkData() {
    }

    protected LinkData(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.previewUrl = in.readString();
        // Needs WindowParams' class loader so the nested Parcelable can be recreated.
        this.windowParams = in.readParcelable(WindowParams.class.getClassLoader());
    }

    public static final Parcelable.Creator<LinkData> CREATOR = new Parcelable.Creator<LinkData>() {
        @Override
        public LinkData createFromParcel(Parcel source) {
            return new LinkData(source);
        }

        @Override
        public LinkData[] newArray(int size) {
            return new LinkData[size];
        }
    };
}
