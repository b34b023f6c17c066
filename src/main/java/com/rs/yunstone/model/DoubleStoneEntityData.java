/*
 * Pairs two StoneEntity values, stored as given, so they travel together as one item.
 */
package com.rs.yunstone.model;

import com.rs.yunstone.entity.StoneEntity;

public class DoubleStoneEntityData {
    public StoneEntity entity1;
    public StoneEntity entity2;


    public DoubleStoneEntityData(StoneEntity entity1,StoneEntity entity2){
        this.entity1 = entity1;
        this.entity2 = entity2;
    }

}
