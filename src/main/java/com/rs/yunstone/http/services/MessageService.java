/*
 * Declares the chat API as a Retrofit interface in which each method maps to one POST endpoint and
 * returns an RxJava Observable that sends its request when subscribed. Methods under apis/chat
 * wrap replies in BaseResult, and those under onlineCustomWebservice wrap them in BaseJavaResult.
 * Text messages go as a plain body, while images and voice go as two-part multipart requests to
 * the same sendChat endpoint. commitTask takes its whole path from the caller.
 */
package com.rs.yunstone.http.services;

import com.rs.yunstone.message.models.LsContact;
import com.rs.yunstone.message.models.LsMessage;
import com.rs.yunstone.model.BaseJavaResult;
import com.rs.yunstone.model.BaseResult;
import com.rs.yunstone.model.TaskDataInfo;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit.create builds the implementation, and relative paths resolve against the Retrofit base
 * URL.
 */
public interface MessageService {

    //消息操作
    /**
     * 发送消息
     */
    @POST("apis/chat/sendChat")
    Observable<BaseResult<String>> sendMessage(@Body RequestBody requestBody);

    /**
     * 发送图片信息
     */
    @Multipart
    @POST("apis/chat/sendChat")
    Observable<BaseResult<String>> sendImageMessage(@Part MultipartBody.Part file, @Part MultipartBody.Part requestBody);

    /**
     * 发送语音信息
     */
    @Multipart
    @POST("apis/chat/sendChat")
    Observable<BaseResult<String>> sendVoiceMessage(@Part MultipartBody.Part file, @Part MultipartBody.Part requestBody);

    /**
     * 上传文件
     */
    @Multipart
    @POST("apis/chat/uploadfile")
    Observable<BaseResult<String>> uploadFile(@Part MultipartBody.Part part);

    /**
     * Because encoded is true, the taskUrl string becomes the whole relative path without
     * percent-encoding, so slashes act as path separators and existing escapes are kept. A null
     * taskUrl makes Retrofit throw IllegalArgumentException when it builds the request.
     */
    @POST("{taskUrl}")
    Observable<BaseResult<TaskDataInfo>> commitTask(@Path(value = "taskUrl", encoded = true) String taskUrl, @Body RequestBody body);

    /**
     * 获取与指定用户会话消息详情列表
     */
    @POST("apis/chat/getChatDetailFor")
    Observable<BaseResult<List<LsMessage>>> recycleMessage(@Body RequestBody body);

    /**
     * 删除单条消息
     */
    @POST("apis/chat/delChat")
    Observable<BaseResult<String>> deleteMessage(@Body RequestBody body);

    /**
     * 更新单条消息
     */
    @POST("apis/chat/updChat")
    Observable<BaseResult<String>> updateMessage(@Body RequestBody body);

    /**
     * 标记会话消息为已读
     */
    @POST("apis/chat/setChatRead")
    Observable<BaseResult<String>> setRead(@Body RequestBody body);

    /**
     * 获取未读消息数
     */
    @POST("apis/chat/getUnreadNumber")
    Observable<BaseResult<String>> recycleAllMessage(@Body RequestBody body);


    /**
     * 获取与指定会话消息详情列表
     */
    @POST("onlineCustomWebservice/ws/rs/onlineChat/getChatRecordList")
    Observable<BaseJavaResult<List<LsMessage>>> getMessages(@Body RequestBody body);

    /**
     * Sends the same request as getMessages and parses the reply into the same type.
     */
    @POST("onlineCustomWebservice/ws/rs/onlineChat/getChatRecordList")
    Observable<BaseJavaResult<List<LsMessage>>> getOnlineServerMessages(@Body RequestBody body);


    /**
     * 标记会话消息为已读
     */
    @POST("onlineCustomWebservice/ws/rs/onlineChat/updateChatStatus")
    Observable<BaseJavaResult<String>> updateConversation(@Body RequestBody body);

    /**
     * 获取在线客服信息
     */
    @POST("onlineCustomWebservice/ws/rs/onlineChat/getCustomerService")
    Observable<BaseJavaResult<LsContact>> getOnlineServer(@Body RequestBody body);


    /**
     * 标记消息为已读
     */
    @POST("onlineCustomWebservice/ws/rs/onlineChat/updateMsgStatus")
    Observable<BaseJavaResult<String>> updateMsg(@Body RequestBody body);


}
