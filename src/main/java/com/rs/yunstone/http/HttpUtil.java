/*
 * Builds and holds the Retrofit instance for the main API, and performs direct downloads and page
 * caching over the shared OkHttp client from OKHttpUtil. The singleton is created lazily on the
 * first getUtil call. setBaseUrl swaps the Retrofit instance, which affects only services created
 * afterwards. The download methods resolve relative URLs through PathUtil and run blocking calls
 * on the caller's thread. getWebResInfo runs its fetch on an IO thread and delivers the fetch
 * result on the main thread.
 */
package com.rs.yunstone.http;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rs.yunstone.app.App;
import com.rs.yunstone.helper.URLConstants;
import com.rs.yunstone.model.PageData;
import com.rs.yunstone.model.WebResInfo;
import com.rs.yunstone.util.OKHttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpUtil {
    private HttpUtil(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = OKHttpUtil.getUtil().getOkHttpClient();
        Gson gson = new GsonBuilder()
        .excludeFieldsWithModifiers(Modifier.FINAL,Modifier.TRANSIENT,Modifier.STATIC)//设置要排除掉的字段修饰符
        .setExclusionStrategies(new SpecificClassExclusionStrategy(null,null))//设置要排除掉的父类或自身
        .create();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(URLConstants.BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
    /**
     * Rebuilds Retrofit with the same client and Gson setup but a new base URL. Services obtained
     * earlier keep the old URL because they are bound to the previous instance. Retrofit rejects a
     * base URL that does not end in a slash.
     */
    public void setBaseUrl(String url){
        OkHttpClient client = OKHttpUtil.getUtil().getOkHttpClient();
        Gson gson = new GsonBuilder()
        .excludeFieldsWithModifiers(Modifier.FINAL,Modifier.TRANSIENT,Modifier.STATIC)//设置要排除掉的字段修饰符
        .setExclusionStrategies(new SpecificClassExclusionStrategy(null,null))//设置要排除掉的父类或自身
        .create();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
    /**
     * Holder idiom: the JVM builds the instance once, on the first getUtil call, without explicit
     * locking.
     */
    private static class Holder{
        static HttpUtil util = new HttpUtil();
    }
    public static HttpUtil getUtil(){
        return Holder.util;
    }


    private Retrofit retrofit;

    /**
     * Each call creates a new service proxy from the current Retrofit instance.
     */
    public <T> T getService(Class<T> cls){
        return retrofit.create(cls);
    }

    /**
     * Posts fileName as the "code" form field and streams the response into the "area" external
     * files directory. It returns that directory plus fileName, replacing any file with the same
     * name. An error status throws IOException and leaves that file as it was.
     */
    public String downloadFile(String url,String fileName) throws IOException {
        // The millisecond query parameter makes each request URL distinct, so no cached response
        // is reused.
        url = PathUtil.getUrl(url) + "?__t=" + System.currentTimeMillis();
        String path = PathUtil.getPathByType("area");
        Request request = new Request.Builder()
                .url(url)
                .post(new SimpleRequest("code",fileName).build())
                .build();
        OKHttpUtil okHttpUtil = OKHttpUtil.getUtil();
        OkHttpClient client = okHttpUtil.getOkHttpClient();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            // The body must be closed before throwing, or OkHttp does not release the connection.
            response.body().close();
            throw new IOException(String.valueOf(response.code()));
        }
        byte[] bytes = new byte[2048];
        int len;
        InputStream inputStream = response.body().byteStream();
        File file = new File(path);
        if(!file.exists())
            file.mkdirs();
        // getPathByType ends with a separator, so this names a file inside the area directory.
        String name =path + fileName;

        file = new File(name);
        if(file.exists()){
            file.delete();
        }

        // try-with-resources closes the response body and the output file even when a read or
        // write throws.
        try (ResponseBody body = response.body(); FileOutputStream outputStream = new FileOutputStream(file)) {
            while((len = inputStream.read(bytes)) != -1){
                outputStream.write(bytes,0,len);
            }
            outputStream.flush();
            inputStream.close();
        }
        return path + fileName;
    }

    /**
     * Same flow as the named overload, but the name is the current millisecond count plus .jpg,
     * for example 1234.jpg. That generated name is also what is posted as code.
     */
    public String downloadFile(String url) throws IOException {
        url = PathUtil.getUrl(url) + "?__t=" + System.currentTimeMillis();
        String path = PathUtil.getPathByType("area");
        String fileName = System.currentTimeMillis() + ".jpg";
        Request request = new Request.Builder()
                .url(url)
                .post(new SimpleRequest("code",fileName).build())
                .build();
        OKHttpUtil okHttpUtil = OKHttpUtil.getUtil();
        OkHttpClient client = okHttpUtil.getOkHttpClient();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException(String.valueOf(response.code()));
        }
        byte[] bytes = new byte[2048];
        int len;
        InputStream inputStream = response.body().byteStream();
        File file = new File(path);
        if(!file.exists())
            file.mkdirs();
        String name =path + fileName;

        file = new File(name);
        if(file.exists()){
            file.delete();
        }

        try (ResponseBody body = response.body(); FileOutputStream outputStream = new FileOutputStream(file)) {
            while((len = inputStream.read(bytes)) != -1){
                outputStream.write(bytes,0,len);
            }
            outputStream.flush();
            inputStream.close();
        }
        return path + fileName;
    }

    /**
     * 下载高清图到应用目录下的图片 目录
     * @param url           相对路径
     * @param fileName      文件名， 及保存到目录
     * @param listener      进度监听
     * @return              文件路径
     * @throws IOException
     */
    public String downloadImageFile(String url,String fileName,OKHttpUtil.UIProgressResponseListener listener) throws IOException {
        // Stores the file in the bigImage subfolder of the app's internal files directory.
        return downloadImageFile(url,fileName,listener,App.mContext.getFilesDir().getPath());
    }

    /**
     * 下载高清图到文件夹的图片 目录
     * @param url           相对路径
     * @param fileName      文件名，及保存到目录
     * @param listener      进度监听
     * @return              文件路径
     * @throws IOException
     */
    public String downloadImageFile(String url,String fileName,OKHttpUtil.UIProgressResponseListener listener,String path) throws IOException {
        // Unlike downloadFile, this is a plain GET with no cache-busting parameter, and progress
        // reaches the listener through a client built for it.
        url = PathUtil.getUrl(url);
        // The result is path/bigImage/fileName; the folder is created when missing.
        File dir = new File(path + "/bigImage/");
        if(!dir.exists()) dir.mkdirs();
        File file = new File(dir.getPath() + "/" + fileName);

        Request request = new Request.Builder()
                .url(url)
                .build();
        OkHttpClient client = OKHttpUtil.getClientWithProgressListener(listener);
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException(String.valueOf(response.code()));
        }
        // The old file is deleted only after a successful status, so a failed request leaves it in
        // place.
        if(file.exists()) file.delete();
        byte[] bytes = new byte[2048];
        int len;
        InputStream inputStream = response.body().byteStream();

        try (ResponseBody body = response.body(); FileOutputStream outputStream = new FileOutputStream(file)) {
            while((len = inputStream.read(bytes)) != -1){
                outputStream.write(bytes,0,len);
            }
            outputStream.flush();
            inputStream.close();
        }
        return file.getPath();
    }

    /**
     * Callbacks of getWebResInfo, on the main thread.
     */
    public interface Listener {
        /**
         * Receives the exception message, for example the status code text 404 for a failed fetch.
         */
        void onError(String errorCode);

        void onSuccess(String path, boolean isRefresh, boolean someChanged);

        /**
         * This and onAllResDownloadCompleted are called right after onSuccess for each fetched
         * page.
         */
        void onResLoadCompleted(String url);

        void onAllResDownloadCompleted();
    }

    /**
     * Keeps an offline copy of a page. A saved copy whose files are all current is handed on at
     * once (isRefresh false); the page is then fetched again into the same file, recorded as a
     * WebResInfo and a PageData row, and handed on again, as a refresh when a copy was shown and
     * with someChanged when its text differs from the saved one. A failed fetch reports its HTTP
     * code or message only when no copy was shown.
     */
    public Subscriber<Boolean> getWebResInfo(Context context, String url, final Listener listener) {
        final String serverUrl = PathUtil.getUrl(url);
        final String localPath = PathUtil.getAbsolutePathByUrl(PathUtil.getUrlWithoutArgs(serverUrl));
        PageData saved = PageData.readDatabase(serverUrl);
        final boolean shown = saved != null && saved.isValid();
        // The saved copy is delivered synchronously on the calling thread, before any network work
        // starts.
        if (shown) {
            listener.onSuccess(saved.localPath, false, false);
        }
        // Returned to the caller so it can unsubscribe, which stops later callbacks.
        Subscriber<Boolean> subscriber = new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Once a copy was shown, fetch failures are not reported, so the visible page
                // stays.
                if (!shown) {
                    listener.onError(e.getMessage());
                }
            }

            @Override
            public void onNext(Boolean someChanged) {
                // Callbacks run in this order: page ready, resource loaded, all resources done.
                listener.onSuccess(localPath, shown, someChanged);
                listener.onResLoadCompleted(serverUrl);
                listener.onAllResDownloadCompleted();
            }
        };
        Observable.fromCallable(() -> {
            Response response = OKHttpUtil.getUtil().getOkHttpClient()
                    .newCall(new Request.Builder().url(serverUrl).build()).execute();
            if (!response.isSuccessful()) {
                response.body().close();
                throw new IOException(String.valueOf(response.code()));
            }
            // The whole page is buffered in memory before it is compared and written.
            byte[] page = response.body().bytes();
            File file = new File(localPath);
            // A missing file counts as changed. Otherwise the bytes are compared exactly, so any
            // difference, even in whitespace, sets someChanged.
            boolean someChanged = !file.exists() || !Arrays.equals(page, Files.readAllBytes(file.toPath()));
            Files.write(file.toPath(), page);
            WebResInfo info = new WebResInfo();
            info.resFileUrl = serverUrl;
            // updateTime prefers the server's Last-Modified time and falls back to the local fetch
            // time.
            Date modified = response.headers().getDate("Last-Modified");
            info.localUpdateTime = System.currentTimeMillis();
            info.updateTime = modified == null ? info.localUpdateTime : modified.getTime();
            info.localPath = localPath;
            info.saveOrUpdate();
            // Records the page with this one resource as its only WebResInfo.
            PageData.build(serverUrl, localPath, Collections.singletonList(info));
            return someChanged;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        return subscriber;
    }
}
