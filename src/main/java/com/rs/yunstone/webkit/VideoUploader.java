package com.rs.yunstone.webkit;

/**
 * 代理视频上传进度和结果的回调
 */
public interface VideoUploader {

    /**
     * Progress is reported per vid, so several uploads can be told apart.
     */
    void onVideoUploadProgress(String vid, int uploadProgress);

    /**
     * @param vid     生成的vid
     * @param message 上传失败则为失败信息
     * @param cover   视频封面
     */
    void onVideoUploadResult(String vid, String message, String cover);

}
