/*
 * Centre-crops the bitmap to the target size and paints it through a BitmapShader into a rounded
 * rectangle inset by margin, border and padding. It then strokes the border ring just inside the
 * margin. Sizes in dp become pixels with the density taken at construction. equals, hashCode and
 * updateDiskCacheKey all rest on the same key string, so instances with equal settings share
 * Glide's memory and disk cache entries.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image and draws it as a rounded rectangle inside a
 * rounded border. From the outside in: margin, border, padding, image; all sizes in dp.
 */
public class BorderRoundTransformation extends BitmapTransformation {

    private static final String ID = "com.rs.yunstone.view.BorderRoundTransformation";

    private final int radiusDp;
    private final int marginDp;
    private final int borderWidthDp;
    private final int borderColor;
    private final int paddingDp;
    /**
     * Used to turn the dp sizes into pixels and made part of the cache key, so a screen with
     * another density gets a different key.
     */
    private final float density;

    public BorderRoundTransformation(Context context, int radius, int margin, int borderWidth, @ColorInt int borderColor, int padding) {
        this.radiusDp = radius;
        this.marginDp = margin;
        this.borderWidthDp = borderWidth;
        this.borderColor = borderColor;
        this.paddingDp = padding;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // The corners and margin are never painted, so the result needs alpha for them to show as
        // transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        float radius = radiusDp * density;
        float margin = marginDp * density;
        float border = borderWidthDp * density;
        float padding = paddingDp * density;

        Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imagePaint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: with density 2 and margin 1, border 2 and padding 3 dp, the inset is 2 + 4 + 6
        // = 12 px on each side.
        float inset = margin + border + padding;
        // The image corners shrink by border plus padding so they follow the inner curve of the
        // border. The max keeps the radius from going negative: radius 4 dp with border 2 and
        // padding 3 gives 0, which means square corners.
        canvas.drawRoundRect(new RectF(inset, inset, width - inset, height - inset),
                Math.max(0, radius - border - padding), Math.max(0, radius - border - padding), imagePaint);

        if (border > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(border);
            borderPaint.setColor(borderColor);
            // A stroke is centred on its path, so the rectangle sits at margin plus half the
            // border width, and the stroke covers exactly from margin to margin + border.
            float half = margin + border / 2;
            canvas.drawRoundRect(new RectF(half, half, width - half, height - half), radius, radius, borderPaint);
        }
        // Detaches the canvas from the result bitmap before the bitmap is returned to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Density is compared as well, which matches key().
        if (!(o instanceof BorderRoundTransformation)) return false;
        BorderRoundTransformation other = (BorderRoundTransformation) o;
        return other.radiusDp == radiusDp && other.marginDp == marginDp && other.borderWidthDp == borderWidthDp
                && other.borderColor == borderColor && other.paddingDp == paddingDp && other.density == density;
    }

    @Override
    public int hashCode() {
        // Hashes the same string that feeds the disk cache key, so equal objects also hash equal.
        return (ID + key()).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The ID prefix keeps these keys apart from other transformations that use similar
        // numbers.
        messageDigest.update((ID + key()).getBytes(Charset.forName("UTF-8")));
    }

    private String key() {
        // The commas keep different settings apart. Without them, radius 1 with margin 12 and
        // radius 11 with margin 2 would both read 112.
        return radiusDp + "," + marginDp + "," + borderWidthDp + "," + borderColor + "," + paddingDp + "," + density;
    }
}
