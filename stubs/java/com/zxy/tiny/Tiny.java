// Stand-in for Tiny 1.1.x (com.zxy.tiny): only what this app calls.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression. Tiny.getInstance().source(path).asFile().withOptions(options).compressSync()
 * decodes the image (turned upright by its EXIF orientation), writes it as JPEG at
 * options.quality, lowering the quality and then the dimensions until the file is at most
 * options.size KB (0 = no limit), into the application's cache dir, and returns the file's path.
 */
public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    private Application mApplication;

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mApplication = application;
    }

    public FileSource source(String path) {
        return new FileSource(path);
    }

    public static class FileCompressOptions {
        /** JPEG quality to start from, 0..100. */
        public int quality = 80;
        /** Largest output size in KB; 0 means no limit. */
        public float size;
    }

    public static class FileResult {
        public boolean success;
        public String outfile;
        public Throwable throwable;
    }

    public final class FileSource {
        private final String mPath;

        FileSource(String path) {
            mPath = path;
        }

        public FileCompressor asFile() {
            return new FileCompressor(mPath);
        }
    }

    public final class FileCompressor {
        private final String mPath;
        private FileCompressOptions mOptions = new FileCompressOptions();

        FileCompressor(String path) {
            mPath = path;
        }

        public FileCompressor withOptions(FileCompressOptions options) {
            if (options != null) {
                mOptions = options;
            }
            return this;
        }

        public FileResult compressSync() {
            FileResult result = new FileResult();
            try {
                result.outfile = compress(mPath, mOptions);
                result.success = true;
            } catch (Exception | OutOfMemoryError e) {
                result.throwable = e;
            }
            return result;
        }
    }

    private String compress(String path, FileCompressOptions options) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        bitmap = rotateUpright(bitmap, path);
        long limit = (long) (options.size * 1024);
        int startQuality = Math.max(0, Math.min(100, options.quality));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            int quality = startQuality;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (limit > 0 && out.size() > limit && quality > 10) {
                quality = Math.max(10, quality - 10);
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            if (limit <= 0 || out.size() <= limit || bitmap.getWidth() <= 1 || bitmap.getHeight() <= 1) {
                break;
            }
            Bitmap smaller = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, (int) (bitmap.getWidth() * 0.8f)), Math.max(1, (int) (bitmap.getHeight() * 0.8f)), true);
            bitmap.recycle();
            bitmap = smaller;
        }
        bitmap.recycle();
        File dir = new File(mApplication.getCacheDir(), "tiny");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = File.createTempFile("tiny", ".jpg", dir);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        }
        return file.getAbsolutePath();
    }

    private static Bitmap rotateUpright(Bitmap bitmap, String path) {
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
