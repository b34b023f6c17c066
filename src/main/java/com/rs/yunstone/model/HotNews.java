/*
 * Gson model that pairs a news title, read from key NEWS_TITLE, with window parameters.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class HotNews {
    @SerializedName("NEWS_TITLE")
    public String title;
    @SerializedName("WindowParams")
    public WindowParams windowParams;
}
