/*
 * Project case record that Gson reads from upper-case keys and that is passed between Android
 * components as a Parcelable. A Parcel is read sequentially, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order. CREATOR rebuilds instances through that
 * constructor.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaseDataInfo implements Parcelable {

    @SerializedName("ID")
    public String id;
    @SerializedName("PROJECT_NAME")
    public String projectName;
    @SerializedName("COVER_IMG")
    public PictureInfo coverImg;
    @SerializedName("DESCRIPTION")
    public String description;
    @SerializedName("LOCATION")
    public String location;
    @SerializedName("PRO_MATERIAL")
    public String proMaterial;
    @SerializedName("PICTURES")
    public List<PictureInfo> pictures;
    @SerializedName("PRAISE_COUNT")
    public int praiseCount;

    @SerializedName("SUPPLIER")
    public String supplier;
    @SerializedName("DESIGNUNIT")
    public String designUnit;
    @SerializedName("CONSTRUCTION")
    public String construction;
    @SerializedName("PRO_SPACE")
    public String proSpace;
    @SerializedName("PRO_SPACE1")
    public String proSpace1;
    @SerializedName("PRO_PRICE")
    public String proPrice;
    @SerializedName("PRO_TYPE")
    public String proType;

    /**
     * A boxed Boolean, so an absent value stays null; writeValue and readValue carry that null
     * through the Parcel.
     */
    @SerializedName("HasPraise")
    public Boolean hasPraise;


    /**
     * No-argument constructor, the route for building instances outside the Parcel path.
     */
    public CaseDataInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.projectName);
        dest.writeParcelable(this.coverImg, flags);
        dest.writeString(this.description);
        dest.writeString(this.location);
        dest.writeString(this.proMaterial);
        // The picture list is written without class names, so reading it back needs
        // PictureInfo.CREATOR.
        dest.writeTypedList(this.pictures);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.supplier);
        dest.writeString(this.designUnit);
        dest.writeString(this.construction);
        dest.writeString(this.proSpace);
        dest.writeString(this.proSpace1);
        dest.writeString(this.proPrice);
        dest.writeString(this.proType);
        dest.writeValue(this.hasPraise);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. coverImg is recreated with PictureInfo's
     * class loader.
     */
    protected CaseDataInfo(Parcel in) {
        this.id = in.readString();
        this.projectName = in.readString();
        this.coverImg = in.readParcelable(PictureInfo.class.getClassLoader());
        this.description = in.readString();
        this.location = in.readString();
        this.proMaterial = in.readString();
        this.pictures = in.createTypedArrayList(PictureInfo.CREATOR);
        this.praiseCount = in.readInt();
        this.supplier = in.readString();
        this.designUnit = in.readString();
        this.construction = in.readString();
        this.proSpace = in.readString();
        this.proSpace1 = in.readString();
        this.proPrice = in.readString();
        this.proType = in.readString();
        this.hasPraise = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android requires this static field to rebuild instances from a Parcel; newArray supplies
     * typed arrays.
     */
    public static final Parcelable.Creator<CaseDataInfo> CREATOR = new Parcelable.Creator<CaseDataInfo>() {
        @Override
        public CaseDataInfo createFromParcel(Parcel source) {
            return new CaseDataInfo(source);
        }

        @Override
        public CaseDataInfo[] newArray(int size) {
            return new CaseDataInfo[size];
        }
    };
}
