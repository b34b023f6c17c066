/*
 * Holds an address, a description and coordinates. They are written to and read from a Parcel in
 * one fixed order: the two strings, then latitude and longitude.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place sent in a chat location message. Also Gson-serialized into the message extra, so the
 * field names are its JSON keys.
 */
public class Location implements Parcelable {
    public String address;
    public String des;
    public double latitude;
    public double longitude;

    /**
     * Empty instance, to be filled in field by field.
     */
    public Location() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes. Reordering either side would mix up
     * the fields. A string written as null comes back as null.
     */
    protected Location(Parcel in) {
        this.address = in.readString();
        this.des = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    @Override
    public int describeContents() {
        // Zero, because the object contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.des);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * Android's Parcelable unmarshalling looks up this public static field by the name CREATOR.
     */
    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
