/*
 * Pairs a URL string with an image string; each stays null until set.
 */
package com.rs.yunstone.model;

public class ImageUrlParams {
    public String url;
    public String image;
}
