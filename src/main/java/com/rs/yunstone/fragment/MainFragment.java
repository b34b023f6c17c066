package com.rs.yunstone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.rs.yunstone.R;
import com.rs.yunstone.controller.GlobalSearchActivity;
import com.rs.yunstone.controller.MessageCenterActivity;
import com.rs.yunstone.controller.ScannerActivity;
import com.rs.yunstone.helper.ClickEventDispatcher;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.HomePageData;
import com.rs.yunstone.model.User;
import com.rs.yunstone.tpl.PreloadWebViewFragment;
import com.rs.yunstone.util.MessageRecycleUtil;
import com.rs.yunstone.util.SPUtils;
import com.rs.yunstone.util.ScreenUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends PreloadWebViewFragment {
    @BindView(R.id.title_bar)
    View title_bar;
    @BindView(R.id.vpFragments)
    ViewPager vpFragments;
    @BindView(R.id.tab)
    LinearLayout tab;
    @BindView(R.id.intMsgCount)
    TextView intMsgCount;

    DirectFragment directFragment;
    RecommendFragment recommendFragment;
    StoneFragment stoneFragment1;
    StoneFragment stoneFragment2;
    StoneFragment stoneFragment3;
    ProjectFragment stoneFragment4;


    HomePageData pageData;

    private Unbinder unbinder;

    public static MainFragment newInstance() {
        MainFragment mf = new MainFragment();
        return mf;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        initTitleBar(title_bar);
        vpFragments.setOffscreenPageLimit(4);
        vpFragments.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return getString(R.string.recommend);
                } else if (position == 1) {
                    return getString(R.string.stone);
                } else if (position == 2) {
                    return getString(R.string.luxury_stone);
                } else if (position == 3) {
                    return getString(R.string.jade_stone);
                } else if (position == 4) {
                    return getString(R.string.special_project);
                } else {
                    return "";
                }
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    if (directFragment == null) {
                        directFragment = DirectFragment.newInstance();
                    }
                    return directFragment;
                } else if (position == 1) {
                    if (stoneFragment1 == null) {
                        stoneFragment1 = StoneFragment.newInstance("DALISHI");
                    }
                    return stoneFragment1;
                } else if (position == 2) {
                    if (stoneFragment2 == null) {
                        stoneFragment2 = StoneFragment.newInstance("SHESHI");
                    }
                    return stoneFragment2;
                } else if (position == 3) {
                    if (stoneFragment3 == null) {
                        stoneFragment3 = StoneFragment.newInstance("YUSHI");
                    }
                    return stoneFragment3;
                } else if (position == 4) {
                    if (stoneFragment4 == null) {
                        stoneFragment4 = ProjectFragment.newInstance();
                    }
                    return stoneFragment4;
                } else {
                    return null;
                }
            }

            @Override
            public int getCount() {
                return 5;

            }
        });
        vpFragments.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                for (int i = 0; i < tab.getChildCount(); i++) {
                    tab.getChildAt(i).setSelected(position == i);
                    ((TextView) ((ViewGroup) tab.getChildAt(i)).getChildAt(0)).getPaint().setFakeBoldText(position == i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        int width = ScreenUtil.getScreenWidth(mContext) / 5;
        for (int i = 0; i < tab.getChildCount(); i++) {
            setViewWidth(tab.getChildAt(i), width);
        }
        tab.getChildAt(0).setSelected(true);
        ((TextView) ((ViewGroup) tab.getChildAt(0)).getChildAt(0)).getPaint().setFakeBoldText(true);
        tab.postDelayed(new Runnable() {
            @Override
            public void run() {
                showGuide(view.findViewById(R.id.btn_title_right));
                EventBus.getDefault().post(new Events.MessageEvent());
            }
        }, 500);
    }

    private void showGuide(View view) {
        if (!(this.isVisible() && this.isResumed())) {
            return;
        }
        boolean showGuide = (boolean) SPUtils.get(mContext, "message_new_location", false);
    }

    private void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        view.requestLayout();
    }

    @OnClick({R.id.btn_title, R.id.btn_title_left, R.id.btn_title_right, R.id.flStone1, R.id.flStone2, R.id.flStone3, R.id.flStone4, R.id.flRecommend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title:
                mContext.startActivity(new Intent(mContext, GlobalSearchActivity.class).putExtra("accountType", "Wholesale"));
                break;
            case R.id.btn_title_left:
                new IntentIntegrator(mContext).setOrientationLocked(false).setCaptureActivity(ScannerActivity.class).initiateScan();
                break;
            case R.id.btn_title_right:
                if (!User.isLogin()) {
                    ClickEventDispatcher.markDelayEventObj(6);
                    openLoginPage();
                    return;
                }
                mContext.startActivity(new Intent(mContext, MessageCenterActivity.class));
                break;
            case R.id.flRecommend:
                vpFragments.setCurrentItem(0);
                break;
            case R.id.flStone1:
                vpFragments.setCurrentItem(1);
                break;
            case R.id.flStone2:
                vpFragments.setCurrentItem(2);
                break;
            case R.id.flStone3:
                vpFragments.setCurrentItem(3);
                break;
            case R.id.flStone4:
                vpFragments.setCurrentItem(4);
                break;
        }
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(Events.MessageEvent updateEvent) {
        intMsgHint();
    }

    @Subscribe
    public void onEventMainThread(Events.LoginEvent loginEvent) {
        if (loginEvent.isLogin) {
            if (ClickEventDispatcher.isDelayEventObj(6)) {
                ClickEventDispatcher.release();
                mContext.startActivity(new Intent(mContext, MessageCenterActivity.class));
            }
        }
    }


    private void intMsgHint() {
        final Activity activity = getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                count += MessageRecycleUtil.getInstance().getUnreadChatMsgCount(mContext);
                count += MessageRecycleUtil.getInstance().getUnreadNotifyCount(mContext);
                count += MessageRecycleUtil.getInstance().getUnreadTaskCount(mContext);
                if (count == 0) {
                    intMsgCount.setVisibility(View.GONE);
                } else {
                    intMsgCount.setVisibility(View.VISIBLE);
                    intMsgCount.setText(String.valueOf(count));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main;
    }
}
