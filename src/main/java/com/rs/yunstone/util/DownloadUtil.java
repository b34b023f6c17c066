/*
 * Downloads a URL to a file on a worker thread and reports start, progress, success or failure to
 * a listener. A Handler created on the calling thread's Looper carries every report. So download
 * must be called from a thread that has a Looper, and the listener runs on that thread. The worker
 * streams bytes to disk and updates a shared WriteInfo. A Runnable posted to the same handler
 * polls that WriteInfo to emit progress messages.
 */
package com.rs.yunstone.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.rs.yunstone.helper.FilePathConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class DownloadUtil {
    private static final String TAG = "DownloadUtil";

    private DownloadUtil() {
    }

    /**
     * Shared between the worker and the polling Runnable. The worker advances curLen and sets
     * hasDone; the Runnable reads them and keeps the last reported percent.
     */
    private static class WriteInfo {
        public int curLen;
        public boolean hasDone;
        public int percent;
    }

    public interface DownloadListener {
        void onStart();

        void onLoading(long progress, long max, boolean update);

        void onSuccess();

        void onFailure(Exception error);
    }

    /**
     * Writes to the default path supplied by FilePathConstant.
     */
    public static void download(final String url, final DownloadListener listener) {
        download(url, FilePathConstant.getApkDownloadPath(), listener);
    }

    public static void download(final String url, final String path, final DownloadListener listener) {
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {

                // Message codes are 0 for start, 1 for success and 2 for failure, with the
                // exception in obj. Any other code is progress, and its arg1 and arg2 are
                // forwarded in the order they were packed.
                if (msg.what == 0) {
                    listener.onStart();
                } else if (msg.what == 1) {
                    listener.onSuccess();
                } else if (msg.what == 2) {
                    listener.onFailure((Exception) msg.obj);
                } else {
                    listener.onLoading(msg.arg1, msg.arg2, false);
                }
            }
        };
        new Thread() {
            @Override
            public void run() {
                try {
                    handler.sendEmptyMessage(0);
                    URL urlSource = new URL(url);
                    URLConnection conn = urlSource.openConnection();
                    InputStream ins = conn.getInputStream();
                    final int contentLength = conn.getContentLength();
                    Log.e(TAG, "contentLength = " + contentLength);
                    File file = new File(path);
                    // An existing file is deleted. Otherwise its parent directories are created so
                    // that FileOutputStream can open the path.
                    if (file.exists()) {
                        file.delete();
                    } else {
                        file.getParentFile().mkdirs();
                    }
                    int count = 0;
                    byte buf[] = new byte[1024];
                    OutputStream os = new FileOutputStream(path);
                    final WriteInfo info = new WriteInfo();
                    // Reports progress every 400 ms while the download runs
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (info.hasDone) {
                                handler.removeCallbacks(this);
                            } else {
                                if (contentLength == info.curLen) {
                                    // arg1 is the content length and arg2 is the number of bytes
                                    // written. Reaching the full length sends one last update and
                                    // stops the polling.
                                    Message msg = handler.obtainMessage(3, contentLength, info.curLen);
                                    handler.sendMessage(msg);
                                    handler.removeCallbacks(this);
                                } else {
                                    // A message goes out only when the whole percent changes. For
                                    // example, 51200 of 204800 bytes gives 25, and later polls
                                    // that still read 25 send nothing.
                                    int p = info.curLen * 100 / contentLength;
                                    if (p != info.percent) {
                                        info.percent = p;
                                        Message msg = handler.obtainMessage(3, contentLength, info.curLen);
                                        handler.sendMessage(msg);
                                    }
                                    handler.postDelayed(this, 400);
                                }
                            }
                        }
                    });
                    try {
                        while ((count = ins.read(buf)) != -1) {
                            os.write(buf, 0, count);
                            info.curLen += count;
                        }
                        Log.e(TAG, "download-finish");
                    } finally {
                        // The nested finally closes the input stream even if closing the file
                        // throws.
                        try {
                            os.close();
                        } finally {
                            ins.close();
                        }
                    }
                    // This is set only after both streams close, so the next poll removes itself.
                    // An exception skips this line and reports code 2 instead.
                    info.hasDone = true;
                    handler.sendEmptyMessage(1);

                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = handler.obtainMessage(2, e);
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }
}
