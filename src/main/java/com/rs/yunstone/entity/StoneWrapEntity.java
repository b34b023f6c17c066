/*
 * Wraps a list of StoneEntity items together with a separate total count.
 */
package com.rs.yunstone.entity;

import java.util.List;

public class StoneWrapEntity {
    public int total;
    public List<StoneEntity> list;
}
