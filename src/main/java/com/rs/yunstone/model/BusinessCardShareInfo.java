/*
 * Card details for sharing: photo, name, company, department, role, phone and a QR code string.
 * They are passed between Android components as a Parcel. The parcel order differs from the field
 * declaration order, so both methods must follow the write order rather than the field list.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessCardShareInfo implements Parcelable {
    public String photo;
    public String fullName;
    public String companyName;
    public String department;
    public String roleName;
    public String phone;
    public String qrcode;

    public BusinessCardShareInfo(){}
    /**
     * Reads fullName, phone, companyName, department, roleName, qrcode, then photo, matching
     * writeToParcel. photo is declared first but travels last.
     */
    protected BusinessCardShareInfo(Parcel in) {
        this.fullName = in.readString();
        this.phone = in.readString();
        this.companyName = in.readString();
        this.department = in.readString();
        this.roleName = in.readString();
        this.qrcode = in.readString();
        this.photo = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding a BusinessCardShareInfo.
     */
    public static final Creator<BusinessCardShareInfo> CREATOR = new Creator<BusinessCardShareInfo>() {
        @Override
        public BusinessCardShareInfo createFromParcel(Parcel in) {
            return new BusinessCardShareInfo(in);
        }

        @Override
        public BusinessCardShareInfo[] newArray(int size) {
            return new BusinessCardShareInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fullName);
        dest.writeString(this.phone);
        dest.writeString(this.companyName);
        dest.writeString(this.department);
        dest.writeString(this.roleName);
        dest.writeString(this.qrcode);
        dest.writeString(this.photo);
    }
}
