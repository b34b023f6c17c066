/*
 * Routes permission results for RefreshableWebFragment by request code. A grant for code 100 calls
 * requestSdcardSuccess, a denial for code 100 calls requestSdcardFailed, and any other code is
 * ignored. No rationale is ever shown, because needShowRationale returns false for every code and
 * rationale does nothing.
 */
package com.rs.yunstone.controller;

import com.zhy.m.permission.PermissionProxy;

public class RefreshableWebFragment$$PermissionProxy implements PermissionProxy<RefreshableWebFragment> {

    @Override
    public void grant(RefreshableWebFragment source, int requestCode) {
        switch (requestCode) {
            case 100:
                source.requestSdcardSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(RefreshableWebFragment source, int requestCode) {
        switch (requestCode) {
            case 100:
                source.requestSdcardFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(RefreshableWebFragment source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
