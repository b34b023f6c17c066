/*
 * Image record with local and server paths and boxed width and height, which stay null when
 * absent.
 */
package com.rs.yunstone.model;

public class ImageData {
    public String localPath;
    public String serverPath;
    public Double height;
    public Double width;
}
