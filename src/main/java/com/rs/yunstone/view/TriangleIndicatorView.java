/*
 * Draws a framed panel with rounded corners and a triangular pointer rising from its top edge. The
 * pointer's tip sits at triangleIndex, measured from this view's left edge. indicatorTo moves the
 * tip to sit under the horizontal centre of another view, either immediately or through a 350 ms
 * animation. Padding is enlarged at construction so children stay below the pointer and inside the
 * corners. If a start view id is given, the tip snaps under that view after its next layout.
 */
package com.rs.yunstone.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.rs.yunstone.R;

public class TriangleIndicatorView extends FrameLayout {

    private Paint paint;

    /**
     * Sizes are in pixels; these defaults apply only when the matching XML attribute is absent.
     */
    private float triangleHeight = 20;
    private float triangleWidth = 30;
    private float borderWidth = 1;
    private int borderColor = Color.parseColor("#e1e1e1");
    private int bgColor = Color.parseColor("#f5f5f5");
    private float radius = 6;

    private Path path = new Path();

    /**
     * Horizontal x of the triangle's tip relative to this view; updated by indicatorTo and its
     * animation, then read by onDraw.
     */
    private float triangleIndex = 20;

    /**
     * Held so a new indicatorTo call can cancel an animation that is still running.
     */
    private ValueAnimator indicatorAnimator;

    // 初次启动时指定位置
    private int startViewId = 0;
    // 三角形边角弧度
    private float triangleRadius = 0;
    // 第一次着陆
    private boolean isFirstAttach = true;

    public TriangleIndicatorView(Context context) {
        this(context, null);
    }

