/*
 * Stone item summary that Gson fills from JSON and that can pass between Android components as a
 * Parcel. It includes a nested WindowParams, which is parcelled as its own Parcelable. The write
 * and read sides must keep the same seven-value order.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AttachStoneInfo implements Parcelable {

    @SerializedName("ITEM_IMG")
    public String imgUrl;
    @SerializedName("ITEM_NAME")
    public String stoneName;
    public String stoneSummary;
    public String price;
    public String appreciateCount;
    @SerializedName("LOCATION")
    public String location;
    @SerializedName("WindowParams")
    public WindowParams windowParams;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeString(this.stoneName);
        dest.writeString(this.stoneSummary);
        dest.writeString(this.price);
        dest.writeString(this.appreciateCount);
        dest.writeString(this.location);
        // writeParcelable needs WindowParams to be Parcelable. It also records a null
        // windowParams, which reads back as null.
        dest.writeParcelable(this.windowParams, flags);
    }

    public AttachStoneInfo() {
    }

    protected AttachStoneInfo(Parcel in) {
        this.imgUrl = in.readString();
        this.stoneName = in.readString();
        this.stoneSummary = in.readString();
        this.price = in.readString();
        this.appreciateCount = in.readString();
        this.location = in.readString();
        // The WindowParams class loader is passed so the nested object can be rebuilt; it is read
        // last, in step with the write order.
        this.windowParams = in.readParcelable(WindowParams.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds AttachStoneInfo from a
     * parcel.
     */
    public static final Parcelable.Creator<AttachStoneInfo> CREATOR = new Parcelable.Creator<AttachStoneInfo>() {
        @Override
        public AttachStoneInfo createFromParcel(Parcel source) {
            return new AttachStoneInfo(source);
        }

        @Override
        public AttachStoneInfo[] newArray(int size) {
            return new AttachStoneInfo[size];
        }
    };
}
