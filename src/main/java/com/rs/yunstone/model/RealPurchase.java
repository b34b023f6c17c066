/*
 * Gson-bound record of one purchase message, holding its text, date, location and type, all as
 * strings.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class RealPurchase {

    @SerializedName("MESSAGES")
    public String message;

    @SerializedName("MESSAGES_DATE")
    public String messageDate;

    @SerializedName("LOCATION")
    public String location;

    @SerializedName("MESSAGES_TYPE")
    public String messageType;

}
