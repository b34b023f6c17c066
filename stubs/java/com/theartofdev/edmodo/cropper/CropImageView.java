// Stand-in for Android-Image-Cropper 2.8 (com.theartofdev.edmodo.cropper): only what this app calls.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows an image (loaded off the main thread, turned upright by its EXIF orientation) with a crop
 * window on top. The window is moved by dragging inside it and resized by dragging a corner; it
 * keeps the aspect ratio when one is fixed and never gets smaller than the minimum result size.
 * saveCroppedImageAsync writes the window's part of the image to a Uri and reports to the
 * OnCropImageCompleteListener on the main thread.
 */
public class CropImageView extends View {
    /** Longest side of the decoded image; larger images are decoded subsampled. */
    private static final int MAX_DECODE_SIDE = 2048;

    public enum Guidelines { OFF, ON }

    public enum RequestSizeOptions { RESIZE_INSIDE }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** Outcome of a crop: the written image's Uri, or the error that stopped it. */
    public static class CropResult {
        private final Uri mUri;
        private final Exception mError;

        protected CropResult(Uri uri, Exception error) {
            mUri = uri;
            mError = error;
        }

        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }

        public boolean isSuccessful() {
            return mError == null;
        }
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mDimPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGuidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouchRadius;
    private final float mMargin;

    private Bitmap mBitmap;
    /** Source pixels per decoded pixel. */
    private int mSampleSize = 1;
    private int mLoadGeneration;
    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    private Guidelines mGuidelines = Guidelines.OFF;
    private boolean mFixAspectRatio;
    private int mAspectRatioX = 1;
    private int mAspectRatioY = 1;
    private int mMinCropResultWidth;
    private int mMinCropResultHeight;
    private OnCropImageCompleteListener mListener;

