/*
 * A track with centered text and a square thumb icon that the user drags from the left end toward
 * the right. The constructor reads colors, texts, text sizes, corner radius and icon resources
 * from the Slider styleable attributes and decodes both icons. The first measure scales the icons
 * to a square as tall as the view. While dragging, distance tracks the thumb offset, clamped to
 * the track (width minus height). The offset goes to OnSlideListener as a 0 to 1 fraction during
 * the drag and on release, then resets to 0.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.rs.yunstone.R;

/**
 * 滑块
 *
 */
public class Slider extends View {

    private Bitmap sliderIcon;
    private Bitmap touchSliderIcon;
    private int sliderIconResId;
    private int touchSliderIconResId;
    private int connerRadius;

    private int beforeSliderBgColor;
    private int beforeSliderBgStockColor;
    private CharSequence beforeSliderText;
    private int beforeSliderTextColor;
    private int beforeSliderTextSize;

    private int afterSliderBgColor;
    private int afterSliderBgStockColor;
    private CharSequence afterSliderText;
    private int afterSliderTextColor;
    private int afterSliderTextSize;

    /**
     * Guards the one-time icon scaling so later measure passes do not rescale bitmaps that are
     * already scaled.
     */
    private boolean matrixNotSet = true;

    private Paint paint;

