package com.rs.yunstone.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Writes a QR code PNG, optionally with a logo in the middle.
 */
public final class QRCodeUtil {
    /** zxing's default quiet zone, in modules. */
    private static final int DEFAULT_MARGIN = 4;

    private QRCodeUtil() {
    }

    public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        return createQRImage(content, widthPix, heightPix, DEFAULT_MARGIN, logoBm, filePath);
    }

    /**
     * @param margin  quiet zone around the code, in modules
     * @param logoBm  drawn centred at a fifth of the code's width; null for none
     * @return true when the file was written
     */
    public static boolean createQRImage(String content, int widthPix, int heightPix, int margin, Bitmap logoBm, String filePath) {
        if (TextUtils.isEmpty(content)) return false;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // High error correction keeps the code readable under the logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    pixels[y * widthPix + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null) {
                int logoW = widthPix / 5;
                int logoH = logoBm.getWidth() == 0 ? logoW : logoW * logoBm.getHeight() / logoBm.getWidth();
                int left = (widthPix - logoW) / 2;
                int top = (heightPix - logoH) / 2;
                new Canvas(bitmap).drawBitmap(logoBm, null, new Rect(left, top, left + logoW, top + logoH), null);
            }
            try (OutputStream out = new FileOutputStream(filePath)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
