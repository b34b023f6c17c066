/*
 * Retrofit interface whose single GET call emits, as an RxJava Observable, a BaseResult holding a
 * string from the getsystime path.
 */
package com.rs.yunstone.http.services;

import com.rs.yunstone.model.BaseResult;

import retrofit2.http.GET;

import rx.Observable;

public interface VerifyService {

    @GET("/apis/home/getsystime")
    Observable<BaseResult<String>> getSystemTime();
}
