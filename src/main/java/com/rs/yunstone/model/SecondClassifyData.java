/*
 * Second-level classification item, parsed from upper-case JSON keys and passed between screens as
 * a Parcelable. Besides the code, name, type, area, URL, image and color fields, it carries three
 * pinyin fields with no SerializedName, which travel through the parcel like the rest. The Parcel
 * constructor and writeToParcel must list the same thirteen fields in the same order, with
 * matching read and write types.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 二级分类实体对象
 */
public class SecondClassifyData implements Parcelable {
    @SerializedName("ITEM_CODE")
    public String code;
    @SerializedName("ITEM_NAME")
    public String name;
    @SerializedName("ITEM_TYPE")
    public String type;
    @SerializedName("AREA")
    public double area;

    @SerializedName("WebUrl")
    public String url;
    @SerializedName("ITEM_IMG")
    public String img;

    @SerializedName("SPELL")
    public String spell;
    @SerializedName("ITEM_COLOR")
    public String color;
    @SerializedName("ITEM_TYPE_NAME")
    public String typeName;
    @SerializedName("ITEM_COLOR_NAME")
    public String colorName;

    public String firstLetter; // 拼音首字母
    public String allFirstLetter; // 全部拼音首字母
    public String quanpin; // 全拼


    /**
     * Reads the fields in write order. area is the only double and sits between type and url; a
     * mismatch here would misread every later value.
     */
    protected SecondClassifyData(Parcel in) {
        code = in.readString();
        name = in.readString();
        type = in.readString();
        area = in.readDouble();
        url = in.readString();
        img = in.readString();
        spell = in.readString();
        color = in.readString();
        typeName = in.readString();
        colorName = in.readString();
        firstLetter = in.readString();
        allFirstLetter = in.readString();
        quanpin = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeDouble(area);
        dest.writeString(url);
        dest.writeString(img);
        dest.writeString(spell);
        dest.writeString(color);
        dest.writeString(typeName);
        dest.writeString(colorName);
        dest.writeString(firstLetter);
        dest.writeString(allFirstLetter);
        dest.writeString(quanpin);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Factory Android calls to recreate instances and arrays from a Parcel.
     */
    public static final Creator<SecondClassifyData> CREATOR = new Creator<SecondClassifyData>() {
        @Override
        public SecondClassifyData createFromParcel(Parcel in) {
            return new SecondClassifyData(in);
        }

        @Override
        public SecondClassifyData[] newArray(int size) {
            return new SecondClassifyData[size];
        }
    };
}
