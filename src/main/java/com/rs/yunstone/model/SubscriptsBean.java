package com.rs.yunstone.model;

/**
 * Badge style; the colors stay as hex text and are not parsed here.
 */
public class SubscriptsBean {

    /**
     * 角标分类
     */
    public String typeBar;
    /**
     * bgColor : 0xff0089ff
     */

    public String bgColor;
    /**
     * defaultTextColor : 0xffffffff
     */

    public String defaultTextColor;
    /**
     * CheckedTextColor : 0xffff0000
     */

    public String CheckedTextColor;
    /**
     * text : hot
     */

    public String text;
    /**
     * minText : new
     */

    public String minText;

    public String imageNormalUrl;

    public String imageCheckedUrl;
}
