/*
 * Routes WebActivity's permission results to its callbacks by request code. Code 60 goes to the
 * storage-and-camera pair, code 102 goes to the location pair, and any other code is ignored.
 * These numbers must match the codes WebActivity uses when it asks for permissions.
 */
package com.rs.yunstone.controller;

import com.zhy.m.permission.PermissionProxy;

public class WebActivity$$PermissionProxy implements PermissionProxy<WebActivity> {

    @Override
    public void grant(WebActivity source, int requestCode) {
        switch (requestCode) {
            case 60:
                source.requestSuccess();
                break;
            case 102:
                source.requestLocationSuccess();
                break;
            default:
                break;
        }

    }

    @Override
    public void denied(WebActivity source, int requestCode) {
        switch (requestCode) {
            case 60:
                source.requestFailed();
                break;
            case 102:
                source.requestLocationFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // A rationale is never requested, so rationale below is never reached through this path.
        return false;
    }

    @Override
    public void rationale(WebActivity source, int requestCode) {
    }
}
