/*
 * Gson model for an entry tile: a title, a description and the WindowParams stored under
 * "parameter".
 */
package com.rs.yunstone.entity;

import com.google.gson.annotations.SerializedName;
import com.rs.yunstone.model.WindowParams;

public class SalerEntity {
    @SerializedName("title")
    public String title;
    @SerializedName("parameter")
    public WindowParams parameter;
    @SerializedName("description")
    public String description;


}
