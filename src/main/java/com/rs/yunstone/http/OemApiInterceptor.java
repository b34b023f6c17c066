/*
 * Rewrites outgoing OkHttp requests based on a marker header. When the first header_extend value
 * names a known endpoint, the marker is stripped and the URL is replaced with that endpoint on the
 * FORMAL base. Any other request passes through unchanged, and no state is kept between requests.
 */
package com.rs.yunstone.http;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * oem interceptor
 */
public final class OemApiInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String FORMAL = "https://api.vendor.example/v1.0.4/";
    private static final String TEST = "https://api.test.vendor.example/v1.0.5/";
    private static final String channelList = "miniapp/oemChannel/getOemChannelList";
    private static final String channelDetail = "miniapp/oemChannelItem/getMiniAppOemChannelItem";
    @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // OkHttp returns an empty list rather than null when the header is absent, so the size
        // check decides.
        List<String> headers = request.headers("header_extend");
        Log.d("xxtt","oemApi拦截："+headers);
        if (headers != null && headers.size() > 0) {
            // Only the first value counts; for example, values [channelDetail, channelList] route
            // to channelDetail.
            if ("channelList".equals(headers.get(0))) {
                builder.removeHeader("header_extend");
                HttpUrl httpUrl = HttpUrl.parse(FORMAL + channelList);
                Log.d("xxtt","新地址:"+httpUrl.toString());
                // builder.url replaces the whole URL, so the original path and query string are
                // dropped while method, body and other headers are kept.
                builder.url(httpUrl);
            } else if ("channelDetail".equals(headers.get(0))) {
                builder.removeHeader("header_extend");
                builder.url(HttpUrl.parse(FORMAL + channelDetail));
            }
        }
        return chain.proceed(builder.build());
    }
}
