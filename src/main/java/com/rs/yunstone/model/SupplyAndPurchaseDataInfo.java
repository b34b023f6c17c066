/*
 * Holds one dated, typed message parsed by Gson from upper-case JSON keys, plus a location string
 * and a WindowParams block whose JSON key matches its field name, since it has no annotation.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class SupplyAndPurchaseDataInfo {

    @SerializedName("MESSAGES_DATE")
    public String messagesDate;
    @SerializedName("MESSAGES_TYPE")
    public String messageType;
    @SerializedName("MESSAGES")
    public String messages;
    @SerializedName("location")
    public String location;
    public WindowParams WindowParams;
}
