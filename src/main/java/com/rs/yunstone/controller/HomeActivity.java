/*
 * Hosts the main screen: a view pager with five fragment pages, driven by five bottom navigation
 * items, plus some app-wide duties. On creation it starts an update check, registers for EventBus
 * message events and jumps to the fourth page if it was opened from the new-message notification.
 * A message event vibrates, posts one notification and shows a badge on the fourth tab, and
 * selecting that tab clears both. Back presses go first to a floating fragment, then to the third
 * page, and otherwise need a second press within three seconds. Scan results and permission
 * callbacks are handled here too.
 */
package com.rs.yunstone.controller;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.core.app.NotificationCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.rs.yunstone.R;
import com.rs.yunstone.fragment.FloatingCaseFragment;
import com.rs.yunstone.fragment.ForthFragment;
import com.rs.yunstone.fragment.MainFragment;
import com.rs.yunstone.fragment.SecondFragment;
import com.rs.yunstone.fragment.ThirdFragment;
import com.rs.yunstone.helper.ActivityStack;
import com.rs.yunstone.helper.ClickEventDispatcher;
import com.rs.yunstone.helper.WebViewHelper;
import com.rs.yunstone.http.services.UpgradeCompltedListener;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.util.Logger;
import com.rs.yunstone.util.MessageRecycleUtil;
import com.rs.yunstone.util.UpGradUtils;
import com.rs.yunstone.view.ScrollDisableViewPager;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends WebActivity {
    @BindView(R.id.vpContainer)
    ScrollDisableViewPager vpContainer;
    @BindView(R.id.ll_nav_one)
    LinearLayout llNavOne;
    @BindView(R.id.ll_nav_two)
    LinearLayout llNavTwo;
    @BindView(R.id.ll_nav_three)
    LinearLayout llNavThree;
    @BindView(R.id.ll_nav_four)
    LinearLayout llNavFour;
    @BindView(R.id.ll_nav_five)
    LinearLayout llNavFive;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    /**
     * Created in init and kept so the pager keeps one adapter for the activity's life.
     */
    private PageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UpGradUtils.getInstance().setBackGroungDownLoad(false);
        // Of all the listener callbacks, only onCancel acts; the rest are left empty.
        addRequests(UpGradUtils.getInstance().checkUpdate(this, new UpgradeCompltedListener() {
            @Override
            public void onStartCheck() {

            }
            @Override
            public void onNotToUpdate() {

            }
            @Override
            public void onDownLoading() {

            }
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError() {

            }
            @Override
            public void onServerRespone() {

            }
            @Override
            public void onCancel(int from) {
                if(from == 1){//强制升级 退出
                    ActivityStack.get().close();
                    // The process is ended right after every activity in the stack is closed.
                    System.exit(0);
                }
            }
        }));
        // The notification built in onEventMainThread carries from=notification, and here it opens
        // the fourth page. onNewIntent does the same when an intent is delivered to an existing
        // instance.
        if ("notification".equals(getIntent().getStringExtra("from"))) {
            selectPage4();
        }
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // repeated registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("notification".equals(intent.getStringExtra("from"))) {
            selectPage4();
        }
    }
    @Override
    protected void init() {
        mAdapter = new PageAdapter(getSupportFragmentManager());
        // With five pages and a limit of 4, every page stays within range of any current page
        // (page 0 reaches pages 1 to 4), so no page fragment is torn down when switching tabs.
        vpContainer.setOffscreenPageLimit(4);
        vpContainer.setAdapter(mAdapter);
        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one navigation item is marked selected: the one whose index equals the
                // new page position.
                llNavOne.setSelected(position == 0);
                llNavTwo.setSelected(position == 1);
                llNavThree.setSelected(position == 2);
                llNavFour.setSelected(position == 3);
                llNavFive.setSelected(position == 4);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // onPageSelected does not fire for the initial page 0, so the first tab is marked selected
        // by hand.
        llNavOne.setSelected(true);
        // Started here and stopped in onDestroy, so it runs for the activity's lifetime.
        MessageRecycleUtil.getInstance().recycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageRecycleUtil.getInstance().stop();
    }

    @OnClick(R.id.ll_nav_one)
    public void selectPage1() {
        // A tap that ClickEventDispatcher reports as continuous is ignored. Otherwise the click is
        // marked and the pager jumps without scroll animation.
        if (!ClickEventDispatcher.handlerClickEventContinuous()) {
            ClickEventDispatcher.markSingleClickEvent();
            vpContainer.setCurrentItem(0, false);
        }
    }

    @OnClick(R.id.ll_nav_two)
    public void selectPage2() {
        if (!ClickEventDispatcher.handlerClickEventContinuous()) {
            ClickEventDispatcher.markSingleClickEvent();
            vpContainer.setCurrentItem(1, false);
        }
    }

    @OnClick(R.id.ll_nav_three)
    public void selectPage3() {
        // Switches to page 2 directly, with no continuous-click check.
        vpContainer.setCurrentItem(2, false);
    }

    @OnClick(R.id.ll_nav_four)
    public void selectPage4() {
        if (!ClickEventDispatcher.handlerClickEventContinuous()) {
            ClickEventDispatcher.markSingleClickEvent();
            // Hides the badge and cancels notification id 0, which is the id onEventMainThread
            // posts under, then shows the messages page.
            llNavFour.findViewById(R.id.tv_mini_msg).setVisibility(View.GONE);
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nm.cancel(0);
            vpContainer.setCurrentItem(3, false);
        }
    }

    @OnClick(R.id.ll_nav_five)
    public void selectPage5() {
        if (!ClickEventDispatcher.handlerClickEventContinuous()) {
            ClickEventDispatcher.markSingleClickEvent();
            vpContainer.setCurrentItem(4, false);
        }
    }

    @Subscribe
    public void onEventMainThread(Events.MessageEvent event) {
        // Acts only when ChatActivity is not resumed and the unread count is nonzero.
        if (!ChatActivity.Companion.isResume() && event.unReadCount != 0) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Pattern {100, 150} with repeat -1 means: wait 100 ms, vibrate 150 ms, once.
            vibrator.vibrate(new long[]{100, 150}, -1);
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String stick = mContext.getResources().getString(R.string.new_message_hint, String.valueOf(event.unReadCount));
            String title = mContext.getResources().getString(R.string.app_name);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.lianshi_logo)
                    .setContentTitle(title)//設置通知欄標題
                    .setContentText(stick)//設置通知欄显示内容)
                    .setTicker(stick);
            Notification n = mBuilder.build();
            // FLAG_UPDATE_CURRENT with the fixed request code 0 reuses one PendingIntent. Posting
            // under id 0 replaces any earlier message notification instead of stacking a new one.
            n.contentIntent = PendingIntent.getActivity(mContext, 0, new Intent(mContext, HomeActivity.class).putExtra("from", "notification"), PendingIntent.FLAG_UPDATE_CURRENT);
            nm.notify(0, n);
            llNavFour.findViewById(R.id.tv_mini_msg).setVisibility(View.VISIBLE);
        }
    }

    /**
     * True during the three-second window after the first back press; a second press inside it
     * exits.
     */
    boolean isConfirmExist = false;

    @Override
    public void onBackPressed() {
        // Each stage that consumes the press returns early. The double-press exit is reached only
        // when neither the floating fragment nor the third page took it.
        if (FloatingCaseFragment.onBackPressed(this)) {
            return;
        }
        //优先让内嵌退出
        if (null != thirdFragment) {
            thirdFragment.onBackPressed();
            // superHasConsume tells whether the third page dealt with the press itself, for
            // example by going back inside its own content.
            if (thirdFragment.superHasConsume) return;
        }

        if (!isConfirmExist) {
            isConfirmExist = true;
            toast("再按一次退出");
            // The view is used only for its handler. After 3000 ms the flag resets, so a later
            // press starts the prompt over.
            llNavFour.postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          isConfirmExist = false;
                                      }
                                  }
                    , 3000);
        } else {

            super.onBackPressed();
        }

    }

    /**
     * These overrides carry the request-code annotations read by HomeActivity$$PermissionProxy and
     * forward to WebActivity's handling.
     */
    @Override
    @PermissionGrant(60)
    public void requestSuccess() {
        super.requestSuccess();
    }

    @Override
    @PermissionDenied(60)
    public void requestFailed() {
        super.requestFailed();
    }

    @Override
    @PermissionGrant(102)
    public void requestLocationSuccess() {
        super.requestLocationSuccess();
    }

    @Override
    @PermissionDenied(102)
    public void requestLocationFailed() {
        super.requestLocationFailed();
    }
    /*扫一扫*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null when the request code is not the scanner's, and such
        // results go to super. A non-null result with null contents is a cancelled scan and is
        // dropped.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                Logger.e("扫描成功:" + result.getContents());
                // Only contents starting with "http" (which also covers https) open in a new web
                // page; anything else shows an error toast.
                if(result.getContents().startsWith("http"))
                    WebViewHelper.newWebWithRefresh(this,result.getContents( ));
                else
                    toast(getString(R.string.error_scan_result));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Cached page fragments, each null until PageAdapter first builds it. onBackPressed checks
     * thirdFragment for null for this reason.
     */
    MainFragment mainFragment;
    SecondFragment secondFragment;
    ThirdFragment thirdFragment;
    ForthFragment forthFragment;
    BaseWebFragment fifthFragment;
    /**
     * Relative path given to the fifth page's web fragment, which can refresh but not load more.
     */
    private final static String personalUrl = "/Content/MobileStoreRes/html/personalCenter.html";

    /**
     * getItem is called only for a page whose fragment is not already held, and the fields above
     * make repeated calls return the same instance.
     */
    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    if (mainFragment == null) {
                        mainFragment = MainFragment.newInstance();
                    }
                    fragment = mainFragment;
                    break;
                case 1:
                    if (secondFragment == null) {
                        secondFragment = SecondFragment.newInstance();
                    }
                    fragment = secondFragment;
                    break;
                case 2:
                    if (thirdFragment == null) {
                        thirdFragment = ThirdFragment.newInstance();
                    }
                    fragment = thirdFragment;
                    break;
                case 3:
                    if (forthFragment == null) {
                        forthFragment = ForthFragment.newInstance();
                    }
                    fragment = forthFragment;
                    break;
                case 4:
                    if (fifthFragment == null) {
                        fifthFragment = new BaseWebFragment.Builder().url(personalUrl).canLoadMore(false).canRefresh(true).build();
                    }
                    // Building page 4 also points webFragment at the personal-center fragment.
                    webFragment = fifthFragment;
                    fragment = fifthFragment;
                    break;
            }
            return fragment;
        }


        /**
         * Five pages at positions 0 to 4, matching the five navigation items and the offscreen
         * limit.
         */
        @Override
        public int getCount() {
            return 5;
        }
    }
}
