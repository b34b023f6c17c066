/*
 * Gson model for a news list entry holding a title, summary, image path and window parameters.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class HotNewsItem {
    @SerializedName("NEWS_TITLE")
    public String title;
    @SerializedName("NEWS_SUMMARY")
    public String summary;
    @SerializedName("NEWS_IMGPATH")
    public String imgPath;
    /**
     * Has no annotation, so Gson matches the JSON key WindowParams, which is the field's own name.
     */
    public WindowParams WindowParams;
}
