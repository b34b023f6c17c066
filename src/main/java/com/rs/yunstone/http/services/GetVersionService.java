/*
 * Declares the single Retrofit POST endpoint that fetches upgrade information as an Observable of
 * BaseResult holding UpGradeDataInfo.
 */
package com.rs.yunstone.http.services;

import com.rs.yunstone.helper.UpGradeDataInfo;
import com.rs.yunstone.model.BaseResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface GetVersionService {
    /**
     * 获取升级信息
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetVersion")
    Observable<BaseResult<UpGradeDataInfo>> getUpGradeInfo(@Body RequestBody body);
}
