/*
 * Platform names plus an office value stored as an int.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPlatformsInfo {
    @SerializedName("PlatForms")
    public List<String> platForms;

    @SerializedName("OfficeName")
    public int officeName;
}
