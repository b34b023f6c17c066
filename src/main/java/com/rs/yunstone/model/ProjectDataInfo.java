/*
 * Project entry with image, title, description, time range, location and window parameters.
 */
package com.rs.yunstone.model;

import android.text.TextPaint;

import com.google.gson.annotations.SerializedName;

public class ProjectDataInfo {

    @SerializedName("SEQ")
    public int seq;

    @SerializedName("IMGPATH")
    public String imgPath;

    @SerializedName("TITLE")
    public String title;

    @SerializedName("DESCRIPTION")
    public String description;

    public WindowParams WindowParams;

    @SerializedName("START_TIME")
    public String startTime;

    @SerializedName("END_TIME")
    public String endTime;

    @SerializedName("location")
    public String location;

    /**
     * Tries prefixes of length description.length()-6 down to 1 and returns the first whose
     * measured width fits within wrap. If none fits, or the text has six or fewer characters, it
     * returns the full description. Example: a 10-character text tries lengths 4, 3, 2 and 1.
     * description must not be null.
     */
    public String generateThumbText(TextPaint paint, float wrap) {
        for (int i = description.length() - 6; i > 0; i--) {
            String substring = description.substring(0, i);
            float v = paint.measureText(substring);
            if (v <= wrap) {
                return substring;
            }
        }
        return description;
    }
}
