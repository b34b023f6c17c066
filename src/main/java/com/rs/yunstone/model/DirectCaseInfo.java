package com.rs.yunstone.model;

/**
 * No annotations, so JSON keys must match the field names, including "WindowParams".
 */
public class DirectCaseInfo {
    // # 1 大图：C _ RECM _ 1
    // # 小图：C _ RECM _ L _ 1
    // # （该部分图片地址为后台所配）
    public String imgPath; //   图片地址
    public String title; //图片主题
    public String itemName; //显示回的名字
    public WindowParams WindowParams;//    跳转详情页的方法实现

    public DirectCaseInfo(){}

}
