/*
 * Callbacks for each stage of an upgrade check and download, through completion, cancellation or
 * error.
 */
package com.rs.yunstone.http.services;

public interface UpgradeCompltedListener {

    void onStartCheck();

    void onServerRespone();

    void onNotToUpdate();

    /**
     * 已取消
     */
    void onCancel(int style);

    void onDownLoading();

    void onCompleted();

    void onError();
}
