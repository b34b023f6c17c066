/*
 * Static helpers that detect a click repeated within 400 ms of the last marked click and remember
 * one object for later identity checks.
 */
package com.rs.yunstone.helper;

import com.rs.yunstone.util.Logger;

public class ClickEventDispatcher {
    private ClickEventDispatcher() {
    }

    private static long clickTime = -1;
    private static Object delayEventObj;

    /**
     * Returns false until a click has been marked. After that, a click marked at 1000 ms gives
     * true when checked at 1350 ms and false at 1400 ms.
     */
    public static boolean handlerClickEventContinuous() {
        if(clickTime == -1) {
            return false;
        }
        long nowTime = System.currentTimeMillis();
        if (nowTime - clickTime < 400) {
            return true;
        }
        Logger.e("clickTime"+clickTime);
        Logger.e("nowTime"+nowTime);
        return false;
    }

    public static void markSingleClickEvent() {
        clickTime = System.currentTimeMillis();
    }

    public static void markDelayEventObj(Object obj) {
        delayEventObj = obj;
    }

    public static boolean isDelayEventObj(Object obj) {
        return obj == delayEventObj;
    }

    public static void release() {
        delayEventObj = null;
    }
}
