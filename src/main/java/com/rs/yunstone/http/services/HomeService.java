package com.rs.yunstone.http.services;

import com.rs.yunstone.entity.HomeGoodsEntity;
import com.rs.yunstone.entity.HomeTopEntity;
import com.rs.yunstone.entity.OemChannelDetailEntity;
import com.rs.yunstone.entity.StoneWrapEntity;
import com.rs.yunstone.message.models.LsConversation;
import com.rs.yunstone.model.AdviceCommodityData;
import com.rs.yunstone.model.BaseJavaResult;
import com.rs.yunstone.model.BaseResult;
import com.rs.yunstone.model.BaseResultForOem;
import com.rs.yunstone.model.BuyingModel;
import com.rs.yunstone.model.CartItem;
import com.rs.yunstone.model.CaseDataInfo;
import com.rs.yunstone.model.ClassifyData;
import com.rs.yunstone.model.ClassifyLetterData;
import com.rs.yunstone.model.ClassifyLetterDataHead;
import com.rs.yunstone.model.ComboListData;
import com.rs.yunstone.model.CommentData;
import com.rs.yunstone.model.DirectPageData;
import com.rs.yunstone.model.FeedbackType;
import com.rs.yunstone.model.HomePageStoneWrapData;
import com.rs.yunstone.model.HotNewsItem;
import com.rs.yunstone.model.HomePageDataV2;
import com.rs.yunstone.model.ImageVerifyInfo;
import com.rs.yunstone.model.MarketData;
import com.rs.yunstone.model.MosaicData;
import com.rs.yunstone.model.NonScanData;
import com.rs.yunstone.model.ProjectDataInfo;
import com.rs.yunstone.model.RSChat;
import com.rs.yunstone.model.RecommendedCommodityData;
import com.rs.yunstone.model.Result;
import com.rs.yunstone.model.SecondPageData;
import com.rs.yunstone.model.SecondClassifyData;
import com.rs.yunstone.model.ShopListData;
import com.rs.yunstone.model.StoneData;
import com.rs.yunstone.model.StoneFilterData;
import com.rs.yunstone.model.StoneFilterWrapData;
import com.rs.yunstone.model.StonePageData;
import com.rs.yunstone.model.TodayNewModel;
import com.rs.yunstone.model.TopAdvertisingDataInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * API 服务接口
 *
 */

public interface HomeService {

    /**
     * 图片验证码
     *
     * @return
     */
    @GET("files/image/SwipingImage")
    Observable<Result<ImageVerifyInfo>> getImageVerifyInfo(@Query("t") int t);

    /**
     * 校验图片验证码
     *
     * @param body
     * @return
     */
    @POST("files/image/CheckSwipingImg")
    Observable<Result<String>> checkSwipingImg(@Body RequestBody body);

    /**
     * 获取分类字母列表
     *
     * @param body
     * @return
     */
    @POST("apis/commodity/getMallCategory_V353")
    Observable<BaseResult<List<ClassifyLetterData>>> getMallCategory(@Body RequestBody body);


    /**
     * 根据分类字母列表ID获取二级分类
     *
     * @return
     */
    @FormUrlEncoded
    @POST("apis/basedata/GetBasItems_v354")
    Observable<BaseResult<List<SecondClassifyData>>> getBasItems(@Field("pageIndex")int pageIndex, @Field("pageSize")int pageSize,@Field("itemName")String itemName);

    /**
     * 获取荒料列表
     *
     * @return
     */
    @GET("appapis/homeget/getStones")
    Observable<BaseResult<HomePageStoneWrapData>> getStones(@Query("pageIndex")int pageIndex, @Query("pageSize")int pageSize, @Query("along")int along,@Query("color") String color, @Query("type") String type);

    /**
     * 获取基本定义数据
     *
     * @return
     */
    @GET("lsapis/baseData/getBaseDefinedData")
    Observable<BaseResult<StoneFilterWrapData>> getBaseDefinedData();

