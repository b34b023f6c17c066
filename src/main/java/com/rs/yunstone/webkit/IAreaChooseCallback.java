/*
 * Callback receiving a chosen province, city and area (codes and names) plus a callback script
 * string.
 */
package com.rs.yunstone.webkit;

public interface IAreaChooseCallback {

    void onAreaChoose(String callbackJs, String provinceCode, String provinceName, String cityCode, String cityName, String areaCode, String areaName);

}
