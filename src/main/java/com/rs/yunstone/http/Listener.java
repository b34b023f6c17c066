/*
 * Callback that receives a string result on success or on failure.
 */
package com.rs.yunstone.http;

public interface Listener {
    void onSuccess(String result);

    void onFail(String result);
}
