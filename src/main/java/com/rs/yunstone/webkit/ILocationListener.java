package com.rs.yunstone.webkit;

/**
 * 获取位置的回调
 */
public interface ILocationListener {

    /**
     * 返回位置信息
     *
     * @param success 是否获取成功
     * @param json    成功时为位置信息的json,失败则为提示语
     */
    void onLocationJsonGet(boolean success, String json);

    /**
     * Unlike onLocationJsonGet(false, ...), this failure callback carries no message text.
     */
    void onLocationFail();

}
