/*
 * Gson model pairing a list of TodayEntity items, read from "lists", with the WindowParams read
 * from "more".
 */
package com.rs.yunstone.entity;

import com.google.gson.annotations.SerializedName;
import com.rs.yunstone.model.WindowParams;

import java.util.List;

public class HeadCommodityEntity {
    /**
     * lists : [{"PRICE":"88","AREA":null,"TITLE":"印度黑A级","PICTURE":"/storage/2017/03/11/2017031101130371470.png","SHOP_TYPE":"th","PRICE_UNIT":"元/平","BLOCK_NO":null}]
     */

    @SerializedName("lists")
    public List<TodayEntity> lists;

    @SerializedName("more")
    public WindowParams more;
}
