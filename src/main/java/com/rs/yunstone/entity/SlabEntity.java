/*
 * Holds one item record with getters only; nothing here assigns the fields, so they read as null
 * or 0 unless filled from outside.
 */
package com.rs.yunstone.entity;

public class SlabEntity {
    private String coverImg;
    private String dataId;
    private String subTitle;
    private int logoStatus;
    private String thirdTitle;
    private String id;
    /**
     * A plain int, so an item whose sort was never set reads as 0.
     */
    private int sort;
    private String title;

    public String getCoverImg() {
        return coverImg;
    }

    public String getDataId() {
        return dataId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getLogoStatus() {
        return logoStatus;
    }

    public String getThirdTitle() {
        return thirdTitle;
    }

    public String getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }
}
