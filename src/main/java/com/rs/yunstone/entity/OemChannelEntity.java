/*
 * Holds one channel record together with a nested list of SlabEntity items. The class has only
 * getters, with no setters or constructors, so nothing in it assigns a field. Each value stays
 * null or 0 unless something outside sets it, for example reflection during deserialization.
 */
package com.rs.yunstone.entity;

import java.util.List;

public class OemChannelEntity {
    private String updateUser;
    private String updateTime;
    private String channelId;
    private int sort;
    private int type;
    private int isShow;
    private int viewNum;
    private String createTime;
    /**
     * Null rather than empty when never set, so check it before iterating.
     */
    private List<SlabEntity> dataList;
    private int showType;
    private String channelName;
    private String createUser;
    private int isDel;
    private String moreLabel;

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getViewNum() {
        return viewNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<SlabEntity> getDataList() {
        return dataList;
    }

    public int getShowType() {
        return showType;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getIsDel() {
        return isDel;
    }

    public String getMoreLabel() {
        return moreLabel;
    }

    public String getChannelId() {
        return channelId;
    }
}
