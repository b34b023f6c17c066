/*
 * Shows a one-time coaching overlay over a FragmentActivity when a screen first calls showGuild
 * with its guide name, and reports the user's confirmation through OnGuideBtnClickListener.
 * showGuild reads and sets a per-name flag through SPUtils, then either draws a guide or calls the
 * listener at once with an empty string. The static isShowing and showingActivity fields keep a
 * second guide from stacking on a live one. Each drawing method paints a screen-sized bitmap with
 * dimming, highlight images placed from the anchor's on-screen position, an arrow, a text image
 * and a button image. That bitmap goes into an ImageView added to the window's decor view, whose
 * touch listener treats a short tap on the button as confirmation, clears isShowing, calls the
 * listener and removes the overlay. createPath, quadPath and getY build curved corner paths from a
 * rectangle and a centre point and do not touch the overlays.
 */
package com.rs.yunstone.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import com.rs.yunstone.R;
import com.rs.yunstone.app.App;

/**
 * 首次进入各界面时弹出的新手指引界面
 *
 */
public class GuideUtil {

    /**
     * Static flag shared by every screen. It is true while an overlay is attached, and a second
     * showGuild call then returns at once until the current guide's button is tapped or the
     * activity that shows it is finishing. Views are
     * only touched on the UI thread, so it is read and written there without synchronization.
     */
    private static boolean isShowing;

    /**
     * Activity that owns the current overlay, held through a WeakReference so this static field
     * does not keep that activity reachable. When the activity has been collected or is finishing,
     * the guard in showGuild lets a new guide through even though isShowing may still be true.
     */
    private static WeakReference<FragmentActivity> showingActivity;

    /**
     * Entry point for every screen. anchor is the view the guide points at and must already be
     * laid out when a drawing branch runs, because its screen position and size drive all
     * placement. The listener may be null.
     */
    public static void showGuild(String name, FragmentActivity activity, View anchor, OnGuideBtnClickListener onGuideBtnClickListener) {
        // Returns early only while all three conditions hold: a guide is marked as showing, its
        // activity is still reachable, and that activity is not finishing. A guide still marked as
        // showing in a finished or collected activity therefore does not block a newly created
        // screen.
        if (isShowing && showingActivity != null && showingActivity.get() != null
                && !showingActivity.get().isFinishing()){
            return;
        }
        // Reads the flag stored under name, with false as the default. The cast unboxes the
        // returned value, so the stored value for this key must be a Boolean. Once the flag reads
        // true, the rest of the method is skipped, which is what makes every guide one-time.
        boolean isGuide = (boolean) SPUtils.get(activity, name, false);
        if (!isGuide) {
            // The flag is written before anything is drawn. The guide therefore counts as seen
            // even if the user never taps its button, or if the drawing step throws.
            SPUtils.put(activity, name, true);
            // Set for every name. Branches that draw nothing set it back to false straight away,
            // while the drawing branches leave it true until the overlay's button is tapped.
            isShowing = true;
            showingActivity = new WeakReference<>(activity);
            // name has equals called on it, so it must not be null. A name that matches none of
            // the branches in this chain is still marked as seen, but nothing is drawn and the
            // listener is not called.
            if (name.equals("personal_page")) {
                // This branch, like the other no-overlay branches below, releases the guard and
                // calls the listener immediately with an empty label. The caller's follow-up step
                // therefore runs right away, with no picture shown.
                isShowing = false;
                if (onGuideBtnClickListener != null) {
                    onGuideBtnClickListener.onClick("");
                }
            } else if (name.equals("introduce_role")) {
                // Requires anchor to be a ViewGroup with at least two children, because the
                // drawing method places its images at the positions of child 0 and child 1.
                showRoleIntroduceGuide(activity, anchor, onGuideBtnClickListener);
            }else if (name.equals("shop_mgr")) {
                // Draws the shop guide. Here the listener is not called; it is called later by the
                // overlay's button.
                showShopMgrGuide(activity, anchor, onGuideBtnClickListener);
            }else if (name.equals("goods_mgr")) {
                // Draws the goods guide, with the same deferred callback as the shop branch.
                showGoodsMgrGuide(activity, anchor, onGuideBtnClickListener);
            }else if (name.equals("share_goods")) {
                isShowing = false;
                if (onGuideBtnClickListener != null) {
                    onGuideBtnClickListener.onClick("");
                }
            }else if (name.equals("contact_server")) {
                isShowing = false;
                if (onGuideBtnClickListener != null) {
                    onGuideBtnClickListener.onClick("");
                }
            }else if (name.equals("my_eval")) {
                isShowing = false;
                if (onGuideBtnClickListener != null) {
                    onGuideBtnClickListener.onClick("");
                }
            }else if (name.equals("open_shop_introduce")) {
                isShowing = false;
                if (onGuideBtnClickListener != null) {
                    onGuideBtnClickListener.onClick("");
                }
            }else if (name.equals("message_new_location")) {
                isShowing = false;
                if (onGuideBtnClickListener != null) {
                    onGuideBtnClickListener.onClick("");
                }
            }else if (name.equals("classify_new_location")) {
                // Draws the classify guide. As in the other drawing branches, isShowing stays true
                // until the button tap clears it.
                showClassifyNewLocationGuide(activity, anchor, onGuideBtnClickListener);
            }else if (name.equals("cart_new_location")) {
                isShowing = false;
                if (onGuideBtnClickListener != null) {
                    onGuideBtnClickListener.onClick("");
                }
            }
        }
    }

