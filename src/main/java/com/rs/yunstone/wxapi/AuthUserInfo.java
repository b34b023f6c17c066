/*
 * Carries the four WeChat identity strings between Android components as a Parcelable.
 * writeToParcel writes openid, unionid, nickname and headimgurl in that order, and the Parcel
 * constructor reads them back in the same order. Adding a field therefore means changing both
 * places together.
 */
package com.rs.yunstone.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The WeChat user who authorized the login. Field names are the keys of WeChat's user info JSON.
 */
public class AuthUserInfo implements Parcelable {
    public String openid;
    public String unionid;
    public String nickname;
    public String headimgurl;

    public AuthUserInfo() {
    }

    protected AuthUserInfo(Parcel in) {
        this.openid = in.readString();
        this.unionid = in.readString();
        this.nickname = in.readString();
        this.headimgurl = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.openid);
        dest.writeString(this.unionid);
        dest.writeString(this.nickname);
        dest.writeString(this.headimgurl);
    }

    /**
     * CREATOR is the static field that Android's Parcel looks up to rebuild instances.
     */
    public static final Parcelable.Creator<AuthUserInfo> CREATOR = new Parcelable.Creator<AuthUserInfo>() {
        @Override
        public AuthUserInfo createFromParcel(Parcel source) {
            return new AuthUserInfo(source);
        }

        @Override
        public AuthUserInfo[] newArray(int size) {
            return new AuthUserInfo[size];
        }
    };
}
