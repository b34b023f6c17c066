/*
 * Image and URL pair with a click-action code, passed through a Parcel for photo preview or
 * sharing.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享图片包装类
 */

public class SharePhotoInfo implements Parcelable {
    /**
     * 图片
     */
    public String image;
    /**
     * url网址
     */
    public String url;
    /**
     * 图片，用于点击图片后操作  0: 预览 1：分享
     */
    public int type;

    public SharePhotoInfo() {
    }

    /**
     * Reads image, url, then type as an int, in the same order writeToParcel uses; any added field
     * must go into both methods at the same position.
     */
    protected SharePhotoInfo(Parcel in) {
        image = in.readString();
        url = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(url);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to recreate instances and arrays from a Parcel.
     */
    public static final Creator<SharePhotoInfo> CREATOR = new Creator<SharePhotoInfo>() {
        @Override
        public SharePhotoInfo createFromParcel(Parcel in) {
            return new SharePhotoInfo(in);
        }

        @Override
        public SharePhotoInfo[] newArray(int size) {
            return new SharePhotoInfo[size];
        }
    };
}
