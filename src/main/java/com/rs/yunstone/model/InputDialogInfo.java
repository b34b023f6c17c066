/*
 * Options for a text input dialog, including title, hint, callback name and length bounds.
 */
package com.rs.yunstone.model;

public class InputDialogInfo {
    public String title;
    public String hint;
    public String content;
    public String inputCallback;
    public String inputText;
    public String withCloseBtn;
    public String canTouchCOutSideClose;
    public int minLength = 0;
    /**
     * Defaults to -1 unless the source sets it; minLength defaults to 0.
     */
    public int maxLength = -1;
}
