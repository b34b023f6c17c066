/*
 * Shared request key names; verifyName matches the VerifyKey storage key used by UserHelper and
 * WebViewHelper.
 */
package com.rs.yunstone.helper;

/**
 * 验证信息变量
 */
public class VerifyKeyConstants {
    public static String ps = "ps";// 分页，每页条数
    public static String c = "c";// 页码
    public static String appType = "appType";// 1:Andriod 2:IOS
    public static String versionCode = "versionCode";
    public static String verifyName = "VerifyKey";

}
