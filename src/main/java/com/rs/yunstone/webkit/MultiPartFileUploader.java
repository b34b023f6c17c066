/*
 * Callback reporting success or failure of a multipart upload, each with a total count.
 */
package com.rs.yunstone.webkit;

/**
 * Description: <文件上传回调>
 */
public interface MultiPartFileUploader {
    void onSuccess(int total);

    void onFail(int total);
}
