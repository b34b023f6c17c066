/*
 * Holds a dialog's title, content, button labels and callback names. The close-button and
 * outside-touch flags are strings, not booleans.
 */
package com.rs.yunstone.model;

public class AlertDialogInfo {

    public String withCloseBtn;

    public String canTouchCOutSideClose;

    public String title;

    public String content;

    public String confirmText;

    public String confirmCallback;

    public String refuseText;

    public String refuseCallback;

    public String cancelText;

    public String cancelCallback;
}
