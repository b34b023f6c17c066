/*
 * Province and city pair, built either empty or from both values at once.
 */
package com.rs.yunstone.model;

public class LocationIn {

    public LocationIn() {
    }

    public LocationIn(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public String province;
    public String city;
}
