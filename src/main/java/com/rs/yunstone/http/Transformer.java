package com.rs.yunstone.http;

import com.rs.yunstone.R;
import com.rs.yunstone.app.App;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.model.BaseResult;
import com.rs.yunstone.util.NetUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Unwraps a BaseResult for an Rx flatMap: on success emits data once and completes, otherwise
 * fails with an ApiException carrying the server's message.
 */
public class Transformer<T> implements Func1<BaseResult<T>, Observable<T>> {
    @Override
    public Observable<T> call(BaseResult<T> result) {
        if (result.result) {
            return Observable.create(new Observable.OnSubscribe<T>() {
                @Override
                public void call(Subscriber<? super T> subscriber) {
                    try {
                        subscriber.onNext(result.data);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            });
        }
        // Either login error code clears the local session first, then the stream still fails
        // with the server's message.
        if ("U_NOT_LOGIN".equals(result.errorCode) || "NOT_LOGIN".equals(result.errorCode)) {
            UserHelper.onLogoutFromNetwork();
        } else if (!NetUtils.isConnected(App.instance)) {
            // When offline, the network-error text is given instead of the server's message.
            return Observable.error(new ApiException(App.mContext.getString(R.string.net_error)));
        }
        return Observable.error(new ApiException(result.errorMessage == null ? "" : result.errorMessage));
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread (RxJava 2).
     */
    public static <T> ObservableTransformer<T, T> threadChange() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
