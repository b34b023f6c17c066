/*
 * Shop profile read from JSON: address, name, three-level area names with their codes, logo,
 * level, contact name and phone, and a remark kept as the description.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class PlatformInfo {
    @SerializedName("COMPANY_ADDRESS")
    public String orgAddr;
    @SerializedName("SHOP_NAME")
    public String orgName;
    /**
     * AREA_NAME_1 to 3 pair with AREA_CODE_1 to 3 at the same level.
     */
    @SerializedName("AREA_NAME_1")
    public String orgProvince;
    @SerializedName("AREA_NAME_2")
    public String orgCity;
    @SerializedName("AREA_NAME_3")
    public String orgArea;
    @SerializedName("AREA_CODE_1")
    public String areaCode1;
    @SerializedName("AREA_CODE_2")
    public String areaCode2;
    @SerializedName("AREA_CODE_3")
    public String areaCode3;
    @SerializedName("SHOP_LOGO")
    public String orgLogo;
    @SerializedName("SHOP_LEVEL")
    public String shopLevel;
    @SerializedName("SHOP_CONTACT")
    public String contactName;
    @SerializedName("SHOP_TEL")
    public String contactPhone;
    @SerializedName("REMARK")
    public String description;
}
