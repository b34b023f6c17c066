/*
 * Callback that ignores both the result and any error message of the request it subscribes to.
 */
package com.rs.yunstone.controller

import com.rs.yunstone.http.CallBack

class SetReadSubscriber : CallBack<String?>() {
    override fun onNext(key: String?) {}
    override fun _onError(errorMsg: String) {}
}
