/*
 * Three-level region tree parsed from JSON: provinces hold cities, and cities hold areas. Every
 * level reads its code from key "c" and its name from key "n". Each level's toString returns only
 * the name, so these objects show their names wherever display text is taken from toString.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceData {
    @SerializedName("c")
    public String provinceCode;
    @SerializedName("n")
    public String provinceName;
    @SerializedName("citys")
    public List<CityInfo> cityList;

    @Override
    public String toString() {
        return provinceName;
    }

    public static class CityInfo {
        @SerializedName("c")
        public String cityCode;
        @SerializedName("n")
        public String cityName;
        @SerializedName("areas")
        public List<AreaInfo> areaList;

        @Override
        public String toString() {
            return cityName;
        }

        public static class AreaInfo {
            @SerializedName("c")
            public String areaCode;
            @SerializedName("n")
            public String areaName;

            @Override
            public String toString() {
                return areaName;
            }
        }
    }
}
