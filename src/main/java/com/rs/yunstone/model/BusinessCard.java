/*
 * Business card record that Gson fills from uppercase JSON keys and that can pass between Android
 * components as a Parcel. It holds personal details, company details, contact handles, audit
 * fields and role names. The Parcel constructor and writeToParcel handle the same twenty-one
 * values in the same order.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusinessCard implements Parcelable {

    @SerializedName("SEX")
    public String sex;
    @SerializedName("OFFICE_CODE")
    public String officeCode;
    /**
     * Binds only to the exact key OFFICE_NAMR as written here.
     */
    @SerializedName("OFFICE_NAMR")
    public String officeName;
    @SerializedName("ID")
    public int id;
    @SerializedName("FULL_NAME")
    public String fullName;
    @SerializedName("PHOTO")
    public String photo;
    @SerializedName("BG_URL")
    public String bgPhoto;
    @SerializedName("MOBILE_PHONE")
    public String phone;
    @SerializedName("COMPANY_NAME")
    public String companyName;
    @SerializedName("COMPANY_ADDRESS")
    public String companyAddress;
    @SerializedName("COMPANY_WEBSITE")
    public String companyWebsite;
    @SerializedName("CREATE_TIME")
    public String createTime;
    @SerializedName("QQ_CODE")
    public String qqCode;
    @SerializedName("STATUS")
    public String status;
    @SerializedName("EMAIL")
    public String email;
    @SerializedName("WEIXIN_CODE")
    public String wxCode;
    @SerializedName("JOB")
    public String job;
    @SerializedName("DEPARTMENT")
    public String department;
    @SerializedName("BUSINESS_REMARK")
    public String remark;
    /**
     * A missing REC key leaves rec at 0, because it is a primitive int.
     */
    @SerializedName("REC")
    public int rec;
    /**
     * The key "RoleNames" is mixed-case, unlike the other uppercase keys.
     */
    @SerializedName("RoleNames")
    public String RoleNames;

    /**
     * This is the only constructor, so code outside the class and its package cannot create an
     * instance with new; it is built by Gson or from a parcel.
     */
    protected BusinessCard(Parcel in) {
        this.sex = in.readString();
        this.officeCode = in.readString();
        this.officeName = in.readString();
        this.id = in.readInt();
        this.fullName = in.readString();
        this.photo = in.readString();
        this.bgPhoto = in.readString();
        this.phone = in.readString();
        this.companyName = in.readString();
        this.companyAddress = in.readString();
        this.companyWebsite = in.readString();
        this.createTime = in.readString();
        this.qqCode = in.readString();
        this.status = in.readString();
        this.email = in.readString();
        this.wxCode = in.readString();
        this.job = in.readString();
        this.department = in.readString();
        this.remark = in.readString();
        this.rec = in.readInt();
        this.RoleNames = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR, so renaming it breaks unparcelling.
     */
    public static final Creator<BusinessCard> CREATOR = new Creator<BusinessCard>() {
        @Override
        public BusinessCard createFromParcel(Parcel in) {
            return new BusinessCard(in);
        }

        @Override
        public BusinessCard[] newArray(int size) {
            return new BusinessCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sex);
        dest.writeString(this.officeCode);
        dest.writeString(this.officeName);
        dest.writeInt(this.id);
        dest.writeString(this.fullName);
        dest.writeString(this.photo);
        dest.writeString(this.bgPhoto);
        dest.writeString(this.phone);
        dest.writeString(this.companyName);
        dest.writeString(this.companyAddress);
        dest.writeString(this.companyWebsite);
        dest.writeString(this.createTime);
        dest.writeString(this.qqCode);
        dest.writeString(this.status);
        dest.writeString(this.email);
        dest.writeString(this.wxCode);
        dest.writeString(this.job);
        dest.writeString(this.department);
        dest.writeString(this.remark);
        dest.writeInt(this.rec);
        dest.writeString(this.RoleNames);
    }

}