    /** -1 none, 0 move, 1..4 corners: top-left, top-right, bottom-right, bottom-left. */
    private int mDragMode = -1;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchRadius = 24 * density;
        mMargin = 16 * density;
        mDimPaint.setColor(0xAA000000);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(2 * density);
        mGuidelinePaint.setStyle(Paint.Style.STROKE);
        mGuidelinePaint.setColor(0xAAFFFFFF);
        mGuidelinePaint.setStrokeWidth(density);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setColor(Color.WHITE);
        mCornerPaint.setStrokeWidth(4 * density);
    }

    public void setGuidelines(Guidelines guidelines) {
        mGuidelines = guidelines;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        mFixAspectRatio = fixAspectRatio;
        resetCropRect();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        mAspectRatioX = Math.max(1, aspectRatioX);
        mAspectRatioY = Math.max(1, aspectRatioY);
        mFixAspectRatio = true;
        resetCropRect();
    }

    /** Smallest crop window, in pixels of the source image. */
    public void setMinCropResultSize(int minCropResultWidth, int minCropResultHeight) {
        mMinCropResultWidth = minCropResultWidth;
        mMinCropResultHeight = minCropResultHeight;
        resetCropRect();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        mListener = listener;
    }

    /** Loads the image at uri in the background; null clears the view. */
    public void setImageUriAsync(final Uri uri) {
        final int generation = ++mLoadGeneration;
        if (uri == null) {
            setBitmap(null, 1);
            return;
        }
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            Bitmap bitmap = null;
            int sampleSize = 1;
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_DECODE_SIDE) {
                    sampleSize *= 2;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                if (bitmap != null) {
                    bitmap = rotateUpright(context, uri, bitmap);
                }
            } catch (IOException | RuntimeException e) {
                bitmap = null;
            }
            final Bitmap loaded = bitmap;
            final int loadedSampleSize = sampleSize;
            mMainHandler.post(() -> {
                if (generation == mLoadGeneration) {
                    setBitmap(loaded, loadedSampleSize);
                }
            });
        }).start();
    }

    /** The bitmap turned by the image's EXIF orientation; unchanged when there is none. */
    private static Bitmap rotateUpright(Context context, Uri uri, Bitmap bitmap) {
        int orientation;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return bitmap;
            }
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException | RuntimeException e) {
            return bitmap;
        }
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void setBitmap(Bitmap bitmap, int sampleSize) {
        mBitmap = bitmap;
        mSampleSize = sampleSize;
        layoutImage();
        resetCropRect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
        resetCropRect();
    }

    /** Fits the image, centred, inside the view minus padding and margin. */
    private void layoutImage() {
        mImageRect.setEmpty();
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float left = getPaddingLeft() + mMargin;
        float top = getPaddingTop() + mMargin;
        float availableWidth = getWidth() - getPaddingRight() - mMargin - left;
        float availableHeight = getHeight() - getPaddingBottom() - mMargin - top;
        if (availableWidth <= 0 || availableHeight <= 0) {
            return;
        }
        float scale = Math.min(availableWidth / mBitmap.getWidth(), availableHeight / mBitmap.getHeight());
        float width = mBitmap.getWidth() * scale;
        float height = mBitmap.getHeight() * scale;
        mImageRect.set(left + (availableWidth - width) / 2, top + (availableHeight - height) / 2,
                left + (availableWidth + width) / 2, top + (availableHeight + height) / 2);
    }

    /** View pixels per source pixel. */
    private float viewPerSourcePixel() {
        return mBitmap == null ? 1f : mImageRect.width() / (mBitmap.getWidth() * (float) mSampleSize);
    }

    private float minCropWidth() {
        return Math.min(mMinCropResultWidth * viewPerSourcePixel(), mImageRect.width());
    }

    private float minCropHeight() {
        return Math.min(mMinCropResultHeight * viewPerSourcePixel(), mImageRect.height());
    }

    /** The largest window (with the fixed ratio, if any) centred on the image. */
    private void resetCropRect() {
        if (mImageRect.isEmpty()) {
            mCropRect.setEmpty();
            invalidate();
            return;
        }
        float width = mImageRect.width();
        float height = mImageRect.height();
        if (mFixAspectRatio) {
            float ratio = mAspectRatioX / (float) mAspectRatioY;
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float cx = mImageRect.centerX();
        float cy = mImageRect.centerY();
        mCropRect.set(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mImageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(mBitmap, null, mImageRect, mBitmapPaint);
        RectF r = mCropRect;
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, r.top, mDimPaint);
        canvas.drawRect(mImageRect.left, r.bottom, mImageRect.right, mImageRect.bottom, mDimPaint);
        canvas.drawRect(mImageRect.left, r.top, r.left, r.bottom, mDimPaint);
        canvas.drawRect(r.right, r.top, mImageRect.right, r.bottom, mDimPaint);
        if (mGuidelines == Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                float x = r.left + r.width() * i / 3;
                float y = r.top + r.height() * i / 3;
                canvas.drawLine(x, r.top, x, r.bottom, mGuidelinePaint);
                canvas.drawLine(r.left, y, r.right, y, mGuidelinePaint);
            }
        }
        canvas.drawRect(r, mBorderPaint);
        float corner = mTouchRadius * 0.75f;
        canvas.drawLine(r.left, r.top, r.left + corner, r.top, mCornerPaint);
        canvas.drawLine(r.left, r.top, r.left, r.top + corner, mCornerPaint);
        canvas.drawLine(r.right, r.top, r.right - corner, r.top, mCornerPaint);
        canvas.drawLine(r.right, r.top, r.right, r.top + corner, mCornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right - corner, r.bottom, mCornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - corner, mCornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left + corner, r.bottom, mCornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - corner, mCornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCropRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragMode = hitTest(x, y);
                mLastX = x;
                mLastY = y;
                if (mDragMode >= 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == 0) {
                    moveBy(x - mLastX, y - mLastY);
                } else if (mDragMode > 0) {
                    dragCorner(mDragMode, x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragMode = -1;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    private int hitTest(float x, float y) {
        RectF r = mCropRect;
        if (near(x, y, r.left, r.top)) return 1;
        if (near(x, y, r.right, r.top)) return 2;
        if (near(x, y, r.right, r.bottom)) return 3;
        if (near(x, y, r.left, r.bottom)) return 4;
        return r.contains(x, y) ? 0 : -1;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.abs(x - px) <= mTouchRadius && Math.abs(y - py) <= mTouchRadius;
    }

    private void moveBy(float dx, float dy) {
        dx = Math.max(mImageRect.left - mCropRect.left, Math.min(dx, mImageRect.right - mCropRect.right));
        dy = Math.max(mImageRect.top - mCropRect.top, Math.min(dy, mImageRect.bottom - mCropRect.bottom));
        mCropRect.offset(dx, dy);
    }

    /** Moves one corner to (x, y) while the opposite corner stays put. */
    private void dragCorner(int corner, float x, float y) {
        boolean left = corner == 1 || corner == 4;
        boolean top = corner == 1 || corner == 2;
        float anchorX = left ? mCropRect.right : mCropRect.left;
        float anchorY = top ? mCropRect.bottom : mCropRect.top;
        float maxWidth = left ? anchorX - mImageRect.left : mImageRect.right - anchorX;
        float maxHeight = top ? anchorY - mImageRect.top : mImageRect.bottom - anchorY;
        float width = Math.min(Math.max(left ? anchorX - x : x - anchorX, minCropWidth()), maxWidth);
        float height = Math.min(Math.max(top ? anchorY - y : y - anchorY, minCropHeight()), maxHeight);
        if (mFixAspectRatio) {
            float ratio = mAspectRatioX / (float) mAspectRatioY;
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
            if (width > maxWidth) {
                width = maxWidth;
                height = width / ratio;
            }
            if (height > maxHeight) {
                height = maxHeight;
                width = height * ratio;
            }
        }
        mCropRect.left = left ? anchorX - width : anchorX;
        mCropRect.right = left ? anchorX : anchorX + width;
        mCropRect.top = top ? anchorY - height : anchorY;
        mCropRect.bottom = top ? anchorY : anchorY + height;
    }

    /**
     * Writes the part of the image inside the crop window to saveUri. With RESIZE_INSIDE and a
     * requested width and height above 0, a larger result is scaled down to fit inside them.
     */
    public void saveCroppedImageAsync(final Uri saveUri, final Bitmap.CompressFormat saveCompressFormat, final int saveCompressQuality,
                                      final int reqWidth, final int reqHeight, final RequestSizeOptions options) {
        final Bitmap source = mBitmap;
        if (source == null || mImageRect.isEmpty()) {
            deliver(new CropResult(null, new IllegalStateException("No image to crop")));
            return;
        }
        float scale = source.getWidth() / mImageRect.width();
        final int x = clamp(Math.round((mCropRect.left - mImageRect.left) * scale), 0, source.getWidth() - 1);
        final int y = clamp(Math.round((mCropRect.top - mImageRect.top) * scale), 0, source.getHeight() - 1);
        final int width = clamp(Math.round(mCropRect.width() * scale), 1, source.getWidth() - x);
        final int height = clamp(Math.round(mCropRect.height() * scale), 1, source.getHeight() - y);
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            CropResult result;
            try {
                Bitmap cropped = Bitmap.createBitmap(source, x, y, width, height);
                if (options == RequestSizeOptions.RESIZE_INSIDE && reqWidth > 0 && reqHeight > 0
                        && (width > reqWidth || height > reqHeight)) {
                    float fit = Math.min(reqWidth / (float) width, reqHeight / (float) height);
                    cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * fit)), Math.max(1, Math.round(height * fit)), true);
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(saveUri)) {
                    if (out == null || !cropped.compress(saveCompressFormat, saveCompressQuality, out)) {
                        throw new IOException("Cannot write " + saveUri);
                    }
                }
                result = new CropResult(saveUri, null);
            } catch (Exception e) {
                result = new CropResult(null, e);
            }
            final CropResult done = result;
            mMainHandler.post(() -> deliver(done));
        }).start();
    }

    private void deliver(CropResult result) {
        if (mListener != null) {
            mListener.onCropImageComplete(this, result);
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
