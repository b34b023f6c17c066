/*
 * Unwraps a BaseResultForOem response in an RxJava 1 chain. call turns a successful wrapper into
 * an Observable that emits its data once and completes, and turns any failure into an ApiException
 * error. When the error code reports no login, the user is logged out first. threadChange targets
 * RxJava 2 observables, so it cannot be applied to what call returns.
 */
package com.rs.yunstone.http;

import com.rs.yunstone.R;
import com.rs.yunstone.app.App;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.model.BaseResultForOem;
import com.rs.yunstone.util.NetUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * OEM
 */
public class TransformerForOem<T> implements Func1<BaseResultForOem<T>, Observable<T>> {

    @Override
    public Observable<T> call(BaseResultForOem<T> tBaseResult) {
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
        } else if ("U_NOT_LOGIN".equals(tBaseResult.errorCode) || "NOT_LOGIN".equals(tBaseResult.errorCode)) {
            // There is no return here, so after logout the flow falls through to the generic error
            // below.
            UserHelper.onLogoutFromNetwork();

        } else if (!NetUtils.isConnected(App.instance)) {
            return Observable.error(new ApiException(App.mContext.getString(R.string.net_error)));
        }

        // A null errorMessage becomes an empty string, so ApiException always gets a message.
        return Observable.error(new ApiException(tBaseResult.errorMessage == null ? "" : tBaseResult.errorMessage));
    }

    public static <T> ObservableTransformer<T, T> threadChange() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
