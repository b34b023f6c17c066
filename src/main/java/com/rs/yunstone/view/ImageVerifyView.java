/*
 * Draws a slide-to-verify puzzle: a background picture with an outline at a random target spot, a
 * loose piece cut from that spot, and a track whose slider drags the piece sideways. On its first
 * layout, prepare decodes and scales every bitmap and picks the target. onDraw then paints from
 * that shared state, and touch moves change distance, which places both the slider and the piece.
 * On release the offset is compared with the target within 3dp and the listener is told the
 * result. An optional fading banner may then play, and refresh picks a new target and the next
 * image.
 */
package com.rs.yunstone.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.rs.yunstone.R;
import com.rs.yunstone.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 仿滑动验证码
 */
public class ImageVerifyView extends View {
    //region 属性
    private float backgroundTextSize = 26;
    private int backgroundTextColor = Color.parseColor("#747987");
    private int sliderBg = Color.parseColor("#C3D1FF");
    private int sliderEdgeColor = Color.parseColor("#1071FE");
    private int refreshBtnRes = R.drawable.btn_refresh_nor;
    private int shapeRes = R.drawable.icon_td_nor;
    /**
     * Resource ids for the slider bitmaps at rest and while held; prepare scales both to a square
     * as tall as the track.
     */
    private int slider = R.drawable.btn_return1_nor;
    private int sliderPress = R.drawable.btn_return1_pre;
    private int rectColor1 = Color.parseColor("#EEEEEE");
    /**
     * Height of the track and side of the slider squares; it has no declared default, so it stays
     * 0 unless the attribute sets it.
     */
    private float slideAreaHeight;
    /**
     * Gap in pixels around the image, between image and track, and around the refresh icon; many
     * coordinates below are offset by one to three times this value.
     */
    private float innerPadding = 24;
    private int imageBgRes;
    /**
     * Resource id of a typed array of image ids; when nonzero, init builds the image list from it
     * instead of imageBgRes.
     */
    private int imageBgResArr;
    private CharSequence backgroundText;
    //endregion

    private int x;
    /**
     * x and y are the target spot inside the scaled background, in background pixels, and drawing
     * adds innerPadding; the piece is drawn at the same y, so only the horizontal offset has to
     * match.
     */
    private int y;

    //region 画笔
    private Paint paint;
    private Paint cropPaint;
    private Paint animPaint;
    private Paint bitmapPaint;
    /**
     * SRC_IN mode used to cut the piece out of the background along the outline.
     */
    private PorterDuffXfermode mPorterDuffXferMode;
    //endregion

    //region 位图
    Bitmap background;
    //裁剪位图
    Bitmap beCropBitmap;
    //裁剪拖动到的位图
    Bitmap cropShape;
    //裁剪原位图
    Bitmap cropShape2;
    /**
     * Refresh icon, drawn at its intrinsic size near the top-right of the image;
     * clickOnRefreshIndex tests the same box.
     */
    Drawable refresh;
    //滑块
    Bitmap sliderBitmap;
    Bitmap sliderPressBitmap;
    //endregion

    //region 拖动布局
    //拖动距离
    float distance;
    //起始点
    float startX;
    //按下点，用于处理点击事件
    float downX;
    /**
     * Press position, compared with each move to tell a tap from a drag.
     */
    float downY;
    //左右边界
    float minX;
    /**
     * Range for the target x; maxX also caps how far the slider can travel.
     */
    float maxX;
    //上下边界
    float minY;
    /**
     * Vertical range for the target y, from the image top down to one piece width above its
     * bottom.
     */
    float maxY;
    private Rect rect = new Rect();
    /**
     * slideRectF is the whole track, set in onMeasure; slideOverRectF is the highlighted part from
     * the track start to the slider's right edge while held.
     */
    private RectF slideRectF = new RectF();
    private RectF slideOverRectF = new RectF();
    //拖动状态
    private boolean freeClickEvent;
    /**
     * True while the slider is held; onDraw then shows the pressed track and slider, and moves
     * change distance.
     */
    boolean onTouch = false;
    //拖动验证回调
    VerifyEventHandler verifyEventHandler;
    /**
     * When false, a release skips the banner and refreshes at once.
     */
    boolean playAnim = true;
    //endregion

