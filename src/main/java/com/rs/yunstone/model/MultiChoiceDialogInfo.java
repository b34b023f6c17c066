/*
 * Options for a multi-choice dialog: item names and codes, preselected indexes, and a text and
 * callback for each of the confirm, neutral and cancel buttons.
 */
package com.rs.yunstone.model;

import java.util.List;

public class MultiChoiceDialogInfo {

    public String title;

    public List<Integer> selectedIndex;

    public List<String> itemNames;

    public List<String> itemCodes;

    public String confirmText;

    public String confirmCallback;

    public String neutralText;
    public String neutralCallback;

    public String cancelText;
    public String cancelCallback;

    public String canTouchCOutSideClose;
    public String withCloseBtn;
}
