package com.rs.yunstone.http;

import com.rs.yunstone.R;
import com.rs.yunstone.app.App;
import com.rs.yunstone.util.Logger;

import java.io.IOException;

import rx.Subscriber;

/**
 * Subscriber for requests. Subclasses get the data in onNext, or a text to show the user in
 * _onError: the server's message for a failed result (ApiException), a network error text for
 * IO failures, a server error text for HTTP error codes and anything else.
 */
public abstract class CallBack<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.e("CallBack", String.valueOf(e));
        String msg;
        if (e instanceof ApiException) {
            msg = e.getMessage();
        } else if (e instanceof IOException) {
            msg = App.mContext.getString(R.string.net_error);
        } else {
            // HTTP error codes (retrofit HttpException), unreadable replies and the like.
            msg = App.mContext.getString(R.string.server_error);
        }
        _onError(msg);
    }

    public abstract void _onError(String errorMsg);
}