    /**
     * 获取市场列表
     *
     * @return
     */
    @GET("appapis/homeget/getmarkets")
    Observable<BaseResult<List<MarketData>>> getMarkets(@Query("pageIndex")int pageIndex, @Query("pageSize")int pageSize, @Query("along")int along);


    /**
     * 获取还没扫码的商品
     *
     * @param body
     * @return
     */
    @POST("appapis/homeget/GetNonScanGoods")
    Observable<BaseResult<List<NonScanData>>> GetNonScanGoods(@Body RequestBody body);


    /**
     * 获取新品首发商品列表
     *
     * @return
     */
    @POST("appapis/homeget/GetHeadCommoditys")
    Observable<BaseResult<TodayNewModel>> GetHeadCommoditys(@Body RequestBody body);

    /**
     * 获取猜你喜欢商品
     *
     * @return
     */
    @POST("appapis/homeget/GuessYouLike")
    Observable<BaseResult<List<AdviceCommodityData>>> getGuessYouLike(@Body RequestBody body);


    /**
     * 获取网络消息
     *
     * @return
     */
    @POST("lsapis/message/getmessagelist")
    Observable<BaseResult<List<CommentData>>> getMessageList(@Body RequestBody body);

    /**
     * 获取广告位图片
     *
     * @param body
     * @return
     */
    @POST("apis/home/getAdvertisings")
    Observable<BaseResult<List<TopAdvertisingDataInfo>>> getBanner(@Body RequestBody body);

    /**
     * 获取横幅数据
     *
     * @param body
     * @return
     */
    @POST("appapis/homeget/getbanners_v356")
    Observable<BaseResult<DirectPageData>> getbanners(@Body RequestBody body);


    /**
     * 获取推荐产品列表
     *
     * @param pageIndex
     * @param pageSize
     * @param along
     * @return
     */
    @FormUrlEncoded
    @POST("appapis/homeget/getrecommendedproducts_v356")
    Observable<BaseResult<List<RecommendedCommodityData>>> getProducts(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("along") int along);


    /**
     * 获取推荐商品列表
     *
     * @param pageIndex
     * @param pageSize
     * @param along
     * @return
     */
    @FormUrlEncoded
    @POST("appapis/homeget/getrecommendedgoods_v353")
    Observable<BaseResult<List<RecommendedCommodityData>>> getRecommendedGoods_v353(@Field("pageIndex")int pageIndex, @Field("pageSize")int pageSize, @Field("along")int along);

    /**
     * 获取分享码
     *
     * @param body
     * @return
     */
    @POST("apis/home/getShareCode")
    Observable<BaseResult<String>> getShareCode(@Body RequestBody body);

    /**
     * 获取资讯列表
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetNewsList")
    Observable<BaseResult<List<HotNewsItem>>> loadHotNews(@Body RequestBody body);

    /**
     * 获取关联词条
     *
     * @param body
     * @return
     */
    @POST("apis/baseData/getAssociate")
    Observable<BaseResult<List<String>>> getAssociateData(@Body RequestBody body);


    /**
     * 获取关联词条
     *
     * @param url
     * @param body
     * @return
     */
    @POST("{url}")
    Observable<BaseResult<List<String>>> getAssociateDataWithUrl(@Path(value = "url", encoded = true) String url, @Body RequestBody body);


    /**
     * 获取关联荒料信息
     *
     * @param body
     * @return
     */
    @POST("apis/baseData/getSettingGoodsStone")
    Observable<BaseResult<List<StoneData>>> loadSpecialStones(@Body RequestBody body);

    /**
     * 获取光板信息
     *
     * @param body
     * @return
     */
    @POST("apis/commodity/GetStonePictureListForApp")
    Observable<BaseResult<List<MosaicData>>> loadStonePaint(@Body RequestBody body);

