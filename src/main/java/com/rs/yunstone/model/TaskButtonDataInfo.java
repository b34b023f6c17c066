/*
 * Plain holder for one task button's text, target URL, needConfirm value and confirm-dialog title
 * and content.
 */
package com.rs.yunstone.model;

public class TaskButtonDataInfo {

    public String btnText;
    public String taskUrl;
    public int needConfirm;
    public String confirmDialogTitle;
    public String confirmDialogContent;

}
