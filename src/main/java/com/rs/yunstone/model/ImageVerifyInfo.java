/*
 * Image verification payload: an id, a top padding, and small and normal images plus their URLs.
 */
package com.rs.yunstone.model;

public class ImageVerifyInfo {
    public String Id;
    public int toppading;
    public String small;
    public String normal;
    public String smallUrl;
    public String normalUrl;
}