    /**
     * 提交用户反馈
     *
     * @param body
     * @return
     */
    @POST("apis/user/CreateFeedBack")
    Observable<BaseResult<String>> publishFeedback(@Body RequestBody body);

    /**
     * 获取购物车数据
     *
     * @param body
     * @return
     */
    @POST("apis/shopping/getShoppingCarts")
    Observable<BaseResult<List<CartItem>>> loadCartData(@Body RequestBody body);

    /**
     * 从购物车移除商品
     *
     * @param body
     * @return
     */
    @POST("apis/shopping/removefromShoppingCart")
    Observable<BaseResult<String>> removeFromCart(@Body RequestBody body);

    /**
     * 获取反馈类型
     *
     * @param body
     * @return
     */
    @POST("apis/user/GetFeedBackType")
    Observable<BaseResult<List<FeedbackType>>> getFeedbackTypeList(@Body RequestBody body);

    /**
     * 获取项目信息
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetProjectData")
    Observable<BaseResult<ArrayList<CaseDataInfo>>> getThirdData(@Body RequestBody body);

    /**
     * This reply is parsed as BaseJavaResult, not the BaseResult wrapper used by the other calls
     * here. The path is still resolved against the same Retrofit base URL.
     */
    @POST("onlineCustomWebservice/ws/rs/onlineChat/getChatList")
    Observable<BaseJavaResult<List<LsConversation>>> loadConversationList(@Body RequestBody body);


    /**
     * 获取荒料信息
     *
     * @param body
     * @return
     */
    @POST("apis/baseData/getStoneItems")
    Observable<BaseResult<List<StoneData>>> loadStone(@Body RequestBody body);

    /**
     * 请求筛选项数据
     *
     * @param body
     * @return
     */
    @POST("apis/basedata/getCaseFilter")
    Observable<BaseResult<StoneFilterData>> getFilterData(@Body RequestBody body);

