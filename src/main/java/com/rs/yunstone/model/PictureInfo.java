/*
 * Holds two image urls and a pixel size. They are written to and read from a Parcel in one fixed
 * order: url, thumbUrl, width, height.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of a case: full url, thumbnail url and pixel size.
 */
public class PictureInfo implements Parcelable {
    public String url;
    public String thumbUrl;
    public int width;
    public int height;

    public PictureInfo() {
    }

    /**
     * Must mirror writeToParcel's order. Swapping width and height on only one side would silently
     * transpose the size.
     */
    protected PictureInfo(Parcel in) {
        this.url = in.readString();
        this.thumbUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are contained.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.thumbUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * Parcel readers locate this field by its name, so it has to stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<PictureInfo> CREATOR = new Parcelable.Creator<PictureInfo>() {
        @Override
        public PictureInfo createFromParcel(Parcel source) {
            return new PictureInfo(source);
        }

        @Override
        public PictureInfo[] newArray(int size) {
            return new PictureInfo[size];
        }
    };
}
