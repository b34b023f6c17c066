/*
 * Gson model of one advertisement: image path, title, description, start and end times kept as
 * strings, integer SECOND and SEQ values, a location, a MiniProgramJson string and an unannotated
 * WindowParams block.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class TopAdvertisingDataInfo {
    @SerializedName("END_TIME")
    public String endTime;
    @SerializedName("START_TIME")
    public String startTime;
    @SerializedName("MiniProgramJson")
    public String MiniProgramJson;
    @SerializedName("location")
    public String location;
    @SerializedName("IMGPATH")
    public String imgPath;
    @SerializedName("DESCRIPTION")
    public String description;
    public WindowParams WindowParams;
    @SerializedName("TITLE")
    public String title;
    @SerializedName("SECOND")
    public int second;
    @SerializedName("SEQ")
    public int seq;
}
