package com.rs.yunstone.controller

import com.rs.yunstone.http.CallBack

class SetReadSubscriber : CallBack<String>() {

    override fun _onError(errorMsg: String) {}
    override fun onNext(s: String) {}

}
