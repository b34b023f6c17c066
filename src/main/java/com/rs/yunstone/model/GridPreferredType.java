/*
 * Holds one grid goods entry's prices, name, image and target params.
 */
package com.rs.yunstone.model;

public class GridPreferredType {
    public String blockNo;
    public String originalPrice;
    public String price;
    public String itemName;
    public String imgPath;
    public WindowParams WindowParams;


}
