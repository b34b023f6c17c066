package com.rs.yunstone.webkit;

/**
 * Description: <所有WebWrapperFragment中的事件>
 */
public class WebWrapperEvent {

    /**
     * Fragment调用onResume时，通知当前web页面
     */
    public static final String ON_RESUME = "onResume";

    /**
     * 处理电话挂断后的回调，参数（1）
     */
    public static final String ON_CALL_IDLE = "onCallIdle(%s)";

    /**
     * 通知web页面，当前web页面被点了两次
     */
    public static final String MANY_PRESSED = "unLoad";

    /**
     * 通知web页面，返回键被按下
     */
    public static final String ON_BACK_PRESSED = "_onBack";
}
