/*
 * Options for a list dialog: title, item names and codes, a callback and close behaviour flags.
 */
package com.rs.yunstone.model;

import java.util.List;

public class ListDialogInfo {
    public String title;
    public String withCloseBtn;
    public List<String> itemNames;
    public List<String> itemCodes;
    public String callback;
    public String canTouchCOutSideClose;
}
