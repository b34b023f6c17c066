// Stand-in for the AMap search SDK (com.amap.api.services.core): only what this app calls.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A place found by a search: its name (title), address (snippet), area names and point. */
public class PoiItem implements Parcelable {
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private final String provinceName;
    private final String cityName;
    private final String adName;

    /**
     * This stub's constructor takes the area names directly, while AMap's PoiItem is built from an
     * id, point, title and snippet, with the area names set separately.
     */
    public PoiItem(LatLonPoint latLonPoint, String title, String snippet, String provinceName,
                   String cityName, String adName) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(latLonPoint, flags);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(adName);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            return new PoiItem(in.readParcelable(LatLonPoint.class.getClassLoader()),
                    in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString());
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