    /**
     * Shopping-cart guide. It draws the highlight image over the anchor, then stacks an arrow, a
     * text image and a button upward above it, so the whole picture sits above the anchor. It is
     * called with a laid-out anchor and the activity that shows it.
     */
    private static void showCartNewLocationGuide(FragmentActivity activity, View anchor, OnGuideBtnClickListener onGuideBtnClickListener) {
        // The bitmap has one pixel per screen pixel, and every coordinate below is in screen
        // space, which is the same space getLocationOnScreen reports.
        int width = ScreenUtil.getScreenWidth(activity);
        int height = ScreenUtil.getScreenHeight(activity);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] ints = new int[2];
        //以屏幕左上角（0，0）为坐标，获取anchor的位置
        anchor.getLocationOnScreen(ints);
        //anchor左上角坐标
        int i = ints[0];
        int i1 = ints[1];
        //anchor宽高
        int anchor_width = anchor.getWidth();
        int anchor_height = anchor.getHeight();
        // getWidth and getHeight of the decoded bitmap are pixel sizes, the same unit as the
        // anchor's width and height, so the two can be compared directly.
        Bitmap bb_circle_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_shoppingcart_ic_shoppingcart);
        // Wrapping the bitmap in a BitmapDrawable lets it be drawn through a translated canvas
        // with its bounds kept at the origin.
        BitmapDrawable bb_circle = new BitmapDrawable(activity.getResources(), bb_circle_bitmap);
        //取anchor与高亮图中较大的尺寸，不超过屏幕
        int circle_width = Math.max(anchor_width, bb_circle_bitmap.getWidth());
        int circle_height = Math.max(anchor.getHeight(), bb_circle_bitmap.getHeight());
        if (circle_width > width) {
            circle_width = width;
        }
        if (circle_height > height) {
            circle_height = height;
        }
        Paint paint = new Paint();
        // Dimming paint for the backdrop. The same Paint object is reused for every later
        // drawBitmap call after it is switched to white.
        paint.setColor(Color.parseColor("#ae000000"));
        paint.setDither(true);
        paint.setAntiAlias(true);
        // Larger side of the highlight box. In this method it is used only to place the arrow
        // horizontally.
        int diameter = Math.max(circle_width, circle_height);
        // The bounds start at the origin and use the image's intrinsic size, so the image is drawn
        // at its natural size and is never stretched to the anchor. Its position comes entirely
        // from the canvas translations below.
        bb_circle.setBounds(0, 0, bb_circle.getIntrinsicWidth(), bb_circle.getIntrinsicHeight());

        //全屏半透明背景
        canvas.drawRect(0, 0, width, height, paint);
        //画高亮图
        canvas.save();
        // Moves the origin to the anchor's top-left corner on screen. The save/restore around this
        // step keeps the later absolute-coordinate drawBitmap calls from being shifted.
        canvas.translate(i, i1);
        // Centres the image within the highlight box and drops it 6 px. Example: an anchor 200 px
        // wide with an image 160 px wide gives a shift of (200 - 160) / 2 = 20 px to the right.
        // When the image is the larger side, the shift is 0, so the image starts at the anchor's
        // left edge.
        canvas.translate((circle_width - bb_circle_bitmap.getWidth()) / 2,
                (circle_height - bb_circle_bitmap.getHeight()) / 2 + 6);
        bb_circle.draw(canvas);
        canvas.restore();

        int screenCenterWidth = width / 2;
        int textofcenter = anchor_width / 2 + i;
        // drawBitmap applies the paint's alpha, so switching to opaque white keeps the arrow, text
        // and button from inheriting the dimming paint's transparency.
        paint.setColor(Color.WHITE);

        Bitmap arrow_l = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_shoppingcart_ic_arrow);
        int i1d = 104;
        int i1s = 124;
        // Places the arrow so that the point 104/124 of the way across its image sits at i +
        // diameter / 2. Multiplying before dividing keeps integer precision. Example: i = 900,
        // diameter = 150 and an arrow 248 px wide give 248 * 104 / 124 = 208, so x = 900 + 75 -
        // 208 = 767.
        int arrow_l_x = i + diameter / 2 - arrow_l.getWidth()*i1d/i1s;
        // The arrow's bottom edge ends 20 px below the anchor's top, so the arrow overlaps the top
        // of the highlight.
        int arrow_l_y = i1 - arrow_l.getHeight() + 20;
        canvas.drawBitmap(arrow_l, arrow_l_x, arrow_l_y, paint);

        Bitmap words = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_shoppingcart_ic_word);
        int words_x = (width - words.getWidth()) / 2;
        // The text sits above the arrow. Its gap is the value 20 passed through
        // DensityUtils.dp2px, while the image heights are used as pixel sizes.
        int words_y = arrow_l_y - words.getHeight() - DensityUtils.dp2px(App.mContext, 20);
        canvas.drawBitmap(words, words_x, words_y, paint);

        Bitmap confirm_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_shoppingcart_ic_button);
        int confirm_bitmap_x = (width - confirm_bitmap.getWidth()) / 2;
        // The stack is built upward from the anchor: arrow, then text, then button. Each y value
        // is derived from the element below it, so moving the anchor moves all three together.
        int confirm_bitmap_y = words_y - confirm_bitmap.getHeight() - DensityUtils.dp2px(App.mContext, 40);
        canvas.drawBitmap(confirm_bitmap, confirm_bitmap_x, confirm_bitmap_y, paint);
        // The hit area is exactly the button bitmap's rectangle in screen pixels. It is final so
        // that the anonymous touch listener can capture it.
        final RectF rectF = new RectF(confirm_bitmap_x, confirm_bitmap_y, confirm_bitmap_x +
                confirm_bitmap.getWidth(), confirm_bitmap_y + confirm_bitmap.getHeight());

        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ImageView overlay = new ImageView(activity.getApplicationContext());
        // The decor view starts at the screen's top-left, so the screen-sized bitmap is drawn
        // unscaled there and the anchor, the highlight and the button's hit area line up.
        overlay.setScaleType(ImageView.ScaleType.MATRIX);
        overlay.setImageBitmap(bitmap);
        // Added as the last child of the decor view with MATCH_PARENT, so it draws over the
        // whole window.
        decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        // Returning true for every event consumes all touches, so views under the overlay receive
        // none of them while it is attached. x and y keep the position where the finger went down,
        // for use on ACTION_UP.
        overlay.setOnTouchListener(new View.OnTouchListener() {
            float x, y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float eventX = event.getX();
                float eventY = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = eventX;
                    y = eventY;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A gesture counts as a tap only if it moved less than 10 px on both axes.
                    // Example: down at (540, 600) and up at (546, 607) passes. Up at (540, 615) is
                    // 15 px off vertically and is ignored, so the overlay stays.
                    if (Math.abs(eventX - x) < 10 && Math.abs(eventY - y) < 10) {
                        // The down point, not the up point, must lie inside the button. A tap
                        // anywhere else leaves the overlay in place with nothing reported.
                        if (rectF.contains(x, y)) {
                            isShowing = false;
                            if (onGuideBtnClickListener != null) {
                                onGuideBtnClickListener.onClick(App.mContext.getString(R.string.i_know));
                            }
                            // performClick reaches the OnClickListener below, which detaches the
                            // overlay. Without this call the overlay would stay on screen after
                            // the listener had already been told about the tap.
                            v.performClick();
                        }
                    }
                }
                return true;
            }
        });
        // Fired through performClick from the touch listener. Because the touch listener returns
        // true, the view's own click detection never runs.
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Also clears the guard here, so the guard is released whenever a click reaches
                // the overlay, not only through the tap check.
                isShowing = false;
                decorView.removeView(view);
            }
        });
    }

    /**
     * Classify guide. It uses the same upward layout as the shopping-cart guide with the classify
     * images: the highlight is nudged 1 px left and 6 px down, the arrow is aligned on half of
     * circle_width, and the text and button are stacked above.
     */
    private static void showClassifyNewLocationGuide(FragmentActivity activity, View anchor, OnGuideBtnClickListener onGuideBtnClickListener) {
        int width = ScreenUtil.getScreenWidth(activity);
        int height = ScreenUtil.getScreenHeight(activity);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // All drawing goes into this off-screen canvas, and nothing appears until the bitmap is
        // handed to the overlay view further down.
        Canvas canvas = new Canvas(bitmap);
        int[] ints = new int[2];
        //以屏幕左上角（0，0）为坐标，获取anchor的位置
        anchor.getLocationOnScreen(ints);
        //anchor左上角坐标
        int i = ints[0];
        int i1 = ints[1];
        //anchor宽高
        int anchor_width = anchor.getWidth();
        int anchor_height = anchor.getHeight();
        Bitmap bb_circle_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_classify_ic_classify);
        BitmapDrawable bb_circle = new BitmapDrawable(activity.getResources(), bb_circle_bitmap);
        //取anchor与高亮图中较大的尺寸，不超过屏幕
        int circle_width = Math.max(anchor_width, bb_circle_bitmap.getWidth());
        int circle_height = Math.max(anchor.getHeight(), bb_circle_bitmap.getHeight());
        if (circle_width > width) {
            circle_width = width;
        }
        if (circle_height > height) {
            circle_height = height;
        }
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ae000000"));
        paint.setDither(true);
        paint.setAntiAlias(true);
        int diameter = Math.max(circle_width, circle_height);
        bb_circle.setBounds(0, 0, bb_circle.getIntrinsicWidth(), bb_circle.getIntrinsicHeight());

        //全屏半透明背景
        canvas.drawRect(0, 0, width, height, paint);
        //画高亮图
        canvas.save();
        canvas.translate(i, i1);
        // Example: an anchor 120 px wide with an image 150 px wide gives circle_width = 150, so
        // the horizontal shift is (150 - 150) / 2 - 1 = -1, starting the image one pixel left of
        // the anchor.
        canvas.translate((circle_width - bb_circle_bitmap.getWidth()) / 2 - 1,
                (circle_height - bb_circle_bitmap.getHeight()) / 2 + 6);
        bb_circle.draw(canvas);
        canvas.restore();

        int screenCenterWidth = width / 2;
        int textofcenter = anchor_width / 2 + i;
        paint.setColor(Color.WHITE);

        Bitmap arrow_l = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_classify_ic_arrow);
        int i1d = 34;
        int i1s = 130;
        // Aligns the point 34/130 of the way across the arrow with the highlight's horizontal
        // centre. Example: i = 300, circle_width = 150 and an arrow 260 px wide give 260 * 34 /
        // 130 = 68, so x = 300 + 75 - 68 = 307.
        int arrow_l_x = i + circle_width / 2 - arrow_l.getWidth()*i1d/i1s;
        // As in the cart guide, the arrow's bottom edge dips 20 px below the anchor's top.
        int arrow_l_y = i1 - arrow_l.getHeight() + 20;
        canvas.drawBitmap(arrow_l, arrow_l_x, arrow_l_y, paint);

        Bitmap words = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_classify_ic_words);
        int words_x = (width - words.getWidth()) / 2;
        int words_y = arrow_l_y - words.getHeight() - DensityUtils.dp2px(App.mContext, 20);
        canvas.drawBitmap(words, words_x, words_y, paint);

        // The button image is the same resource as the shopping-cart guide's, so both guides share
        // one hit rectangle size.
        Bitmap confirm_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_shoppingcart_ic_button);
        int confirm_bitmap_x = (width - confirm_bitmap.getWidth()) / 2;
        int confirm_bitmap_y = words_y - confirm_bitmap.getHeight() - DensityUtils.dp2px(App.mContext, 40);
        canvas.drawBitmap(confirm_bitmap, confirm_bitmap_x, confirm_bitmap_y, paint);
        final RectF rectF = new RectF(confirm_bitmap_x, confirm_bitmap_y, confirm_bitmap_x +
                confirm_bitmap.getWidth(), confirm_bitmap_y + confirm_bitmap.getHeight());

        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ImageView overlay = new ImageView(activity.getApplicationContext());
        overlay.setScaleType(ImageView.ScaleType.MATRIX);
        overlay.setImageBitmap(bitmap);
        decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        // Same tap rule as the other overlays: less than 10 px of movement and a down point inside
        // rectF. The listener then receives the i_know string before the overlay is removed.
        overlay.setOnTouchListener(new View.OnTouchListener() {
            float x, y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float eventX = event.getX();
                float eventY = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = eventX;
                    y = eventY;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (Math.abs(eventX - x) < 10 && Math.abs(eventY - y) < 10) {
                        if (rectF.contains(x, y)) {
                            isShowing = false;
                            if (onGuideBtnClickListener != null) {
                                onGuideBtnClickListener.onClick(App.mContext.getString(R.string.i_know));
                            }
                            v.performClick();
                        }
                    }
                }
                return true;
            }
        });
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowing = false;
                decorView.removeView(view);
            }
        });
    }

    /**
     * News guide. It puts the highlight on the anchor and builds the rest downward and to the
     * left: the arrow sits left of the anchor starting at its vertical middle, the text sits below
     * the arrow 120 px from the right screen edge, and the button is centred under the text.
     */
    private static void showMessageNewLocationGuide(FragmentActivity activity, View anchor, OnGuideBtnClickListener onGuideBtnClickListener) {
        int width = ScreenUtil.getScreenWidth(activity);
        int height = ScreenUtil.getScreenHeight(activity);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] ints = new int[2];
        //以屏幕左上角（0，0）为坐标，获取anchor的位置
        anchor.getLocationOnScreen(ints);
        //anchor左上角坐标
        int i = ints[0];
        int i1 = ints[1];
        //anchor宽高
        int anchor_width = anchor.getWidth();
        int anchor_height = anchor.getHeight();
        Bitmap bb_circle_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_news_ic_news);
        BitmapDrawable bb_circle = new BitmapDrawable(activity.getResources(), bb_circle_bitmap);
        //取anchor与高亮图中较大的尺寸，不超过屏幕
        int circle_width = Math.max(anchor_width, bb_circle_bitmap.getWidth());
        int circle_height = Math.max(anchor.getHeight(), bb_circle_bitmap.getHeight());
        if (circle_width > width) {
            circle_width = width;
        }
        if (circle_height > height) {
            circle_height = height;
        }
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ae000000"));
        paint.setDither(true);
        paint.setAntiAlias(true);
        int diameter = Math.max(circle_width, circle_height);
        bb_circle.setBounds(0, 0, bb_circle.getIntrinsicWidth(), bb_circle.getIntrinsicHeight());

        //全屏半透明背景
        canvas.drawRect(0, 0, width, height, paint);
        //画高亮图
        canvas.save();
        canvas.translate(i, i1);
        // Unlike most of the other guides, there is no extra vertical nudge here; the image is
        // only centred within the highlight box.
        canvas.translate((circle_width - bb_circle_bitmap.getWidth()) / 2,
                (circle_height - bb_circle_bitmap.getHeight()) / 2);
        bb_circle.draw(canvas);
        canvas.restore();
        int screenCenterWidth = width / 2;
        int textofcenter = anchor_width / 2 + i;
        paint.setColor(Color.WHITE);

        Bitmap arrow_l = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_news_ic_arrow);
        // The arrow's right edge meets the anchor's left edge.
        int arrow_l_x = i - arrow_l.getWidth();
        // The arrow starts half of diameter below the anchor's top. diameter is the larger
        // highlight side, so for a square highlight this is the highlight's centre line.
        int arrow_l_y = i1 + diameter / 2;
        canvas.drawBitmap(arrow_l, arrow_l_x, arrow_l_y, paint);

        Bitmap words = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_news_ic_words);
        // The text's right edge is 120 px from the screen's right edge.
        int words_x = width - words.getWidth() - 120;
        // The stack grows downward here, the reverse of the cart and classify guides, so the
        // anchor is expected to be near the top of the screen.
        int words_y = arrow_l_y + arrow_l.getHeight() + DensityUtils.dp2px(App.mContext, 20);
        canvas.drawBitmap(words, words_x, words_y, paint);

        Bitmap confirm_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_news_ic_button);
        // Centres the button under the text. Example: width 1080, text 600 px wide and button 300
        // px wide give words_x = 360 with centre 660, and confirm_bitmap_x = 1080 - 300 - 120 -
        // (300 - 150) = 510, whose centre is also 660.
        int confirm_bitmap_x = width - confirm_bitmap.getWidth() - 120 - (words.getWidth() / 2 - confirm_bitmap.getWidth() / 2);
        int confirm_bitmap_y = words_y + words.getHeight() + DensityUtils.dp2px(App.mContext, 40);
        canvas.drawBitmap(confirm_bitmap, confirm_bitmap_x, confirm_bitmap_y, paint);
        // The hit rectangle follows the button wherever the downward stack places it.
        final RectF rectF = new RectF(confirm_bitmap_x, confirm_bitmap_y, confirm_bitmap_x +
                confirm_bitmap.getWidth(), confirm_bitmap_y + confirm_bitmap.getHeight());

        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ImageView overlay = new ImageView(activity.getApplicationContext());
        overlay.setScaleType(ImageView.ScaleType.MATRIX);
        overlay.setImageBitmap(bitmap);
        decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        // The tap check and removal work exactly as in the other guides.
        overlay.setOnTouchListener(new View.OnTouchListener() {
            float x, y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float eventX = event.getX();
                float eventY = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = eventX;
                    y = eventY;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (Math.abs(eventX - x) < 10 && Math.abs(eventY - y) < 10) {
                        if (rectF.contains(x, y)) {
                            isShowing = false;
                            if (onGuideBtnClickListener != null) {
                                onGuideBtnClickListener.onClick(App.mContext.getString(R.string.i_know));
                            }
                            v.performClick();
                        }
                    }
                }
                return true;
            }
        });
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowing = false;
                decorView.removeView(view);
            }
        });
    }

    /**
     * Shop guide. The highlight image is centred on the anchor, and the arrow's x depends on which
     * half of the screen the anchor is in. The text and button are stacked upward above the arrow.
     */
    private static void showShopMgrGuide(FragmentActivity activity, View anchor, OnGuideBtnClickListener onGuideBtnClickListener) {
        int width = ScreenUtil.getScreenWidth(activity);
        int height = ScreenUtil.getScreenHeight(activity);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] ints = new int[2];
        //以屏幕左上角（0，0）为坐标，获取anchor的位置
        anchor.getLocationOnScreen(ints);
        //anchor左上角坐标
        int i = ints[0];
        int i1 = ints[1];
        //anchor宽高
        int anchor_width = anchor.getWidth();
        int anchor_height = anchor.getHeight();
        Bitmap bb_circle_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_shop_ic_shop);
        BitmapDrawable bb_circle = new BitmapDrawable(activity.getResources(), bb_circle_bitmap);
        //取anchor与高亮图中较大的尺寸，不超过屏幕
        int circle_width = Math.max(anchor_width, bb_circle_bitmap.getWidth());
        int circle_height = Math.max(anchor.getHeight(), bb_circle_bitmap.getHeight());
        if (circle_width > width) {
            circle_width = width;
        }
        if (circle_height > height) {
            circle_height = height;
        }
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ae000000"));
        paint.setDither(true);
        paint.setAntiAlias(true);
        int diameter = Math.max(circle_width, circle_height);
        bb_circle.setBounds(0, 0, bb_circle.getIntrinsicWidth(), bb_circle.getIntrinsicHeight());

        //全屏半透明背景
        canvas.drawRect(0, 0, width, height, paint);
        //画高亮图
        canvas.save();
        canvas.translate(i, i1);
        canvas.translate((circle_width - bb_circle_bitmap.getWidth()) / 2,
                (circle_height - bb_circle_bitmap.getHeight()) / 2 + 6);
        bb_circle.draw(canvas);
        canvas.restore();

        int screenCenterWidth = width / 2;
        // isLeft compares the anchor's horizontal centre with the screen's. Example: width 1080, i
        // = 100 and an anchor 200 px wide give 100 + 100 = 200 < 540, so isLeft is true.
        boolean isLeft = i + anchor_width / 2 < screenCenterWidth;
        paint.setColor(Color.WHITE);
        Bitmap arrow_l = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_shop_ic_arrow);
        // For an anchor on the left half, the arrow starts at the anchor's centre; otherwise it
        // starts at the anchor's left edge. Both are shifted left by a 2/16 share of the arrow's
        // width. Example continuing isLeft: an arrow 160 px wide gives 160 * 2 / 16 = 20, so x =
        // 100 + 100 - 20 = 180.
        int arrow_l_x = i + (isLeft ? anchor_width / 2 : 0) - arrow_l.getWidth()*2/16;
        // The arrow's bottom edge ends 18 px above the anchor's top, then moves down by half of
        // how much the highlight box is taller than the image. That extra amount is 0 unless the
        // anchor is the taller one. Example: an anchor 180 px high with an image 140 px high adds
        // (180 - 140) / 2 = 20.
        int arrow_l_y = i1 - arrow_l.getHeight() - 18 + (circle_height - bb_circle_bitmap.getHeight()) / 2;
        canvas.drawBitmap(arrow_l, arrow_l_x, arrow_l_y, paint);

        Bitmap words = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_shop_ic_word);
        int words_x = (width - words.getWidth()) / 2;
        // The text sits above the arrow, separated by the value 20 passed through dp2px.
        int words_y = arrow_l_y - words.getHeight() - DensityUtils.dp2px(App.mContext, 20);
        canvas.drawBitmap(words, words_x, words_y, paint);

        Bitmap confirm_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_shop_ic_button);
        int confirm_bitmap_x = (width - confirm_bitmap.getWidth()) / 2;
        // The button sits above the text, separated by the value 40 passed through dp2px.
        int confirm_bitmap_y = words_y - confirm_bitmap.getHeight() - DensityUtils.dp2px(App.mContext, 40);
        canvas.drawBitmap(confirm_bitmap, confirm_bitmap_x, confirm_bitmap_y, paint);
        final RectF rectF = new RectF(confirm_bitmap_x, confirm_bitmap_y, confirm_bitmap_x +
                confirm_bitmap.getWidth(), confirm_bitmap_y + confirm_bitmap.getHeight());

        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ImageView overlay = new ImageView(activity.getApplicationContext());
        overlay.setScaleType(ImageView.ScaleType.MATRIX);
        overlay.setImageBitmap(bitmap);
        decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        // Only a short tap that starts on the button reports i_know and removes this overlay.
        overlay.setOnTouchListener(new View.OnTouchListener() {
            float x, y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float eventX = event.getX();
                float eventY = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = eventX;
                    y = eventY;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (Math.abs(eventX - x) < 10 && Math.abs(eventY - y) < 10) {
                        if (rectF.contains(x, y)) {
                            isShowing = false;
                            if (onGuideBtnClickListener != null) {
                                onGuideBtnClickListener.onClick(App.mContext.getString(R.string.i_know));
                            }
                            v.performClick();
                        }
                    }
                }
                return true;
            }
        });
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowing = false;
                decorView.removeView(view);
            }
        });
    }

    /**
     * Goods guide. It follows the shop guide's layout with the goods images, a 2/14 arrow share
     * and fixed pixel gaps between the stacked images.
     */
    private static void showGoodsMgrGuide(FragmentActivity activity, View anchor, OnGuideBtnClickListener onGuideBtnClickListener) {
        int width = ScreenUtil.getScreenWidth(activity);
        int height = ScreenUtil.getScreenHeight(activity);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] ints = new int[2];
        //以屏幕左上角（0，0）为坐标，获取anchor的位置
        anchor.getLocationOnScreen(ints);
        //anchor左上角坐标
        int i = ints[0];
        int i1 = ints[1];
        //anchor宽高
        int anchor_width = anchor.getWidth();
        int anchor_height = anchor.getHeight();
        Bitmap bb_circle_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_mc_ic_mc);
        BitmapDrawable bb_circle = new BitmapDrawable(activity.getResources(), bb_circle_bitmap);
        //取anchor与高亮图中较大的尺寸，不超过屏幕
        int circle_width = Math.max(anchor_width, bb_circle_bitmap.getWidth());
        int circle_height = Math.max(anchor.getHeight(), bb_circle_bitmap.getHeight());
        if (circle_width > width) {
            circle_width = width;
        }
        if (circle_height > height) {
            circle_height = height;
        }
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ae000000"));
        paint.setDither(true);
        paint.setAntiAlias(true);
        int diameter = Math.max(circle_width, circle_height);
        bb_circle.setBounds(0, 0, bb_circle.getIntrinsicWidth(), bb_circle.getIntrinsicHeight());

        //全屏半透明背景
        canvas.drawRect(0, 0, width, height, paint);
        //画高亮图
        canvas.save();
        canvas.translate(i, i1);
        canvas.translate((circle_width - bb_circle_bitmap.getWidth()) / 2,
                (circle_height - bb_circle_bitmap.getHeight()) / 2 + 6);
        bb_circle.draw(canvas);
        canvas.restore();

        int screenCenterWidth = width / 2;
        boolean isLeft = i + anchor_width / 2 < screenCenterWidth;
        paint.setColor(Color.WHITE);
        Bitmap arrow_l = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_mc_ic_arrow);
        // Example: with isLeft false, i = 800 and an arrow 140 px wide give 140 * 2 / 14 = 20, so
        // x = 800 + 0 - 20 = 780.
        int arrow_l_x = i + (isLeft ? anchor_width / 2 : 0) - arrow_l.getWidth()*2/14;
        int arrow_l_y = i1 - arrow_l.getHeight() - 18 + (circle_height - bb_circle_bitmap.getHeight()) / 2;
        canvas.drawBitmap(arrow_l, arrow_l_x, arrow_l_y, paint);

        Bitmap words = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_mc_ic_word);
        int words_x = (width - words.getWidth()) / 2;
        // The gaps here are raw pixels (40 here and 80 for the button), not values passed through
        // dp2px. Example: arrow_l_y = 1500 and text 200 px high give words_y = 1260; a button 120
        // px high then gives 1260 - 120 - 80 = 1060.
        int words_y = arrow_l_y - words.getHeight() - 40;
        canvas.drawBitmap(words, words_x, words_y, paint);

        Bitmap confirm_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_mc_ic_button);
        int confirm_bitmap_x = (width - confirm_bitmap.getWidth()) / 2;
        int confirm_bitmap_y = words_y - confirm_bitmap.getHeight() - 80;
        canvas.drawBitmap(confirm_bitmap, confirm_bitmap_x, confirm_bitmap_y, paint);
        final RectF rectF = new RectF(confirm_bitmap_x, confirm_bitmap_y, confirm_bitmap_x +
                confirm_bitmap.getWidth(), confirm_bitmap_y + confirm_bitmap.getHeight());

        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ImageView overlay = new ImageView(activity.getApplicationContext());
        overlay.setScaleType(ImageView.ScaleType.MATRIX);
        overlay.setImageBitmap(bitmap);
        decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        // Same tap handling as the shop guide; a drag of 10 px or more on either axis is not
        // treated as a tap.
        overlay.setOnTouchListener(new View.OnTouchListener() {
            float x, y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float eventX = event.getX();
                float eventY = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = eventX;
                    y = eventY;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (Math.abs(eventX - x) < 10 && Math.abs(eventY - y) < 10) {
                        if (rectF.contains(x, y)) {
                            isShowing = false;
                            if (onGuideBtnClickListener != null) {
                                onGuideBtnClickListener.onClick(App.mContext.getString(R.string.i_know));
                            }
                            v.performClick();
                        }
                    }
                }
                return true;
            }
        });
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowing = false;
                decorView.removeView(view);
            }
        });
    }

    /**
     * Share-goods guide. It highlights the anchor with a background image scaled to the highlight
     * box, and dims the screen around that box with separate rectangles instead of one full-screen
     * fill. Above the anchor it stacks a direction-dependent arrow, the ic_pc_word4 text and a
     * button.
     */
    private static void showShareGoodsMgrGuide(FragmentActivity activity, View anchor, OnGuideBtnClickListener onGuideBtnClickListener) {
        int width = ScreenUtil.getScreenWidth(activity);
        int height = ScreenUtil.getScreenHeight(activity);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] ints = new int[2];
        //以屏幕左上角（0，0）为坐标，获取anchor的位置
        anchor.getLocationOnScreen(ints);
        //anchor左上角坐标
        int i = ints[0];
        int i1 = ints[1];
        //anchor宽高
        int anchor_width = anchor.getWidth();
        int anchor_height = anchor.getHeight();
        Bitmap bb_circle_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_bg5);
        BitmapDrawable bb_circle = new BitmapDrawable(activity.getResources(), bb_circle_bitmap);
        //取anchor与高亮图中较大的尺寸，不超过屏幕
        int circle_width = Math.max(anchor_width, bb_circle_bitmap.getWidth());
        int circle_height = Math.max(anchor.getHeight(), bb_circle_bitmap.getHeight());
        if (circle_width > width) {
            circle_width = width;
        }
        if (circle_height > height) {
            circle_height = height;
        }
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ae000000"));
        paint.setDither(true);
        paint.setAntiAlias(true);
        //背景图画布最大边尺寸
        int diameter = Math.max(circle_width, circle_height);
        // The bounds are a square with sides of length diameter; the matrix below squashes it to
        // circle_width by circle_height.
        bb_circle.setBounds(0, 0, diameter, diameter);

        //画高亮图，按宽高缩放
        canvas.save();
        canvas.translate(i, i1);
        Matrix matrix = new Matrix();
        // Example: a highlight box 300 by 150 gives diameter = 300 and scales of 1.0 and 0.5, so
        // the square is drawn as 300 by 150 with its top-left at the anchor.
        matrix.setScale((float) circle_width / (float) diameter, (float) circle_height / (float) diameter);
        // concat applies the scale after the translation, so the anchor offset stays in unscaled
        // screen pixels while only the drawable's bounds are scaled.
        canvas.concat(matrix);
        bb_circle.draw(canvas);
        canvas.restore();

        int screenCenterWidth = width / 2;
        boolean isLeft = i + anchor_width / 2 < screenCenterWidth;
        // The dimming rectangles cover the whole screen except the box from (i, i1) to (i +
        // circle_width, i1 + circle_height). The top band is split at screenCenterWidth - 200, the
        // middle band has pieces left and right of the box, and the bottom band has three pieces.
        // Because the box is never painted over, the highlight drawn earlier stays undimmed.
        canvas.drawRect(0, 0, screenCenterWidth - 200, i1, paint);
        canvas.drawRect(screenCenterWidth - 200, 0, screenCenterWidth - 200, i1, paint);
        canvas.drawRect(screenCenterWidth - 200, 0, width, i1, paint);
        canvas.drawRect(0, i1, i, i1 + circle_height, paint);
        canvas.drawRect(i + circle_width, i1, width, i1 + circle_height, paint);
        canvas.drawRect(0, i1 + circle_height, i, height, paint);
        canvas.drawRect(i, i1 + circle_height, i + circle_width, height, paint);
        canvas.drawRect(i + circle_width, i1 + circle_height, width, height, paint);

        paint.setColor(Color.WHITE);
        // isLeft picks a left- or right-pointing arrow drawable. The x value below starts at the
        // anchor's centre for an anchor on the left half and at its left edge otherwise.
        Bitmap arrow_l = BitmapFactory.decodeResource(activity.getResources(), isLeft ? R.drawable.ic_guide_arrow_lb : R.drawable.ic_guide_arrow_rb);
        int arrow_l_x = i + (isLeft ? anchor_width / 2 : 0);
        // The arrow's bottom edge ends 50 px above the anchor's top.
        int arrow_l_y = i1 - arrow_l.getHeight() - 50;
        canvas.drawBitmap(arrow_l, arrow_l_x, arrow_l_y, paint);

        Bitmap words = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_pc_word4);
        int words_x = (width - words.getWidth()) / 2;
        // 100 px gap between the text and the arrow. The button above uses another 100 px.
        int words_y = arrow_l_y - words.getHeight() - 100;
        canvas.drawBitmap(words, words_x, words_y, paint);

        Bitmap confirm_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_pc_know);
        int confirm_bitmap_x = (width - confirm_bitmap.getWidth()) / 2;
        int confirm_bitmap_y = words_y - confirm_bitmap.getHeight() - 100;
        canvas.drawBitmap(confirm_bitmap, confirm_bitmap_x, confirm_bitmap_y, paint);
        final RectF rectF = new RectF(confirm_bitmap_x, confirm_bitmap_y, confirm_bitmap_x +
                confirm_bitmap.getWidth(), confirm_bitmap_y + confirm_bitmap.getHeight());

        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ImageView overlay = new ImageView(activity.getApplicationContext());
        overlay.setScaleType(ImageView.ScaleType.MATRIX);
        overlay.setImageBitmap(bitmap);
        decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        // A short tap on the button reports i_know; the dimming stays up until that happens.
        overlay.setOnTouchListener(new View.OnTouchListener() {
            float x, y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float eventX = event.getX();
                float eventY = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = eventX;
                    y = eventY;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (Math.abs(eventX - x) < 10 && Math.abs(eventY - y) < 10) {
                        if (rectF.contains(x, y)) {
                            isShowing = false;
                            if (onGuideBtnClickListener != null) {
                                onGuideBtnClickListener.onClick(App.mContext.getString(R.string.i_know));
                            }
                            v.performClick();
                        }
                    }
                }
                return true;
            }
        });
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowing = false;
                decorView.removeView(view);
            }
        });
    }

    /**
     * Contact-server guide. It uses the share-goods construction with the ic_pc_word5 text and an
     * 80 px gap between the text and the arrow.
     */
    private static void showContactServerGuide(FragmentActivity activity, View anchor, OnGuideBtnClickListener onGuideBtnClickListener) {
        int width = ScreenUtil.getScreenWidth(activity);
        int height = ScreenUtil.getScreenHeight(activity);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] ints = new int[2];
        //以屏幕左上角（0，0）为坐标，获取anchor的位置
        anchor.getLocationOnScreen(ints);
        //anchor左上角坐标
        int i = ints[0];
        int i1 = ints[1];
        //anchor宽高
        int anchor_width = anchor.getWidth();
        int anchor_height = anchor.getHeight();
        Bitmap bb_circle_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_bg5);
        BitmapDrawable bb_circle = new BitmapDrawable(activity.getResources(), bb_circle_bitmap);
        //取anchor与高亮图中较大的尺寸，不超过屏幕
        int circle_width = Math.max(anchor_width, bb_circle_bitmap.getWidth());
        int circle_height = Math.max(anchor.getHeight(), bb_circle_bitmap.getHeight());
        if (circle_width > width) {
            circle_width = width;
        }
        if (circle_height > height) {
            circle_height = height;
        }
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ae000000"));
        paint.setDither(true);
        paint.setAntiAlias(true);
        //背景图画布最大边尺寸
        int diameter = Math.max(circle_width, circle_height);
        bb_circle.setBounds(0, 0, diameter, diameter);

        //画高亮图，按宽高缩放
        canvas.save();
        canvas.translate(i, i1);
        Matrix matrix = new Matrix();
        // Scales the square highlight drawable to the highlight box, as in the share-goods guide.
        matrix.setScale((float) circle_width / (float) diameter, (float) circle_height / (float) diameter);
        canvas.concat(matrix);
        bb_circle.draw(canvas);
        canvas.restore();

        int screenCenterWidth = width / 2;
        boolean isLeft = i + anchor_width / 2 < screenCenterWidth;
        // The surrounding rectangles leave only the highlight box undimmed.
        canvas.drawRect(0, 0, screenCenterWidth - 200, i1, paint);
        canvas.drawRect(screenCenterWidth - 200, 0, screenCenterWidth - 200, i1, paint);
        canvas.drawRect(screenCenterWidth - 200, 0, width, i1, paint);
        canvas.drawRect(0, i1, i, i1 + circle_height, paint);
        canvas.drawRect(i + circle_width, i1, width, i1 + circle_height, paint);
        canvas.drawRect(0, i1 + circle_height, i, height, paint);
        canvas.drawRect(i, i1 + circle_height, i + circle_width, height, paint);
        canvas.drawRect(i + circle_width, i1 + circle_height, width, height, paint);

        paint.setColor(Color.WHITE);
        Bitmap arrow_l = BitmapFactory.decodeResource(activity.getResources(), isLeft ? R.drawable.ic_guide_arrow_lb : R.drawable.ic_guide_arrow_rb);
        // Uses the same left or right choice as the arrow drawable above.
        int arrow_l_x = i + (isLeft ? anchor_width / 2 : 0);
        int arrow_l_y = i1 - arrow_l.getHeight() - 50;
        canvas.drawBitmap(arrow_l, arrow_l_x, arrow_l_y, paint);

        Bitmap words = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_pc_word5);
        int words_x = (width - words.getWidth()) / 2;
        // 80 px here, against 100 px in the share-goods guide; the button is still placed 100 px
        // above the text.
        int words_y = arrow_l_y - words.getHeight() - 80;
        canvas.drawBitmap(words, words_x, words_y, paint);

        Bitmap confirm_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_pc_know);
        int confirm_bitmap_x = (width - confirm_bitmap.getWidth()) / 2;
        int confirm_bitmap_y = words_y - confirm_bitmap.getHeight() - 100;
        canvas.drawBitmap(confirm_bitmap, confirm_bitmap_x, confirm_bitmap_y, paint);
        final RectF rectF = new RectF(confirm_bitmap_x, confirm_bitmap_y, confirm_bitmap_x +
                confirm_bitmap.getWidth(), confirm_bitmap_y + confirm_bitmap.getHeight());

        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ImageView overlay = new ImageView(activity.getApplicationContext());
        overlay.setScaleType(ImageView.ScaleType.MATRIX);
        overlay.setImageBitmap(bitmap);
        decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        // Same tap rule as the other guides; the listener receives i_know.
        overlay.setOnTouchListener(new View.OnTouchListener() {
            float x, y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float eventX = event.getX();
                float eventY = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = eventX;
                    y = eventY;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (Math.abs(eventX - x) < 10 && Math.abs(eventY - y) < 10) {
                        if (rectF.contains(x, y)) {
                            isShowing = false;
                            if (onGuideBtnClickListener != null) {
                                onGuideBtnClickListener.onClick(App.mContext.getString(R.string.i_know));
                            }
                            v.performClick();
                        }
                    }
                }
                return true;
            }
        });
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowing = false;
                decorView.removeView(view);
            }
        });
    }

    /**
     * Evaluation guide. It uses the contact-server construction with the ic_pc_word7 text and the
     * same 50, 80 and 100 px gaps.
     */
    private static void showMyEvalGuide(FragmentActivity activity, View anchor, OnGuideBtnClickListener onGuideBtnClickListener) {
        int width = ScreenUtil.getScreenWidth(activity);
        int height = ScreenUtil.getScreenHeight(activity);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] ints = new int[2];
        //以屏幕左上角（0，0）为坐标，获取anchor的位置
        anchor.getLocationOnScreen(ints);
        //anchor左上角坐标
        int i = ints[0];
        int i1 = ints[1];
        //anchor宽高
        int anchor_width = anchor.getWidth();
        int anchor_height = anchor.getHeight();
        Bitmap bb_circle_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_bg5);
        BitmapDrawable bb_circle = new BitmapDrawable(activity.getResources(), bb_circle_bitmap);
        //取anchor与高亮图中较大的尺寸，不超过屏幕
        int circle_width = Math.max(anchor_width, bb_circle_bitmap.getWidth());
        int circle_height = Math.max(anchor.getHeight(), bb_circle_bitmap.getHeight());
        if (circle_width > width) {
            circle_width = width;
        }
        if (circle_height > height) {
            circle_height = height;
        }
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ae000000"));
        paint.setDither(true);
        paint.setAntiAlias(true);
        //背景图画布最大边尺寸
        int diameter = Math.max(circle_width, circle_height);
        // Square bounds that the matrix scale below turns into the highlight box.
        bb_circle.setBounds(0, 0, diameter, diameter);

        //画高亮图，按宽高缩放
        canvas.save();
        canvas.translate(i, i1);
        Matrix matrix = new Matrix();
        matrix.setScale((float) circle_width / (float) diameter, (float) circle_height / (float) diameter);
        canvas.concat(matrix);
        bb_circle.draw(canvas);
        canvas.restore();

        int screenCenterWidth = width / 2;
        boolean isLeft = i + anchor_width / 2 < screenCenterWidth;
        // Dimming is limited to the area outside the highlight box, so the ic_bg5 image keeps its
        // own colours.
        canvas.drawRect(0, 0, screenCenterWidth - 200, i1, paint);
        canvas.drawRect(screenCenterWidth - 200, 0, screenCenterWidth - 200, i1, paint);
        canvas.drawRect(screenCenterWidth - 200, 0, width, i1, paint);
        canvas.drawRect(0, i1, i, i1 + circle_height, paint);
        canvas.drawRect(i + circle_width, i1, width, i1 + circle_height, paint);
        canvas.drawRect(0, i1 + circle_height, i, height, paint);
        canvas.drawRect(i, i1 + circle_height, i + circle_width, height, paint);
        canvas.drawRect(i + circle_width, i1 + circle_height, width, height, paint);

        paint.setColor(Color.WHITE);
        Bitmap arrow_l = BitmapFactory.decodeResource(activity.getResources(), isLeft ? R.drawable.ic_guide_arrow_lb : R.drawable.ic_guide_arrow_rb);
        int arrow_l_x = i + (isLeft ? anchor_width / 2 : 0);
        int arrow_l_y = i1 - arrow_l.getHeight() - 50;
        canvas.drawBitmap(arrow_l, arrow_l_x, arrow_l_y, paint);

        Bitmap words = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_pc_word7);
        int words_x = (width - words.getWidth()) / 2;
        // The text's bottom edge sits 80 px above the arrow's top.
        int words_y = arrow_l_y - words.getHeight() - 80;
        canvas.drawBitmap(words, words_x, words_y, paint);

        Bitmap confirm_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_pc_know);
        int confirm_bitmap_x = (width - confirm_bitmap.getWidth()) / 2;
        int confirm_bitmap_y = words_y - confirm_bitmap.getHeight() - 100;
        canvas.drawBitmap(confirm_bitmap, confirm_bitmap_x, confirm_bitmap_y, paint);
        final RectF rectF = new RectF(confirm_bitmap_x, confirm_bitmap_y, confirm_bitmap_x +
                confirm_bitmap.getWidth(), confirm_bitmap_y + confirm_bitmap.getHeight());

        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ImageView overlay = new ImageView(activity.getApplicationContext());
        overlay.setScaleType(ImageView.ScaleType.MATRIX);
        overlay.setImageBitmap(bitmap);
        decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        // A short tap inside the ic_pc_know button's rectangle reports i_know and removes the
        // overlay.
        overlay.setOnTouchListener(new View.OnTouchListener() {
            float x, y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float eventX = event.getX();
                float eventY = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = eventX;
                    y = eventY;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (Math.abs(eventX - x) < 10 && Math.abs(eventY - y) < 10) {
                        if (rectF.contains(x, y)) {
                            isShowing = false;
                            if (onGuideBtnClickListener != null) {
                                onGuideBtnClickListener.onClick(App.mContext.getString(R.string.i_know));
                            }
                            v.performClick();
                        }
                    }
                }
                return true;
            }
        });
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowing = false;
                decorView.removeView(view);
            }
        });
    }

    /**
     * Role-introduction guide. It dims the whole screen, redraws two images at the positions of
     * the anchor's first two children plus an arrow icon after the second, then stacks a pointer
     * arrow, a text image and a button downward below the anchor. Its button reports the go_ahead
     * string.
     */
    private static void showRoleIntroduceGuide(FragmentActivity activity, View anchor, OnGuideBtnClickListener onGuideBtnClickListener) {
        int width = ScreenUtil.getScreenWidth(activity);
        int height = ScreenUtil.getScreenHeight(activity);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] ints = new int[2];
        //以屏幕左上角（0，0）为坐标，获取anchor的位置
        anchor.getLocationOnScreen(ints);
        //anchor左上角坐标
        int i = ints[0];
        int i1 = ints[1];
        //anchor宽高
        int anchor_width = anchor.getWidth();
        int anchor_height = anchor.getHeight();
        Bitmap bb_circle_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_authentication_ic_word1);
        BitmapDrawable bb_circle = new BitmapDrawable(activity.getResources(), bb_circle_bitmap);
        Bitmap bb_block = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_authentication_ic_word);
        BitmapDrawable bb_block_drawable = new BitmapDrawable(activity.getResources(), bb_block);
        Bitmap bb_arrow = BitmapFactory.decodeResource(activity.getResources(), R.drawable.personal_ic_arrowopen_w);
        BitmapDrawable bb_arrow_drawable = new BitmapDrawable(activity.getResources(), bb_arrow);
        // If the larger of the anchor and image widths fits within the screen, that value is used;
        // otherwise the anchor's width is used when it fits, and the screen width when it does
        // not. Example: width 1080, anchor 1080 and image 500 give a larger value of 1080, which
        // is not below 1080, and 1080 >= 1080, so circle_width is 1080.
        int circle_width = Math.max(anchor_width, bb_circle_bitmap.getWidth()) < width ?
                Math.max(anchor_width, bb_circle_bitmap.getWidth()) : width >=
                anchor_width ? anchor_width : width;
        int circle_height = Math.max(anchor.getHeight(), bb_circle_bitmap.getHeight()) > height ?
                height : Math.max(anchor.getHeight(), bb_circle_bitmap.getHeight());
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ae000000"));
        paint.setDither(true);
        paint.setAntiAlias(true);
        int diameter = Math.max(circle_width, circle_height);
        // Each drawable is drawn at its intrinsic size; its placement comes from the canvas
        // translations.
        bb_circle.setBounds(0, 0, bb_circle.getIntrinsicWidth(), bb_circle.getIntrinsicHeight());
        bb_block_drawable.setBounds(0, 0, bb_block_drawable.getIntrinsicWidth(), bb_block_drawable
                .getIntrinsicHeight());
        bb_arrow_drawable.setBounds(0, 0, bb_arrow_drawable.getIntrinsicWidth(), bb_arrow_drawable
                .getIntrinsicHeight());
        // The cast throws ClassCastException for any view that is not a ViewGroup. getChildAt
        // returns null when there are fewer children than the index, so the getLeft calls would
        // then throw as well.
        ViewGroup viewGroup = (ViewGroup) anchor;
        View childAt = viewGroup.getChildAt(0);
        // getLeft and getTop are relative to the anchor, so they are added on top of the anchor's
        // screen position below.
        int left = childAt.getLeft();
        int top = childAt.getTop();
        //全屏半透明背景
        canvas.drawRect(0, 0, width, height, paint);
        //画字1
        canvas.save();
        // The extra 2 px shifts the image right and down from the child's own position.
        canvas.translate(i + 2, i1 + 2);
        canvas.translate(left, top);
        bb_circle.draw(canvas);
        canvas.restore();
        //画字2
        View childAt1 = viewGroup.getChildAt(1);
        int left1 = childAt1.getLeft();
        int top1 = childAt1.getTop();
        canvas.save();
        // Translations accumulate until the restore, so the block image and the arrow icon share
        // this child-relative origin.
        canvas.translate(i + 2, i1 + 2);
        canvas.translate(left1, top1);
        //画图1
        bb_block_drawable.draw(canvas);
        // Moves right by the block image's width plus the value 6 passed through dp2px, so the
        // arrow icon follows the block on the same row.
        canvas.translate(bb_block_drawable.getIntrinsicWidth() + DensityUtils.dp2px(App.mContext, 6f), 0);
        //画箭头
        bb_arrow_drawable.draw(canvas);
        canvas.restore();

        // Back to opaque white, so the images drawn after this are not faded by the dimming
        // paint's alpha.
        paint.setColor(Color.WHITE);
        Bitmap arrow_l = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_authentication_ic_arrow);
        // Aligns the point 62/104 across the arrow with the point 108/130 across the first child's
        // image. Example: i = 40, child left 30, image 260 px wide and arrow 208 px wide give 260
        // * 108 / 130 = 216 and 208 * 62 / 104 = 124, so x = 40 + 30 + 216 - 124 = 162.
        int arrow_l_x = i + childAt.getLeft() + bb_circle_bitmap.getWidth() * 108 / 130 - arrow_l.getWidth()*62/104;
        // The arrow starts 10 px above the anchor's bottom edge, so it overlaps the anchor
        // slightly.
        int arrow_l_y = i1 + anchor_height - 10;
        canvas.drawBitmap(arrow_l, arrow_l_x, arrow_l_y, paint);
        //画文字
        Bitmap words = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_authentication_ic_words);
        // The text starts one sixth of the screen width from the left rather than being centred.
        int words_x = width / 6;
        int words_y = arrow_l_y + arrow_l.getHeight() + DensityUtils.dp2px(App.mContext, 20);
        canvas.drawBitmap(words, words_x, words_y, paint);

        Bitmap confirm_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_authentication_ic_button);
        int confirm_bitmap_x = (width - confirm_bitmap.getWidth()) / 2;
        // Downward stack: arrow, then text, then the centred button 40 (passed through dp2px)
        // below the text.
        int confirm_bitmap_y = words_y + words.getHeight() + DensityUtils.dp2px(App.mContext, 40);
        canvas.drawBitmap(confirm_bitmap, confirm_bitmap_x, confirm_bitmap_y, paint);
        final RectF rectF = new RectF(confirm_bitmap_x, confirm_bitmap_y, confirm_bitmap_x +
                confirm_bitmap.getWidth(), confirm_bitmap_y + confirm_bitmap.getHeight());
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ImageView overlay = new ImageView(activity.getApplicationContext());
        overlay.setScaleType(ImageView.ScaleType.MATRIX);
        overlay.setImageBitmap(bitmap);
        decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        overlay.setOnTouchListener(new View.OnTouchListener() {
            float x, y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float eventX = event.getX();
                float eventY = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = eventX;
                    y = eventY;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (Math.abs(eventX - x) < 10 && Math.abs(eventY - y) < 10) {
                        if (rectF.contains(x, y)) {
                            isShowing = false;
                            if (onGuideBtnClickListener != null) {
                                // Reports the go_ahead string rather than i_know.
                                onGuideBtnClickListener.onClick(App.mContext.getString(R.string.go_ahead));
                            }
                            v.performClick();
                        }
                    }
                }
                return true;
            }
        });
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowing = false;
                decorView.removeView(view);
            }
        });
    }

    /**
     * Open-shop guide. It highlights a full-width horizontal band centred vertically on the
     * anchor, dims above and below the band, and stacks an arrow, a text image and a button
     * downward from it. Only the anchor's vertical position and size are used.
     */
    private static void showOpenShopGuide(FragmentActivity activity, View anchor, OnGuideBtnClickListener onGuideBtnClickListener) {
        int width = ScreenUtil.getScreenWidth(activity);
        int height = ScreenUtil.getScreenHeight(activity);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] ints = new int[2];
        //以屏幕左上角（0，0）为坐标，获取anchor的位置
        anchor.getLocationOnScreen(ints);
        //anchor左上角纵坐标
        int i1 = ints[1];
        //anchor宽高
        int anchor_width = anchor.getWidth();
        int anchor_height = anchor.getHeight();
        Bitmap bb_circle_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_pc_rectandle);
        BitmapDrawable bb_circle = new BitmapDrawable(activity.getResources(), bb_circle_bitmap);
        //高亮区域横向铺满屏幕，高度取anchor与高亮图中较大者
        int circle_width = width;
        int circle_height = Math.max(anchor.getHeight(), bb_circle_bitmap.getHeight());
        // When the image is taller than the anchor, the band is moved up by half the difference so
        // that it centres on the anchor. Example: i1 = 500, anchor 100 px high and image 160 px
        // high give circle_top = 500 - 30 = 470.
        int circle_top = circle_height > anchor_height ? i1 - (circle_height - anchor_height) / 2 : i1;

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ae000000"));
        paint.setDither(true);
        paint.setAntiAlias(true);
        //背景图画布最大边尺寸
        int diameter = Math.max(circle_width, circle_height);
        bb_circle.setBounds(0, 0, diameter, diameter);

        //画高亮图，按宽高缩放
        canvas.save();
        canvas.translate(0, circle_top);
        Matrix matrix = new Matrix();
        // Example: width 1080 and circle_height 160 give diameter = 1080, so the scales are 1.0
        // and 160 / 1080, turning the square into a 1080 by 160 band.
        matrix.setScale((float) circle_width / (float) diameter, (float) circle_height / (float) diameter);
        canvas.concat(matrix);
        bb_circle.draw(canvas);
        canvas.restore();

        int screenCenterWidth = width / 2;
        canvas.drawRect(0, 0, 0, circle_top, paint);
        // This top rectangle and the two rectangles below the band at 1114 and 1116 together dim
        // everything outside the band.
        canvas.drawRect(0, 0, 0 + width, circle_top, paint);
        canvas.drawRect(0 + width, 0, width, circle_top, paint);
        canvas.drawRect(0, circle_top, 0, circle_top + circle_height, paint);
        canvas.drawRect(0 + width, circle_top, width, circle_top + circle_height, paint);
        canvas.drawRect(0, circle_top + circle_height, screenCenterWidth - 200, height, paint);
        canvas.drawRect(screenCenterWidth - 200, circle_top + circle_height, screenCenterWidth - 200, height, paint);
        canvas.drawRect(screenCenterWidth - 200, circle_top + circle_height, width, height, paint);

        paint.setColor(Color.WHITE);
        Bitmap arrow_l = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_guide_arrow_lt);
        int arrow_l_x = width / 6;
        // Measured from circle_top plus the anchor's height, not from the band's bottom edge. When
        // the band is more than 50 px taller than the anchor, the arrow therefore starts inside
        // it.
        int arrow_l_y = circle_top + anchor_height + 50;
        canvas.drawBitmap(arrow_l, arrow_l_x, arrow_l_y, paint);

        Bitmap words = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_pc_word8);
        // The text shares the arrow's left edge, one sixth of the screen width from the left.
        int words_x = arrow_l_x;
        int words_y = arrow_l_y + arrow_l.getHeight() + 80;
        canvas.drawBitmap(words, words_x, words_y, paint);

        Bitmap confirm_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_pc_know);
        int confirm_bitmap_x = (width - confirm_bitmap.getWidth()) / 2;
        // The button is centred 100 px below the text.
        int confirm_bitmap_y = words_y + words.getHeight() + 100;
        canvas.drawBitmap(confirm_bitmap, confirm_bitmap_x, confirm_bitmap_y, paint);
        final RectF rectF = new RectF(confirm_bitmap_x, confirm_bitmap_y, confirm_bitmap_x +
                confirm_bitmap.getWidth(), confirm_bitmap_y + confirm_bitmap.getHeight());
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ImageView overlay = new ImageView(activity.getApplicationContext());
        overlay.setScaleType(ImageView.ScaleType.MATRIX);
        overlay.setImageBitmap(bitmap);
        decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        overlay.setOnTouchListener(new View.OnTouchListener() {
            float x, y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float eventX = event.getX();
                float eventY = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = eventX;
                    y = eventY;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (Math.abs(eventX - x) < 10 && Math.abs(eventY - y) < 10) {
                        if (rectF.contains(x, y)) {
                            isShowing = false;
                            if (onGuideBtnClickListener != null) {
                                // This guide's button also reports go_ahead.
                                onGuideBtnClickListener.onClick(App.mContext.getString(R.string.go_ahead));
                            }
                            v.performClick();
                        }
                    }
                }
                return true;
            }
        });
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowing = false;
                decorView.removeView(view);
            }
        });
    }

    /**
     * Main personal-page guide. It draws a scaled circle image over the anchor and dims the rest
     * with eight rectangles. The arrow, text and button are laid out upward from the screen's
     * bottom-right corner rather than from the anchor's position.
     */
    private static void showMainPersonalGuide(FragmentActivity activity, View anchor, OnGuideBtnClickListener onGuideBtnClickListener) {
        int width = ScreenUtil.getScreenWidth(activity);
        int height = ScreenUtil.getScreenHeight(activity);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] ints = new int[2];
        //以屏幕左上角（0，0）为坐标，获取anchor的位置
        anchor.getLocationOnScreen(ints);
        //anchor左上角坐标
        int i = ints[0];
        int i1 = ints[1];
        //anchor宽高
        int anchor_width = anchor.getWidth();
        int anchor_height = anchor.getHeight();
        Bitmap bb_circle_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_bb_circle);
        BitmapDrawable bb_circle = new BitmapDrawable(activity.getResources(), bb_circle_bitmap);
        //取anchor与高亮图中较大的尺寸，超出屏幕右边时左移
        int circle_width = Math.max(anchor_width, bb_circle_bitmap.getWidth());
        int circle_height = Math.max(anchor.getHeight(), bb_circle_bitmap.getHeight());
        // Keeps the highlight on screen by shifting it left. Example: width 1080, i = 950 and
        // circle_width 200 give 1150 > 1080, so i becomes 880. The later dimming rectangles use
        // the shifted i.
        if (i + circle_width > width) {
            i = width - circle_width;
        }
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ae000000"));
        paint.setDither(true);
        paint.setAntiAlias(true);
        //背景圆画布最大边尺寸
        int diameter = Math.max(circle_width, circle_height);
        // Square bounds that the matrix scales down to the highlight box.
        bb_circle.setBounds(0, 0, diameter, diameter);

        //画白色半透明圆
        canvas.save();
        canvas.translate(i, i1);
        Matrix matrix = new Matrix();
        matrix.setScale((float) circle_width / (float) diameter, (float) circle_height / (float) diameter);
        canvas.concat(matrix);
        bb_circle.draw(canvas);
        canvas.restore();

        // These eight rectangles cover the screen around the highlight box and leave the box
        // unpainted, so the circle drawn there stays bright.
        canvas.drawRect(0, 0, i, i1, paint);
        canvas.drawRect(i, 0, i + circle_width, i1, paint);
        canvas.drawRect(i + circle_width, 0, width, i1, paint);
        canvas.drawRect(0, i1, i, i1 + circle_height, paint);
        canvas.drawRect(i + circle_width, i1, width, i1 + circle_height, paint);
        canvas.drawRect(0, i1 + circle_height, i, height, paint);
        canvas.drawRect(i, i1 + circle_height, i + circle_width, height, paint);
        canvas.drawRect(i + circle_width, i1 + circle_height, width, height, paint);

        paint.setColor(Color.WHITE);
        Bitmap arrow_l = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_hp_guide_arrow);
        // The position is computed from the screen's bottom-right corner. x leaves four fifths of
        // the anchor's width, plus the arrow's width, before the right edge. y leaves the anchor's
        // height plus 30 px below the arrow. The arrow therefore lines up with the anchor only
        // when the anchor sits at the bottom-right.
        int arrow_l_x = width - arrow_l.getWidth() - anchor_width * 4 / 5;
        int arrow_l_y = height - arrow_l.getHeight() - anchor_height - 30;
        canvas.drawBitmap(arrow_l, arrow_l_x, arrow_l_y, paint);

        Bitmap words = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_hp_words);
        int words_x = (width - words.getWidth()) / 2;
        // The text sits 60 px above the arrow; the button sits another 100 px above the text.
        int words_y = arrow_l_y - words.getHeight() - 60;
        canvas.drawBitmap(words, words_x, words_y, paint);

        Bitmap confirm_bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_hp_konw);
        int confirm_bitmap_x = (width - confirm_bitmap.getWidth()) / 2;
        int confirm_bitmap_y = words_y - confirm_bitmap.getHeight() - 100;
        canvas.drawBitmap(confirm_bitmap, confirm_bitmap_x, confirm_bitmap_y, paint);
        final RectF rectF = new RectF(confirm_bitmap_x, confirm_bitmap_y, confirm_bitmap_x +
                confirm_bitmap.getWidth(), confirm_bitmap_y + confirm_bitmap.getHeight());

        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ImageView overlay = new ImageView(activity.getApplicationContext());
        overlay.setScaleType(ImageView.ScaleType.MATRIX);
        overlay.setImageBitmap(bitmap);
        decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        // The tap on the ic_hp_konw button reports i_know; taps anywhere else are swallowed.
        overlay.setOnTouchListener(new View.OnTouchListener() {
            float x, y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float eventX = event.getX();
                float eventY = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = eventX;
                    y = eventY;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (Math.abs(eventX - x) < 10 && Math.abs(eventY - y) < 10) {
                        if (rectF.contains(x, y)) {
                            isShowing = false;
                            if (onGuideBtnClickListener != null) {
                                onGuideBtnClickListener.onClick(App.mContext.getString(R.string.i_know));
                            }
                            v.performClick();
                        }
                    }
                }
                return true;
            }
        });
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowing = false;
                decorView.removeView(view);
            }
        });
    }

    /*由矩形四角向中心点生成四条曲线路径*/
    public static Path[] createPath(Rect rect, Point point) {
        // Returns four paths in the order top-left, top-right, bottom-right, bottom-left. Each
        // path starts on a side of the rectangle at the point's height, runs to the corner, then
        // along the top or bottom edge to the point's x. From there quadPath curves it back along
        // a quarter of the ellipse centred on the point, so each path outlines the region between
        // one corner and that ellipse.
        Path[] paths = new Path[4];
        int top = rect.top;
        int left = rect.left;
        int right = rect.right;
        int bottom = rect.bottom;
        int centerX = point.x;
        int centerY = point.y;
        Path path_l = new Path();
        path_l.moveTo(left, centerY);
        path_l.lineTo(left, top);
        path_l.lineTo(centerX, top);
        // symbol -1 takes the curve from the top edge down toward centerY above the centre line;
        // the two bottom paths pass 1 to mirror it below.
        path_l = quadPath(path_l, centerX, top, left, centerY, 2, -1);
        Path path_r = new Path();
        path_r.moveTo(right, centerY);
        path_r.lineTo(right, top);
        path_r.lineTo(centerX, top);
        path_r = quadPath(path_r, centerX, top, right, centerY, 2, -1);
        Path path_r1 = new Path();
        path_r1.moveTo(right, centerY);
        path_r1.lineTo(right, bottom);
        path_r1.lineTo(centerX, bottom);
        path_r1 = quadPath(path_r1, centerX, bottom, right, centerY, 2, 1);
        Path path_l1 = new Path();
        path_l1.moveTo(left, centerY);
        path_l1.lineTo(left, bottom);
        path_l1.lineTo(centerX, bottom);
        path_l1 = quadPath(path_l1, centerX, bottom, left, centerY, 2, 1);
        paths[0] = path_l;
        paths[1] = path_r;
        paths[2] = path_r1;
        paths[3] = path_l1;
        return paths;
    }

    /**
     * Appends num quadratic segments from (xR, yR) to (xM, yM), sampling the ellipse centred at
     * (xR, yM) with semi-axes |xR - xM| and |yR - yM| at num evenly spaced x steps. Each segment's
     * control point uses the new x with the previous y, so every segment bends toward the corner.
     */
    private static Path quadPath(Path path, float xR, float yR, float xM, float yM, int num, int symbol) {
        float lastY = yR;
        for (int i = num; i > 0; i--) {
            // x moves from the midpoint toward xM. Example: rect (0, 0, 200, 100) with point (100,
            // 50), so xR = 100, yR = 0, xM = 0, yM = 50, num = 2. At i = 2, length = 0 - (0 - 100)
            // / 2 = 50 and getY(-50, 100, 50) = 50 * sqrt(0.75) ≈ 43.3, so v1 ≈ 6.7. At i = 1,
            // length = 0 and getY gives 0, so v1 = 50.
            float length = xM - (xM - xR) / num * (i - 1);
            float v1;//M对应坐标
            // symbol chooses whether the ellipse offset lies above (-1) or below (+1) the centre
            // line yM.
            v1 = yM + symbol * getY(length - xR, Math.abs(xR - xM), Math.abs(yR - yM));
            // Uses the control point (length, lastY) and the end point (length, v1). In the
            // example above this gives quadTo(50, 0, 50, 6.7) and then quadTo(0, 6.7, 0, 50).
            path.quadTo(length, lastY, length, v1);
            lastY = v1;
        }
        return path;
    }

    /**
     * Returns b * sqrt(1 - x² / a²), the ellipse's vertical half-extent at horizontal offset
     * x_centre; it is b at the centre and 0 at |x_centre| = a. quadPath keeps |x_centre| within a.
     * If a is 0, as when the point lies on the rectangle's side, 0 / 0 produces NaN.
     */
    private static float getY(float x_centre, float a, float b) {
        double sqrtca = Math.sqrt(1 - (x_centre * x_centre / (a * a)));
        return (float) (sqrtca * b);
    }

    /**
     * Receives the label of the tapped button, read from the i_know or go_ahead string resource,
     * or an empty string when showGuild returns without drawing an overlay.
     */
    public interface OnGuideBtnClickListener {
        void onClick(String text);
    }
}
