// Stand-in for RapidDecoder 0.3.x (rapid.decoder): only what this app calls.
package rapid.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image behind a Uri with the platform decoders: optionally one region of it, scaled to
 * a given size. The source is reopened for each decode; this stand-in keeps no caches.
 */
public class BitmapDecoder {

    private final Context context;
    private final Uri uri;
    private int sourceWidth = -1;
    private int sourceHeight = -1;
    private Rect region;
    private int targetWidth;
    private int targetHeight;

    private BitmapDecoder(Context context, Uri uri) {
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    public static BitmapDecoder from(Context context, Uri uri) {
        return new BitmapDecoder(context, uri);
    }

    /**
     * The platform decoders are the only ones here, so both values decode the same way.
     */
    public BitmapDecoder useBuiltInDecoder(boolean useBuiltInDecoder) {
        return this;
    }

    public int sourceWidth() {
        readBounds();
        return sourceWidth;
    }

    public int sourceHeight() {
        readBounds();
        return sourceHeight;
    }

    /**
     * Drops the region and the scale, so the next decode gives the whole source at its size.
     */
    public BitmapDecoder reset() {
        region = null;
        targetWidth = 0;
        targetHeight = 0;
        return this;
    }

    public BitmapDecoder region(Rect rect) {
        region = new Rect(rect);
        return this;
    }

    public BitmapDecoder scale(int width, int height) {
        targetWidth = width;
        targetHeight = height;
        return this;
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps the result at least the
     * target size, then scales to the target exactly. Returns null when the source cannot be
     * decoded.
     */
    public Bitmap decode() {
        Rect area = region != null ? region : new Rect(0, 0, sourceWidth(), sourceHeight());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (targetWidth > 0 && targetHeight > 0) {
            while (area.width() / (options.inSampleSize * 2) >= targetWidth
                    && area.height() / (options.inSampleSize * 2) >= targetHeight) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap;
        try (InputStream in = open()) {
            if (region != null) {
                BitmapRegionDecoder regionDecoder = BitmapRegionDecoder.newInstance(in, false);
                try {
                    bitmap = regionDecoder.decodeRegion(region, options);
                } finally {
                    regionDecoder.recycle();
                }
            } else {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + uri, e);
        }
        if (bitmap == null || targetWidth <= 0 || targetHeight <= 0
                || (bitmap.getWidth() == targetWidth && bitmap.getHeight() == targetHeight)) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * No memory cache is kept here, so there is nothing to drop.
     */
    public static void destroyMemoryCache() {
    }

    /**
     * No disk cache is kept here, so there is nothing to drop.
     */
    public static void destroyDiskCache() {
    }

    private void readBounds() {
        if (sourceWidth >= 0) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open()) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + uri, e);
        }
        sourceWidth = options.outWidth;
        sourceHeight = options.outHeight;
    }

    private InputStream open() throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("No content for " + uri);
        }
        return in;
    }
}
