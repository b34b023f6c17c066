/*
 * Category entries together with two sets of window parameters.
 */
package com.rs.yunstone.model;

import java.util.List;

public class ClassifyData {

    public List<ClassifyDataItem> typeList;
    public WindowParams openShoppingCartPars;
    public WindowParams openSearchPagePars;

}
