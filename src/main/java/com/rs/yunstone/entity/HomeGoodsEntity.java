/*
 * Groups the head commodities, the stone list and the commodity cards of the home goods data.
 */
package com.rs.yunstone.entity;

import java.util.List;

public class HomeGoodsEntity {

    public HeadCommodityEntity headCommodity;
    public StoneWrapEntity stones;
    public List<CommodityEntity> commodities;
}