    //region 动画属性
    long animDuration = 850;
    private boolean playSuccessAnimation;
    /**
     * While true, touches are ignored and onDraw swaps the hint text and resting slider for the
     * result banner; playSuccessAnimation chooses its colour and text.
     */
    private boolean isPlayAnimation;
    /**
     * Alpha of the banner fill, driven by the animators.
     */
    private int animAlpha = 255;
    //endregion

    //region 图片资源
    private List<Integer> imageResList = new ArrayList<>();
    //当前显示第几张图片
    private int showingIndex;
    //拖动响应的范围
    private int mTouchSlop;
    //endregion


    public ImageVerifyView(Context context) {
        this(context, null);
    }

    public ImageVerifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageVerifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes present in the XML are visited; each case number is the position of an
        // attribute in the ImageVerifyView styleable, so the cases follow that declaration order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageVerifyView);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = ta.getIndex(i);
            switch (index) {
                case 0:
                    animDuration = ta.getInt(index, 200);
                    break;
                case 1:
                    backgroundText = ta.getString(index);
                    break;
                case 2:
                    backgroundTextColor = ta.getColor(index, Color.parseColor("#747987"));
                    break;
                case 3:
                    backgroundTextSize = ta.getDimensionPixelSize(index, DensityUtils.sp2px(context, 13.0F));
                    break;
                case 4:
                    imageBgRes = ta.getResourceId(index, 0);
                    break;
                case 5:
                    imageBgResArr = ta.getResourceId(index, 0);
                    break;
                case 6:
                    innerPadding = ta.getDimensionPixelSize(index, 24);
                    break;
                case 7:
                    playAnim = ta.getBoolean(index, true);
                    break;
                case 8:
                    rectColor1 = ta.getColor(index, Color.parseColor("#EEEEEE"));
                    break;
                case 9:
                    refreshBtnRes = ta.getResourceId(index, R.drawable.btn_refresh_nor);
                    break;
                case 10:
                    shapeRes = ta.getResourceId(index, R.drawable.icon_td_nor);
                    break;
                case 11:
                    slideAreaHeight = ta.getDimensionPixelSize(index, 132);
                    break;
                case 12:
                    slider = ta.getResourceId(index, R.drawable.btn_return1_nor);
                    break;
                case 13:
                    sliderBg = ta.getColor(index, Color.parseColor("#C3D1FF"));
                    break;
                case 14:
                    sliderEdgeColor = ta.getColor(index, Color.parseColor("#1071FE"));
                    break;
                case 15:
                    sliderPress = ta.getResourceId(index, R.drawable.btn_return1_nor);
                    break;
                default:
                    break;
            }
        }
        // Recycled before init, which reads the fields set above.
        ta.recycle();
        init();
    }

    /**
     * Reads no XML attributes, so the fields keep their declared values.
     */
    public ImageVerifyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    //region 初始化
    private void init() {
        // General paint for frame, track, text and most bitmaps; onDraw switches its style and
        // colour as it goes.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setTextSize(backgroundTextSize);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setStyle(Paint.Style.STROKE);
        bitmapPaint.setDither(true);
        bitmapPaint.setTextSize(backgroundTextSize);

        // Paint for the loose piece: alpha 200 leaves it partly see-through, and it is raised to
        // 255 while the piece is within 3dp of the target.
        cropPaint = new Paint();
        cropPaint.setAntiAlias(true);
        cropPaint.setDither(true);
        cropPaint.setAlpha(200);

        animPaint = new Paint();
        animPaint.setAntiAlias(true);
        animPaint.setDither(true);
        //取相交处，相交部分显示源图
        mPorterDuffXferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        //多图(imageBgResArr)优先，其次单图，最后默认图
        if (imageBgResArr != 0) {
            // Each entry of the typed array becomes one image id, in array order.
            TypedArray ta = getContext().getResources().obtainTypedArray(imageBgResArr);
            int l = ta.length();

            for (int a = 0; a < l; a++) {
                imageResList.add(ta.getResourceId(a, 0));
            }

            ta.recycle();
        } else if (imageBgRes != 0) {
            imageResList.add(imageBgRes);
        } else {//使用默认值
            imageResList.add(R.drawable.img_refresh);
        }

        // Touch slop separates a tap on the refresh icon from a drag.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * 图片缩放
     */
    public Bitmap zoomImage(Bitmap bitmap, double target_Width, double target_Height) {
        // Width and height are scaled separately, so the aspect ratio is not kept: an 800 by 400
        // image asked for 952 by 476 gets 1.19 on both axes, with filtering on.
        float sWidth = bitmap.getWidth();
        float sHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = (float) target_Width / sWidth;
        float scaleHeight = (float) target_Height / sHeight;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) sWidth, (int) sHeight, matrix, true);
    }

    /**
     * 随机生成裁剪图形，获取bitmap中的不透明部分
     */
    private Bitmap createRandomCropDrawable() {
        // The piece is the size of the outline bitmap, and cropShape, cropShape2, background, x
        // and y must already be scaled and set, as prepare and refresh do before calling.
        Bitmap result = Bitmap.createBitmap(cropShape.getWidth(), cropShape.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // 绘制cropShape，交集后cropShape部分显示
        canvas.drawBitmap(cropShape, 0, 0, bitmapPaint);
        //绘制重合上层，只保留与cropShape相交的部分
        bitmapPaint.setXfermode(mPorterDuffXferMode);

        // Shifting the background by minus x and minus y brings the target spot to the origin, and
        // SRC_IN keeps background pixels only where the outline drawn first is opaque.
        canvas.drawBitmap(background, -x, -y, bitmapPaint);
        // Clearing the mode lets the overlay, and any later use of bitmapPaint, draw normally.
        bitmapPaint.setXfermode(null);

        // 绘制cropShape2，叠加在最上层
        canvas.drawBitmap(cropShape2, 0, 0, bitmapPaint);
        return result;
    }
    //end

    //region 测量
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height depends on the measured width, so width is measured first.
        int widthSize = measure(widthMeasureSpec);
        int heightSize = measureHeight(heightMeasureSpec, widthSize);
        setMeasuredDimension(widthSize, heightSize);
        rect.set(0, 0, widthSize, heightSize);

        // The track spans the inner width and sits innerPadding above the bottom: with height 704,
        // padding 24 and a 132 track it runs from 548 to 680.
        slideRectF.set(innerPadding, heightSize - slideAreaHeight - innerPadding, widthSize - innerPadding, heightSize - innerPadding);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on each layout, but prepare only does work while no piece exists.
        prepare(right - left, bottom - top);
    }
    //end

    //region 测量方法
    void prepare(int width, int height) {
        // Later calls return here while the bitmaps exist; setImageResList clears beCropBitmap to
        // rebuild them.
        if (this.beCropBitmap != null) return;

        // The highlight starts at the left inset; its right edge follows the slider in
        // onTouchEvent.
        slideOverRectF.left = innerPadding;
        slideOverRectF.top = getHeight() - innerPadding - slideAreaHeight;
        slideOverRectF.bottom = getHeight() - innerPadding;

        refresh = getResources().getDrawable(refreshBtnRes);
        Bitmap bitmapBack = BitmapFactory.decodeResource(getResources(), imageResList.get(showingIndex));
        cropShape = BitmapFactory.decodeResource(getResources(), shapeRes);
        cropShape2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_td_pre);
        sliderBitmap = BitmapFactory.decodeResource(getResources(), slider);
        sliderPressBitmap = BitmapFactory.decodeResource(getResources(), sliderPress);

        // Factor that fits the source image into the inner width; the outline and its overlay use
        // the same factor so they match the picture. Width 1000, padding 24 and an 800 wide image
        // give 952 / 800 = 1.19.
        float scale = (width - innerPadding * 2) / bitmapBack.getWidth();
        //图片加上padding后，宽高会缩小
        minX = cropShape.getWidth() * scale * 1.5f;
        // With a 100 wide outline, minX is 100 * 1.19 * 1.5 = 178.5 and maxX is 952 - 119 = 833,
        // so the target is at least one and a half piece widths from the start and the piece fits
        // in the image; maxY does the same against the image height 952 / 2.
        maxX = width - innerPadding * 2 - cropShape.getWidth() * scale;
        minY = 0;
        maxY = (width - innerPadding * 2) / 2 - cropShape.getWidth() * scale;

        // x is minX plus a random whole number below maxX - minX, so 178 to 832 in the example;
        // nextInt needs a positive bound, so maxX must exceed minX and maxY must exceed minY.
        x = (int) (minX + new Random().nextInt((int) (maxX - minX)));
        y = (int) (minY + new Random().nextInt((int) (maxY - minY)));

        // The background always gets a 2 to 1 shape at the inner width, whatever the source
        // proportions.
        background = zoomImage(bitmapBack, width - innerPadding * 2, (width - innerPadding * 2) / 2);
        cropShape = zoomImage(cropShape, cropShape.getWidth() * scale, cropShape.getHeight() * scale);
        cropShape2 = zoomImage(cropShape2, cropShape2.getWidth() * scale, cropShape2.getHeight() * scale);
        sliderBitmap = zoomImage(sliderBitmap, slideAreaHeight, slideAreaHeight);
        sliderPressBitmap = zoomImage(sliderPressBitmap, slideAreaHeight, slideAreaHeight);

        // Built last because it needs the scaled bitmaps and the chosen x and y; once it is
        // non-null, later prepare calls return early.
        beCropBitmap = createRandomCropDrawable();
    }

    private int measure(int origin) {
        int result = 0;
        int specMode = View.MeasureSpec.getMode(origin);
        int specSize = View.MeasureSpec.getSize(origin);
        int padding = getPaddingLeft() + getPaddingRight();
        // EXACTLY uses the given width; otherwise padding plus the suggested minimum, raised to
        // the spec size under AT_MOST, so wrap_content fills the space on offer.
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = padding + getSuggestedMinimumWidth();
            if (specMode == View.MeasureSpec.AT_MOST) {
                result = Math.max(result, specSize);
            }
        }

        return result;
    }

    private int measureHeight(int origin, int widthSize) {
        int result = 0;
        int specMode = View.MeasureSpec.getMode(origin);
        int specSize = View.MeasureSpec.getSize(origin);

        // Natural height is the image (half the width), padding above, between and below the
        // track, plus the track: width 1000, padding 24 and track 132 give 500 + 48 + 132 + 24 =
        // 704.
        float mHeight = widthSize / 2 + innerPadding * 2 + slideAreaHeight + innerPadding;

        // Only an exact height comes from the spec; AT_MOST and UNSPECIFIED both use the natural
        // height.
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = (int) mHeight;
        }

        return result;
    }
    //end

    //region 绘制
    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until prepare has built the piece.
        if (beCropBitmap == null) return;
        int width = getWidth();
        int height = getHeight();

        // Frame, grey track and hint text appear only while no banner is playing.
        if (!isPlayAnimation) {
            //画边框
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(rectColor1);
            canvas.drawRect(rect, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(rectColor1);
            canvas.drawRoundRect(slideRectF, 5, 5, paint);

            paint.setColor(backgroundTextColor);
            paint.setTextSize(backgroundTextSize);
            float textWidth = paint.measureText(backgroundText.toString());

            float textX = (slideRectF.width() - textWidth) / 2;
            // The baseline sits (slideAreaHeight - text size) / 2 above the track bottom: a 132
            // track with 26 pixel text puts it 53 pixels up, roughly centring the text.
            float textY = height - innerPadding - (slideAreaHeight - backgroundTextSize) / 2;
            //文本
            canvas.drawText(backgroundText.toString(), textX + innerPadding, textY, paint);
        }
        //背景图片
        canvas.drawBitmap(background, innerPadding, innerPadding, paint);
        //裁剪位图
        canvas.drawBitmap(cropShape, x + innerPadding, y + innerPadding, paint);
        //滑块位图
        canvas.drawBitmap(beCropBitmap, distance + innerPadding, y + innerPadding, cropPaint);

        // The background, outline and piece are drawn in every state, the piece at distance
        // across; holding swaps in the highlight and the pressed slider.
        if (onTouch) {
            paint.setColor(sliderBg);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(slideOverRectF, 5, 5, paint);
            paint.setColor(sliderEdgeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(slideOverRectF, 5, 5, paint);
            //滑块
            canvas.drawBitmap(sliderPressBitmap, distance + innerPadding, innerPadding * 3 + background.getHeight(), paint);
        } else {
            // Without a hold, either the banner plays or the slider rests at distance on the
            // track.
            if (isPlayAnimation) {
                if (playSuccessAnimation) {
                    animPaint.setStyle(Paint.Style.FILL);
                    animPaint.setColor(Color.parseColor("#1071FE"));
                    // Only the fill takes the animated alpha, which swings between 50 and 255; the
                    // text is then drawn fully opaque.
                    animPaint.setAlpha(animAlpha);
                    canvas.drawRoundRect(slideRectF, 5, 5, animPaint);

                    animPaint.setColor(Color.WHITE);
                    animPaint.setTextSize(backgroundTextSize);
                    animPaint.setAlpha(255);

                    float textSuccess = animPaint.measureText("验证成功");
                    float textX = (slideRectF.width() - textSuccess) / 2;
                    float textY = height - innerPadding - (slideAreaHeight - backgroundTextSize) / 2;
                    canvas.drawText("验证成功", textX + innerPadding, textY, animPaint);
                } else {//失败
                    animPaint.setStyle(Paint.Style.FILL);
                    animPaint.setColor(Color.parseColor("#EA4335"));
                    animPaint.setAlpha(animAlpha);
                    canvas.drawRoundRect(slideRectF, 5, 5, animPaint);

                    animPaint.setColor(Color.WHITE);
                    animPaint.setTextSize(backgroundTextSize);
                    animPaint.setAlpha(255);

                    float textError = animPaint.measureText("验证失败，请重新验证");
                    float textX = (slideRectF.width() - textError) / 2;
                    float textY = height - innerPadding - (slideAreaHeight - backgroundTextSize) / 2;
                    canvas.drawText("验证失败，请重新验证", textX + innerPadding, textY, animPaint);
                }

            } else {
                //滑块
                canvas.drawBitmap(sliderBitmap, distance + innerPadding, innerPadding * 3 + background.getHeight(), paint);
            }

        }
        // Icon box: right edge two paddings from the view's right, top two paddings down; width
        // 1000, padding 24 and a 48 wide icon give left 904 and right 952.
        refresh.setBounds(
                (int) (width - innerPadding - refresh.getIntrinsicWidth() - innerPadding), (int) (innerPadding * 2),
                (int) (width - innerPadding - innerPadding),
                (int) (innerPadding * 2 + refresh.getIntrinsicHeight()));
        refresh.draw(canvas);
    }
    //end

    //region 事件处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false during a banner drops the whole gesture.
        if (isPlayAnimation) {//动画播放中，不处理触摸事件
            return false;
        }

        // A press counts if it lands on the slider's home square or on the refresh icon; elsewhere
        // it returns false, and the view gets no more events from that gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();

            //重置拖动标记
            freeClickEvent = false;

            // Only the slider's home square counts. distance is back at 0 here because every
            // release of the slider ends in refresh, either directly or after an animation.
            if (event.getX() > innerPadding && event.getX() < innerPadding + slideAreaHeight) {
                // The vertical test covers the track height above the bottom padding.
                if (event.getY() > getHeight() - slideAreaHeight - innerPadding
                        && event.getY() < getHeight() - innerPadding) {
                    // Returning true claims the gesture so moves and the release arrive here.
                    onTouch = true;
                    startX = event.getX();
                    return true;
                }
            }

            //判断点击了刷新按钮
            return clickOnRefreshIndex(downX, downY);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float currentX = event.getX();
            float currentY = event.getY();

            if (onTouch) {
                // distance grows by the finger's travel since the last event, not since the press.
                distance += currentX - startX;
            }

            // Straight-line distance from the press; passing the slop marks the gesture as a drag.
            double tmpDistance = Math.sqrt((currentX - downX) * (currentX - downX) + (currentY - downY) * (currentY - downY));
            if (tmpDistance > mTouchSlop) {
                freeClickEvent = true;
            }
            // Moves without a held slider only feed the tap check.
            if (!onTouch) {
                return true;
            }

            distance = Math.min(distance, maxX);
            // Clamped to 0 through maxX so the piece stays in the image; the alpha step after it
            // makes the piece opaque as a match preview.
            distance = Math.max(distance, 0);
            //滑动到目标点，变色
            cropPaint.setAlpha(Math.abs(distance - x) < DensityUtils.dp2px(getContext(), 3.0F) ? 255 : 200);
            slideOverRectF.right = innerPadding + distance + slideAreaHeight;
            invalidate();
            // Moving startX to this point makes each move add only its own delta.
            startX = currentX;
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Read before clearing, since the release must know whether the slider was held.
            boolean grabbed = onTouch;
            onTouch = false;

            float currentX = event.getX();
            float currentY = event.getY();
            // A tap is a release within slop of the press; on the icon it loads a new puzzle and
            // ends the gesture.
            if (!freeClickEvent) {
                //判断点击了刷新按钮
                if (clickOnRefreshIndex(currentX, currentY)) {
                    refresh();
                    return true;
                }
            }
            // A release that neither tapped the icon nor held the slider changes nothing.
            if (!grabbed) {
                return true;
            }
            //滑动验证 滑到x坐标处，误差在3dp之内均可以接受
            if (Math.abs(distance - x) < DensityUtils.dp2px(getContext(), 3.0F)) {
                // The listener hears the result before any banner starts.
                if (verifyEventHandler != null) {
                    verifyEventHandler.onVerify(true);
                }
                // Both branches end in refresh, now or when the banner ends, which puts distance
                // back to 0.
                if (playAnim) {
                    playSuccessAnimation();
                } else {
                    refresh();
                }
            } else {//验证失败
                if (verifyEventHandler != null) {
                    verifyEventHandler.onVerify(false);
                }
                if (playAnim) {
                    playFailAnimation();
                } else {
                    refresh();
                }
            }
        }
        return false;
    }
    //end

    //region 动画
    private void playFailAnimation() {
        //播放失败动画
        playSuccessAnimation = false;
        isPlayAnimation = true;

        // 51 * 4 + 1 = 205, so animAlpha = 255 - value moves between 50 and 255 five times, making
        // the fill pulse.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(51 * 4 + 1, 0, 51 * 4 + 1, 0, 51 * 4 + 1, 0, 51 * 4 + 1, 0, 51 * 4 + 1, 0);
        // The whole five-pulse run lasts animDuration.
        valueAnimator.setDuration(animDuration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                animAlpha = 255 - animatedValue;

                invalidate();
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the flag before refresh lets touches resume and the hint return with
                // the new puzzle.
                isPlayAnimation = false;
                refresh();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * 验证成功动画
     */
    private void playSuccessAnimation() {
        playSuccessAnimation = true;
        isPlayAnimation = true;

        ValueAnimator valueAnimator = ValueAnimator.ofInt(51 * 4 + 1, 0, 51 * 4 + 1, 0, 51 * 4 + 1, 0, 51 * 4 + 1, 0, 51 * 4 + 1, 0);
        valueAnimator.setDuration(animDuration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();

                animAlpha = 255 - animatedValue;

                invalidate();
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Same ending as the fail banner.
                isPlayAnimation = false;

                refresh();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }
    //end

    //region 刷新
    private void refresh() {
        // New target in the same ranges prepare used; prepare must already have set them.
        int x = (int) (minX + new Random().nextInt((int) (maxX - minX)));
        int y = (int) (minY + new Random().nextInt((int) (maxY - minY)));

        this.x = x;
        this.y = y;

        // The index advances and wraps; with a single image it wraps back to 0, so the unchanged
        // index skips decoding.
        int lastIndex = showingIndex;
        showingIndex += 1;
        if (showingIndex >= imageResList.size()) {
            showingIndex = 0;
        }
        //刷新图片
        if (lastIndex != showingIndex) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), imageResList.get(showingIndex));
            // Same 2 to 1 scaling as prepare, from the current width.
            background = zoomImage(bmp, getWidth() - innerPadding * 2, (getWidth() - innerPadding * 2) / 2);
        }

        //刷新拼图
        beCropBitmap = createRandomCropDrawable();

        // Slider and piece return home, and the alpha returns to the unmatched level.
        distance = 0;
        //移回来
        cropPaint.setAlpha(200);
        invalidate();
    }

    private boolean clickOnRefreshIndex(float currentX, float currentY) {
        // Hit box matching the icon bounds in onDraw, with strict edges: for width 1000, padding
        // 24 and a 48 pixel icon, x between 904 and 952 and y between 48 and 96.
        if (currentX < getWidth() - innerPadding * 2
                && currentX > getWidth() - innerPadding * 2 - refresh.getIntrinsicWidth()) {
            if (currentY > innerPadding * 2
                    && currentY < innerPadding * 2 + refresh.getIntrinsicHeight()) {
                return true;
            }
        }
        return false;
    }
    //end

    //region 方法api
    /**
     * 拖动验证事件监听
     */
    public void setVerifyEventHandler(VerifyEventHandler verifyEventHandler) {
        // May be null; onTouchEvent checks before calling.
        this.verifyEventHandler = verifyEventHandler;
    }

    /**
     * 拖动验证接口
     */
    public interface VerifyEventHandler {
        /**
         * 拖动验证
         *
         * @param success 是否验证成功
         */
        void onVerify(boolean success);
    }

    public void setImageResList(List<Integer> imageResList) {
        // A null or empty list is ignored and the current images stay.
        if (imageResList != null && imageResList.size() != 0) {
            this.imageResList = imageResList;
            //当前显示第几张图片
            showingIndex = 0;

            // Posted so it runs after layout, when getWidth and getHeight are known.
            post(new Runnable() {
                @Override
                public void run() {
                    // Clearing the piece lets prepare pass its early return and rebuild everything
                    // from the first image.
                    beCropBitmap = null;
                    prepare(getWidth(), getHeight());
                    invalidate();
                }
            });
        }
    }

    public void setBackgroundText(CharSequence backgroundText) {
        this.backgroundText = backgroundText;
        // postInvalidate may be called from any thread; onDraw reads these values on the next
        // frame.
        postInvalidate();
    }

    public void setBackgroundTextSize(float backgroundTextSize) {
        this.backgroundTextSize = backgroundTextSize;
        postInvalidate();
    }

    public void setBackgroundTextColor(int backgroundTextColor) {
        this.backgroundTextColor = backgroundTextColor;
        postInvalidate();
    }

    public void setSliderEdgeColor(int sliderEdgeColor) {
        this.sliderEdgeColor = sliderEdgeColor;
        postInvalidate();
    }

    public void setRectColor(int rectColor1) {
        this.rectColor1 = rectColor1;
        postInvalidate();
    }

    public void setPlayAnim(boolean playAnim) {
        // Read only at the next release, so no redraw is needed.
        this.playAnim = playAnim;
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }
    //endregion
}
