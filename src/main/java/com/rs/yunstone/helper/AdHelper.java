/*
 * Fetches start-up ads, preloads their images into Glide's disk cache and stores the list as JSON
 * in shared preferences under "app_start_ad_list". loadAd starts the request, and its callback
 * hands the result to saveAd. getAd and hasAd later read the stored JSON back without any network
 * call.
 */
package com.rs.yunstone.helper;

import android.text.TextUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.rs.yunstone.app.App;
import com.rs.yunstone.app.GlideApp;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.TopAdvertisingDataInfo;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.util.SPUtils;
import com.rs.yunstone.util.ScreenUtil;

import java.lang.reflect.Type;
import java.util.List;

import rx.schedulers.Schedulers;

public class AdHelper {

    public static void loadAd() {
        // Errors are ignored, so a failed request keeps whatever list was stored before.
        CallBack<List<TopAdvertisingDataInfo>> callBack = new CallBack<List<TopAdvertisingDataInfo>>() {
            @Override
            public void _onError(String errorMsg) {
                //do nothing
            }

            @Override
            public void onNext(List<TopAdvertisingDataInfo> tops) {
                saveAd(tops);
            }
        };

        // Asks for banners of type "AppStart", and the Transformer step turns the response into
        // the ad list.
        SimpleRequest request = new SimpleRequest("type", "AppStart");
        // Subscribes and observes on io, so saveAd and the Glide preloads run off the main thread.
        HttpUtil.getUtil().getService(HomeService.class).getBanner(request.build())
                .flatMap(new Transformer()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(callBack);
    }

    /**
     * True whenever the stored JSON parses to a non-null value. A stored "[]" still counts as
     * having an ad, while a stored "null" parses to null and gives false.
     */
    public static boolean hasAd() {
        return getAd() != null;
    }

    /**
     * Reads the cached JSON, with an empty string as the default, and parses it through a
     * TypeToken so the generic element type is kept.
     */
    public static List<TopAdvertisingDataInfo> getAd() {
        String json = (String) SPUtils.get(App.mContext, "app_start_ad_list", "");
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<TopAdvertisingDataInfo>>() {
            }.getType();
            return GsonUtil.getGson().fromJson(json, type);
        }
        return null;
    }

    /**
     * 保存广告集合
     *
     * @param list
     */
    private static void saveAd(List<TopAdvertisingDataInfo> list) {

        // Each image is preloaded at full screen size with DiskCacheStrategy.ALL. The list is
        // saved afterwards even when it is null or empty, which stores "null" or "[]" and replaces
        // the previous ads.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) { //循环获取集合中的数据
                TopAdvertisingDataInfo datasboBean = list.get(i);
                int width = ScreenUtil.getScreenWidth(App.mContext);
                int height = ScreenUtil.getScreenHeight(App.mContext);


                GlideApp.with(App.mContext).asBitmap()
                        .load(datasboBean.imgPath)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .preload(width, height);
            }
        }

        //缓存全部信息
        SPUtils.put(App.mContext, "app_start_ad_list", GsonUtil.getGson().toJson(list));
    }
}
