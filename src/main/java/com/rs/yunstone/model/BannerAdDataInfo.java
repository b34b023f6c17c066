/*
 * Banner ad item holding a code, image path, name, location and a nested WindowParams.
 */
package com.rs.yunstone.model;

public class BannerAdDataInfo {

    public String areaFlag;
    public String code;
    public String imgPath;
    public String itemName;
    public String location;
    public WindowParams WindowParams;

}
