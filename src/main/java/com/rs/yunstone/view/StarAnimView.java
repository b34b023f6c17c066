/*
 * Draws a star bitmap, normal or selected, fitted and centred in a square view, and animates a
 * flip between the two. Either change method runs a 400 ms animation whose value goes from 1 to
 * -1. Its absolute value scales the drawing, so the star shrinks to nothing and grows back, and
 * the image swaps once the value turns negative. The isChanging flag blocks a second flip until
 * the animation ends. setStartSelected cancels any flip and shows a state at once.
 */
package com.rs.yunstone.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.rs.yunstone.R;

/**
 * Praise star that flips between its normal and selected images.
 */

public class StarAnimView extends View {

    private Bitmap starNormalImage;
    private Bitmap starSelectedImage;
    /**
     * Fitted drawing size of the star, computed in onMeasure from the normal bitmap.
     */
    float logoDestinationWidth;
    float logoDestinationHeight;
    private float startX;
    private float startY;
    /**
     * The state currently drawn: true shows the selected image, false the normal one. The flip
     * listeners overwrite it halfway through.
     */
    boolean startSelected = false;

    /**
     * True from the start of a flip until its animator ends. onDraw applies the flip scale only
     * while it is set.
     */
    boolean isChanging = false;

    /**
     * Flip scale in the range 0 to 1, where 1 is full size; onDraw reads it only while isChanging
     * is true.
     */
    float percent = 1.0f;

    Paint paint;

    public StarAnimView(Context context) {
        super(context);
        init();
    }
    public StarAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public StarAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    public StarAnimView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    int width;
    int height;

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are reduced to the smaller one so the view is square; 120 by 80 becomes
        // 80 by 80.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        int minSize = Math.min(width, height);
        width = height = minSize;

        setMeasuredDimension(width, height);

        starNormalImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_praise_n);
        starSelectedImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_praise_s);


        // Shrinks the bitmap size by 10% steps, keeping its aspect ratio, until the width fits. A
        // 100 px wide bitmap in an 80 px view goes 100, 90, 81, 72.9 and stops at 72.9.
        logoDestinationWidth = starNormalImage.getWidth();
        logoDestinationHeight = starNormalImage.getHeight();
        while (logoDestinationWidth > width) {
            logoDestinationWidth *= 0.9f;
            logoDestinationHeight *= 0.9f;
        }
        // Offsets that centre the fitted star: (80 - 72.9) / 2 = 3.55 px in the example above. The
        // view is square here, so width also serves for the vertical offset.
        startX = (width - logoDestinationWidth) / 2;
        startY = (width - logoDestinationHeight) / 2;
        matrix.reset();
        // This matrix scales to the fitted size and centres the result. It is used by both the
        // static and the animated draw.
        matrix.postScale(logoDestinationWidth / starNormalImage.getWidth(), logoDestinationHeight / starNormalImage.getHeight());
        matrix.postTranslate(startX, startY);
    }

    Matrix matrix = new Matrix();
    Matrix matrixBitmap = new Matrix();

    @Override
    protected void onDraw(Canvas canvas) {
        // Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas, so
        // scaled bitmaps are smoothed.
        canvas.setDrawFilter( new PaintFlagsDrawFilter( 0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG ) );

        if (!isChanging) {
            if (startSelected) {
                canvas.drawBitmap(starSelectedImage, matrix, paint);
            } else {
                canvas.drawBitmap(starNormalImage, matrix, paint);
            }
        } else {
            canvas.save();
            // Scales about the view centre, so a star already centred by the matrix shrinks in
            // place. At percent 0 nothing is visible.
            canvas.scale(percent, percent, getWidth() / 2, getHeight()/2);
            if (startSelected) {
                canvas.drawBitmap(starSelectedImage, matrix, paint);
            } else {
                canvas.drawBitmap(starNormalImage, matrix, paint);
            }
            canvas.restore();
        }
    }

    /**
     * The most recently started flip animator, kept so setStartSelected can cancel it.
     */
    ValueAnimator animating;

    public void change() {
        if (isChanging) return;
        isChanging = true;
        final boolean targetSelected = !startSelected;
        // Value 0.5 draws the old image at half size, and -0.5 draws the new image at half size.
        // The accelerating interpolator makes the shrink slow and the regrowth fast.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, -1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (value < 0) {
                    // Switches to the target image once the value passes zero. That is the moment
                    // the star is smallest, so the swap is hidden.
                    startSelected = targetSelected;
                }
                percent = Math.abs(value);
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator also calls onAnimationEnd after cancel, so a cancelled flip clears the
                // flag too.
                isChanging = false;
            }
        });
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(400l);
        valueAnimator.start();
        this.animating = valueAnimator;
    }

    public void change(final boolean finalState) {
        if (isChanging) return;
        // Forces the opposite state first, so the flip always animates into finalState, whatever
        // was shown before.
        startSelected = !finalState;
        isChanging = true;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, -1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (value < 0) {
                    startSelected = finalState;
                }
                percent = Math.abs(value);
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isChanging = false;
            }
        });
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(400l);
        valueAnimator.start();
        this.animating = valueAnimator;
    }

    /**
     * Shows the given state without animation. If a flip was ever started, it is cancelled and the
     * full size restored, so no stale listener can swap the image afterwards.
     */
    public void setStartSelected(boolean startSelected) {
        this.startSelected = startSelected;
        if (this.animating != null) {
            this.animating.cancel();
            percent = 1.0f;
            isChanging = false;
        }
        invalidate();
    }

    /**
     * Lets callers ignore taps while a flip is running.
     */
    public boolean isChanging() {
        return isChanging;
    }
}
