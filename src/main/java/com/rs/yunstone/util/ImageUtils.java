package com.rs.yunstone.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.util.Base64;

import com.rs.yunstone.app.App;
import com.rs.yunstone.helper.FilePathConstant;
import com.rs.yunstone.http.HttpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImageUtils {
    /** Longest side a picked photo is scaled down to before it is sent. */
    private static final int MAX_SIDE = 1280;

    private ImageUtils() {
    }

    /**
     * Saves the bitmap as a JPEG in the app's photo folder, where the gallery shows it.
     *
     * @param recycle true when the caller no longer needs the bitmap, so it is recycled here
     * @return the saved file's path, or null when saving failed
     */
    public static String saveBitmap(Bitmap bitmap, boolean recycle) {
        return saveBitmapToFile(App.mContext, bitmap, FilePathConstant.getPhotoPath(), recycle);
    }

    /**
     * Saves the bitmap as a JPEG named by the current time in dir and has the gallery scan it.
     *
     * @return the saved file's path, or null when saving failed
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap, String dir, boolean recycle) {
        if (bitmap == null) return null;
        File folder = new File(dir);
        if (!folder.exists()) folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (recycle) bitmap.recycle();
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }

    /**
     * Decodes the image file scaled down by a power of two until its longest side is at most
     * 1280 px. Null when the file cannot be decoded.
     */
    public static Bitmap compressImageFromFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / sample > MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * True when path is null or the file there is not a decodable image.
     */
    public static boolean isNotImage(String path) {
        if (path == null) return true;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth <= 0 || options.outHeight <= 0;
    }

    /**
     * Downloads the original picture into the app's private bigImage folder, reporting progress.
     *
     * @return the downloaded file's path
     */
    public static String loadHugeBitmap(String url, String fileName, OKHttpUtil.UIProgressResponseListener listener) throws IOException {
        return HttpUtil.getUtil().downloadImageFile(url, fileName, listener);
    }

    /**
     * Copies a privately downloaded picture into destDir under fileName, where the gallery shows
     * it.
     *
     * @return the copy's path, or null when copying failed
     */
    public static String loadHugeBitmapForPrivateData(String srcPath, String fileName, String destDir) {
        File folder = new File(destDir);
        if (!folder.exists()) folder.mkdirs();
        File dest = new File(folder, fileName);
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        MediaScannerConnection.scanFile(App.mContext, new String[]{dest.getAbsolutePath()}, null, null);
        return dest.getAbsolutePath();
    }

    /**
     * Writes a Base64 picture (an optional "data:...;base64," prefix is skipped) to name.png in the
     * app's private files, replacing the previous one.
     *
     * @return the file's path, or null when it could not be written
     */
    public static String saveBitmapStringToPrivate(String base64, String name) {
        if (base64 == null) return null;
        int comma = base64.indexOf(',');
        byte[] bytes = Base64.decode(comma >= 0 ? base64.substring(comma + 1) : base64, Base64.DEFAULT);
        File file = new File(App.mContext.getFilesDir(), name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
