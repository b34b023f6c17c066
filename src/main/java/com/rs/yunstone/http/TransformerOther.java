/*
 * Unwraps a Result inside an Rx chain: a true result flag yields its data value, and otherwise an
 * ApiException error carries the server message.
 */
package com.rs.yunstone.http;

import com.rs.yunstone.R;
import com.rs.yunstone.app.App;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.model.Result;
import com.rs.yunstone.util.NetUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class TransformerOther<T> implements Func1<Result<T>, Observable<T>> {
    @Override
    public Observable<T> call(final Result<T> tBaseResult) {
        if (tBaseResult.result) {
            return Observable.create(new Observable.OnSubscribe<T>() {
                @Override
                public void call(Subscriber<? super T> subscriber) {
                    try {
                        subscriber.onNext(tBaseResult.data);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            });
        }else {
            // Only this exact expired-login message signs the user out, and the message is still
            // reported as the error.
            if ("用户未登录或登录已过期".equals(tBaseResult.msg)) {
                UserHelper.onLogoutFromNetwork();
            } else if (!NetUtils.isConnected(App.instance)) {
                return Observable.error(new ApiException(App.mContext.getString(R.string.net_error)));
            }
            return Observable.error(new ApiException(tBaseResult.msg));
        }
    }

}
