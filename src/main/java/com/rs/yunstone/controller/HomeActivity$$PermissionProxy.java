/*
 * Routes permission results for HomeActivity by request code. Code 60 goes to requestSuccess or
 * requestFailed, code 102 goes to the location pair, and any other code is ignored; these codes
 * match the @PermissionGrant and @PermissionDenied annotations in HomeActivity.
 */
package com.rs.yunstone.controller;

import com.zhy.m.permission.PermissionProxy;

public class HomeActivity$$PermissionProxy implements PermissionProxy<HomeActivity> {


    @Override
    public void grant(HomeActivity source, int requestCode) {
        switch (requestCode){
            default:
                break;
            case 60:
                source.requestSuccess();
                break;
            case 102:
                source.requestLocationSuccess();
                break;
        }

    }

    @Override
    public void denied(HomeActivity source, int requestCode) {
        switch (requestCode){
            default:
                break;
            case 60:
                source.requestFailed();
                break;
            case 102:
                source.requestLocationFailed();
                break;
        }

    }

    /**
     * Rationale is not handled: this method does nothing, and needShowRationale answers false for
     * every code.
     */
    @Override
    public void rationale(HomeActivity source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
