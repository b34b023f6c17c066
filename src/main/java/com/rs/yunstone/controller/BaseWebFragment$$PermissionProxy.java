/*
 * Adapts MPermissions callbacks for BaseWebFragment: request code 100 is routed to its
 * storage-permission handlers, and every other code is ignored.
 */
package com.rs.yunstone.controller;

import com.zhy.m.permission.PermissionProxy;

public class BaseWebFragment$$PermissionProxy implements PermissionProxy<BaseWebFragment> {

  @Override
  public void grant(BaseWebFragment source, final int requestCode) {
    // Code 100 is the storage request made from onCreateView and reloadResFromServer.
    switch (requestCode) {
      case 100:
        source.requestSdcardSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(BaseWebFragment source, final int requestCode) {
    switch (requestCode) {
      case 100:
        source.requestSdcardFailed();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(BaseWebFragment source, final int requestCode) {
  }

  @Override
  public boolean needShowRationale(final int requestCode) {
      // No rationale step is ever requested, so rationale() stays empty.
      return false;
  }

}
