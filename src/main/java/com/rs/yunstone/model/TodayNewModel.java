/*
 * Pairs a list of AdviceCommodityData entries with the WindowParams held in more.
 */
package com.rs.yunstone.model;

import java.util.List;

public class TodayNewModel {
    public WindowParams more;
    public List<AdviceCommodityData> lists;
}
