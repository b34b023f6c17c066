/*
 * Keeps one pre-built fragment of each kind ready: each call returns the held instance and creates
 * its replacement right away, so the next caller gets a fragment constructed earlier. Only the
 * first call of each method builds two instances.
 */
package com.rs.yunstone.helper;

import com.rs.yunstone.controller.BaseWebFragment;
import com.rs.yunstone.controller.RefreshableWebFragment;

/**
 * 目的是为了预先创建fragment
 */
public class WebFragmentCreator {
    private static BaseWebFragment fragment;

    private static RefreshableWebFragment refreshableWebFragment;

    public static BaseWebFragment newFragment() {
        if (fragment == null) {
            fragment = new BaseWebFragment();
        }
        BaseWebFragment temp = fragment;
        fragment = new BaseWebFragment();
        return temp;
    }

    public static BaseWebFragment newRefreshFragment() {
        if (refreshableWebFragment == null) {
            refreshableWebFragment = new RefreshableWebFragment();
        }
        BaseWebFragment temp = refreshableWebFragment;
        refreshableWebFragment = new RefreshableWebFragment();
        return temp;
    }
}
