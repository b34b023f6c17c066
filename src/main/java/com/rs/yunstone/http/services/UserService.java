/*
 * Declares the user, account, company, address and file endpoints as a Retrofit interface. Each
 * method posts a caller-built body to one relative path and returns an RxJava Observable of the
 * parsed reply. The reply wrapper follows the endpoint, not the method name: Result for the Users,
 * Platform and files paths, BaseResult for most lsapis paths and for apis and payapis, and
 * BaseJavaResult for the onlineCustomWebservice contact lookup. Some paths are shared:
 * lsapis/user/checksmsmsgkey is declared with both Result and BaseResult, and
 * apis/collection/GetCollection with two element types, so the chosen method alone decides how the
 * same reply is parsed. Only uploadImage sends a multipart part, and every other method sends one
 * RequestBody.
 */
package com.rs.yunstone.http.services;

import com.rs.yunstone.message.models.LsContact;
import com.rs.yunstone.model.AddressInfo;
import com.rs.yunstone.model.BaseJavaResult;
import com.rs.yunstone.model.BaseResult;
import com.rs.yunstone.model.BusinessCard;
import com.rs.yunstone.model.CheckRegisterResult;
import com.rs.yunstone.model.CheckWechatBindPhoneInfo;
import com.rs.yunstone.model.CommodityCollection;
import com.rs.yunstone.model.LoginStatus;
import com.rs.yunstone.model.MyDisabledInfo;
import com.rs.yunstone.model.MyPlatformsInfo;
import com.rs.yunstone.model.OrderDataInfo;
import com.rs.yunstone.model.PersonalData;
import com.rs.yunstone.model.PersonalDataNew;
import com.rs.yunstone.model.PlatformInfo;
import com.rs.yunstone.model.RecommendCommodity;
import com.rs.yunstone.model.Result;
import com.rs.yunstone.model.ShopCollection;
import com.rs.yunstone.model.ShopWindowParams;
import com.rs.yunstone.model.UnReadCounts;
import com.rs.yunstone.model.User;
import com.rs.yunstone.model.UserFromAddressBook;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Each call returns a cold Observable, so nothing is sent until subscription, and subscribing
 * twice sends the request twice. A RequestBody argument is passed through without a converter, so
 * the caller must already have serialized it with the right media type.
 */
public interface UserService {

    //获取用户信息
    @POST("Users/User/GetUserInfo")
    Observable<Result<User>> GetUserInfo(@Body RequestBody body);

    //更新登录用户信息
    @POST("Users/User/UpdateUserInfo")
    Observable<Result<User>> UpdateUserInfo(@Body RequestBody body);

    //重设登录密码
    @POST("Users/User/EditPwd")
    Observable<Result<String>> EditPwd(@Body RequestBody body);

    //找回密码
    @POST("Users/User/ResetPwd")
    Observable<Result<String>> ResetPwd(@Body RequestBody body);

    //设置新密码
    @POST("Users/User/SetNewPassword")
    Observable<Result<String>> SetNewPassword(@Body RequestBody body);

    //微信登陆
    @POST("Users/WeChat/WeChatLogin")
    Observable<Result<User>> WeChatLogin(@Body RequestBody body);

    //微信用户绑定手机
    @POST("Users/WeChat/WeChatBindPhone")
    Observable<Result<User>> WeChatBindPhone(@Body RequestBody body);

    //验证微信是否绑定手机
    @POST("Users/WeChat/CheckWechatBindPhone")
    Observable<Result<CheckWechatBindPhoneInfo>> CheckWechatBindPhone(@Body RequestBody body);

    //绑定微信
    @POST("Users/WeChat/BindWeChat")
    Observable<Result<String>> bindWeChat(@Body RequestBody body);

    //上传文件到用户中心
    @POST("Files/Files/UploadFileToUserCenter")
    Observable<Result<String>> UploadFileToUserCenter(@Body RequestBody body);

    /**
     * Posts the body to Users/User/UserResume and reads the reply into Result with its payload
     * typed as a String, leaving any further parsing to the caller.
     */
    @POST("Users/User/UserResume")
    Observable<Result<String>> UserResume(@Body RequestBody body);

    //验证手机是否被第三方绑定
    @POST("Users/Telephone/BindPhone")
    Observable<Result<String>> BindPhone(@Body RequestBody body);

    //第三方账号绑定手机——验证码验证及接收
    @POST("Users/Telephone/ChangePhoneCheckCode")
    Observable<Result<String>> ChangePhoneCheckCode(@Body RequestBody body);

    //合成视频
    @POST("files/files/CommodityVideoMerge")
    Observable<Result<String>> CommodityVideoMerge(@Body RequestBody body);


