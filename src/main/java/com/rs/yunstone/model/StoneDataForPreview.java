/*
 * Stone entry for the previewable-stone list in the design screen, passed between components as a
 * Parcelable. The convenience constructors fill only the name and picture, optionally with variety
 * and color. id and itemCode then stay null and travel through the parcel as null.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 石材设计界面石材可预览列表弹窗实体对象
 */
public class StoneDataForPreview implements Parcelable {
    public String id;
    public String itemCode; // 石材编码
    public String itemName; // 石材名称
    public String itemTypeString; // 石材品种
    public String itemColorString; // 石材颜色
    public String picture;

    /**
     * Empty instance for callers that set the fields directly.
     */
    public StoneDataForPreview() {
    }

    public StoneDataForPreview(String itemName, String picture) {
        this.itemName = itemName;
        this.picture = picture;
    }

    public StoneDataForPreview(String itemName, String itemTypeString, String itemColorString, String picture) {
        this.itemName = itemName;
        this.itemTypeString = itemTypeString;
        this.itemColorString = itemColorString;
        this.picture = picture;
    }

    /**
     * Reads the six strings in the order writeToParcel writes them: id, itemCode, itemName,
     * itemTypeString, itemColorString, picture.
     */
    protected StoneDataForPreview(Parcel in) {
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

    /**
     * Returns 0 because the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's factory for rebuilding instances and arrays from a Parcel.
     */
    public static final Creator<StoneDataForPreview> CREATOR = new Creator<StoneDataForPreview>() {
        @Override
        public StoneDataForPreview createFromParcel(Parcel in) {
            return new StoneDataForPreview(in);
        }

        @Override
        public StoneDataForPreview[] newArray(int size) {
            return new StoneDataForPreview[size];
        }
    };
}
