/*
 * Retrofit endpoints for uploading an image and for fetching image information as RxJava
 * Observables.
 */
package com.rs.yunstone.http.services;

import com.rs.yunstone.model.BaseResult;
import com.rs.yunstone.model.ImageInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

//运石图片上传相关
public interface UploadImgService {


    @Multipart
    @POST("img/uploadfile")
    Observable<BaseResult<String>> uploadImage(@Part MultipartBody.Part file);

    @POST("getscanimg")
    Observable<ImageInfo> getPictureInfo(@Body okhttp3.RequestBody body);

}