    /**
     * 获取首页-》-精品荒料指定店铺列表
     *
     * @param along       距离
     * @param pageIndex   页数
     * @param pageSize    个数
     * @return
     */
    @GET("appApis/summary/getStones")
    Observable<BaseResult<StoneWrapEntity>> getHomeBaoPinStore(@Query("along") int along, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取首页-热门商品指定店铺列表
     *
     * @param body
     * @return
     */
    @POST("appApis/summary/getGoods")
    Observable<BaseResult<HomeGoodsEntity>> getHomeGoods(@Body RequestBody body);

    /**
     * 获取首页顶部数据
     *
     * @param body
     * @return
     */
    @POST("appApis/summary/getTopData")
    Observable<BaseResult<HomeTopEntity>> getHomeTopData(@Body RequestBody body);

    /**
     * 获取市场 店铺列表数据
     *
     * @param pageIndex
     * @param pageSize
     * @param along
     * @param orderby
     * @return
     */
    @FormUrlEncoded
    @POST("appapis/homeget/GetShops_HomeV355")
    Observable<BaseResult<List<ShopListData>>> getShops(@Field("pageIndex")int pageIndex, @Field("pageSize")int pageSize, @Field("along")int along,@Field("orderby") int orderby);

    /**
     * 获取店铺数据  修改版
     * @param pageIndex
     * @param pageSize
     * @param along
     * @param orderby
     * @param searchType
     * @param shopType
     * @param keyword
     * @return
     */
    @FormUrlEncoded
    @POST("shopapis/dataget/getshopinfo_allsearch_v427")
    Observable<BaseResult<List<ShopListData>>> getShopsInfo(@Field("pageIndex")int pageIndex, @Field("pageSize")int pageSize, @Field("along")int along, @Field("orderby") int orderby, @Field("searchType") String searchType, @Field("shopType") int shopType, @Field("keyword") String keyword);

    /**
     * 获取店铺首页 dws
     *
     * @param pageIndex
     * @param pageSize
     * @param along
     * @param keyword
     * @return
     */
    @FormUrlEncoded
    @POST("shopapis/dataget/getDwsShops")
    Observable<BaseResult<List<ShopListData>>> getDwsShops(@Field("pageIndex")int pageIndex, @Field("pageSize")int pageSize, @Field("along")int along, @Field("keyword") String keyword);


    /**
     * 获取更多广告位数据内容
     *
     * @param options
     * @return
     */
    @GET("apis/content/appcontentlist")
    Observable<BaseResult<BuyingModel>> appcontentlist(@QueryMap Map<String,Object> options);

    /**
     * OEM channel item detail; OemApiInterceptor sends it to the OEM host by its header_extend
     *
     * @param body dataId
     * @return
     */
    @Headers("header_extend:channelDetail")
    @POST("miniapp/oemChannelItem/getMiniAppOemChannelItem")
    Observable<BaseResultForOem<OemChannelDetailEntity>> getMiniAppOemChannelItem(@Body RequestBody body);

    /**
     * Old home (direct tab) page data
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetHomePageData")
    Observable<BaseResult<DirectPageData>> GetHomePageData(@Body RequestBody body);

    /**
     * Old home (v310) page data
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetHomePageData_v310")
    Observable<BaseResult<DirectPageData>> GetHomePageData_v310(@Body RequestBody body);

    /**
     * Stone tab page data by stoneType
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetStonePageData")
    Observable<BaseResult<StonePageData>> getStonePageData(@Body RequestBody body);

    /**
     * Recommend tab page data
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetHomeDataV2")
    Observable<BaseResult<HomePageDataV2>> getHomeDataV2(@Body RequestBody body);

    /**
     * Recommended commodities by officeCode, page c, size ps
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetRecommendCommodity")
    Observable<BaseResult<List<AdviceCommodityData>>> getRecommendCommodity(@Body RequestBody body);

    /**
     * Project list, page c, size ps
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetProjects")
    Observable<BaseResult<List<ProjectDataInfo>>> loadProjects(@Body RequestBody body);

    /**
     * Chat list of the old message tab, pageIndex/pageSize
     *
     * @param body
     * @return
     */
    @POST("apis/message/GetMessageData")
    Observable<BaseResult<List<RSChat>>> getMessageData(@Body RequestBody body);

    /**
     * Old second tab page data by province and city
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetSecondData")
    Observable<BaseResult<SecondPageData>> getSecondData(@Body RequestBody body);

    /**
     * Classify page (v3) head items
     *
     * @param body
     * @return
     */
    @POST("apis/commodity/GetClassifyDataHead")
    Observable<BaseResult<List<ClassifyLetterDataHead>>> getClassifyDataHead(@Body RequestBody body);

    /**
     * Classify page (v3) letter groups by type_code
     *
     * @param body
     * @return
     */
    @POST("apis/commodity/GetClassifyData_V3")
    Observable<BaseResult<List<ClassifyLetterData>>> getClassifyDataV3(@Body RequestBody body);

    /**
     * Classify page tabs
     *
     * @param body
     * @return
     */
    @POST("apis/commodity/GetClassifyData")
    Observable<BaseResult<ClassifyData>> getClassifyData(@Body RequestBody body);

    /**
     * Items of one classify tab by type_code, page c, size ps
     *
     * @param body
     * @return
     */
    @POST("apis/commodity/GetClassifyDetailData")
    Observable<BaseResult<List<SecondClassifyData>>> getClassifyDetailData(@Body RequestBody body);

    /**
     * Adds goodsid to the shopping cart
     *
     * @param body
     * @return
     */
    @POST("apis/shopping/addToShoppingCart")
    Observable<BaseResult<String>> addToCart(@Body RequestBody body);

    /**
     * Combo list, page c, size ps
     *
     * @param body
     * @return
     */
    @POST("apis/home/GetComboList")
    Observable<BaseResult<ComboListData>> loadComboList(@Body RequestBody body);
}
