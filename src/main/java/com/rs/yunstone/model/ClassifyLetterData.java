/*
 * Groups second-level classification entries under one index letter, read from the RentSpell and
 * RentList keys.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassifyLetterData  {
    @SerializedName("RentSpell")
    public String letter;   //标签字母
    @SerializedName("RentList")
    public List<SecondClassifyData> dataList;  //  二级列表
   public ClassifyLetterData(){}


}