    private RectF rectF = new RectF();

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Slider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only attributes set in XML appear in the index list, so any attribute left out keeps its
        // Java default of 0 or null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Slider);
        for (int i = 0, n = a.getIndexCount(); i < n; i++) {
            int index = a.getIndex(i);
            switch (index) {
                case R.styleable.Slider_afterSliderBgColor:
                    afterSliderBgColor = a.getColor(index, 0);
                    break;
                case R.styleable.Slider_afterSliderBgStockColor:
                    afterSliderBgStockColor = a.getColor(index, 0);
                    break;
                case R.styleable.Slider_afterSliderText:
                    afterSliderText = a.getString(index);
                    break;
                case R.styleable.Slider_afterSliderTextColor:
                    afterSliderTextColor = a.getColor(index, 0);
                    break;
                case R.styleable.Slider_afterSliderTextSize:
                    afterSliderTextSize = a.getDimensionPixelSize(index, 12);
                    break;
                case R.styleable.Slider_beforeSliderBgColor:
                    beforeSliderBgColor = a.getColor(index, 0);
                    break;
                case R.styleable.Slider_beforeSliderBgStockColor:
                    beforeSliderBgStockColor = a.getColor(index, 0);
                    break;
                case R.styleable.Slider_beforeSliderText:
                    beforeSliderText = a.getString(index);
                    break;
                case R.styleable.Slider_beforeSliderTextColor:
                    beforeSliderTextColor = a.getColor(index, 0);
                    break;
                case R.styleable.Slider_beforeSliderTextSize:
                    beforeSliderTextSize = a.getDimensionPixelSize(index, 12);
                    break;
                case R.styleable.Slider_connerRadius:
                    connerRadius = a.getDimensionPixelSize(index, 0);
                    break;
                case R.styleable.Slider_sliderIcon:
                    sliderIconResId = a.getResourceId(index, 0);
                    break;
                case R.styleable.Slider_touchSliderIcon:
                    touchSliderIconResId = a.getResourceId(index, 0);
                    break;

            }
        }
        a.recycle();
        sliderIcon = BitmapFactory.decodeResource(getResources(), sliderIconResId);
        touchSliderIcon = BitmapFactory.decodeResource(getResources(), touchSliderIconResId);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setTextSize(beforeSliderTextSize);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Scaling uses the height from the first measure pass only; a later height change does not
        // rescale the icons.
        if (matrixNotSet) {
            matrixNotSet = false;
            // 长 宽
            int height = getMeasuredHeight();
            // Width is set to the height too, making the thumb square; the drag range and the fill
            // width both assume a thumb as wide as the view is tall.
            sliderIcon = zoomImage(sliderIcon, height, height);
            touchSliderIcon = zoomImage(touchSliderIcon, height, height);
        }
    }

    //对Bitmap按制定大小进行缩放
    public Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Returns a new bitmap scaled by target over source size on each axis, e.g. a 120 by 120
        // icon for a 60 px tall view uses factor 0.5 on both; filtering smooths the result.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
        return bitmap;
    }

    /**
     * Thumb's left offset in pixels from the track start, kept within 0 to width minus height
     * during a drag.
     */
    private float distance;
    /**
     * x of the previous touch event, so each move adds only the step since then.
     */
    float startX;

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        rectF.set(0, 0, width, height);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(beforeSliderBgStockColor);
        canvas.drawRoundRect(rectF, connerRadius, connerRadius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(beforeSliderBgColor);
        canvas.drawRoundRect(rectF, connerRadius, connerRadius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(beforeSliderTextColor);
        paint.setTextSize(beforeSliderTextSize);
        // Text is centered across the full track width, under the thumb and fill drawn later.
        float tw = paint.measureText(beforeSliderText.toString());
        float x = (rectF.width() - tw) / 2;
        // The baseline centers a box as tall as the text size: height 60 and size 20 give baseline
        // 40.
        float y = height - (height - beforeSliderTextSize) / 2;
        canvas.drawText(beforeSliderText.toString(), x, y, paint);
        // The plain track and text are always drawn first; the fill and the pressed icon are
        // painted over them only during a drag.
        if (onTouch) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(afterSliderBgColor);
            // The fill reaches the thumb's right edge: the thumb's left offset plus its width,
            // which equals the view height.
            rectF.set(0, 0, distance + height, height);
            canvas.drawRoundRect(rectF, connerRadius, connerRadius, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(afterSliderBgStockColor);
            rectF.set(0, 0, distance + height, height);
            canvas.drawRoundRect(rectF, connerRadius, connerRadius, paint);

            canvas.drawBitmap(touchSliderIcon, distance, 0, paint);
        } else {
            // With no drag the idle icon sits at the left end.
            canvas.drawBitmap(sliderIcon, 0, 0, paint);
        }

    }

    private boolean onTouch;

    /**
     * Down position, used only to tell a drag from a tap.
     */
    float downX, downY;
    private int mTouchSlop;
    /**
     * Set once the finger has moved farther than the touch slop from the down point.
     */
    private boolean freeClickEvent;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            freeClickEvent = false;
            // Only a press inside the square thumb at the left end starts a drag and claims the
            // gesture. Anywhere else the event falls through to return false, so the view gets no
            // later events of that gesture.
            if (event.getX() > 0 && event.getX() < getHeight() && event.getY() > getHeight() - getHeight() &&
                    event.getY() < getHeight()) {
                onTouch = true;
                startX = event.getX();
                return true;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float cx = event.getX(), cy = event.getY();
            // Adds the step since the last event, not the total from the down point, so the clamps
            // below absorb overshoot: dragging past the end and back moves the thumb back at once.
            distance += (cx - startX);
            final double t = Math.sqrt((cx - downX) * (cx - downX) + (cy - downY) * (cy - downY));
            if (t > mTouchSlop) {
                freeClickEvent = true;
            }
            // Clamped to the track: with width 400 and height 60 the offset stays within 0 to 340.
            distance = Math.min(distance, getWidth() - getHeight());
            distance = Math.max(distance, 0);

            if (l != null) {
                // On that track, distance 170 reports 0.5.
                float percentOver = distance / (getWidth() - getHeight());
                l.onSliding(percentOver);
            }
            postInvalidate();
            startX = cx;
            return true;
        }
        if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
            // Ending the touch hides the fill and returns the idle icon to the left end on the
            // next draw.
            onTouch = false;

            if (l != null) {
                // The same travel fraction as onSliding: a full slide reports 1.
                l.onSlideOver(distance / (getWidth() - getHeight()));
            }

            postInvalidate();
            // Reset only after the report, so the listener sees the final offset and the next drag
            // starts from the left end.
            distance = 0;
            return true;
        }
        return false;
    }

    /**
     * Single listener; when it is null, sliding is simply not reported.
     */
    private OnSlideListener l;

    public void setOnSlideListener(OnSlideListener l) {
        this.l = l;
    }

    public interface OnSlideListener {
        void onSliding(float percentOver);
        void onSlideOver(float percentOver);
    }
}
