/*
 * Options for a price input dialog; allowInput defaults to 1 when not provided.
 */
package com.rs.yunstone.model;

public class PriceInputDataInfo {
    public String title;
    public String optionText;
    public String subTitle;
    public int allowInput = 1;
    public String changeRang;
    public String callback;
    public String atLeast;

}
