/*
 * Platform names with an office name and a phone, read from capitalized JSON keys.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyDisabledInfo {
    @SerializedName("PlatForms")
    public List<String> platForms;

    @SerializedName("OfficeName")
    public String officeName;

    @SerializedName("Phone")
    public String phone;
}
