package com.rs.yunstone.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.ExpandableListAdapter;
import com.rs.yunstone.controller.GlobalSearchActivity;
import com.rs.yunstone.controller.MessageCenterActivity;
import com.rs.yunstone.controller.ScannerActivity;
import com.rs.yunstone.helper.ClickEventDispatcher;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.ClassifyLetterData;
import com.rs.yunstone.model.ClassifyLetterDataHead;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.User;
import com.rs.yunstone.tpl.PreloadWebViewFragment;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.MessageRecycleUtil;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.view.LSExpandableListView;
import com.rs.yunstone.view.LetterView;
import com.rs.yunstone.view.SwipeToLoadLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SecondFragmentV3 extends PreloadWebViewFragment {

    @BindView(R.id.ivEmpty)
    View ivEmpty;

    @BindView(R.id.swipe_target)
    LSExpandableListView listView;
    @BindView(R.id.letterView)
    LetterView letterView;
    @BindView(R.id.tvLetter)
    TextView tvLetter;

    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;

    @BindView(R.id.tvFloatLabel)
    TextView tvFloatLabel;


    private ExpandableListAdapter listAdapter;

    @BindView(R.id.llTabContainer)
    LinearLayout llTabContainer;

    String typeCode = "";

    @BindView(R.id.tvMsgNum)
    TextView tvMsgNum;


    public static SecondFragmentV3 newInstance() {
        SecondFragmentV3 fragment = new SecondFragmentV3();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_classify_v3;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initTitleBar(view.findViewById(R.id.title_bar));

        listView.setGroupIndicator(null);
        listAdapter = new ExpandableListAdapter(mContext,null,listView);
        listAdapter = new com.rs.yunstone.adapters.ExpandableListAdapter(mContext,null,listView);
        listView.setAdapter(listAdapter);

        // 不许点击分组
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView arg0, View arg1, int arg2, long arg3) {
                return true;// return true 不允许点击
            }
        });

        letterView.setOnLetterClickListener(new LetterView.OnLetterEventListener() {
            @Override
            public void onLetterClick(String letter) {
                listAdapter.setSelection(letter);
            }

            @Override
            public void onLetterTouch(String letter) {
                tvLetter.setText(letter);
                tvLetter.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEventCancel() {
                tvLetter.setVisibility(View.GONE);
            }
        });

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadClassifyData();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int offset = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (view.getChildCount() == 0) {
                    tvFloatLabel.setVisibility(View.GONE);
                    tvFloatLabel.setTranslationY(0);
                    return;
                }
                int firstTop = view.getChildAt(0).getTop();
                if(offset ==0 && view.getChildCount() > 1){
                    offset = Math.abs(view.getChildAt(0).getHeight()-view.getChildAt(1).getHeight());
                }
                if (firstVisibleItem > 0 || view.getChildAt(0).getTop() < 0) {
                    tvFloatLabel.setVisibility(View.VISIBLE);
                    String letter = listAdapter.findLetterByPosition(firstVisibleItem);
                    tvFloatLabel.setText(letter);
                    if (listAdapter.isLastChildPosition(firstVisibleItem)
                            && firstVisibleItem != 0
                            && Math.abs(firstTop) >= offset) {//偏移值问题
                        tvFloatLabel.setTranslationY(firstTop + offset);
                    } else {
                        tvFloatLabel.setTranslationY(0);
                    }
                } else {
                    tvFloatLabel.setVisibility(View.GONE);
                    tvFloatLabel.setTranslationY(0);
                }
            }
        });
        intMsgHint();
    }

    @Override
    protected void lazyLoad() {
        showProgressDialog();
        loadTab();
    }


    private void loadTab() {

        CallBack<List<ClassifyLetterDataHead>> callBack = new CallBack<List<ClassifyLetterDataHead>>() {
            @Override
            public void _onError(String message) {
                toast(message);
            }

            @Override
            public void onNext(List<ClassifyLetterDataHead> data) {
                initTab(data);
            }
        };

        addRequest(callBack);

        HttpUtil.getUtil().getService(HomeService.class)
                .getClassifyDataHead(new SimpleRequest().build())
                .flatMap(new Transformer<List<ClassifyLetterDataHead>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    String selectedItemNo;


    private void initTab(List<ClassifyLetterDataHead> datas) {
        int width = ScreenUtil.getScreenWidth(mContext);
        int tabWidth = DensityUtils.dp2px(mContext, 56);
        int tabHeight = DensityUtils.dp2px(mContext, 24);
        int space = (width - tabWidth * 4) / 5;

        for (int i = 0; i < datas.size(); i++) {
            //add space on left
            Space spaceView = new Space(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(space, 1);
            spaceView.setLayoutParams(params);
            llTabContainer.addView(spaceView);

            ClassifyLetterDataHead dataHead = datas.get(i);


            TextView tabView = new TextView(mContext);
            LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(tabWidth, tabHeight);
            tabView.setLayoutParams(tabParams);
            tabView.setGravity(Gravity.CENTER);
            tabView.setText(dataHead.itemName);
            tabView.setBackgroundResource(R.drawable.classify_tab_btn);
            tabView.setTextColor(createColorStateList());
            tabView.setTextSize(16);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < llTabContainer.getChildCount(); i++) {
                        llTabContainer.getChildAt(i).setSelected(false);
                    }
                    v.setSelected(true);
                    selectedItemNo = dataHead.itemNo;

                    loadClassifyData();
                }
            });
            tabView.setSelected(i == 0);
            if (i == 0) {
                selectedItemNo = dataHead.itemNo;
            }
            llTabContainer.addView(tabView);
            //  添加右方塊
            if (i == datas.size() - 1) {
                Space spaceView2 = new Space(mContext);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(space, 1);
                spaceView2.setLayoutParams(params2);
                llTabContainer.addView(spaceView2);
            }
        }

        loadClassifyData();
    }

    private static ColorStateList createColorStateList() {
        final int selectedColor = Color.parseColor("#ffffff");
        final int pressedColor = Color.parseColor("#333333");
        final int normalColor = Color.parseColor("#333333");
        final int[] colors = new int[]{selectedColor, pressedColor, normalColor};
        final int[][] states = new int[3][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{android.R.attr.state_pressed};
        states[2] = new int[]{};
        return new ColorStateList(states, colors);
    }

    private void loadClassifyData() {

        CallBack<List<ClassifyLetterData>> callBack = new CallBack<List<ClassifyLetterData>>() {

            @Override
            public void _onError(String message) {
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                toast(message);
                ivEmpty.setVisibility(listAdapter.getGroupCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNext(List<ClassifyLetterData> data) {
                dismissProgressDialog();
                swipeLayout.setRefreshing(false);
                listAdapter.setDataList(data);
                listView.setSelection(0);

                ivEmpty.setVisibility(listAdapter.getGroupCount() == 0 ? View.VISIBLE : View.GONE);
            }
        };

        addRequest(callBack);

        HomeService homeService = HttpUtil.getUtil().getService(HomeService.class);


        SimpleRequest request = new SimpleRequest("type_code", TextUtils.isEmpty(selectedItemNo) ? "" : selectedItemNo);

        homeService
                .getClassifyDataV3(request.build())
                .flatMap(new Transformer<List<ClassifyLetterData>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    private String[] getLetters(List<ClassifyLetterData> datas) {
        String[] letters = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            letters[i] = datas.get(i).letter;
        }
        return letters;
    }

    @OnClick({R.id.btn_title, R.id.btn_title_left, R.id.btn_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title:
                mContext.startActivity(new Intent(mContext, GlobalSearchActivity.class)
                        .putExtra("accountType", "Wholesale"));
                break;
            case R.id.btn_title_left:
                IntentIntegrator integrator = new IntentIntegrator(mContext);
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(ScannerActivity.class);
                integrator.initiateScan(); // 初始化扫描
                break;
            case R.id.btn_title_right:
                if (!User.isLogin()) {
                    // remember the pending message-center click until login completes
                    ClickEventDispatcher.markDelayEventObj(7);
                    openLoginPage();
                    return;
                }
                mContext.startActivity(new Intent(mContext, MessageCenterActivity.class));
                break;
        }
    }


    @Subscribe
    public void onEventMainThread(Events.LoginEvent event) {
        if (event.isLogin && ClickEventDispatcher.isDelayEventObj(7)) {
            ClickEventDispatcher.release();
            mContext.startActivity(new Intent(mContext, MessageCenterActivity.class));
        }
    }


    @Subscribe(sticky = true)
    public void onEventMainThread(Events.MessageEvent event) {
        intMsgHint();
    }


    private void intMsgHint() {
        if (tvMsgNum == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int msgCount = MessageRecycleUtil.getInstance().getUnreadChatMsgCount(mContext) +
                        MessageRecycleUtil.getInstance().getUnreadNotifyCount(mContext) +
                        MessageRecycleUtil.getInstance().getUnreadTaskCount(mContext);
                if (msgCount == 0) {
                    tvMsgNum.setVisibility(View.GONE);
                } else {
                    tvMsgNum.setVisibility(View.VISIBLE);
                    tvMsgNum.setText(String.valueOf(msgCount));
                }
            }
        });

    }


}
