/*
 * Gson model for the quotation block: a list of quotation rows plus the WindowParams under "more".
 */
package com.rs.yunstone.entity;

import com.google.gson.annotations.SerializedName;
import com.rs.yunstone.model.WindowParams;

import java.util.List;

public class QuotationEntity {
    @SerializedName("list")
    public List<QuotationListEntity> list;
    @SerializedName("more")
    public WindowParams more;
}
