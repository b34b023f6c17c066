/*
 * Settings for a single-choice dialog: title, item lists, button texts and callback names.
 */
package com.rs.yunstone.model;

import java.util.List;

public class SingleChoiceDialogInfo {
    public String title;
    public List<String> itemNames;
    public List<String> itemCodes;
    /**
     * -1 is not a valid index into itemNames, so by default it points at no item.
     */
    public int selectedIndex = -1;
    public String confirmCallback;
    public String cancelCallback;
    public String neutralCallback;
    public String confirmText;
    public String cancelText;
    public String neutralText;
    public String canTouchCOutSideClose;
    public String withCloseBtn;
}
