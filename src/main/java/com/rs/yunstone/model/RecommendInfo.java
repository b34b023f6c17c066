/*
 * Plain featured-recommendation record with title, picture, price and sold-out text, all strings.
 */
package com.rs.yunstone.model;

/**
 * 精品推荐
 */
public class RecommendInfo {
    public String title;
    public String picture;// 原图
    public String price;// 单价
    public String soldoutText;
}
