package com.rs.yunstone.webkit;

public interface IAreaChooseCallback {

    /**
     * Reports the chosen province, city and district, each as a name with its code.
     */
    void onAreaChoose(String provinceId, String provinceName, String city, String cityCode, String district, String districtCode, String s);

}
