/*
 * Market summary: name, logo, cover, location, item and shop counts, area and a link.
 */
package com.rs.yunstone.model;

public class MarketData {
    public String marketName;
    public String marketLogo;
    public String cover;
    public String location;
    public int itemQty;
    public int shopQty;
    public String area;
    public WindowParams marketLink;
}