    //合成视频
    @POST("files/files/videoMerge")
    Observable<Result<String>> videoMerge(@Body RequestBody body);

    //合并
    @POST("files/files/MergeAndUpload")
    Observable<Result<String>> mergerVideoFile(@Body RequestBody body);
     //账号退出企业
    @POST("Platform/Colleague/ExitCompany")
    Observable<Result<String>> ExitCompan(@Body RequestBody body);

    //保存店铺信息
    @POST("Platform/shop/EditPlatform")
    Observable<Result<String>> EditPlatform(@Body RequestBody body);

    //获取平台信息
    @POST("Platform/shop/GetPlatform")
    Observable<Result<PlatformInfo>> GetPlatform(@Body RequestBody body);

    //获取用户未激活的企业信息
    @POST("Platform/Enterprise/GetDisabledPlatform")
    Observable<Result<MyDisabledInfo>> GetDisabledPlatform(@Body RequestBody body);

    //获取我的所有企事业信息
    @POST("Platform/Enterprise/GetMyPlatforms")
    Observable<Result<MyPlatformsInfo>> GetMyPlatforms(@Body RequestBody body);

    //恢复在职
    @POST("Platform/Enterprise/ResumeOffice")
    Observable<Result<String>> ResumeOffice(@Body RequestBody body);

    //检查注册状态
    @POST("lsapis/user/CheckPhoneRStatus")
    Observable<BaseResult<CheckRegisterResult>> checkRegister(@Body RequestBody body);

    //注册
    @POST("lsapis/user/register")
    Observable<BaseResult<User>> register(@Body RequestBody body);

    //绑定账号
    @POST("lsapis/user/registerorbindbyopen")
    Observable<BaseResult<User>> registerOrBind(@Body RequestBody body);

    //微信登录
    @POST("lsapis/user/loginbyopen")
    Observable<BaseResult<User>> loginByWeChat(@Body RequestBody body);
    //微信注册登录
    @POST("lsapis/user/wxRegisterLogin")
    Observable<BaseResult<User>> loginOrRegisterByWeChat(@Body RequestBody body);

    //运石微信登录
    @POST("Users/WeChat/WechatLoginApp")
    Observable<Result<User>> wechatLoginApp(@Body RequestBody body);

    //运石微信绑定手机
    @POST("Users/WeChat/WechatBindPhone_WithCode")
    Observable<Result<LoginStatus>> wechatBindPhone_WithCode(@Body RequestBody body);

    //运石微信登录
    @POST("Users/WeChat/WechatLoginApp_WithCode")
    Observable<Result<LoginStatus>> wechatLoginApp_WithCode(@Body RequestBody body);

    //重设登录密码
    @POST("users/user/resetVerify")
    Observable<Result<String>> resetVerify(@Body RequestBody body);

    //找回密码
    @POST("users/user/resetPassword")
    Observable<Result<String>> resetPassword(@Body RequestBody body);

    //验证验证码
    @POST("lsapis/user/checksmsmsgkey")
    Observable<Result<String>> verifyMobileHandledCode(@Body RequestBody body);

    /**
     * The only payapis endpoint in this interface. Like the lsapis and apis paths it uses
     * BaseResult rather than Result, and its payload is typed as a String.
     */
    @POST("payapis/dataget/GetAccountStone")
    Observable<BaseResult<String>> GetAccountStone(@Body RequestBody body);

    //获取用户个人信息
    @POST("lsapis/user/personaldata_v352")
    Observable<BaseResult<PersonalData>> loadPersonalData(@Body RequestBody body);

    //获取用户个人信息新接口
    @POST("lsapis/user/GetPersonalDataNew")
    Observable<BaseResult<PersonalDataNew>> loadPersonalDataNew(@Body RequestBody body);
    //获取用户基本信息
    @POST("lsapis/user/getUserInfo")
    Observable<BaseResult<User>> getUserInfo(@Body RequestBody body);

    //获取用户地址
    @POST("apis/user/GetAddressList")
    Observable<BaseResult<List<AddressInfo>>> loadAddressList(@Body RequestBody body);

    //保存地址
    @POST("apis/user/AddOrUpdateAddress")
    Observable<BaseResult<String>> saveOrUpdateAddress(@Body RequestBody body);

    //删除地址
    @POST("apis/user/delAddress")
    Observable<BaseResult<String>> delAddress(@Body RequestBody body);

    //设置默认地址
    @POST("apis/user/SetDefault")
    Observable<BaseResult<String>> setDefault(@Body RequestBody body);

    //保存名片
    @POST("apis/user/AddOrUpdateUserCardAdd")
    Observable<BaseResult<String>> addOrUpdateBusinessCard(@Body RequestBody body);

