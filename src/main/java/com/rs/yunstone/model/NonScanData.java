/*
 * Describes one non-scanned stone entry in a multi-type list. The item type set through
 * setItemType tells the adapter library which layout to use, and the other fields hold size, image
 * and sale details. It is also Parcelable: writeToParcel and the Parcel constructor move the same
 * twelve values in the same order. That order differs from the declaration order, so any new field
 * must be added at matching positions in both.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NonScanData implements MultiItemEntity, Parcelable {

    /**
     * Private, so it changes only through setItemType. It is the first value parcelled.
     */
    private int itemType;
    public double area;
    public double thickness;
    public double f_width;
    public double f_height;

    public String imgPath;
    public int width;
    public int height;
    public WindowParams WindowParams;

    public String price;
    public String blockNo;
    public String itemName;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns this so the type can be set while building, e.g. new NonScanData().setItemType(1).
     */
    public NonScanData setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public NonScanData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeString(this.imgPath);
        dest.writeString(this.itemName);
        dest.writeString(this.blockNo);
        dest.writeString(this.price);
        dest.writeDouble(this.area);
        dest.writeDouble(this.f_width);
        dest.writeDouble(this.f_height);
        dest.writeDouble(this.thickness);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeParcelable(this.WindowParams, flags);
    }

    /**
     * Each read mirrors the write at the same position. Swapping two doubles, such as area and
     * f_width, would silently exchange their values instead of failing.
     */
    protected NonScanData(Parcel in) {
        this.itemType = in.readInt();
        this.imgPath = in.readString();
        this.itemName = in.readString();
        this.blockNo = in.readString();
        this.price = in.readString();
        this.area = in.readDouble();
        this.f_width = in.readDouble();
        this.f_height = in.readDouble();
        this.thickness = in.readDouble();
        this.width = in.readInt();
        this.height = in.readInt();
        this.WindowParams = in.readParcelable(WindowParams.class.getClassLoader());
    }

    public static final Creator<NonScanData> CREATOR = new Creator<NonScanData>() {
        @Override
        public NonScanData createFromParcel(Parcel source) {
            return new NonScanData(source);
        }

        @Override
        public NonScanData[] newArray(int size) {
            return new NonScanData[size];
        }
    };
}
