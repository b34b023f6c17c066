package com.rs.yunstone.model;

/**
 * Gson model of page URLs; a field stays null when its key is absent.
 */
public class UrlConstantsData {
    //注册协议
    public String registerAgreement;
    //测试环境frontwebview
    public String test;
    //我的--功能仿APP
    public String myPrivateInfo;
    //我的--收藏
    public String myLookInfo;
    //我的--设置
    public String mySet;
    //我的--意见反馈
    public String feedback;
    //我的订单
    public String ordernew;
}
