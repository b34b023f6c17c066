/*
 * Stone slab entry; height and width start at 1, so they stay 1 when never set.
 */
package com.rs.yunstone.model;

public class StoneData {
    public String itemName;
    public int height = 1;// 石板长度
    public int width = 1;// 石板宽度
    public double totalArea; // 石板真实面积
    public String areaFlag; // 面积标识
    public String location;
    public String imgPath;
    public WindowParams WindowParams; // object 窗口参数
}
