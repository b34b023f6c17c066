/*
 * Unwraps a BaseJavaResult inside an Rx chain: a rescode of 1 yields its detail value, and any
 * other code becomes an ApiException error.
 */
package com.rs.yunstone.http;

import com.rs.yunstone.R;
import com.rs.yunstone.app.App;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.model.BaseJavaResult;
import com.rs.yunstone.util.NetUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class JTransformer<T> implements Func1<BaseJavaResult<T>, Observable<T>> {
    @Override
    public Observable<T> call(final BaseJavaResult<T> tBaseResult) {
        // rescode must not be null, since the comparison is called on it.
        if (tBaseResult.rescode.equals("1")) {
            return Observable.create(new Observable.OnSubscribe<T>() {
                @Override
                public void call(Subscriber<? super T> subscriber) {
                    try {
                        subscriber.onNext(tBaseResult.detail);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            });
        }else {
            // Login failures sign the user out first and still report resmsg, even when the device
            // is offline.
            if ("U_NOT_LOGIN".equals(tBaseResult.resmsg) || "NOT_LOGIN".equals(tBaseResult.resmsg)) {
                UserHelper.onLogoutFromNetwork();
            } else if (!NetUtils.isConnected(App.instance)) {
                return Observable.error(new ApiException(App.mContext.getString(R.string.net_error)));
            }
            return Observable.error(new ApiException(tBaseResult.resmsg));
        }
    }
}
