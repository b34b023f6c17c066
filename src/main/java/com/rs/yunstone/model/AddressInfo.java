/*
 * Address record that Gson fills from uppercase JSON keys and that can pass between Android
 * components as a Parcel. It holds region names and codes, the detailed address, the contact
 * person and phone, and audit fields. writeToParcel and the Parcel constructor must handle the
 * same twenty values in the same order.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddressInfo implements Parcelable {

    @SerializedName("ID")
    public int id;
    @SerializedName("SYS_USER_ID")
    public int sysUserId;
    @SerializedName("ADDRESS_TAG")
    public String addressTag;
    @SerializedName("STATUS")
    public String status;
    @SerializedName("COUNTRY_NAME")
    public String countryName;
    @SerializedName("PROVINCE_CODE")
    public String provinceCode;
    @SerializedName("PROVINCE_NAME")
    public String provinceName;
    @SerializedName("CITY_CODE")
    public String cityCode;
    @SerializedName("CITY_NAME")
    public String cityName;
    @SerializedName("AREA_CODE")
    public String areaCode;
    @SerializedName("AREA_NAME")
    public String areaName;
    @SerializedName("ADDRESS_DETAIL")
    public String addressDetail;
    @SerializedName("CONTACT_NAME")
    public String contactName;
    @SerializedName("MOBILEPHONE")
    public String mobilePhone;
    @SerializedName("OFFICE_CODE")
    public String officeCode;
    @SerializedName("CREATE_USER")
    public String createUser;
    @SerializedName("CREATE_TIME")
    public String createTime;
    /**
     * Stored under the uppercase field names UPDATEUSER and UPDATETIME; code that reads them must
     * use those names.
     */
    @SerializedName("UPDATE_USER")
    public String UPDATEUSER;
    @SerializedName("UPDATE_TIME")
    public String UPDATETIME;
    /**
     * Written and read as an int, like id and sysUserId; a missing key leaves 0.
     */
    @SerializedName("REC")
    public int rec;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.sysUserId);
        dest.writeString(this.addressTag);
        dest.writeString(this.status);
        dest.writeString(this.countryName);
        dest.writeString(this.provinceCode);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.areaCode);
        dest.writeString(this.areaName);
        dest.writeString(this.addressDetail);
        dest.writeString(this.contactName);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.officeCode);
        dest.writeString(this.createUser);
        dest.writeString(this.createTime);
        dest.writeString(this.UPDATEUSER);
        dest.writeString(this.UPDATETIME);
        dest.writeInt(this.rec);
    }

    /**
     * Declared explicitly because the Parcel constructor would otherwise remove the implicit
     * no-argument constructor, which Gson and plain "new AddressInfo()" use.
     */
    public AddressInfo() {
    }

    /**
     * Reads the values back in the same order writeToParcel wrote them; a mismatch would put
     * strings into the wrong fields or misread the ints.
     */
    protected AddressInfo(Parcel in) {
        this.id = in.readInt();
        this.sysUserId = in.readInt();
        this.addressTag = in.readString();
        this.status = in.readString();
        this.countryName = in.readString();
        this.provinceCode = in.readString();
        this.provinceName = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.areaCode = in.readString();
        this.areaName = in.readString();
        this.addressDetail = in.readString();
        this.contactName = in.readString();
        this.mobilePhone = in.readString();
        this.officeCode = in.readString();
        this.createUser = in.readString();
        this.createTime = in.readString();
        this.UPDATEUSER = in.readString();
        this.UPDATETIME = in.readString();
        this.rec = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels an AddressInfo, so it
     * must keep that name.
     */
    public static final Parcelable.Creator<AddressInfo> CREATOR = new Parcelable.Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel source) {
            return new AddressInfo(source);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };
}
