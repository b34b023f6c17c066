/*
 * Holds a second Retrofit instance, for the Java server, whose base URL is a base constant
 * followed by the server port constant. It shares the OkHttp client and the Gson field-exclusion
 * setup used by HttpUtil. The instance is created lazily on the first getUtil call. Service
 * proxies come from whichever instance setBaseUrl installed last.
 */
package com.rs.yunstone.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rs.yunstone.helper.URLConstants;
import com.rs.yunstone.util.OKHttpUtil;

import java.lang.reflect.Modifier;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class JavaHttpUtil {
    private JavaHttpUtil(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = OKHttpUtil.getUtil().getOkHttpClient();
        Gson gson = new GsonBuilder()
        .excludeFieldsWithModifiers(Modifier.FINAL,Modifier.TRANSIENT,Modifier.STATIC)//设置要排除掉的字段修饰符
        .setExclusionStrategies(new SpecificClassExclusionStrategy(null,null))//设置要排除掉的父类或自身
        .create();
        String port = URLConstants.JAVA_SERVER_PORT;
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(URLConstants.BASE_JAVA_URL + port)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
    /**
     * The port constant is appended to url, so pass the address without it. The joined string must
     * end in a slash or Retrofit rejects it. Services created before this call keep the old
     * address.
     */
    public void setBaseUrl(String url){
        String port = URLConstants.JAVA_SERVER_PORT;
        Gson gson = new GsonBuilder()
        .excludeFieldsWithModifiers(Modifier.FINAL,Modifier.TRANSIENT,Modifier.STATIC)//设置要排除掉的字段修饰符
        .setExclusionStrategies(new SpecificClassExclusionStrategy(null,null))//设置要排除掉的父类或自身
        .create();
        OkHttpClient client = OKHttpUtil.getUtil().getOkHttpClient();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(url + port)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
    private static class Holder{
        static JavaHttpUtil util = new JavaHttpUtil();
    }
    public static JavaHttpUtil getUtil(){
        return Holder.util;
    }


    private Retrofit retrofit;

    /**
     * Creates a new proxy on each call.
     */
    public <T> T getService(Class<T> cls){
        return retrofit.create(cls);
    }
}
