/*
 * Signs every outgoing OkHttp request with a set of common headers. The interceptor reads the
 * request body once into a buffer to get the value of its Data field. It passes that value, a
 * fresh timestamp, a request key and the stored VerifyKey preference to VerifyUtil.getVerifyCode.
 * It then adds the result, with platform and app version headers, to a copy of the request and
 * sends that copy down the chain.
 */
package com.rs.yunstone.http;

import com.rs.yunstone.app.App;
import com.rs.yunstone.util.AppUtils;
import com.rs.yunstone.util.SPUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 存储为公共请求头
 */

public final class BusinessInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        RequestBody body = request.body();
        // Stays empty when there is no body or no Data field, so the code is then computed over an
        // empty string.
        String Data = "";
        if(body != null) {
            Buffer bodyBuffer = new Buffer();
            body.writeTo(bodyBuffer);
            String s = bodyBuffer.readString(UTF8);
            // For a form body such as a=1&Data=xyz this takes everything after Data=, here xyz;
            // for a multipart body the value is cut at the next CRLF boundary line.
            int index = s.indexOf("Data=");
            if(index != -1){
                Data = s.substring(index + 5);
            }
            index = Data.indexOf("\r\n--");
            if(index != -1){
                Data = Data.substring(0, index);
            }
            // Multipart bodies are scanned again. In the first part naming Data, the text from its
            // first { to its last } replaces the value, for example {"a":1}. If either brace is
            // missing, the earlier value stays.
            if(body instanceof MultipartBody) {
                String boundary = ((MultipartBody) body).boundary();
                String[] splits = s.split(boundary);
                for (String split : splits) {
                    index = split.indexOf("name=\"Data\"");
                    if (index != -1) {
                        index = split.indexOf("{");
                        int endIndex = split.lastIndexOf("}");
                        if (index != -1 && endIndex + 1 > index) {
                            Data = split.substring(index, endIndex + 1);
                        }
                        break;
                    }
                }
            }
        }
        String TimeStamp = String.valueOf(System.currentTimeMillis());
        // A name-based UUID built from a second clock reading, taken apart from TimeStamp.
        String RequestKey = UUID.nameUUIDFromBytes(String.valueOf(System.currentTimeMillis()).getBytes()).toString();
        String VerifyKey = (String) SPUtils.get(App.mContext,"VerifyKey","");
        String VerifyCode = VerifyUtil.getVerifyCode(TimeStamp,
                RequestKey,
                VerifyKey,
                Data);
        Request build =
                request.newBuilder()
                        .addHeader("header", "value")
                        .addHeader("TimeStamp", TimeStamp)
                        .addHeader("RequestKey", RequestKey)
                        .addHeader("VerifyKey", VerifyKey)
                        .addHeader("Ls-Platform", "Android")
                        .addHeader("Ls-ApiVersion", "v"+ AppUtils.getVersionName(App.mContext))
                        .addHeader("VerCode", String.valueOf(AppUtils.getVersionCode(App.mContext)))
                        .addHeader("VerifyCode", VerifyCode)
                        .build();
        return chain.proceed(build);
    }
}
