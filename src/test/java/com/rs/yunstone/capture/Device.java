package com.rs.yunstone.capture;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rs.yunstone.helper.URLConstants;
import com.rs.yunstone.util.OKHttpUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Random;

import javax.imageio.ImageIO;

import okhttp3.Request;
import okhttp3.Response;

/** Test helper: the files a camera or an album would hold, the views a user taps, the server's files. */
public final class Device {
    private static final Random RANDOM = new Random(15);

    private Device() {
    }

    /** A JPEG photo; noisy ones do not compress, so a large one stays over 1 MB on disk. */
    public static File photo(File dir, int width, int height, boolean noisy) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) image.setRGB(x, y, noisy ? RANDOM.nextInt() : (x * 255 / width) << 8);
        }
        dir.mkdirs();
        File file = File.createTempFile("IMG_", ".jpg", dir);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** A recording of the given length (its bytes are what the upload carries). */
    public static File video(File dir, int length) throws IOException {
        dir.mkdirs();
        File file = File.createTempFile("VID_", ".mp4", dir);
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        java.nio.file.Files.write(file.toPath(), bytes);
        return file;
    }

    /** A file that reports the given length without holding the bytes. */
    public static File sparse(File dir, long length) throws IOException {
        dir.mkdirs();
        File file = File.createTempFile("VID_", ".mp4", dir);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(length);
        }
        return file;
    }

    /** The view under root that shows exactly the text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What the server holds at the url (absolute, or a path under the API base). */
    public static byte[] fromServer(String url) throws IOException {
        if (!url.startsWith("http")) url = URLConstants.BASE_URL + (url.startsWith("/") ? url.substring(1) : url);
        try (Response response = OKHttpUtil.getUtil().getOkHttpClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException(url + ": " + response.code());
            return response.body().bytes();
        }
    }
}
