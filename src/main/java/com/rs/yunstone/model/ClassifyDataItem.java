/*
 * Holds one second-level classification entry read from the JSON keys TYPE_CODE, TYPE_NAME and
 * openChannlPars. It implements Parcelable so the entry can be passed between Android components.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClassifyDataItem implements Parcelable {
    @SerializedName("TYPE_CODE")
    public String typeCode;          //二级分类ID
    @SerializedName("TYPE_NAME")
    public String typeName;          //二级分类名称

    @SerializedName("openChannlPars")
    public WindowParams channelParams;      //跳转参数
    public ClassifyDataItem(){}


    /**
     * Reads the fields in the same order that writeToParcel writes them: code, then name, then
     * params. If one order changes without the other, each field receives another field's value.
     */
    protected ClassifyDataItem(Parcel in) {
        typeCode = in.readString();
        typeName = in.readString();
        channelParams = in.readParcelable(WindowParams.class.getClassLoader());
    }

    /**
     * Used by the Android runtime to rebuild single items and arrays of items from a Parcel.
     */
    public static final Creator<ClassifyDataItem> CREATOR = new Creator<ClassifyDataItem>() {
        @Override
        public ClassifyDataItem createFromParcel(Parcel in) {
            return new ClassifyDataItem(in);
        }

        @Override
        public ClassifyDataItem[] newArray(int size) {
            return new ClassifyDataItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeCode);
        dest.writeString(typeName);
        dest.writeParcelable(channelParams, flags);
    }
}
