/*
 * Uploads images and files to the server as multipart form posts, and resolves a file or content
 * Uri to a filesystem path. Each upload method builds a form with one or more "img" file parts,
 * the verify key from VerifyUtil and any extra fields, then posts it through the shared OkHttp
 * client with enqueue. Results go back through the ImageUploader passed in, keyed by callbackFc.
 * The methods differ in which extra fields they send and in the JSON shape they expect back:
 * BaseResult with errorCode, or Result with msg or msgCode. Every callback path dismisses the
 * progress dialog before reporting anything.
 */
package com.rs.yunstone.http;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.rs.yunstone.R;
import com.rs.yunstone.app.IWebFragment;
import com.rs.yunstone.helper.VerifyKeyConstants;
import com.rs.yunstone.model.BaseResult;
import com.rs.yunstone.model.Result;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.util.Logger;
import com.rs.yunstone.util.OKHttpUtil;
import com.rs.yunstone.webkit.ImageUploader;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and no fields, so each call builds its own request and callback.
 */
public class UploadUtils {

    /**
     * Posts one image plus optional JSON-encoded extra fields. When returnResponse is set and the
     * uploader is an IWebFragment, the raw outcome goes to onImageUploadResponseGet. Otherwise the
     * body is parsed as BaseResult<String> and passed to onImgUploadResult.
     */
    public static void upLoadImg(final Context context, String uploadUrl, String args, final String callbackFc, String imgPath, String name, final ImageUploader uploader, boolean returnResponse) {
        Logger.e("UploadUtils", "uploadUrl:" + uploadUrl);
        Logger.e("UploadUtils", "imagePath:" + imgPath);
        Logger.e("UploadUtils", "imageName:" + name);
        Logger.e("UploadUtils", "callbackFc:" + callbackFc);
        // Every file is declared as image/jpg whatever its real format, here and in the other
        // upload methods.
        MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(imgPath);
        // The part's file name is the URL-encoded name, so for example "my photo.jpg" goes out as
        // "my+photo.jpg".
        builder.addFormDataPart("img", getEncodeFileName(file), RequestBody.create(MEDIA_TYPE_JPG, file));
        // Each upload method in this class adds the verify key field after the file parts.
        builder.addFormDataPart(VerifyKeyConstants.verifyName, VerifyUtil.getVerifyKey(context));
        // args is JSON object text whose top-level keys become form fields. If it does not parse,
        // the JSONException is caught before any key is read, so no extra fields are sent and the
        // upload still goes ahead.
        if (args != null) {
            Map<String, Object> argsMap = new HashMap<>();
            try {
                JSONObject argObject = new JSONObject(args);
                Iterator<String> paramsKeys = argObject.keys();
                while (paramsKeys.hasNext()) {
                    String paramsKey = paramsKeys.next();
                    // Values are kept as parsed and later sent through toString, so a number 3
                    // goes out as "3" and a nested object or array as its JSON text.
                    argsMap.put(paramsKey, argObject.get(paramsKey));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!argsMap.isEmpty()) {
                Set<String> keys = argsMap.keySet();
                for (String key : keys) {
                    Object value = argsMap.get(key);
                    if (value != null)
                        builder.addFormDataPart(key, value.toString());
                }
            }
        }
        MultipartBody requestBody = builder.build();
        Log.d("xxtt","上传地址："+PathUtil.getUrl(uploadUrl));
        Request request = new Request.Builder()
                .url(PathUtil.getUrl(uploadUrl))
                .post(requestBody)
                .build();
        // enqueue returns at once; both callbacks run later on an OkHttp worker thread, so the
        // uploader methods are called off the caller's thread.
        OKHttpUtil.getUtil().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                uploader.dismissProgressDialog();
                // In this mode the exception message goes straight to the web fragment, and the
                // generic network-error string is not sent.
                if (returnResponse && uploader instanceof IWebFragment) {
                    ((IWebFragment) uploader).onImageUploadResponseGet(callbackFc, e.getMessage());
                    return;
                }
                uploader.onImgUploadResult(callbackFc, context.getString(R.string.network_exception_please_retry), "");
            }

            @Override
            public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                uploader.dismissProgressDialog();
                // A response body can be read only once, so it is read here before either branch
                // uses it; ret is null only when the response has no body.
                final String ret = response.body() != null ? response.body().string() : null;
                if (returnResponse && uploader instanceof IWebFragment) {
                    ((IWebFragment) uploader).onImageUploadResponseGet(callbackFc, ret);
                    return;
                }

                // A missing body gets the same server-error text as a body that is not valid
                // BaseResult JSON.
                if (ret == null) {
                    uploader.onImgUploadResult(callbackFc, context.getString(R.string.server_exception_please_retry), "");
                    return;
                }
                BaseResult<String> result = null;
                try {
                    Type type = new TypeToken<BaseResult<String>>() {
                    }.getType();
                    // Any parse failure is caught and leaves result null, which falls through to
                    // the server-error branch below.
                    result = GsonUtil.getGson().fromJson(ret, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Parsed with data passes errorCode and the data string. Parsed without data
                // passes errorCode and an empty string. Unparsed passes the server-error text in
                // place of a code.
                if (result != null && result.data != null) {
                    uploader.onImgUploadResult(callbackFc, result.errorCode, result.data);
                } else if (result != null) {
                    uploader.onImgUploadResult(callbackFc, result.errorCode, "");
                } else {
                    uploader.onImgUploadResult(callbackFc, context.getString(R.string.server_exception_please_retry), "");
                }
            }
        });
    }

    /**
     * Encodes the file name as UTF-8 form text for the multipart filename. Every Java platform
     * must support UTF-8, so the timestamp fallback only satisfies the checked exception.
     */
    private static String getEncodeFileName(File file) {
        try {
            return URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "lssc_img_" + System.currentTimeMillis();
        }
    }

    /**
     * 多图上传
     */
    public static void upLoadImgs(final Context context, String uploadUrl, final String callbackFc,
                                  final ImageUploader uploader, String... paths) {
        MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Each path becomes its own part under the same "img" field name. With no paths the form
        // carries only the verify key.
        for (String imgPath : paths) {

            File file = new File(imgPath);
            builder.addFormDataPart("img", getEncodeFileName(file), RequestBody.create(MEDIA_TYPE_JPG, file));

        }
        builder.addFormDataPart(VerifyKeyConstants.verifyName, VerifyUtil.getVerifyKey(context));
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(PathUtil.getUrl(uploadUrl))
                .post(requestBody)
                .build();
        // Shown just before enqueue and dismissed as the first step of either callback.
        uploader.showProgressDialog();
        OKHttpUtil.getUtil().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                uploader.dismissProgressDialog();
                uploader.onImgUploadResult(callbackFc, context.getString(R.string.network_exception_please_retry), "");
            }

            @Override
            public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                uploader.dismissProgressDialog();
                // There is no separate null check on ret here; Gson returns null for a null
                // string, which ends in the server-error branch.
                final String ret = response.body() != null ? response.body().string() : null;
                BaseResult<List<String>> result = null;
                try {
                    Type type = new TypeToken<BaseResult<List<String>>>() {
                    }.getType();
                    result = GsonUtil.getGson().fromJson(ret, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result != null && result.data != null) {
                    // The returned list is handed over as a String array in the order the server
                    // sent it.
                    uploader.onImgUploadResult(callbackFc, result.errorCode, result.data.toArray(new String[0]));
                } else
                if (result != null) {
                    uploader.onImgUploadResult(callbackFc, result.errorCode, "");
                } else {
                    uploader.onImgUploadResult(callbackFc, context.getString(R.string.server_exception_please_retry), "");
                }
            }
        });
    }

    /**
     * Builds the same form as upLoadImgs plus the entries of args as string fields. Its response
     * parser accepts data as either a list or a single string.
     */
    public static void upLoadImgsWithArgus(final Context context, String uploadUrl, final String callbackFc,
                                           Map<String, Object> args, final ImageUploader uploader, String... paths) {
        MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (String imgPath : paths) {
            File file = new File(imgPath);
            builder.addFormDataPart("img",getEncodeFileName(file), RequestBody.create(MEDIA_TYPE_JPG, file));
        }
        builder.addFormDataPart(VerifyKeyConstants.verifyName, VerifyUtil.getVerifyKey(context));
        // Null or empty args adds nothing, and each non-null value is sent through toString, so an
        // Integer 5 goes out as "5".
        if (args != null && args.size() > 0) {
            Set<String> keys = args.keySet();
            for (String key : keys) {
                Object value = args.get(key);
                if (value != null)
                    builder.addFormDataPart(key, value.toString());
            }
        }
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(PathUtil.getUrl(uploadUrl))
                .post(requestBody)
                .build();
        uploader.showProgressDialog();
        OKHttpUtil.getUtil().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                uploader.dismissProgressDialog();
                uploader.onImgUploadResult(callbackFc, context.getString(R.string.network_exception_please_retry), "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                uploader.dismissProgressDialog();
                String ret = response.body() != null ? response.body().string() : null;
                // msgCode also marks a successful parse: the second, single-string attempt runs
                // only while it is still null.
                String msgCode = null;
                ArrayList<String> dataList = new ArrayList<>();
                //try解析多个字符串
                try{
                    Type type = new TypeToken<BaseResult<List<String>>>() {
                    }.getType();
                    // If data is a single JSON string rather than an array, Gson throws here, and
                    // the empty catch moves on to the Result<String> attempt.
                    BaseResult<List<String>> result = GsonUtil.getGson().fromJson(ret, type);
                    if (result != null){
                        msgCode = result.errorCode;
                        dataList.addAll(result.data);
                    }
                }catch (Exception e){ }

                //try解析单个字符串
                if (msgCode == null){
                    try{
                        Type type2 = new TypeToken<Result<String>>(){}.getType();
                        Result<String> result2 = GsonUtil.getGson().fromJson(ret, type2);
                        if (result2 != null){
                            // Result carries its code in msgCode, where BaseResult uses errorCode.
                            msgCode = result2.msgCode;
                            dataList.add(result2.data);
                        }

                    }catch (Exception e){ }
                }

                // Collected data wins even with a null code. Otherwise a code alone is reported
                // with an empty data string, and only when both are missing is the server-error
                // text sent.
                if (dataList.size()>0){
                    uploader.onImgUploadResult(callbackFc, msgCode,  dataList.toArray(new String[0]));
                }else if(msgCode != null){
                    uploader.onImgUploadResult(callbackFc, msgCode, "");
                }else{
                    uploader.onImgUploadResult(callbackFc, context.getString(R.string.server_exception_please_retry), "");
                }

            }
        });
    }

    /**
     * 文件上传
     */
    public static void upLoadImgFile(final Context context, String uploadUrl, final String callbackFc,
                                  final ImageUploader uploader, String... paths) {
        MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String imgPath : paths) {

            File file = new File(imgPath);
            builder.addFormDataPart("img", getEncodeFileName(file), RequestBody.create(MEDIA_TYPE_JPG, file));
        }
        builder.addFormDataPart(VerifyKeyConstants.verifyName, VerifyUtil.getVerifyKey(context));
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(PathUtil.getUrl(uploadUrl))
                .post(requestBody)
                .build();
        uploader.showProgressDialog();
        OKHttpUtil.getUtil().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                uploader.dismissProgressDialog();
                uploader.onImgUploadResult(callbackFc, context.getString(R.string.network_exception_please_retry), "");
            }

            @Override
            public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                uploader.dismissProgressDialog();
                final String ret = response.body() != null ? response.body().string() : null;
                // The request is built as in upLoadImgs, but the response is read as
                // Result<String>. Its msg, not a code field, goes into the second argument of
                // onImgUploadResult.
                Result<String> result = null;
                try {
                    Type type = new TypeToken<Result<String>>() {
                    }.getType();
                    result = GsonUtil.getGson().fromJson(ret, type);
                } catch (Exception e) {
                   // A parse failure is only logged, leaving result null so the server-error text
                   // is reported.
                   Log.d("xxtt","上传失败："+e.getMessage());
                }
                if (result != null && result.data != null) {
                    uploader.onImgUploadResult(callbackFc, result.msg,  result.data);
                }  else if (result != null) {
                    uploader.onImgUploadResult(callbackFc, result.msg,  "");
                } else {
                    uploader.onImgUploadResult(callbackFc, context.getString(R.string.server_exception_please_retry), "");
                }
            }
        });
    }

    /**
     * A Uri with no scheme or the file scheme gives its path directly. The content scheme queries
     * the MediaStore DATA column and takes the first row. A null Uri, any other scheme, a null or
     * empty cursor, or a missing column gives null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found, after the value has been
                // copied out.
                cursor.close();
            }
        }
        return data;
    }

}
