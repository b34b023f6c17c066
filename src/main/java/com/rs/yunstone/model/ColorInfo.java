/*
 * Pairs an image path with a sold-out text and has no behavior of its own.
 */
package com.rs.yunstone.model;

public class ColorInfo {

    public String picture; //图片
    public String soldoutText; //文字
}
