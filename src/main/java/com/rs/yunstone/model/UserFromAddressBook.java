/*
 * Address-book contact filled by Gson from upper-case keys and passed between components as a
 * Parcelable. init derives spelling lists through PinYinUtil and a sort letter from
 * addressBookName; it must run before match, which iterates those lists, and before sorting, since
 * compareTo uses only that letter.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.rs.yunstone.util.PinYinUtil;

import java.util.Arrays;
import java.util.List;

public class UserFromAddressBook implements Parcelable,Comparable<UserFromAddressBook> {
    @SerializedName("STATUS")
    public String status;//用户是否注册了APP

    @SerializedName("CONTACT_NICKNAME")
    public String addressBookName;//地址簿中的联系人名称

    @SerializedName("USER_PHOTO")
    public String userHead;

    @SerializedName("USER_NAME")
    public String userName;

    @SerializedName("CONTACT_PHONE")
    public String phoneNumber;//用户注册的手机号

    @SerializedName("USER_ID")
    public String userId;

    public char firstLetter;
    private List<String> pyList;
    private List<String> spyList;

    /**
     * Work is skipped once pyList is set. Each PinYinUtil result is split on commas into
     * alternatives. firstLetter takes the first char of the converterToSpell result; if that is
     * empty, firstLetter stays 0 and falls back to the first char of addressBookName, which must
     * then be non-empty or substring throws. An empty result also leaves pyList null, so a later
     * call repeats the work.
     */
    public void init(){
        if( pyList == null ){
            String py = PinYinUtil.converterToSpell(addressBookName);
            if( !TextUtils.isEmpty(py) ){
                pyList = Arrays.asList(py.split(","));
                String first = py.substring(0, 1);
                firstLetter = first.toCharArray()[0];
            }
            String spy = PinYinUtil.converterToFirstSpell(addressBookName);
            if( !TextUtils.isEmpty(spy)){
                spyList = Arrays.asList(spy.split(","));
            }
            if(firstLetter == 0){
                String first = addressBookName.substring(0, 1);
                firstLetter = first.toCharArray()[0];
            }
        }
    }

    /**
     * Case-sensitive substring test over each converterToSpell spelling, then each
     * converterToFirstSpell spelling, then the raw name; the first hit returns true. Both lists
     * must be non-null, so init has to have filled them.
     */
    public boolean match(String keyword){
        for(String py : pyList){
            if( py.contains(keyword)){
                return true;
            }
        }
        for(String py : spyList){
            if( py.contains(keyword)){
                return true;
            }
        }
        if( addressBookName.contains(keyword)){
            return true;
        }
        return false;
    }
    public UserFromAddressBook() {
    }

    /**
     * Reads six strings in the order writeToParcel writes them. firstLetter and the spelling lists
     * are not parcelled, so a restored copy needs init again before match or sorting.
     */
    protected UserFromAddressBook(Parcel in) {
        userName = in.readString();
        addressBookName = in.readString();
        phoneNumber = in.readString();
        status = in.readString();
        userHead = in.readString();
        userId = in.readString();
    }

    public static final Creator<UserFromAddressBook> CREATOR = new Creator<UserFromAddressBook>() {
        @Override
        public UserFromAddressBook createFromParcel(Parcel in) {
            return new UserFromAddressBook(in);
        }

        @Override
        public UserFromAddressBook[] newArray(int size) {
            return new UserFromAddressBook[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(addressBookName);
        dest.writeString(phoneNumber);
        dest.writeString(status);
        dest.writeString(userHead);
        dest.writeString(userId);
    }

    /**
     * Compares only firstLetter by char code, so 'A' (65) sorts before 'Z' (90); contacts with the
     * same letter compare equal and keep their prior order under a stable sort.
     */
    @Override
    public int compareTo(UserFromAddressBook o) {
        if( firstLetter > o.firstLetter ){
            return 1;
        }else if( firstLetter < o.firstLetter){
            return -1;
        }else{
            return 0;
        }
    }
}
