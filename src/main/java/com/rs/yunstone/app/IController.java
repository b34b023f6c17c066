/*
 * Contract that lets callers reload or finish a page, hide the keyboard, get its context, inflater
 * and host activity, and call JavaScript functions.
 */
package com.rs.yunstone.app;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

public interface IController {
    void reload();

    Context getContext();

    void finish();

    void hideKeyBord();

    LayoutInflater getInflater();

    Activity getHostActivity();

    void performJsMethod(String funcName);
}
