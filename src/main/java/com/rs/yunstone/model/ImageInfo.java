/*
 * Holds integer image height and width under capitalized field names.
 */
package com.rs.yunstone.model;

public class ImageInfo {
    public int Height;
    public int Width;
}