    public TriangleIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TriangleIndicatorView);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int item = ta.getIndex(i);
            // getIndex yields the attribute's position in the styleable array, matched by the
            // literal cases, and only attributes present in XML are returned.
            switch (item) {
                case 0: // tiv_lineColor
                    borderColor = ta.getColor(item, Color.parseColor("#e1e1e1"));
                    break;
                case 1: // tiv_lineWidth
                    borderWidth = ta.getDimensionPixelSize(item, 1);
                    break;
                case 2: // tiv_radius
                    radius = ta.getDimensionPixelSize(item, 6);
                    break;
                case 3: // tiv_startViewId
                    startViewId = ta.getResourceId(item, 0);
                    break;
                case 4: // tiv_bgColor
                    bgColor = ta.getColor(item, Color.parseColor("#f5f5f5"));
                    break;
                case 5: // tiv_triangleHeight
                    triangleHeight = ta.getDimensionPixelSize(item, 20);
                    break;
                case 6: // tiv_triangleRadius
                    triangleRadius = ta.getDimensionPixelSize(item, 0);
                    break;
                case 7: // tiv_triangleWidth
                    triangleWidth = ta.getDimensionPixelSize(item, 20);
                    break;
            }
        }

        if (triangleHeight != 0) {
            // 顶部留出三角区域
            int paddingTop = getPaddingTop();
            // setPadding replaces the padding, so the XML padding is kept by adding to it.
            // Example: paddingTop 0, triangleHeight 20 and radius 6 give a top padding of 26 and 6
            // on the other three sides.
            setPadding((int) (getPaddingLeft() + radius), (int) (paddingTop + triangleHeight + radius), (int) (getPaddingRight() + radius), (int) (getPaddingBottom() + radius));
        }

        // Initial tip, with defaults 6 + 20 + 30/2 = 41, which keeps the whole triangle clear of
        // the left corner arc.
        triangleIndex = radius + 20 + triangleWidth / 2;

        ta.recycle();

        init();
    }

    public TriangleIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Lookup goes through the root view because the start view can be anywhere in the
        // hierarchy, not only among this view's children.
        if (startViewId != 0 && isFirstAttach) {
            View view = getRootView().findViewById(startViewId);
            if (view != null) {
                isFirstAttach = false;

                // Positions and widths are only valid after layout, so the move waits for the
                // start view's next global layout. The listener removes itself so the move runs
                // once, and it is not animated.
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        indicatorTo(view, false);
                    }
                });
            }
        }
    }


    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        // 注意：如果当前布局是ViewGroup，必须调用setWillNotDraw(false)，否则你的onDraw()方法不会被调用。
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        int width = getWidth();
        int height = getHeight();

        // Outline traced clockwise from the left edge just below the top-left arc. Example with
        // width 200, borderWidth 1, triangleHeight 20, triangleWidth 30 and triangleIndex 41: the
        // pointer's base runs from x 26.5 to 56.5 at y 20.5, and its tip is at (41.5, 0.5).
        path.reset();
        // +borderWidth/2到-borderWidth/2是因为边框宽度是个线的概念，而我们需要的是一个区域，这样做是为了空出画笔宽度

        // 从左上角开始顺时针
        path.moveTo(0 + borderWidth / 2, triangleHeight + borderWidth / 2 + radius);
        RectF leftTop = new RectF(0 + borderWidth / 2, triangleHeight + borderWidth / 2, radius * 2 - borderWidth / 2, triangleHeight + radius * 2 - borderWidth / 2);
        // arcTo joins the current point to the arc's start with a line, so each corner arc follows
        // straight on from the preceding edge.
        path.arcTo(leftTop, 180, 90);
        path.lineTo(triangleIndex - triangleWidth / 2 + borderWidth / 2, triangleHeight + borderWidth / 2);
        path.lineTo(triangleIndex + borderWidth / 2, borderWidth / 2);
        path.lineTo(triangleIndex + triangleWidth / 2 + borderWidth / 2, triangleHeight + borderWidth / 2);
        path.lineTo(width - radius, triangleHeight + borderWidth / 2);

        RectF rightTop = new RectF(width - radius * 2 + borderWidth / 2, triangleHeight + borderWidth / 2, width - borderWidth / 2, triangleHeight + radius * 2 - borderWidth / 2);
        path.arcTo(rightTop, 270, 90);
        path.lineTo(width - borderWidth / 2, height - radius - borderWidth / 2);
        RectF rightBottom = new RectF(width - radius * 2 + borderWidth / 2, height - radius * 2 + borderWidth / 2, width - borderWidth / 2, height - borderWidth / 2);
        path.arcTo(rightBottom, 0, 90);
        path.lineTo(radius + borderWidth / 2, height - borderWidth / 2);
        RectF leftBottom = new RectF(0 + borderWidth / 2, height - radius * 2 + borderWidth / 2, radius * 2 - borderWidth / 2, height - borderWidth / 2);
        path.arcTo(leftBottom, 90, 90);
        path.lineTo(0 + borderWidth / 2, triangleHeight + borderWidth / 2 + radius);
        path.close();

        // 填充背景
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        // CornerPathEffect rounds the path's sharp joints, above all the triangle's three corners,
        // by triangleRadius.
        paint.setPathEffect(new CornerPathEffect(triangleRadius));
        canvas.drawPath(path, paint);

        // 画边框
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        // Stroke width is set here, before the border pass, so the fill pass is unaffected by it.
        paint.setStrokeWidth(borderWidth);
        paint.setPathEffect(new CornerPathEffect(triangleRadius));
        canvas.drawPath(path, paint);

        canvas.restore();

        super.onDraw(canvas);
    }

    /**
     * Animated variant.
     */
    public void indicatorTo(View view) {
        indicatorTo(view, true);
    }

    /**
     * 指定位置
     *
     * @param view
     * @param isAnim
     */
    public void indicatorTo(View view, boolean isAnim) {
        int[] arr = new int[2];
        view.getLocationInWindow(arr);

        // Both positions are window coordinates, so their difference is the target's centre within
        // this view. Example: a target at window x 300 with width 100 has its middle at 350; with
        // this view at 20, the tip goes to 330.
        int middleX = arr[0] + view.getWidth() / 2;

        int[] startArr = new int[2];
        this.getLocationInWindow(startArr);

        int start = middleX - startArr[0];

        // Cancelling stops the old animator's updates, so two animations never write triangleIndex
        // at the same time.
        if (indicatorAnimator != null) {
            indicatorAnimator.cancel();
            indicatorAnimator = null;
        }

        if (isAnim) {
            // Starts from the current tip, including a point part-way through a cancelled
            // animation, so the motion stays continuous. Each frame stores the value and requests
            // a redraw.
            ValueAnimator animator = ValueAnimator.ofFloat(triangleIndex, start).setDuration(350);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    triangleIndex = (Float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            indicatorAnimator = animator;
            animator.start();
        } else {
            triangleIndex = start;
            postInvalidate();
        }
    }

    /**
     * Like the first-attach path, but it ignores isFirstAttach, so callers can snap the pointer
     * back to the start view after the next layout at any time.
     */
    public void resetStartIndex() {
        if (startViewId != 0) {
            View view = getRootView().findViewById(startViewId);
            if (view != null) {
                isFirstAttach = false;

                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        indicatorTo(view, false);
                    }
                });
            }
        }
    }
}
