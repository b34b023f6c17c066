/*
 * Declares a multipart upload whose path is passed in at call time, already encoded, with a file
 * part and a VerifyKey part.
 */
package com.rs.yunstone.http.services;

import com.rs.yunstone.model.BaseResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

/**
 * The reply is a BaseResult holding a string.
 */
public interface HtmlResService {

    /**
     * 上传文件
     *
     * @param uploadUrl
     * @param image
     * @param verifyKey
     * @return
     */
    @Multipart
    @POST("{uploadUrl}")
    Observable<BaseResult<String>> uploadFile(@Path(value = "uploadUrl", encoded = true) String uploadUrl, @Part MultipartBody.Part image, @Part("VerifyKey") RequestBody verifyKey);
}
