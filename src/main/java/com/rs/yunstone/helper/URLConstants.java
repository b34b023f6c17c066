/*
 * Holds server base addresses for formal, test, local and simulation setups, plus relative page
 * paths that other code joins to a base. Non-final statics such as BASE_URL, BASE_FRONT_URL and
 * BASE_JAVA_URL start at the formal values and can be reassigned at runtime to switch environment.
 * The custom fields read saved base addresses through SPUtils during class initialisation, so
 * App.mContext must be set before anything first touches this class.
 */
package com.rs.yunstone.helper;

import com.rs.yunstone.app.App;
import com.rs.yunstone.util.SPUtils;

public class URLConstants {

    //通用
    public static final String SIMULATION_ENVIRONMENT_API_ADDRESS = "http://test.shop-platform.example";//模拟环境接口地址
    public static final String SIMULATION_ENVIRONMENT_H5_ADDRESS = "http://test.shop-platform.example";//模拟环境H5地址
    public static final String LOCAL_ENVIRONMENT_API_ADDRESS = "http://api.localhost.com/";//本地环境接口地址
    public static final String LOCAL_ENVIRONMENT_H5_ADDRESS = "http://h5.localhost.com";//本地环境H5地址

    //  链接改变
    public static final String BASE_JAVA_FRONT_URL_TEST = "http://www.staging-platform.example";//前台分类java测试地址
    public static final String BASE_JAVA_URL_TEST = "http://www.staging-platform.example";//java测试地址

    public static final String JAVA_FRONT_BASE_URL_FORMAL = "http://www.shop-platform.example";//前台分类java地址
    public static final String JAVA_BASE_URL_FORMAL = "http://www.shop-platform.example";//java正式
    /**
     * Port suffixes include the leading colon so they can go straight after a host.
     */
    public static final String FORMAL_PORT = ":8090";//java正式端口号
    public static final String TEST_PORT = ":8088";//java测试端口号
    /**
     * Paths from here on begin with a slash and hold no host; they only work once joined to one of
     * the base addresses.
     */
    public static final String ADD_STONE = "/content/vue/main-stone-species/add-stone.html?add=1";//加号打开上传石种页面
    public static final String STORE_URL = "/Content/Vue/new-shop/my-shop.html";//店铺主页


    /**
     * Paths without final may be replaced at runtime, so read them when used rather than keeping
     * copies.
     */
    public static String MY_LOOK_INFO = "/content/vue/stone-cutting/stone-cutting-visitor-card.html";//   名片h5表单
    public static String REGISTER_AGREEMENT = "/Content/AppRes/html/registerAgreement.html";//  用户协议
    public static final String BIND_PHONE = "/Content/AppRes/html/phoneVerifica.html";//绑定手机号
    public static String SHOOP_LOGOUT = "/Content/vue/logout/user-logout.html";//   注销
    public static String FEED_BACK = "/Content/AppRes/html/feedback.html";//   意见反馈
    public static String ORDER_PAGE = "/Content/AppRes/html/ordernew.html";//   个人订单
    public static String CONTACT_SERVER = "/bgManage/html/customerindex.html";//  联系客服
    public static String RELEASE_NOT = "/bgManage/html/customercoment.html";//  发布求购分享联盟
    public static final String TIPS = "/content/vue/photo-search/search-tips.html";// 拍照搜索
    public static final String PUBLISH_PURCHASE = "/content/vue/seek-to-purchase/publish-purchase.html";// 发布求购
    public static final String USER_PROTOCOL = "/content/vue/static-page/user-agreement.html";// 用户协议
    public static final String PRIVACY_POLICY = "/content/vue/static-page/privacy-policy.html";// 隐私政策
    public static final String SHARE_MSG = "/content/vue/sharing-alliance/message-list.html";// 消息
    public static String TEST_PAGE = "/Content/TestRes/html/test.html";// 测试模拟服务器
    public static String COMMODITY_PAGE = "/Content/vue/main-variety/commodity-details.html";// 商品详情页面
    public static String DIRECT_PAGE = "/Content/vue/direct-sales/direct-sales-goods-details.html";// 直销商品详情页面
    public static String SHOT_COMMODITY_PAGE = "/Content/AppRes/html/commodityLiveShotItemLine.html";// 商品实拍大图页面
    public static String STONE_PICTURE_PAGE = "/Content/AppRes/html/mosaicDetail.html";// 荒料/大板实拍大图页面
    public static String SHOPPING_LIST = "/Content/AppRes/html/shoppingList.html";// 购物清单
    public static String CASE_DETAIL = "/Content/AppRes/html/productDetails.html";// 案例详情
    public static final String UPLOAD_SINGLE_IMAGE = "/Files/Files/UploadImg";//单张上传图片

    //  链接改变1
    public static final String BASE_URL_FORMAL = "https://api.shop-platform.example/v4.3.3.8509/";
    public static final String BASE_URL_TEST = "http://api.test.staging-platform.example/";


    //  链接改变2
    public static String BASE_JAVA_URL = JAVA_BASE_URL_FORMAL;
    public static String BASE_JAVA_FRONT_URL = JAVA_FRONT_BASE_URL_FORMAL;

    //  链接改变3
    public static final String BASE_FRONT_URL_TEST = "http://h5.test.staging-platform.example";
    public static final String BASE_FRONT_URL_FORMAL = "https://h5.shop-platform.example/v4.3.3.8509";

    //  链接改变4
    public static String BASE_URL = BASE_URL_FORMAL;
    public static String BASE_FRONT_URL = BASE_FRONT_URL_FORMAL;
    public static final String BASE_VERSION = "v4.3.3.8509";
    public static  boolean DEBUG = false;

    //  链接改变5
    public static String customUrl = (String) SPUtils.get(App.mContext, "MY_BASE_URL", "");
    public static String customFrontUrl = (String) SPUtils.get(App.mContext, "MY_BASE_FRONT_URL", "");
    public static String customJavaUrl = (String) SPUtils.get(App.mContext, "MY_BASE_JAVA_URL", "");
    public static String customJavaFrontUrl = (String) SPUtils.get(App.mContext, "MY_BASE_JAVA_FRONT_URL", "");

    /**
     * Defaults to the formal port; FRONT_PORT starts as an empty string, so appending it leaves a
     * host unchanged.
     */
    public static String JAVA_SERVER_PORT = FORMAL_PORT;//java端口号
    public static String FRONT_PORT = "";//前台端口号

}
