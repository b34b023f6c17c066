/*
 * Shows a case's detail page with a shared-image transition. The cover image starts over the
 * origin rectangle passed in the intent and animates to its target rectangle, then the title bar,
 * details and like button slide or scale in. Every touch also goes through a GestureDetector,
 * which lets the user drag the content down. Releasing the drag snaps it back, while a fast
 * downward fling at the top animates it away and finishes. After the opening animation, the other
 * pictures, the attached stones and the like status are loaded, and a login event fetches the like
 * status again. Back and the title's back button replay the opening in reverse before finishing.
 */
package com.rs.yunstone.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.widget.NestedScrollView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.AttachStoneAdapter;
import com.rs.yunstone.adapters.ImageAdapter;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.helper.DrawableHolder;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.AppService;
import com.rs.yunstone.model.AttachStoneInfo;
import com.rs.yunstone.model.CaseDataInfo;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.User;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.view.MyListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShowPictureActivity extends BaseActivity {

    @BindView(R.id.btn_title_left)
    RelativeLayout backButton;
    @BindView(R.id.ivBookPicture)
    ImageView ivBookPicture;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvBookSummary)
    TextView tvBookSummary;
    @BindView(R.id.listOtherPicture)
    MyListView listOtherPicture;
    @BindView(R.id.listStone)
    MyListView listStone;
    @BindView(R.id.tvBookAttach)
    TextView tvBookAttach;
    @BindView(R.id.fabPrise)
    FloatingActionButton fabPrise;
    @BindView(R.id.llContent)
    View llContent;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.title_bar)
    View titleBar;
    @BindView(R.id.swipe_target)
    NestedScrollView swipeTarget;
    @BindView(R.id.llDetailContent)
    View llDetailContent;

    /**
     * These are rectangles taken from the intent: origin is where the image started and target is
     * its place in this layout. Their offset and size ratio drive both the opening and the closing
     * animations.
     */
    Rect origin;
    Rect target;
    CaseDataInfo caseDataInfo;
    GestureDetector gestureDetector;

    /**
     * This becomes true only after the like status has been fetched. Until then, a logged-in
     * user's taps on the like button do nothing.
     */
    boolean hasRequestStarStatus;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_showpicture;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check is there because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The caller must supply all three extras, because target and origin are used below
        // without null checks.
        caseDataInfo = getIntent().getParcelableExtra("data");
        target = getIntent().getParcelableExtra("target");
        origin = getIntent().getParcelableExtra("origin");
        ViewGroup.LayoutParams lp = ivBookPicture.getLayoutParams();
        lp.height = target.height();
        ivBookPicture.setLayoutParams(lp);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fabPrise.getLayoutParams();
        // The button's top sits 28dp above the image's bottom edge, so it overlaps that edge.
        layoutParams.topMargin = target.height() - DensityUtils.dp2px(mContext, 28);
        fabPrise.setLayoutParams(layoutParams);
        initViews();
        final int maxTranslationY = DensityUtils.dp2px(mContext, 172);
        // The button moves up one pixel for each pixel scrolled, capped at 172dp. For example,
        // with the cap at 516px (172dp at 3x density), scrollY 300 gives translationY -300, while
        // scrollY 600 is clamped to -516.
        swipeTarget.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > maxTranslationY) {
                    fabPrise.setTranslationY(-(maxTranslationY));
                } else {
                    fabPrise.setTranslationY(-scrollY);
                }
            }
        });


        gestureDetector = new GestureDetector(mContext, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (e.getRawY() < titleBar.getHeight()) {
                    return false;
                }
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging moves views only when the scroll view is at the top or the finger moves
                // up (distanceY > 0 means upward). The container moves with the finger and the
                // title bar moves the opposite way, clamped at 0. For example, with the container
                // at 40 and the finger moving down 10px (distanceY -10), the container goes to 50
                // and the title bar from -40 to -50.
                if (swipeTarget.getScrollY() == 0 || distanceY > 0) {
                    float fScrollY = flContainer.getTranslationY() - distanceY;
                    float tScrollY = titleBar.getTranslationY() + distanceY;
                    flContainer.setTranslationY(fScrollY < 0 ? 0 : fScrollY);
                    titleBar.setTranslationY(tScrollY > 0 ? 0 : tScrollY);
                }
                // progress is the dragged fraction of the container's height. The backdrop alpha
                // falls linearly from 200 at rest to 0 at a full-height drag; for example, a
                // translation of 300 on a height of 1200 gives alpha 150.
                float progress = flContainer.getTranslationY() / flContainer.getHeight();
                llContent.setBackgroundColor(Color.argb((int) (200 * (1f - Math.abs(progress))), 0, 0, 0));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The page closes only on a downward fling faster than 1000 px/s that starts while
                // the content is scrolled to the top.
                if (velocityY > 1000 && swipeTarget.getScrollY() == 0) {
                    scrollClose();
                }
                return true;
            }
        });

    }

    /**
     * scrollClose sets this so that the ACTION_UP after a fling does not start the snap-back
     * animation against the closing one.
     */
    private boolean ignoreUp;

    private void scrollClose() {
        ignoreUp = true;

        // Over 250ms the container slides from its current offset down by its full height, while
        // the title bar moves up by the same height. When the container animation ends, the
        // activity finishes with no window transition.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(flContainer.getTranslationY(), flContainer.getHeight()).setDuration(250);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                flContainer.setTranslationY(value);
            }
        });
        valueAnimator.start();
        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(titleBar.getTranslationY(), -flContainer.getHeight()).setDuration(250);
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                titleBar.setTranslationY(value);
            }
        });
        valueAnimator2.start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event goes to the detector first, and its result is ignored. Normal dispatch still
        // follows, so scrolling and clicks keep working.
        gestureDetector.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP && !ignoreUp) {
            // On release, if the content has been dragged down, it snaps back unless a close is
            // already running.
            if (flContainer.getTranslationY() > 0) {
                completeScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void completeScroll() {
        // Both views animate from their current offsets back to 0 over 250ms, which undoes a
        // partial drag.
        float from = flContainer.getTranslationY();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, 0).setDuration(250);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                flContainer.setTranslationY(value);
            }
        });
        valueAnimator.start();
        float from2 = titleBar.getTranslationY();
        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(from2, 0).setDuration(250);
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                titleBar.setTranslationY(value);
            }
        });
        valueAnimator2.start();
    }

    private void initViews() {
        final Drawable drawable = DrawableHolder.getSingleInstance().getDrawable();
        // The drawable held by DrawableHolder serves as the placeholder until Glide has loaded the
        // cover. dontAnimate turns off Glide's crossfade.
        Glide.with(mContext).load(PathUtil.getUrl(caseDataInfo.coverImg.url)).placeholder(drawable).dontAnimate().into(ivBookPicture);
        tvTitle.setText(caseDataInfo.projectName);
        tvBookSummary.setText(caseDataInfo.description);
        // This runs once after the first layout, when view sizes are known, and then removes
        // itself so that later layouts do not restart the animation.
        ivBookPicture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivBookPicture.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // With the pivot at the top-left, shifting by the rectangle offset and scaling by
                // the size ratio lays the image exactly over the origin rectangle. For example,
                // origin 100x100 at (20,300) and target 1080x600 at (0,0) give a translation of
                // (20,300) and a scale of about (0.093, 0.167).
                ivBookPicture.setPivotX(0);
                ivBookPicture.setPivotY(0);
                ivBookPicture.setTranslationX(origin.left - target.left);
                ivBookPicture.setTranslationY(origin.top - target.top);
                ivBookPicture.setScaleX(((float) origin.width()) / target.width());
                ivBookPicture.setScaleY(((float) origin.height()) / target.height());

                titleBar.setTranslationY(-titleBar.getHeight());

                // The details start shifted down by the part of the scroll view's height that the
                // image does not take, and the button starts at zero size.
                llDetailContent.setTranslationY(swipeTarget.getHeight() - target.height());
                fabPrise.setScaleY(0);
                fabPrise.setScaleX(0);
                playOpenAnimation();
            }
        });
    }

    /**
     * The timeline runs as follows: the image moves and scales over 0 to 400ms and the title bar
     * slides in over 0 to 200ms. The details slide up over 400 to 600ms and the button grows over
     * 600 to 700ms. At 700ms the picture list is filled and the stone and like-status requests
     * start.
     */
    private void playOpenAnimation() {
        ObjectAnimator.ofFloat(ivBookPicture, "translationY", 0).setDuration(400).start();
        ObjectAnimator.ofFloat(ivBookPicture, "translationX", 0).setDuration(400).start();
        ObjectAnimator.ofFloat(ivBookPicture, "scaleX", 1).setDuration(400).start();
        ObjectAnimator.ofFloat(ivBookPicture, "scaleY", 1).setDuration(400).start();

        ObjectAnimator translationY1 = ObjectAnimator.ofFloat(titleBar, "translationY", 0).setDuration(200);
        translationY1.start();

        ObjectAnimator translationY2 = ObjectAnimator.ofFloat(llDetailContent, "translationY", 0).setDuration(200);
        translationY2.setStartDelay(400);
        translationY2.start();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(fabPrise, "scaleX", 1).setDuration(100);
        scaleX.setStartDelay(600);
        scaleX.start();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(fabPrise, "scaleY", 1).setDuration(100);
        scaleY.setStartDelay(600);
        scaleY.start();

        ivBookPicture.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageAdapter imageAdapter = new ImageAdapter(mContext, caseDataInfo.pictures);
                listOtherPicture.setAdapter(imageAdapter);
                loadAttachStone();
                judgeWhetherStar();
            }
        }, 700);
    }

    private void loadAttachStone() {
        // Errors are ignored, so on failure the stone list stays without an adapter.
        Subscriber<List<AttachStoneInfo>> subscriber = new CallBack<List<AttachStoneInfo>>() {
            @Override
            public void _onError(String message) {
            }

            @Override
            public void onNext(List<AttachStoneInfo> attachStoneInfoList) {
                AttachStoneAdapter adapter = new AttachStoneAdapter(mContext, attachStoneInfoList);
                listStone.setAdapter(adapter);
            }
        };
        addRequest(subscriber);
        // The case's proMaterial is sent under "itemcodes". The response passes through
        // Transformer via flatMap, the work runs on the io scheduler, and the result is delivered
        // on the main thread.
        HttpUtil.getUtil().getService(AppService.class)
                .getAttachStoneInfo(new SimpleRequest("itemcodes", caseDataInfo.proMaterial).build())
                .flatMap(new Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    int commentPage = 1;

    private void toggleStar() {
        // When logged out, the user is asked to log in and the login page opens. After login, the
        // LoginEvent handler fetches the like status again.
        if (!User.isLogin()) {
            toast("请先登录");
            openLoginPage();
            return;
        }
        // The toggle is sent only once the current status is known; before that, a tap is ignored.
        if (hasRequestStarStatus) {
            star();
        }
    }

    /**
     * The server answers with the new state, where "1" means liked. The "liked" toast appears only
     * when the button was unselected and the answer is liked; every other case shows the "like
     * cancelled" toast. The button then takes the returned state.
     */
    private void star() {
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                boolean isLove = "1".equals(s);
                if (!fabPrise.isSelected() && isLove) {
                    toast("点赞成功");
                } else {
                    toast("取消点赞");
                }
                fabPrise.setSelected(isLove);
            }
        };
        addRequest(subscriber);
        HttpUtil.getUtil().getService(AppService.class)
                .getToPraise(new SimpleRequest("id", caseDataInfo.id).addPair("type", "Project").build())
                .flatMap(new Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * While logged out, this returns early and hasRequestStarStatus stays false.
     */
    private void judgeWhetherStar() {
        if (!User.isLogin())
            return;
        Subscriber<String> subscriber = new CallBack<String>() {
            @Override
            public void _onError(String message) {

            }

            @Override
            public void onNext(String s) {
                // Only the exact string "true" counts as liked. Marking the status as known lets
                // toggleStar send requests.
                fabPrise.setSelected(s.equals("true"));
                hasRequestStarStatus = true;
            }
        };
        addRequest(subscriber);
        HttpUtil.getUtil().getService(AppService.class)
                .getStarStatus(new SimpleRequest("id", caseDataInfo.id).addPair("type", "Project").build())
                .flatMap(new Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    @OnClick({R.id.btn_title_left, R.id.fabPrise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_left:
                animationFinish();
                break;
            case R.id.fabPrise:
                toggleStar();
                break;
        }
    }

    /**
     * This makes repeated back presses or clicks start the closing animation only once.
     */
    private boolean isFinishing;

    @Override
    public void onBackPressed() {
        animationFinish();
    }

    private void animationFinish() {
        if (isFinishing)
            return;
        isFinishing = true;
        // The image and details scroll with the content, so the scroll is capped at the image
        // height and then added to their end offsets. For example, scrollY 200 ends the image
        // 200px lower, so on screen it lands on the origin rectangle.
        if (swipeTarget.getScrollY() > ivBookPicture.getHeight()) {
            swipeTarget.setScrollY(ivBookPicture.getHeight());
        }
        // The closing runs in this order: the button shrinks over 0 to 100ms. From 100ms, the
        // details slide down over 300ms, the image returns to the origin rectangle and scale over
        // 400ms, and the title bar slides out over 200ms. At 500ms, when the image animation ends,
        // the activity finishes with no window transition.
        ObjectAnimator.ofFloat(fabPrise, "scaleX", 0).setDuration(100).start();
        ObjectAnimator.ofFloat(fabPrise, "scaleY", 0).setDuration(100).start();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(llDetailContent, "translationY", swipeTarget.getHeight() - ivBookPicture.getHeight() + swipeTarget.getScrollY()).setDuration(300);
        translationY.setStartDelay(100);
        translationY.start();
        ObjectAnimator translationY1 = ObjectAnimator.ofFloat(ivBookPicture, "translationY", origin.top - target.top + swipeTarget.getScrollY()).setDuration(400);
        translationY1.setStartDelay(100);
        translationY1.start();
        ObjectAnimator translationX1 = ObjectAnimator.ofFloat(ivBookPicture, "translationX", origin.left - target.left).setDuration(400);
        translationX1.setStartDelay(100);
        translationX1.start();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivBookPicture, "scaleX", ((float) origin.width()) / target.width()).setDuration(400);
        scaleX.setStartDelay(100);
        scaleX.start();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivBookPicture, "scaleY", ((float) origin.height()) / target.height()).setDuration(400);
        scaleY.setStartDelay(100);
        scaleY.start();
        ObjectAnimator translationY2 = ObjectAnimator.ofFloat(titleBar, "translationY", -titleBar.getHeight()).setDuration(200);
        translationY2.setStartDelay(100);
        translationY2.start();
        ivBookPicture.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);
            }
        }, 500);
    }

    @Subscribe
    public void onEventMainThread(Events.LoginEvent event) {
        ivBookPicture.post(new Runnable() {
            @Override
            public void run() {
                judgeWhetherStar();
            }
        });

    }

}
