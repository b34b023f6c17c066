/*
 * Glide transformation that scales and crops a chat image to a fixed width by height and masks it
 * with a left or right bubble drawable. It picks a transparent bitmap from the pool and draws the
 * bubble into it. The image is then drawn with SRC_IN, so it shows only where the bubble has
 * alpha. equals, hashCode and updateDiskCacheKey all use side, width and height, so each
 * combination is cached on its own.
 */
package com.rs.yunstone.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.rs.yunstone.R;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * Cuts a chat image to the shape of its message bubble. side 1 is the right (own) bubble, 0 the
 * left one; width and height are the final size of the image view.
 */
public class ShardBitmapTransformation extends BitmapTransformation {
    private static final String ID = "com.rs.yunstone.helper.ShardBitmapTransformation";
    /**
     * These bytes start the disk cache key, which keeps this transformation's entries apart from
     * other transformations' entries.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final Context context;
    private final int side;
    private final int width;
    private final int height;

    public ShardBitmapTransformation(Context context, int side, int width, int height) {
        // Only the application context is kept, so this object holds no reference to an activity.
        this.context = context.getApplicationContext();
        this.side = side;
        this.width = width;
        this.height = height;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide's outWidth and outHeight are ignored, and the fixed size is used. For example, a
        // 600x400 image at 200x300 is scaled by 0.75 to 450x300, and the middle 200 columns are
        // kept.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, width, height);
        // Glide's pool returns a bitmap with only transparent pixels, so the area outside the
        // bubble stays clear. ARGB_8888 keeps the alpha channel that the mask depends on.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The bubble is drawn first; SRC_IN then keeps the image only where the bubble is.
        Drawable bubble = ContextCompat.getDrawable(context, side == 1 ? R.drawable.ic_dialog_box_g_n : R.drawable.ic_dialog_box_n);
        bubble.setBounds(0, 0, width, height);
        bubble.draw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With SRC_IN, each pixel takes the image's colour scaled by the bubble's alpha already on
        // the canvas.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The context is not compared. Two instances with the same side and size count as the same
        // transformation.
        if (!(o instanceof ShardBitmapTransformation)) return false;
        ShardBitmapTransformation other = (ShardBitmapTransformation) o;
        return side == other.side && width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        // ID is included so this hash differs from other transformations built on the same
        // numbers.
        return Objects.hash(ID, side, width, height);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Three 4-byte ints fill exactly 12 bytes. Their order here has to stay the same, or old
        // disk cache entries stop matching.
        messageDigest.update(ByteBuffer.allocate(12).putInt(side).putInt(width).putInt(height).array());
    }
}
