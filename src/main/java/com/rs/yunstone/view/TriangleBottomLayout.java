/*
 * Draws a panel whose bottom edge narrows into a downward point at the horizontal centre. The
 * constructor reads colours and sizes from XML attributes. Each onDraw builds the outline twice.
 * The first pass is a closed shape filled with bgColor. The second pass is an open shape stroked
 * with borderColor, so the straight top edge never gets a border line.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.rs.yunstone.R;

public class TriangleBottomLayout extends LinearLayout {

    /**
     * One Paint and one Path are reused for both passes in every onDraw, so each pass resets or
     * sets the style, colour and width it needs.
     */
    Paint paint;
    Path path;

    int borderColor = Color.parseColor("#c1c1c1");
    int bgColor = Color.parseColor("#f5f5f5");

    int borderWidth = 1;
    int triangleHeight = 20;

    public TriangleBottomLayout(Context context) {
        this(context, null);
    }

    public TriangleBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();

        //设置默认画笔宽度
        paint.setStrokeWidth(1);

        //防抖动
        paint.setDither(true);

        // 去除锯齿
        paint.setAntiAlias(true);

        // 拐角效果
        paint.setPathEffect(new CornerPathEffect(4));

        path = new Path();

        // ta.getIndex returns the attribute's position in the styleable array, which the literal
        // cases below match, and only attributes actually set in XML are visited.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TriangleBottomLayout);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int item = ta.getIndex(i);
            switch (item) {
                case 0: // borderColor
                    borderColor = ta.getColor(item, Color.parseColor("#c1c1c1"));
                    break;
                case 1: // borderWidth
                    borderWidth = ta.getDimensionPixelSize(item, 1);
                    break;
                case 2: // bgColor
                    bgColor = ta.getColor(item, Color.parseColor("#f5f5f5"));
                    break;
                case 3: // triangleHeight
                    triangleHeight = ta.getDimensionPixelSize(item, 20);
                    break;
            }
        }
        ta.recycle();

        // 注意：如果当前布局是ViewGroup，必须调用setWillNotDraw(false)，否则你的onDraw()方法不会被调用。
        setWillNotDraw(false);
    }

    public TriangleBottomLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setPathEffect(new CornerPathEffect(4));

        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 三角形
        int width = getWidth();
        int height = getHeight();

        // Fill outline for width 200, height 100 and triangleHeight 20: (0,0), (0,80), (100,100),
        // (200,80), (200,0), then back to (0,0).
        path.reset();

        path.moveTo(0, 0);
        path.lineTo(0, height - triangleHeight);
        path.lineTo(width / 2, height);
        path.lineTo(width, height - triangleHeight);
        path.lineTo(width, 0);
        path.lineTo(0, 0);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);

        canvas.drawPath(path, paint);

        // Same points without the closing segment, so the stroke covers the two sides and the
        // bottom point but leaves the top edge unbordered.
        path.reset();

        path.moveTo(0, 0);
        path.lineTo(0, height - triangleHeight);
        path.lineTo(width / 2, height);
        path.lineTo(width, height - triangleHeight);
        path.lineTo(width, 0);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        // Stroke width is set only here, after the fill, because it only affects STROKE drawing.
        paint.setStrokeWidth(borderWidth);

        canvas.drawPath(path, paint);

        // LinearLayout draws anything of its own (such as dividers) over the shape, and children
        // are drawn after onDraw in any case.
        super.onDraw(canvas);
    }
}
