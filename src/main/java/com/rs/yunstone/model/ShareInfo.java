/*
 * Bundles share content: text, urls, a list of image urls and a nested LinkData. It is parcelled
 * field by field in declaration order, with LinkData written as a nested Parcelable. The Parcel
 * constructor and writeToParcel must stay in step, because any field added to one and not the
 * other shifts every later read.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * What to share: text, links, pictures and the in-app link card. Also parsed from page JSON, so
 * the field names are its keys.
 */
public class ShareInfo implements Parcelable {
    public String title;
    public String summary;
    public String contentUrl;
    /** Used instead of contentUrl outside the app when not empty. */
    public String externalContentUrl;
    public String coverUrl;
    /**
     * Starts empty for new instances. Copies restored from a Parcel or filled by Gson can still
     * hold null here.
     */
    public List<String> imageUrls = new ArrayList<>();
    public LinkData linkData;

    public ShareInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes: five strings, the string list, then LinkData.
     */
    protected ShareInfo(Parcel in) {
        this.title = in.readString();
        this.summary = in.readString();
        this.contentUrl = in.readString();
        this.externalContentUrl = in.readString();
        this.coverUrl = in.readString();
        // createStringArrayList returns null when a null list was written, which replaces the
        // empty default.
        this.imageUrls = in.createStringArrayList();
        // LinkData's class loader is passed so the nested Parcelable can be found and rebuilt. A
        // null linkData comes back as null.
        this.linkData = in.readParcelable(LinkData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.contentUrl);
        dest.writeString(this.externalContentUrl);
        dest.writeString(this.coverUrl);
        dest.writeStringList(this.imageUrls);
        // The same flags are passed down, so LinkData is written under the same conditions as this
        // object.
        dest.writeParcelable(this.linkData, flags);
    }

    public static final Parcelable.Creator<ShareInfo> CREATOR = new Parcelable.Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
