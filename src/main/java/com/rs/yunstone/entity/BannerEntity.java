/*
 * Gson model for the banner block of the home top data: a carousel interval in seconds, a list of
 * carousel ads, and five entry tiles, each a SalerEntity with a title, window parameters and a
 * description.
 */
package com.rs.yunstone.entity;

import com.google.gson.annotations.SerializedName;
import com.rs.yunstone.model.TopAdvertisingDataInfo;

import java.util.List;

public class BannerEntity {
    @SerializedName("advertRotarySecond")
    public int advertRotarySecond;//轮播秒数
    //轮播
    @SerializedName("topAdvertisingData")
    public List<TopAdvertisingDataInfo> topAdvertisingData;
    //处理规范
    @SerializedName("processStandard")
    public SalerEntity processStandard;
    //处理空大板
    @SerializedName("processSlab")
    public SalerEntity processSlab;
    //石材检索
    @SerializedName("stoneSearch")
    public SalerEntity stoneSearch;
    //找石材即时通
    @SerializedName("salers")
    public SalerEntity salers;
    //颜色查找神器
    @SerializedName("stoneColor")
    public SalerEntity stoneColor;
}
