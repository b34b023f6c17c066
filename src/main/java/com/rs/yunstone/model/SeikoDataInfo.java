/*
 * A titled group holding a list of SeikoStoneItem entries.
 */
package com.rs.yunstone.model;

import java.util.List;

public class SeikoDataInfo {
    /**
     * 标题
     */
    public String title;
    public List<SeikoStoneItem> list;
}
