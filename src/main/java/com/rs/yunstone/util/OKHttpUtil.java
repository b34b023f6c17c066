/*
 * Builds one OkHttpClient lazily and can derive from it a client that reports how far each
 * response body has been read. getClientWithProgressListener copies the shared client and adds a
 * network interceptor that swaps each response body for ProgressResponseBody. That body wraps the
 * original source once, counts bytes as the caller reads them, and posts start, change and finish
 * callbacks to the main thread through one static Handler.
 */
package com.rs.yunstone.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.rs.yunstone.http.BusinessInterceptor;
import com.rs.yunstone.http.OemApiInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Holds the one OkHttpClient all requests share: OEM address rewriting, then the signing headers.
 */
public class OKHttpUtil {
    /**
     * volatile, so a thread that sees a non-null value in the unlocked check also sees the fully
     * built instance.
     */
    private static volatile OKHttpUtil util;

    private final OkHttpClient okHttpClient;

    private OKHttpUtil() {
        // Application interceptors run in the order they are added, so OemApiInterceptor handles
        // each request before BusinessInterceptor does.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new OemApiInterceptor())
                .addInterceptor(new BusinessInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OKHttpUtil getUtil() {
        if (util == null) {
            synchronized (OKHttpUtil.class) {
                // Checked again inside the lock because another thread may have built the instance
                // while this one waited.
                if (util == null) {
                    util = new OKHttpUtil();
                }
            }
        }
        return util;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * The shared client, with download progress of each response body reported to listener on the
     * main thread.
     */
    public static OkHttpClient getClientWithProgressListener(final UIProgressResponseListener listener) {
        // newBuilder keeps the shared client's interceptors, timeouts, connection pool and
        // dispatcher, and only the returned client carries the progress interceptor, so the shared
        // one is left unchanged.
        return getUtil().getOkHttpClient().newBuilder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), listener))
                            .build();
                })
                .build();
    }

    /**
     * Download progress, called on the main thread: start once, changed after each read, finish
     * when the body has been read to the end.
     */
    public interface UIProgressResponseListener {
        void onUIProgressStart(long totalBytes);

        /**
         * @param percent 0 to 1
         * @param speed   bytes per second since the start
         */
        void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

        void onUIProgressFinish();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        private final ResponseBody body;
        private final UIProgressResponseListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, UIProgressResponseListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The source is wrapped once and cached, so repeated calls return the same stream and
            // no bytes are counted twice.
            if (source == null) {
                source = Okio.buffer(progress(body.source()));
            }
            return source;
        }

        private Source progress(Source delegate) {
            return new ForwardingSource(delegate) {
                long read = 0;
                long startTime = -1;
                boolean finished;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // contentLength is -1 when the response gives no length; total then stays -1
                    // and percent below is 0.
                    final long total = contentLength();
                    // startTime -1 means nothing has been read yet, so start is posted on the
                    // first read, not when the response arrives. A body that is never read gives
                    // no callbacks.
                    if (startTime < 0) {
                        startTime = SystemClock.elapsedRealtime();
                        MAIN.post(() -> listener.onUIProgressStart(total));
                    }
                    long n = super.read(sink, byteCount);
                    if (n == -1) {
                        // Reading past the end can return -1 again, and the flag keeps finish to a
                        // single post.
                        if (!finished) {
                            finished = true;
                            MAIN.post(listener::onUIProgressFinish);
                        }
                        return n;
                    }
                    read += n;
                    final long done = read;
                    // At least 1 ms, so the division never hits zero. For example, 500000 bytes
                    // after 2000 ms gives a speed of 250000 bytes per second, and 250 of 1000
                    // bytes gives a percent of 0.25.
                    long elapsed = Math.max(1, SystemClock.elapsedRealtime() - startTime);
                    final float speed = done * 1000f / elapsed;
                    final float percent = total > 0 ? done / (float) total : 0f;
                    MAIN.post(() -> listener.onUIProgressChanged(done, total, percent, speed));
                    return n;
                }
            };
        }
    }
}
