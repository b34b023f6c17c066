/*
 * Filter options for the stone preview page, parsed from the keys itemType, space, dStyle and
 * priceRank. Classification, style and price are flat lists of code and name pairs. Space is a
 * two-level list in which each node has its own sub-spaces.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 石材预览页面筛选器 - 返回数据实体对象
 * <p>
 * 筛选条件： 石材分类、空间、装饰风格、价格等级
 */
public class StoneFilterData {
    @SerializedName("itemType")
    public List<FilterItem> stoneClassifyList; // 石材分类

    @SerializedName("space")
    public List<SpaceClassifyData> spaceList; // 空间分类

    @SerializedName("dStyle")
    public List<FilterItem> decorateStyleList; // 装饰风格

    @SerializedName("priceRank")
    public List<FilterItem> priceList; // 价格等级

    /**
     * 筛选器通用数据 - 可为 空间、石材分类、装饰风格、价格等级筛选列表项数据
     */
    public static class FilterItem {
        public String code;
        public String name;
    }

    /**
     * 空间列表 - 筛选器中空间部分对应数据
     */
    public static class SpaceClassifyData {
        @SerializedName("node")
        public FilterItem space;
        @SerializedName("subList")
        public List<FilterItem> subSpaceList;
    }
}
