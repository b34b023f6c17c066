/*
 * Adapts the rapid.decoder BitmapDecoder to the ImageRegionDecoder contract. init must run first:
 * it opens the source, reports its full size and makes isReady true. decodeRegion then reuses that
 * one decoder for every tile until recycle clears it.
 */
package com.rs.yunstone.view.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import rapid.decoder.BitmapDecoder;

public class RapidImageRegionDecoder implements ImageRegionDecoder{
    private BitmapDecoder decoder;

    @Override
    public Point init(Context context, Uri uri) throws Exception {
        decoder = BitmapDecoder.from(context, uri);
        // The built-in decoder is turned on once here, before any region decode.
        decoder.useBuiltInDecoder(true);
        return new Point(decoder.sourceWidth(), decoder.sourceHeight());
    }

    @Override
    public synchronized Bitmap decodeRegion(Rect rect, int sampleSize) {
        // reset clears the previous request's state first. The output size is the region divided
        // by the sample size using integer division, so a 1024x768 rect at sampleSize 4 decodes to
        // 256x192. Any failure, including division by zero, returns null.
        try {
            return decoder.reset().region(rect).scale(rect.width() / sampleSize, rect.height() / sampleSize).decode();
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public boolean isReady() {
        return decoder != null;
    }

    @Override
    public void recycle() {
        // These cache calls are static, so they clear BitmapDecoder's shared memory and disk
        // caches, not only this instance's data.
        BitmapDecoder.destroyMemoryCache();
        BitmapDecoder.destroyDiskCache();
        decoder.reset();
        decoder = null;
    }
}
