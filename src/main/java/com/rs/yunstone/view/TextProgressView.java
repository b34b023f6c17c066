/*
 * Draws a centered text label with two bars, one hanging from the top edge and one rising from the
 * bottom, that sweep across the view while an animator runs. The view's size comes from the text:
 * twice the text width and three times the text size. play builds a looping ValueAnimator on first
 * use, and its update listener rewrites the two RectF fields in place and posts a redraw. onDraw
 * only paints whatever those rects hold. stop records the play time so the next play resumes from
 * it, and onMeasure resets the bars only while the animator is idle.
 */
package com.rs.yunstone.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.rs.yunstone.R;

public class TextProgressView extends View {

    /**
     * Bar width once the fraction reaches 0.45, in the central part of a sweep; startRectWidth is
     * the width near the ends.
     */
    private int midRectWidth;
    private int textColor;
    private String loadingText = "Loading...";
    private int textSize;
    private int rectColor;
    Paint paint;
    RectF topRect = new RectF();
    RectF bottomF = new RectF();
    private int startRectWidth;
    ValueAnimator animator;
    private long currentPlayTime;
    int translationX;

    public TextProgressView(Context context) {
        this(context, null);
    }

    public TextProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getIndexCount covers only attributes actually set, so any attribute left out keeps its
        // field default, which is zero for every field here except loadingText (for example, a
        // textSize of 0).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextProgressView);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 0:
                    midRectWidth = typedArray.getDimensionPixelSize(index, 100);
                    break;
                case 1:
                    rectColor = typedArray.getColor(index, Color.BLUE);
                    break;
                case 2:
                    startRectWidth = typedArray.getDimensionPixelSize(index, 20);
                    break;
                case 5:
                    textSize = typedArray.getDimensionPixelSize(index, 40);
                    break;
                case 3:
                    loadingText = typedArray.getString(index);
                    break;
                case 4:
                    textColor = typedArray.getColor(index, Color.BLUE);
                    break;
            }
        }
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // Text and both bars share this paint, so all of them are drawn in textColor.
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setDither(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float textWidth = paint.measureText(loadingText);

        // Example: textSize 40 gives a height of 120, so each bar starts 60 tall.
        int height = textSize * 3;

        // While the animator is not running, new rects on every measure put both bars back at the
        // left edge with startRectWidth.
        if (animator == null || !animator.isRunning()) {
            topRect = new RectF(0, 0, startRectWidth, height / 2);
            bottomF = new RectF(0, height / 2, startRectWidth, height);
        }
        // Width ignores the measure specs: text 200 wide gives a view 400 wide.
        setMeasuredDimension((int) (textWidth * 2), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        drawText(canvas);

        drawRect(canvas);
    }

    private void drawRect(Canvas canvas) {
        //矩形
        canvas.drawRect(topRect, paint);
        canvas.drawRect(bottomF, paint);
    }

    private void drawText(Canvas canvas) {
        canvas.save();
        // Because the width is twice the text width, x = width/4 centers the text (in a 400-wide
        // view it spans 100 to 300). The baseline sits two text sizes down, leaving one text size
        // below it.
        canvas.translate(getWidth() / 4, textSize + textSize);

        canvas.drawText(loadingText, 0, 0, paint);
        canvas.restore();
    }

    public void play() {
        if (animator == null) {
            createAnimator();
        }
        if (animator.isRunning()) {
            return;
        }
        // Seeks to the time saved by stop (zero on the first call), so playback continues from
        // where it was cancelled.
        animator.setCurrentPlayTime(currentPlayTime);
        animator.start();
    }

    private void createAnimator() {
        translationX = 0;
        // The value runs from 0 to 2 over 2000 ms, then REVERSE plays it back from 2 to 0, so the
        // bars travel left to right and then right to left.
        animator = ValueAnimator.ofFloat(0, 2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                // Above 1 the fraction is mirrored to 2 - value and falls from 1 to 0 across the
                // second half. The size bands below therefore widen the bars near the view's
                // middle and narrow them near each edge.
                float currentFraction = animatedValue;

                if (animatedValue>1){//完成第一次缩放
                    currentFraction=2-animatedValue;
                    //向右移动
                    translationX= (int) (getWidth()-((getWidth()-startRectWidth)/2*currentFraction)-startRectWidth/2);
                }else {
                    translationX= (int) (startRectWidth/2+((getWidth()-startRectWidth)/2*currentFraction));
                }


                //矩形高
                float rectH = 0;
                //矩形宽
                float rectW = 0;
                // The bar center moves this far in each half, from startRectWidth/2 to the view
                // center; getWidth()/2 uses integer division.
                int distance = getWidth() / 2 - startRectWidth / 2;

                //设置矩形
                if (currentFraction < 0.1f) {
                    rectH = getHeight() / 2;
                    rectW = startRectWidth;
                } else if (currentFraction < 0.3f) {
                    rectH = getHeight() / 2;
                    rectW = startRectWidth;
                } else if (currentFraction < 0.45f) {
                    // pr maps the range 0.3 to 0.45 onto 0 to 1. With height 120, start 20 and mid
                    // 100, a fraction of 0.375 gives pr 0.5, rectH 60-(60-20)*0.5 = 40 and rectW
                    // 60.
                    float pr = (currentFraction - 0.3f)/0.15f;
                    rectH = getHeight() / 2 - (getHeight() / 2 - getHeight() / 6)*pr;
                    rectW = startRectWidth+(midRectWidth - startRectWidth)*pr;
                } else {
                    rectH = getHeight()/6;
                    rectW = midRectWidth;
                }

               if (animatedValue>1){
                   // The second half continues from the center to width - startRectWidth/2.
                   // Example with width 400 and start 20: distance is 190; value 0.5 gives
                   // translationX 95 (center 105), value 1.5 gives 285 (center 295), and value 2
                   // gives 380 (center 390).
                   translationX=distance+ (int) (distance*(1-currentFraction));
               }else {
                   translationX= (int) (distance*currentFraction);
               }


                float startX = startRectWidth / 2 + translationX;
                float left = startX - rectW / 2;
                float right = startX + rectW / 2;

                // Only the inner edges change: topRect keeps top 0 and bottomF keeps the bottom
                // set in onMeasure, so the bars grow from the view's top and bottom edges.
                topRect.left = left;
                topRect.right = right;
                topRect.bottom = rectH;

                bottomF.left = left;
                bottomF.right = right;
                bottomF.top = getHeight() - rectH;

                postInvalidate();
            }
        });
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(2000);

    }

    public void stop() {
        if (animator != null) {
            // Saved before cancel so that play can seek back to it.
            currentPlayTime = animator.getCurrentPlayTime();
            animator.cancel();
        }
    }
}
