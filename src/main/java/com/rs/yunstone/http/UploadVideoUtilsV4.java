/*
 * Uploads a local video in parts of at most PART_SIZE bytes and then asks the server to merge
 * them. multiThreadUploadVideo computes the part count and a fresh guid per upload.
 * uploadVideoByParts sends one part through uploadVideo and continues only from that part's
 * success callback, so parts go strictly in order, 1 to partCount, and share one Count holder.
 * Every part is a multipart POST carrying the bytes, the 1-based index, the guid and the verify
 * key. After the last part, a merge request through UserService.videoMerge produces the final
 * result. Progress and the final result go to the VideoUploader under the caller's token.
 */
package com.rs.yunstone.http;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.rs.yunstone.R;
import com.rs.yunstone.app.App;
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
import java.util.Iterator;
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
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分片上传视频
 */
public class UploadVideoUtilsV4 {
    /**
     * 2,097,152 bytes; it sets both the size of each non-final part and the seek offset of each
     * part in writeTo, so the two always agree.
     */
    static final long PART_SIZE = 1024 * 1024 * 2;//分片大小是2M

    static ThreadPoolExecutor executor;

    public static void multiThreadUploadVideo(final String token,
                                              final String args,
                                              final String type,
                                              final VideoUploader uploader, String videoPath) {

        if (null == executor) {
            executor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), 75, 1, TimeUnit.MINUTES,
                    new LinkedBlockingDeque<Runnable>());
        }

        // The guid ties every part and the final merge request to one upload; it is new on each
        // call.
        final String guid = UUID.randomUUID().toString();
        final File file = new File(videoPath);
        long len = file.length();
        // Ceiling division; e.g. len 5,000,000 gives 2 full parts plus a remainder of 805,696, so
        // partCount is 3, while len 4,194,304 gives exactly 2.
        final long partCount = len / PART_SIZE + (len % PART_SIZE > 0 ? 1 : 0);
        // Part numbering is 1-based; the holder is mutable because the anonymous callbacks below
        // can only capture effectively final locals.
        final Count count = new Count();
        count.count = 1;
        uploader.onVideoUploadProgress(token, 0);
        uploadVideoByParts(token, args, type, uploader, videoPath, len, guid, file, partCount, count);
    }

    /**
     * Sends part count.count; on success it either merges (last part) or increments the counter
     * and calls itself again from the callback.
     */
    private static void uploadVideoByParts(final String token,
                                           final String args,
                                           final String type,
                                           final VideoUploader uploader,
                                           final String videoPath, final long len, final String guid, final File file, final long partCount, final Count count) {
        long value;
        if (count.count == partCount) {
            // Last part gets the remainder; with len 5,000,000 and 3 parts, 5,000,000 - 2 *
            // 2,097,152 = 805,696 bytes, and for an exact multiple it is a full PART_SIZE.
            value = len - (partCount - 1) * PART_SIZE;
        } else {
            value = PART_SIZE;
        }

        uploadVideo(value, count.count, guid, new MultiPartFileUploader() {
            @Override
            public void onFail(int index) {
                // A failed part ends the whole upload here: no later part is sent and no merge is
                // requested, and the uploader gets the localized network message with empty data.
                uploader.onVideoUploadResult(
                        token,
                        App.mContext.getString(R.string.network_exception_please_retry), "");
            }

            @Override
            public void onSuccess(int index) {
                // count.count has not been incremented for this part yet, so equality means the
                // part just confirmed was the final one.
                if (count.count == partCount) {
                    uploader.onVideoUploadProgress(token, 100);
                    SimpleRequest simpleRequest = new SimpleRequest();
                    // Only the first key of the args JSON object is copied into the merge request,
                    // with its value read as a string; an empty object adds nothing.
                    JsonObject asJsonObject = new JsonParser().parse(args).getAsJsonObject();
                    Iterator<String> iterator = asJsonObject.keySet().iterator();
                    if (iterator.hasNext()) {
                        String key = iterator.next();
                        simpleRequest.addPair(key, asJsonObject.get(key).getAsString());
                        iterator.remove();
                    }
                    UserService userService = HttpUtil.getUtil().getService(UserService.class);
                    // The merge runs on the RxJava io scheduler and reports on the Android main
                    // thread, unlike the part callbacks, which run on OkHttp's threads.
                    userService
                            .videoMerge(simpleRequest.addPair("videoType", type).addPair("guid", guid).addPair("fileName", file.getName()).build())
                            .flatMap(new TransformerOther())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CallBack<String>() {
                                @Override
                                public void _onError(String message) {
                                    uploader.onVideoUploadResult(
                                            token,
                                            App.mContext.getString(R.string.network_exception_please_retry), "");
                                    Logger.e("OkHttp", "_onError0：" + message);
                                }

                                @Override
                                public void onNext(String s) {
                                    // Success is reported as "OK" together with the string the
                                    // merge call emits.
                                    uploader.onVideoUploadResult(token, "OK", s);
                                }
                            });
                } else {
                    // Computed before the increment, so after part k of n it reports k/n*100; e.g.
                    // part 1 of 3 gives 33.33, cast to 33, and 100 is only sent at the merge step.
                    float progress = (float) count.count / partCount * 100;
                    count.count++;
                    uploader.onVideoUploadProgress(token, (int) progress);
                    // The recursion happens inside an asynchronous OkHttp callback, so the stack
                    // does not grow with the number of parts.
                    uploadVideoByParts(
                            token,
                            args,
                            type,
                            uploader,
                            videoPath, len, guid, file, partCount, count);
                }
            }
        }, videoPath);
    }

    /**
     * Uploads one part: index is 1-based and contentLength must equal the number of bytes that
     * part really has in the file.
     */
    public static void uploadVideo(final long contentLength, final int index, final String guid, final MultiPartFileUploader uploader, final String videoPath) {

        final MediaType mediaType = MediaType.parse("application/octet-stream");
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        final File file = new File(videoPath);
        // The body streams straight from the file when OkHttp writes it; each writeTo opens its
        // own RandomAccessFile and seeks again, so the part is not held in memory.
        RequestBody body = new RequestBody() {
            @Override
            public
            MediaType contentType() {
                return mediaType;
            }

            @Override
            public
            long contentLength() {
                // OkHttp sends this as the part's length, so it must match what writeTo writes at
                // sink.write.
                return contentLength;
            }

            @Override
            public
            void writeTo(BufferedSink sink) throws IOException {
                final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
                Source source = null;
                try {
                    // Part 3 starts at 2 * 2,097,152 = 4,194,304.
                    randomAccessFile.seek(((long) (index - 1)) * PART_SIZE);
                    // The wrapper stream begins at the seek position and has no end of its own;
                    // the part boundary comes from the byte count given to sink.write.
                    source = Okio.source(new InputStream() {
                        @Override
                        public int read() throws IOException {
                            return randomAccessFile.read();
                        }
                    });
                    // Okio copies exactly this many bytes and throws EOFException if the file ends
                    // first, so a wrong contentLength fails the request.
                    sink.write(source, this.contentLength());
                } finally {
                    // Both are closed whether or not the copy succeeded, so a failed part does not
                    // leave the file open.
                    Util.closeQuietly(source);
                    Util.closeQuietly(randomAccessFile);
                }
            }
        };
        // The file name is URL-encoded before it goes into the form part.
        requestBody.addFormDataPart("video", getEncodeFileName(file), body);
        requestBody.addFormDataPart("index", "" + index);
        requestBody.addFormDataPart("guid", guid);
        // The verify key comes from shared preferences and is an empty string when none has been
        // stored.
        requestBody.addFormDataPart(VerifyKeyConstants.verifyName, VerifyUtil.getVerifyKey(App.mContext));
        MultipartBody multipartBody = requestBody.build();

        Request request = new Request.Builder()
                .url(PathUtil.getVideoMultiUploadUrl())
                .post(multipartBody)
                .build();
        // The call is asynchronous; both callbacks run on an OkHttp thread, so the next part
        // starts on that thread too.
        OKHttpUtil.getUtil().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public
            void onFailure(Call call, IOException e) {
                Logger.d("OkHttp", "onFailure = " + e);
                uploader.onFail(index);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = null;
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // string() reads the whole body and closes it; a missing body leaves str null
                    // and counts as a failed part.
                    str = response.body().string();
                }
                if (str == null) {
                    uploader.onFail(index);
                } else {
                    Result<String> result = null;
                    try {
                        Type type = new TypeToken<Result<String>>() {
                        }.getType();
                        // A reply that is not valid JSON for Result<String> is only logged; result
                        // stays null and the part fails below.
                        result = GsonUtil.getGson().fromJson(str, type);
                    } catch (Exception e) {
                        Logger.d("OkHttp", e.toString());
                    }
                    // Success needs both a parsed reply and result.result set to true; anything
                    // else calls onFail with the same index.
                    if (null != result && result.result) {
                        uploader.onSuccess(index);
                    } else {
                        uploader.onFail(index);
                    }
                }
            }
        });
    }

    /**
     * Java requires every platform to support UTF-8, so the timestamp fallback name is not reached
     * in practice.
     */
    private
    static String getEncodeFileName(File file) {
        try {
            return URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "lssc_img_" + System.currentTimeMillis();
    }

    /**
     * One instance per upload, shared by all callbacks of that upload; it holds the 1-based index
     * of the part being sent.
     */
    private static class Count {
        int count;
    }
}
