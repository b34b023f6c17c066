/*
 * Callback that ReadTask runs on the main thread after delivering a server close response.
 */
package com.rs.yunstone.message;

public interface ICLoseReqListener {
    void onCloseReqHandler();
}
