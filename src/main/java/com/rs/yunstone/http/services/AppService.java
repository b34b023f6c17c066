/*
 * Declares Retrofit POST endpoints for login, comments, praise, notifications, preloading, search,
 * tasks, cart count and window parameters. Each one takes a prepared RequestBody and returns an
 * RxJava Observable wrapping the server reply in Result or BaseResult. Each path is relative and
 * is resolved against the base URL of the Retrofit instance that creates the service.
 */
package com.rs.yunstone.http.services;

import com.rs.yunstone.model.AttachStoneInfo;
import com.rs.yunstone.model.BaseResult;
import com.rs.yunstone.model.Comment;
import com.rs.yunstone.model.HotSearchLetters;
import com.rs.yunstone.model.LoginStatus;
import com.rs.yunstone.model.NotifyDataInfo;
import com.rs.yunstone.model.Result;
import com.rs.yunstone.model.TaskDataInfo;
import com.rs.yunstone.model.User;
import com.rs.yunstone.model.WindowParams;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * API 服务接口
 *
 */

public
interface AppService {

    /**
     * 登录
     *
     * @param body
     * @return
     */
    @POST("Users/User/Login")
    Observable<Result<User>> login(@Body RequestBody body);


    /**
     * Same request body shape as login, but the reply is decoded as LoginStatus inside the Result
     * wrapper instead of a User.
     */
    @POST("Users/User/Login_v310")
    Observable<Result<LoginStatus>> Login_v310(@Body RequestBody body);
    /**
     * 登录
     * @param body
     * @return
     */
    @POST("lsapis/user/login")
    Observable<BaseResult<User>> login1(@Body RequestBody body);


    /**
     * The reply is a BaseResult holding a list of Comment objects; the path has no apis or lsapis
     * prefix, unlike most other endpoints here.
     */
    @POST("stone/getcomment")
    Observable<BaseResult<List<Comment>>>getComments(@Body RequestBody body);

    /**
     * The reply data is a plain string inside BaseResult; any meaning of that string is left to
     * the caller.
     */
    @POST("apis/user/toPraise")
    Observable<BaseResult<String>>getToPraise(@Body RequestBody body);


    /**
     * Posts to existsPraise and, like getToPraise, decodes the data as a single string.
     */
    @POST("apis/user/existsPraise")
    Observable<BaseResult<String>>getStarStatus(@Body RequestBody body);


    /**
     * 获取通知数据
     *
     * @param body
     * @return
     */
    @POST("lsapis/message/getmessagelist")
    Observable<BaseResult<List<NotifyDataInfo>>> getNotifications(@Body RequestBody body);


    /**
     * 预加载页面
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetPreloadList")
    Observable<BaseResult<List<WindowParams>>> getPreloadPages(@Body RequestBody body);



    /**
     * 获取补充说明数据
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetStoneItemData")
    Observable<BaseResult<List<AttachStoneInfo>>> getAttachStoneInfo(@Body RequestBody body);

    /**
     * 获取热门搜索数据
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetSearchPage")
    Observable<BaseResult<HotSearchLetters>> getHotLetters(@Body RequestBody body);

    /**
     * 获取联想词
     *
     * @param body
     * @return
     */
    @POST("apis/baseData/getAssociateName")
    Observable<BaseResult<List<String>>> getAssociateName(@Body RequestBody body);


    /**
     * 获取任务列表
     *
     * @param body
     * @return
     */
    @POST("lsapis/Message/getTaskActivity")
    Observable<BaseResult<List<TaskDataInfo>>> getTaskList(@Body RequestBody body);

    /**
     * 获取购物车数量
     *
     * @param body
     * @return
     */
    @POST("apis/shopping/getShoppingCartCount")
    Observable<BaseResult<Integer>> getShopCartNumber (@Body RequestBody body);


    /**
     * Posts to qrcodeJump and decodes the reply as a single WindowParams, the same type
     * getWindowParams returns.
     */
    @POST("apis/home/qrcodeJump")
    Observable<BaseResult<WindowParams>> uploadScanResult(@Body RequestBody body);

    /**
     * 获取窗口参数
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetWindowsPar")
    Observable<BaseResult<WindowParams>> getWindowParams(@Body RequestBody body);

    /**
     * 获取大小规格信息
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetFilesizes")
    Observable<BaseResult<List<Integer>>> getFileSize(@Body RequestBody body);

    /**
     * 获取预加载url
     *
     * @param body
     * @return
     */
    @POST("appapis/homeget/GetPreloadUrls")
    Observable<BaseResult<List<String>>> getPreloadUrls(@Body RequestBody body);
}
