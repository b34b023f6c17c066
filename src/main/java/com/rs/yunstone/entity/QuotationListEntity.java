/*
 * One quotation row, with address, name and status all kept as raw strings.
 */
package com.rs.yunstone.entity;

import com.google.gson.annotations.SerializedName;

public class QuotationListEntity {
    @SerializedName("address")
    public String address;
    @SerializedName("name")
    public String name;
    @SerializedName("status")
    public String status;
}
