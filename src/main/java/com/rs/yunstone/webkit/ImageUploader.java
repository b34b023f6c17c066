/*
 * Callback for image uploads: hooks to show and dismiss a progress dialog, and a result carrying
 * an error message, a path and URLs.
 */
package com.rs.yunstone.webkit;

/**
 * 代理图片上传结果的回调和一些UI处理
 */
public interface ImageUploader {
    void showProgressDialog();

    /**
     * 图片上传结果
     *
     * @param path 图片的path
     */
    void onImgUploadResult(String errorMessage, String path, String... url);

    void dismissProgressDialog();
}
