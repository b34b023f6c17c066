/*
 * Parcelable holder of a question code and its content, passed between Android components.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqExtra implements Parcelable {
    public String questionCode;
    public String questionContent;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionCode);
        dest.writeString(questionContent);
    }

    public ReqExtra() {
    }

    protected ReqExtra(Parcel in) {
        questionCode = in.readString();
        questionContent = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to size typed arrays.
     */
    public static final Creator<ReqExtra> CREATOR = new Creator<ReqExtra>() {
        @Override
        public ReqExtra createFromParcel(Parcel source) {
            return new ReqExtra(source);
        }

        @Override
        public ReqExtra[] newArray(int size) {
            return new ReqExtra[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
