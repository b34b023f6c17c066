/*
 * One stone item, with its code, type, colour, name and cover path stored as strings. Area is a
 * boxed Double, so it stays null when absent.
 */
package com.rs.yunstone.entity;

import com.rs.yunstone.model.WindowParams;

/*
* "itemCode":"1408","itemType":"p_云彩","itemColor":"黑色","itemName":"黑云彩","itemCover":"/storage/2017/04/01/2017040118101256602.jpg"
* */
public class StoneEntity {
    public String itemCode;
    public String itemType;
    public String itemColor;
    public String itemName;
    public String itemCover;
    public WindowParams windowParams;
    public Double area;
}
