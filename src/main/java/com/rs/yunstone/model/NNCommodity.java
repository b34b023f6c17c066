/*
 * Commodity entry with a picture URL, title and window parameters, read from upper-case JSON keys.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class NNCommodity {
    @SerializedName("PICTURE")
    public String imgUrl;
    @SerializedName("TITLE")
    public String title;
    @SerializedName("WindowParams")
    public WindowParams windowParams;
}