    //获取用户名片
    @POST("apis/user/GetUserCard")
    Observable<BaseResult<BusinessCard>> getBusinessCard(@Body RequestBody body);

    //忘记密码
    @POST("apis/user/ForgetPassword")
    Observable<BaseResult<String>> forgetPassword(@Body RequestBody body);

    //修改用户设备信息
    @POST("lsapis/user/SaveUserDevice")
    Observable<BaseResult<String>> updateDeviceKey(@Body RequestBody body);

    //已绑定用户登录
    @POST("apis/user/BindLoginOpen")
    Observable<BaseResult<User>> bindWx(@Body RequestBody body);
    //解绑微信
    @POST("apis/user/DelLoginOpen")
    Observable<BaseResult<User>> unbindWx(@Body RequestBody body);

    //获取商铺参数
    @POST("apis/shop/getShopInfo")
    Observable<BaseResult<ShopWindowParams>> getShopWindowParams(@Body RequestBody body);
    //推荐商品
    @POST("apis/commodity/getMyCommoditiePutaway")
    Observable<BaseResult<List<RecommendCommodity>>> getRecommendCommodity(@Body RequestBody body);

    //修改个人资料
    @POST("apis/user/UpdateUserInfo")
    Observable<BaseResult<User>> editUserInfo(@Body RequestBody body);
    //上传图片
    @Multipart
    @POST("lsapis/img/uploadimg")
    Observable<BaseResult<String>> uploadImage(@Part MultipartBody.Part file);


    /**
     * 从通讯录中获取名片
     */
    @POST("apis/user/GetContactList")
    Observable<BaseResult<List<UserFromAddressBook>>> getUsersFromAddressBook(@Body RequestBody body);

    /**
     * 获取未读消息数
     */
    @POST("lsapis/message/getUnreadCount")
    Observable<BaseResult<UnReadCounts>> getUnreadCounts(@Body RequestBody body);

    /**
     * Reads the apis/Message/GetMessageList reply as a BaseResult list of OrderDataInfo. Because
     * the element type is fixed here, any change in the reply's fields must be mirrored in that
     * model for them to be read.
     */
    @POST("apis/Message/GetMessageList")
    Observable<BaseResult<List<OrderDataInfo>>> getOrderMessage(@Body RequestBody body);

    /**
     * Shares apis/collection/GetCollection with getUserCommodityCollections. Retrofit picks the
     * converter from the declared return type, so this method parses the reply's list as
     * ShopCollection items. Use it only with a body for which the server returns shop records;
     * otherwise the mapping into ShopCollection does not match the data.
     */
    @POST("apis/collection/GetCollection")
    Observable<BaseResult<List<ShopCollection>>> getUserShopCollections(@Body RequestBody body);

    /**
     * Same path as the method above, differing only in the declared element type,
     * CommodityCollection, so the body passed in decides which of the two methods fits.
     */
    @POST("apis/collection/GetCollection")
    Observable<BaseResult<List<CommodityCollection>>> getUserCommodityCollections(@Body RequestBody body);

    /**
     * 删除消息会话
     */
    @POST("apis/chat/delChatDetail")
    Observable<BaseResult<String>> deleteConversation(@Body RequestBody body);

    /**
     * 根据在线客服userid查询用户列表
     */
    @POST("onlineCustomWebservice/ws/rs/onlineChat/getUserInfoByIds")
    Observable<BaseJavaResult<List<LsContact>>> getContactList(@Body RequestBody body);

    //是否已设置登录密码
    @POST("lsapis/user/IsUndefinedPassword")
    Observable<BaseResult<String>> hasSetPassword(@Body RequestBody body);

    //首次设置登录密码
    @POST("lsapis/user/SetPassword")
    Observable<BaseResult<String>> firstSetPassword(@Body RequestBody body);

    //验证手机是否注册
    @POST("lsapis/user/checkusercode")
    Observable<BaseResult<String>> checkMobileRegister(@Body RequestBody body);

    //验证手机是否绑定
    @POST("lsapis/user/checkphonebind")
    Observable<BaseResult<String>> checkMobileBind(@Body RequestBody body);

    //验证验证码和图片
    @POST("apis/user/CheckSmsAndImg")
    Observable<BaseResult<String>> checkMobileCode(@Body RequestBody body);

    //获取短信验证码
    @POST("lsapis/user/getsmsmsgkey")
    Observable<BaseResult<String>> getMobileVerifyCode(@Body RequestBody body);

    //验证短信验证码
    @POST("lsapis/user/checksmsmsgkey")
    Observable<BaseResult<String>> checkVerifyCode(@Body RequestBody body);
}
