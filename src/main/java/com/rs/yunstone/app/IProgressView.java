/*
 * Contract for screens that show or dismiss a progress dialog and show short toast messages.
 */
package com.rs.yunstone.app;

public interface IProgressView {

    void showProgressDialog();
    void showProgressDialog(String msg);
    void showProgressDialog(int resId, String msg, int time);
    void dismissProgressDialog();


    void toast(int resId);
    void toast(String msg);
}
