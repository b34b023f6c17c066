/*
 * Lists of type, color and area filter items for the stone preview page.
 */
package com.rs.yunstone.model;

import java.util.List;

/**
 * 石材预览页面筛选器 - 包装列表数据实体对象
 */
public class StoneFilterWrapData {
    public List<Item> typeDatas;
    public List<Item> colorDatas;
    public List<Item> areaDatas;

    public static class Item {
        public String name;
        public String code;
        public String image;
        public int imageRes;

        /**
         * Sets only name and imageRes; code and image stay null until assigned.
         */
        public Item(String name, int imageRes) {
            this.name = name;
            this.imageRes = imageRes;
        }
    }
}
