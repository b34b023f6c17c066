/*
 * Draws a progress fill as a rounded rectangle whose width is progress/max of the view, by default
 * shaded from green to red, with an optional percentage at the right edge. onSizeChanged records
 * the size and builds the gradient shader, and setMax and setProgress request redraws.
 */
package com.rs.yunstone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.rs.yunstone.util.DensityUtils;

public class BackgroundProgressView extends View {
    Paint paint_pb;
    Paint paint_txt;
    float max;
    float progress;
    float txtWidth, txtHeight;
    int progressWidth;
    RectF rectF_pb;
    boolean _isGradient = true;
    int viewHeight;
    int viewWidth;
    private boolean isDrawText;

    public BackgroundProgressView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BackgroundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BackgroundProgressView(Context context) {
        super(context);
        init(context);
    }


    {
        // The instance initializer runs before each constructor body, so max is already 100 before
        // init or any setter.
        max = 100;
    }

    private void init(Context mContext) {
        rectF_pb = new RectF();
        paint_pb = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_pb.setColor(Color.WHITE);
        paint_pb.setAlpha(50);

        paint_txt = new Paint(Paint.ANTI_ALIAS_FLAG);
        // txtWidth is the measured width of 100%, and the percentage is drawn that far in from the
        // right edge.
        paint_txt.setTextSize(DensityUtils.sp2px(getContext(),12));
        paint_txt.setColor(Color.WHITE);
        Paint.FontMetrics fm = paint_txt.getFontMetrics();
        txtHeight = (float) (Math.abs(fm.ascent) + Math.abs(fm.descent));
        txtWidth = (float) paint_txt.measureText("100%");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // resolveSize gives 100 px when unconstrained, at most 100 px under an AT_MOST spec, and
        // the exact size under EXACTLY.
        int width = resolveSize(100, widthMeasureSpec);
        int height = resolveSize(100, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Progress 30 of max 100 on a 400 px view fills 120 px. The percentage is truncated toward
        // zero and drawn only when the ratio is above zero and setDrawText(true) was called.
        float ratio = progress / max;
        float nowWidth = getWidth() * ratio;

        rectF_pb.set(0, 0, 0 + nowWidth, viewHeight + 0);
        canvas.drawRoundRect(rectF_pb, 4, 4, paint_pb);
        //绘制文字
        if (isDrawText){
            if (ratio > 0) {
                canvas.drawText((int) (ratio * 100)
                        + "%", viewWidth
                        - txtWidth, viewHeight / 2 + txtHeight / 2, paint_txt);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        notifyChanged();
    }

    private void notifyChanged() {
        // The shader is set only here, on size changes, and the gradient spans green at the left
        // to red at the right edge of the view.
        if (_isGradient) {
            //设置进度条颜色
            LinearGradient ling = new LinearGradient(0, viewHeight, viewWidth, viewHeight, Color.GREEN, Color.RED, Shader.TileMode.CLAMP);
            paint_pb.setShader(ling);
        }
        progressWidth = viewWidth - (int) (txtWidth * 1.2);
    }

    public boolean is_isGradient() {
        return _isGradient;
    }

    public void set_isGradient(boolean _isGradient) {
        this._isGradient = _isGradient;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    /**
     * The value is stored even when it exceeds max, but then no redraw is requested; 150 of 100
     * skips invalidate.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        if ((progress / max) > 1) {
            return;
        }
        invalidate();
    }

    /**
     * Rounds half away from zero: 3 dip at density 1.5 gives 4.5 + 0.5 = 5, and -3 dip gives -5.
     */
    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }

    public void setDrawText(boolean drawText) {
        isDrawText = drawText;
    }
}
