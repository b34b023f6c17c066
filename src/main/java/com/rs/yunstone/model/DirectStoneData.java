/*
 * Holds an image path, a name and target params for one stone entry.
 */
package com.rs.yunstone.model;

public class DirectStoneData {
    public String imgPath;
    public String itemName;
    public WindowParams WindowParams;

    public DirectStoneData(){}


}
