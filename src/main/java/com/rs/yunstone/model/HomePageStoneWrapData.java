/*
 * Wraps a page of stone detail entries with their overall total count.
 */
package com.rs.yunstone.model;

import java.util.List;

public class HomePageStoneWrapData {
    public List<HomePageStoneDetailData> list;
    public int total;
}
