/*
 * Shows a paged three-column grid of stone items fetched from HomeService, with a looping banner
 * header, pull-to-refresh, load-more, scroll preload and a search box in the title bar. Every list
 * request goes through loadData. Each trigger first sets currentPage, isRefresh, isLoadMore,
 * needHint and searchText. The shared callback then reads those flags to choose between replacing
 * and appending, and which toast to show, before clearing them. The banner is requested alongside
 * each non-append load, but its header view is added only once.
 */
package com.rs.yunstone.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.MoreEffectListAdapter;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.StoneData;
import com.rs.yunstone.model.TopAdvertisingDataInfo;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.InputUtil;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.view.LoopViewPagerAdapter;
import com.rs.yunstone.view.RequestTouchViewPager;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.view.WrapRecyclerView;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreEffectListActivity extends BaseActivity {

    /**
     * 1-based page number sent as "c". It is incremented before an append request, reset to 1 on
     * refresh or search, and decremented again when an append fails.
     */
    private int currentPage = 1;
    private MoreEffectListAdapter effectListAdapter;
    /**
     * isRefresh and isLoadMore mark the kind of request in flight. Both false means the initial
     * load. Both callbacks clear them.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * 是否显示更新结果
     */
    private boolean needHint = true;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;

    @BindView(R.id.swipe_target)
    WrapRecyclerView swipeTarget;
    @BindView(R.id.llEmptyArea)
    View llEmptyArea;
    @BindView(R.id.ivSearch)
    View ivSearch;
    @BindView(R.id.inputLayout)
    View inputLayout;
    @BindView(R.id.tvSearch)
    View tvSearch;
    private LoopViewPagerAdapter<TopAdvertisingDataInfo> mAdPagerAdapter;
    /**
     * Guards the banner header so it is added to the list only once, however many banner responses
     * arrive.
     */
    private boolean hasHeader;
    /**
     * Sent as the "text" filter. It stays null until a refresh, a search or a failed non-append
     * load sets it.
     */
    String searchText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_more_effect_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the inner adapter is kept in effectListAdapter, so the callbacks call setData and
        // addList on it directly while the animation wrapper is what the list displays.
        swipeTarget.setLayoutManager(new GridLayoutManager(mContext, 3));
        SlideInBottomAnimationAdapter alphaAdapter = new SlideInBottomAnimationAdapter(effectListAdapter = new MoreEffectListAdapter(mContext, null));
        swipeTarget.setAdapter(alphaAdapter);
        // The dialog is dismissed in both the success and the error path of loadData's callback.
        showProgressDialog();
        loadData();

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing searchText makes pull-to-refresh drop any active search and reload page
                // 1 unfiltered.
                isRefresh = true;
                currentPage = 1;
                searchText = "";
                loadData();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request, e.g. from 2 to 3. If that request fails,
                // _onError moves it back to 2.
                isLoadMore = true;
                currentPage += 1;
                loadData();
            }
        });
        swipeLayout.setOnSwipeTouchListener(new SwipeToLoadLayout.OnSwipeTouchListener() {
            @Override
            public void onTouch() {
                hideKeyBord();
            }
        });
        swipeTarget.setOnPreloadListener(new WrapRecyclerView.OnPreloadListener() {
            @Override
            public void onLoad(int preCount) {
                // Works like load-more, but needHint is false, so a successful preload shows no
                // toast. Both callbacks set needHint back to true.
                isLoadMore = true;
                currentPage += 1;
                needHint = false;
                loadData();
            }
        });
        etTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action, including the enter key, starts a search. Returning true
                // consumes the event.
                startSearch();
                return true;
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputUtil.limit(s, " ", "\n");
            }
        });
    }


    private void loadData() {
        // The banner is fetched again for initial, refresh and search loads, but not for appended
        // pages.
        if (!isLoadMore) {
            getBanner();
        }

        CallBack<List<StoneData>> callBack = new CallBack<List<StoneData>>() {

            @Override
            public void _onError(String msg) {
                swipeLayout.setLoadingMore(false);
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                toast(msg);
                swipeTarget.reset();
                swipeTarget.setLoading(false);
                // After any error, preload stays off until a later successful non-empty page turns
                // it back on.
                swipeTarget.setPreloadEnable(false);
                needHint = true;
                // A failed appended page is asked for again next time. Any other failed request
                // also drops the search text, so the next load is unfiltered.
                if (isLoadMore) {
                    currentPage -= 1;
                } else {
                    searchText = "";
                }
                isLoadMore = false;
                isRefresh = false;
            }

            @Override
            public void onNext(List<StoneData> result) {
                //load data
                swipeLayout.setLoadingMore(false);
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                // Only a refresh, which also covers a search, calls reset on the list before new
                // data arrives.
                if (isRefresh) {
                    swipeTarget.reset();
                }
                swipeTarget.setLoading(false);

                // Appended pages are added to the end. Refresh and initial loads both replace the
                // whole list.
                if (isLoadMore) {
                    effectListAdapter.addList(result);
                } else if (isRefresh) {
                    effectListAdapter.setData(result);
                } else {
                    effectListAdapter.setData(result);
                }
                int size = result.size();
                // An empty page switches preload off, so reaching the bottom stops firing further
                // page requests until a non-empty page arrives.
                if (size == 0) {
                    swipeTarget.setPreloadEnable(false);
                } else {
                    swipeTarget.setPreloadEnable(true);
                }
                // For example, an append returning 0 items shows no_more_data, an append with 10
                // shows load_completed, a refresh shows refresh_completed, and the initial load
                // shows nothing.
                if (needHint) {

                    if (isLoadMore) {
                        if (size == 0) {
                            toast(R.string.no_more_data);
                        } else {
                            toast(R.string.load_completed);
                        }
                    } else if (isRefresh) {
                        toast(R.string.refresh_completed);
                    }
                }
                // Visibility follows the adapter's total count, not this page's size, so an empty
                // appended page keeps the existing items on screen.
                llEmptyArea.setVisibility(effectListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                isLoadMore = false;
                isRefresh = false;
                needHint = true;

            }
        };
        addRequest(callBack);

        // Requests page currentPage with 10 items per page, the fixed type, and the current
        // searchText as the filter.
        SimpleRequest simpleRequest = new SimpleRequest("c", currentPage).addPair("ps", 10).addPair("type", "yinxiangdalishi").addPair("text", searchText);
        // The request runs on the io scheduler. The response passes through Transformer and
        // reaches callBack on the main thread.
        HttpUtil.getUtil().getService(HomeService.class).loadStone(simpleRequest.build())
                .flatMap(new Transformer<List<StoneData>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    private void getBanner() {
        CallBack<List<TopAdvertisingDataInfo>> callBack = new CallBack<List<TopAdvertisingDataInfo>>() {

            // Banner errors are ignored, so the item list loads whether or not the banner does.
            @Override
            public void _onError(String msg) {

            }

            @Override
            public void onNext(List<TopAdvertisingDataInfo> result) {
                // The header is built only when the first non-null, non-empty banner list arrives.
                // Until then, empty responses add nothing.
                if (!hasHeader && result != null && result.size() != 0) {
                    View headerView = getLayoutInflater().inflate(R.layout.banner_layout, swipeTarget, false);
                    ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
                    // The height keeps a 750:280 ratio to the screen width. For example, a width
                    // of 1080 gives 1080*280/750 = 403 after integer division.
                    int height = ScreenUtil.getScreenWidth(mContext) * 280 / 750;
                    if (layoutParams == null) {
                        // The inflated view may carry no layout params, so full-width params are
                        // created with the computed height.
                        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    } else {
                        layoutParams.height = height;
                    }
                    headerView.setLayoutParams(layoutParams);
                    RequestTouchViewPager vpAd = headerView.findViewById(R.id.vpAd);
                    LinearLayout llIndicators = headerView.findViewById(R.id.ll_indicators);
                    mAdPagerAdapter = new LoopViewPagerAdapter<TopAdvertisingDataInfo>(vpAd, llIndicators) {
                        @Override
                        protected void initView(View view, final TopAdvertisingDataInfo dataInfo) {
                            ImageView imageView = (ImageView) view;
                            ImageLoaderUtil.loadSimple(mContext, dataInfo.imgPath, imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping a banner opens MultiWebActivity only when it has
                                    // window params with a non-empty webUrl. Otherwise the tap
                                    // does nothing.
                                    if (dataInfo.WindowParams != null && !TextUtils.isEmpty(dataInfo.WindowParams.webUrl)) {
                                        startActivity(new Intent(mContext, MultiWebActivity.class)
                                                .putExtra("window_params", dataInfo.WindowParams));
                                    }

                                }
                            });
                        }
                    };
                    // The adapter is registered as the page-change listener as well as the pager
                    // adapter.
                    vpAd.addOnPageChangeListener(mAdPagerAdapter);
                    vpAd.setOffscreenPageLimit(1);
                    vpAd.setAdapter(mAdPagerAdapter);
                    swipeTarget.addHeaderView(headerView);
                    hasHeader = true;
                }
                // Once the adapter exists, every later banner response, including an empty one, is
                // handed to setList, replacing the pages shown.
                if (mAdPagerAdapter != null) {
                    mAdPagerAdapter.setList(result);
                }
            }
        };
        addRequest(callBack);
        SimpleRequest request = new SimpleRequest("type", "YXMarbleList");

        HttpUtil.getUtil().getService(HomeService.class).getBanner(request.build())
                .flatMap(new Transformer<List<TopAdvertisingDataInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    @OnClick(R.id.llBack)
    public void onClick() {
        hideKeyBord();
        finish();
    }

    private void startSearch() {
        // An empty field only shows a prompt. Page, flags and searchText are left untouched.
        if (etTitle.length() == 0) {
            toast(R.string.please_insert_search_key);
            return;
        }
        // Preload is switched off so an append cannot fire while the page-1 search request is
        // still pending. The next non-empty result turns it back on.
        swipeTarget.setPreloadEnable(false);
        hideKeyBord();
        hideSearchView();
        currentPage = 1;
        // Marking the search as a refresh makes the callback replace the list, call reset and show
        // refresh_completed.
        isRefresh = true;
        // The text is captured and trimmed before the field is cleared. It then stays as the
        // filter for later load-more and preload pages.
        searchText = etTitle.getText().toString().trim();
        etTitle.setText("");
        ivSearch.setVisibility(View.VISIBLE);
        tvSearch.setVisibility(View.GONE);
        showProgressDialog();
        loadData();
    }

    @OnClick(R.id.ivSearch)
    public void setSearchMode() {
        // The first tap swaps the title for the input box. A tap while the input is showing runs
        // the search.
        if (tv_title.getVisibility() == View.VISIBLE) {
            tv_title.setVisibility(View.GONE);
            inputLayout.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.GONE);
            tvSearch.setVisibility(View.VISIBLE);
        } else {
            startSearch();
        }
    }

    /**
     * The search icon's visibility is not touched here. startSearch restores it separately.
     */
    private void hideSearchView() {
        tv_title.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.GONE);

    }
}
