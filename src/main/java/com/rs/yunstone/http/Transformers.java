package com.rs.yunstone.http;

import com.rs.yunstone.app.App;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.model.BaseResult;
import com.rs.yunstone.util.NetUtils;

import rx.functions.Func1;

/**
 * Unwraps a BaseResult for an Rx map: returns data on success, otherwise always throws
 * ApiException.
 */
public class Transformers<T> implements Func1<BaseResult<T>, T> {
    @Override
    public T call(BaseResult<T> result) {
        if (result.result) {
            return result.data;
        }
        // Either login error code clears the local session first, then still throws with that
        // code.
        if ("U_NOT_LOGIN".equals(result.errorCode) || "NOT_LOGIN".equals(result.errorCode)) {
            UserHelper.onLogout();
        } else {
            // When offline, a fixed network-error message is thrown instead of the server code.
            if (!NetUtils.isConnected(App.instance)) {
                throw new ApiException("网络错误");
            }
        }
        throw new ApiException(result.errorCode);
    }
}
