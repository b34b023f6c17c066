/*
 * Location with double coordinates, address text, province, city, area and a description string.
 */
package com.rs.yunstone.model;

public class JsLocation {
    public double longitude;
    public double latitude;
    public String address;
    public String province;
    public String city;
    public String area;
    public String des;
}
