/*
 * Plain holder pairing banner data with a list of goods items.
 */
package com.rs.yunstone.model;

import java.util.List;

public class BigMarketData {
    public TopAdvertisingDataInfo bannerData;

    public List<BigMarketItemData> goodsData;
}
