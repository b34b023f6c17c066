/*
 * Parcelable bundle of five ViewItem slots for a title bar: the bar itself plus left, right,
 * middle and second-right items. Parcels are read back by position, so writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TitleBarParams implements Parcelable {
    public ViewItem titleBar;//标题栏
    public ViewItem leftTitleItem;
    public ViewItem rightTitleItem;
    public ViewItem midTitleItem;
    public ViewItem secondRightTitleItem;

    public TitleBarParams(){
    }

    protected TitleBarParams(Parcel in) {
        // Any slot may be null, since readParcelable gives back null for a null that
        // writeParcelable wrote.
        titleBar = in.readParcelable(ViewItem.class.getClassLoader());
        leftTitleItem = in.readParcelable(ViewItem.class.getClassLoader());
        rightTitleItem = in.readParcelable(ViewItem.class.getClassLoader());
        midTitleItem = in.readParcelable(ViewItem.class.getClassLoader());
        secondRightTitleItem = in.readParcelable(ViewItem.class.getClassLoader());
    }

    public static final Creator<TitleBarParams> CREATOR = new Creator<TitleBarParams>() {
        @Override
        public TitleBarParams createFromParcel(Parcel in) {
            return new TitleBarParams(in);
        }

        @Override
        public TitleBarParams[] newArray(int size) {
            return new TitleBarParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the constructor's reads: bar, left, right, middle, then second right;
        // adding a slot means adding it at the same position in both.
        dest.writeParcelable(titleBar, flags);
        dest.writeParcelable(leftTitleItem, flags);
        dest.writeParcelable(rightTitleItem, flags);
        dest.writeParcelable(midTitleItem, flags);
        dest.writeParcelable(secondRightTitleItem, flags);
    }
}
