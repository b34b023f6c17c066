/*
 * Uploads a video in fixed-size parts, one after another, then asks the server to merge them.
 * multiThreadUploadVideo works out the part count and starts the chain. uploadVideoByParts sends
 * the part named by a shared Count; each success callback either advances the counter and recurses
 * or, after the last part, calls one of two merge services. uploadVideo streams one byte range of
 * the file as a multipart post and reports success or failure by part index. All parts of one
 * video carry the same random guid, which the merge request sends again.
 */
package com.rs.yunstone.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.rs.yunstone.R;
import com.rs.yunstone.helper.VerifyKeyConstants;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.Result;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.util.Logger;
import com.rs.yunstone.util.OKHttpUtil;
import com.rs.yunstone.webkit.MultiPartFileUploader;
import com.rs.yunstone.webkit.VideoUploader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadVideoUtils {
    /**
     * Part size is 2 MiB (2,097,152 bytes); part i starts at (i - 1) times this value, and only
     * the last part may be shorter.
     */
    static final long PART_SIZE = 1024 * 1024 * 2;

    /**
     * Kept in a static field once created, so later uploads reuse it.
     */
    static ThreadPoolExecutor executor;

    /**
     * Mutable holder for the current 1-based part number. The recursive calls and their callbacks
     * share it, so the value carries from one part's success to the next request.
     */
    private static class Count {
        int count;
    }


    /**
     * Reports progress 0, then hands the first part to uploadVideoByParts; the rest of the work
     * happens in callbacks.
     */
    public static void multiThreadUploadVideo(final Context context, final String videoUploadUrl,
                                              final String callbackFunc, final String videoArgsJson,
                                              final VideoUploader uploader, String filePath,
                                              final boolean addParams) {
        //申请线程池
        if (executor == null) {
            // The core size equals the device's processor count, and the queue is an unbounded
            // LinkedBlockingDeque.
            executor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), 75, 1,
                    TimeUnit.MINUTES, new LinkedBlockingDeque<Runnable>());
        }
        //设置远程服务器上的唯一文件名
        final String guid = UUID.randomUUID().toString();
        //计算分割文件
        final File file = new File(filePath);
        long fileSize = file.length();
        // The count is rounded up. For example, a 5 MiB file (5,242,880 bytes) gives 2 full parts
        // and a 1,048,576-byte remainder, so 3 parts.
        long partCount = fileSize / PART_SIZE;
        long mod = fileSize % PART_SIZE;
        if (mod > 0) {
            partCount++;
        }
        final long partLength = partCount;
        final Count count = new Count();
        // Parts are numbered from 1; the offset arithmetic in uploadVideo and the last-part check
        // below rely on this.
        count.count = 1;
        uploader.onVideoUploadProgress(callbackFunc, 0);
        uploadVideoByParts(context, uploader, fileSize, guid, videoUploadUrl, videoArgsJson, file,
                callbackFunc, partLength, count, filePath, addParams);
    }

    /**
     * Sends the part at count.count and starts the next one only from its success callback, so
     * requests never overlap. A failure on any part ends the chain with a single network-error
     * result.
     */
    public static void uploadVideoByParts(final Context context, final VideoUploader uploader,
                                          final long fileSize, final String guid, final String videoUploadUrl,
                                          final String videoArgsJson, final File file, final String callbackFunc,
                                          final long partLength, final Count count, final String videoPath,
                                          final boolean addParams) {
        long length = PART_SIZE;
        // Only the last part gets the remainder: in the 3-part example, 5,242,880 - 2 × 2,097,152
        // = 1,048,576 bytes.
        if (count.count == partLength) {
            length = fileSize - (partLength - 1) * PART_SIZE;
        }
        // With addParams, each part goes to the default multi-upload address (empty URL) and
        // carries videoArgsJson as fields. Without it, videoUploadUrl is the target, and the empty
        // args string fails to parse as JSON, so no extra fields are added.
        uploadVideo(context, length, count.count, guid, addParams ? "" : videoUploadUrl,
                addParams ? videoArgsJson : "", new MultiPartFileUploader() {
                    @Override
                    public void onSuccess(int part) {
                        if (count.count == partLength) {
                            uploader.onVideoUploadProgress(callbackFunc, 100);
                            //合并分文件
                            if (addParams && !TextUtils.isEmpty(videoArgsJson)) {
                                //大商品视频
                                SimpleRequest request = new SimpleRequest();
                                // In this mode videoUploadUrl holds JSON object text, not an
                                // address, and only its first key and value are copied into the
                                // merge request.
                                JsonObject jsonObject = new JsonParser().parse(videoUploadUrl).getAsJsonObject();
                                Iterator<String> iterator = jsonObject.keySet().iterator();
                                if (iterator.hasNext()) {
                                    String key = iterator.next();
                                    request.addPair(key, jsonObject.get(key).getAsString());
                                    iterator.remove();
                                }

                                // Sends the copied pair, the guid and the original file name. The
                                // result is observed on the Android main thread, and success
                                // reports "OK" with the returned string.
                                HttpUtil.getUtil().getService(UserService.class)
                                        .CommodityVideoMerge(request
                                                .addPair("guid", guid)
                                                .addPair("fileName", file.getName())
                                                .build())
                                        .flatMap(new TransformerOther())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new CallBack<String>() {
                                            @Override
                                            public void _onError(String ex) {
                                                uploader.onVideoUploadResult(callbackFunc, context.getString(R.string.network_exception_please_retry), "");
                                                Logger.e("OkHttp", "_onError");
                                            }

                                            @Override
                                            public void onNext(String s) {
                                                Logger.e("xxtt", "onNext s = " + s);
                                                  uploader.onVideoUploadResult(callbackFunc, "OK", s);
                                            }
                                        });
                            } else {
                                //普通视频
                                HttpUtil.getUtil().getService(UserService.class)
                                        .mergerVideoFile(new SimpleRequest()
                                                .addPair("guid", guid)
                                                .addPair("fileName", file.getName())
                                                .build())
                                        .flatMap(new TransformerOther())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new CallBack<String>() {
                                            @Override
                                            public void _onError(String ex) {
                                                uploader.onVideoUploadResult(callbackFunc, context.getString(R.string.network_exception_please_retry), "");
                                                Logger.e("OkHttp", "_onError2");
                                            }

                                            @Override
                                            public void onNext(String s) {
                                                uploader.onVideoUploadResult(callbackFunc, "OK", s);
                                                Logger.e("OkHttp", "onNext2");
                                            }
                                        });
                            }

                        } else {
                            // Progress is computed from the finished part before the counter
                            // moves. With 3 parts this reports 33 and 66 here, and 100 only when
                            // the last part succeeds.
                            float percent = (float) count.count / (float) partLength;
                            float progress = percent * 100;
                            count.count++;
                            uploader.onVideoUploadProgress(callbackFunc, (int) progress);
                            uploadVideoByParts(context, uploader, fileSize, guid, videoUploadUrl, videoArgsJson,
                                    file, callbackFunc, partLength, count, videoPath, addParams);
                        }
                    }

                    @Override
                    public void onFail(int part) {
                        // The failed part's index is not used; the whole upload is reported as a
                        // network error and no further part is sent.
                        uploader.onVideoUploadResult(callbackFunc, context.getString(R.string.network_exception_please_retry), "");
                    }
                }, videoPath);
    }

    /**
     * Posts one byte range of the video as the "video" part, together with its 1-based index, the
     * guid and the verify key. It then calls onSuccess or onFail with that index.
     */
    public static void uploadVideo(final Context context, final long contentLength, final int index,
                                   String guid, String videoUploadUrl, String videoArgsJson, final MultiPartFileUploader uploader, String videoPath) {
        final MediaType mediaType = MediaType.parse("application/octet-stream");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        final File file = new File(videoPath);
        // A custom body streams only this part's bytes instead of the whole file, and
        // contentLength gives OkHttp the exact size of the range.
        RequestBody fileBody = new RequestBody() {

            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return contentLength;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
                    // The product is computed in long because PART_SIZE is long, so large offsets
                    // do not overflow int; part 3 starts at 4,194,304.
                    randomAccessFile.seek((index - 1) * PART_SIZE);
                    // read() forwards single bytes, and close() closes the RandomAccessFile, so
                    // closing the Okio source in finally also releases the file.
                    source = Okio.source(new InputStream() {
                        @Override
                        public int read() throws IOException {
                            return randomAccessFile.read();
                        }

                        @Override
                        public void close() throws IOException {
                            randomAccessFile.close();
                        }
                    });
                    // Okio copies exactly contentLength bytes and throws EOFException if the file
                    // ends sooner.
                    sink.write(source, contentLength());
                } finally {
                    Util.closeQuietly(source);
                }
            }
        };
        builder.addFormDataPart("video", getEncodeFileName(file), fileBody);
        builder.addFormDataPart("index", index + "");
        builder.addFormDataPart("guid", guid);//远程服务器上的唯一文件名标识
        // 添加TOKEN
        builder.addFormDataPart(VerifyKeyConstants.verifyName, VerifyUtil.getVerifyKey(context));
        // The same JSON flattening as in the image upload: an empty or malformed string is
        // swallowed by the catch and adds no fields.
        if (videoArgsJson != null) {
            Map<String, Object> argsMap = new HashMap<>();
            try {
                JSONObject argObject = new JSONObject(videoArgsJson);
                Iterator<String> paramsKeys = argObject.keys();
                while (paramsKeys.hasNext()) {
                    String paramsKey = paramsKeys.next();
                    argsMap.put(paramsKey, argObject.get(paramsKey));
                }
            } catch (JSONException e) {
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
        // An empty URL falls back to PathUtil.getVideoMultiUploadUrl(), which is what the
        // addParams path passes.
        Request request = new Request.Builder()
                .url(TextUtils.isEmpty(videoUploadUrl) ? PathUtil.getVideoMultiUploadUrl() : videoUploadUrl)
                .post(requestBody)
                .build();
        OKHttpUtil.getUtil().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Logger.d("OkHttp", "onFailure = " + e);
                uploader.onFail(index);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String ret = response.body() != null ? response.body().string() : null;
                Logger.d("OkHttp", "response = " + ret);
                if (ret == null) {
                    uploader.onFail(index);
                    return;
                }
                Result<String> result = null;
                try {
                    Type type = new TypeToken<Result<String>>() {
                    }.getType();
                    result = GsonUtil.getGson().fromJson(ret, type);
                } catch (Exception e) {
                    Logger.d("OkHttp", e.toString());
                }
                // Only a parsed body whose result flag is true counts as success. A missing body,
                // unparseable JSON or a false flag all call onFail with this index.
                if (result != null && result.result) {
                    uploader.onSuccess(index);
                } else {
                    uploader.onFail(index);
                }
            }
        });
    }

    /**
     * Encodes the video file's name as UTF-8 form text for the part's filename; the timestamp
     * fallback only satisfies the checked exception.
     */
    private static String getEncodeFileName(File file) {
        try {
            return URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "lssc_img_" + System.currentTimeMillis();
        }
    }

}
