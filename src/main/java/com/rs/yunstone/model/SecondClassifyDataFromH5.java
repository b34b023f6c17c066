/*
 * Parameters handed over from the H5 second-level classification page, carried as six strings
 * through a Parcel. The field list and order match StoneDataForPreview, but the two are separate
 * types.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * H5'二级分类'页面传入的参数对应的实体对象
 */
public class SecondClassifyDataFromH5 implements Parcelable {
    public String id;
    public String itemCode;
    public String itemName;
    public String itemTypeString; // 石材品种选中项
    public String itemColorString; // 石材颜色选中项
    public String picture;

    /**
     * The only constructor. It reads id, itemCode, itemName, itemTypeString, itemColorString and
     * picture in the order writeToParcel writes them.
     */
    protected SecondClassifyDataFromH5(Parcel in) {
        id = in.readString();
        itemCode = in.readString();
        itemName = in.readString();
        itemTypeString = in.readString();
        itemColorString = in.readString();
        picture = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(itemCode);
        dest.writeString(itemName);
        dest.writeString(itemTypeString);
        dest.writeString(itemColorString);
        dest.writeString(picture);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SecondClassifyDataFromH5> CREATOR = new Creator<SecondClassifyDataFromH5>() {
        @Override
        public SecondClassifyDataFromH5 createFromParcel(Parcel in) {
            return new SecondClassifyDataFromH5(in);
        }

        @Override
        public SecondClassifyDataFromH5[] newArray(int size) {
            return new SecondClassifyDataFromH5[size];
        }
    };
}
