/*
 * Groups a shop list with one activity entry, whose logo string and WindowParams sit in the nested
 * ActivityEntry class.
 */
package com.rs.yunstone.entity;

import com.rs.yunstone.model.ShopListData;
import com.rs.yunstone.model.WindowParams;

import java.util.List;

public class ShopsWrapEntity {

    public ActivityEntry activityEntry;
    public List<ShopListData> list;

    public static class ActivityEntry{
        public String logo;
        public WindowParams parameter;
    }
}
