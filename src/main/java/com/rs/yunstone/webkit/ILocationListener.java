package com.rs.yunstone.webkit;

/**
 * 获取位置的回调
 */
public interface ILocationListener {

    /**
     * 返回位置信息
     *
     * @param isVue 是否由Vue页面请求(此时位置json交给LsControl.getLocationBackstage)
     * @param json  位置信息的json
     */
    void onLocationJsonGet(boolean isVue, String json);

    /**
     * Failures come only through this callback, which carries no message text.
     */
    void onLocationFail();

}
