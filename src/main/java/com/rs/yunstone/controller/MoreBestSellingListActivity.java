/*
 * Shows a paged two-column grid of stone items filtered by the type, colour code and banner type
 * from the launching Intent. Above the grid there can be a banner header, and the title bar can
 * turn into a search box. Pull-to-refresh, swipe load-more, preload near the end of the list, and
 * search each set currentPage and the mode flags and then call loadData. loadData posts the page
 * request and also fetches the banner unless it is appending a page. The list callback reads the
 * flags to choose between replacing and appending, footer state and toasts, then resets them, so
 * the flags describe only the request in flight. The banner header is added at most once, and
 * later banner responses only update its list.
 */
package com.rs.yunstone.controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.BestSellingListAdapter;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import okhttp3.FormBody;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.StoneData;
import com.rs.yunstone.model.TopAdvertisingDataInfo;
import com.rs.yunstone.util.DensityUtils;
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

public class MoreBestSellingListActivity extends BaseActivity {
    @BindView(R.id.swipe_target)
    WrapRecyclerView swipeTarget;
    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;
    @BindView(R.id.llEmptyArea)
    View llEmptyArea;
    /**
     * Built once in onCreate and attached as a footer only when an appended page comes back empty.
     */
    TextView footView;
    private BestSellingListAdapter bestSellingAdapter;
    private String stoneType;//类型
    private String colorCode;//颜色码
    /**
     * One-based page number sent as "c"; load-more raises it before the request and a failed
     * append lowers it again.
     */
    private int currentPage = 1;
    private boolean isLoadMore;
    /**
     * Set when any load-more starts and cleared by either callback; only the swipe load-more path
     * checks it.
     */
    private boolean isLoading;
    /**
     * Starts false, so the first response shows no toast; preload also sets it false so its pages
     * load silently, and every response sets it back to true.
     */
    private boolean needHint;
    private boolean isRefresh;
    private boolean isSearchMode;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.ivSearch)
    View ivSearch;
    @BindView(R.id.inputLayout)
    View inputLayout;
    @BindView(R.id.tvSearch)
    View tvSearch;
    String searchText;
    private String bannerType;//模块类型
    private LoopViewPagerAdapter<TopAdvertisingDataInfo> mAdPagerAdapter;
    /**
     * Guards against adding a second banner header when later banner responses arrive.
     */
    private boolean hasHeader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        stoneType = intent.getStringExtra("stoneType");
        colorCode = intent.getStringExtra("colorCode");
        bannerType = intent.getStringExtra("bannerType");



        // stoneType must be present: a missing extra makes equals throw NullPointerException;
        // "dalishi" and "sheshi" pick their own titles and any other value falls to jade_stone.
        tv_title.setText(stoneType.equals("dalishi")
                ? R.string.stone :
                stoneType.equals("sheshi")
                        ? R.string.luxury_stone : R.string.jade_stone);
        // Two equal columns. An IndexOutOfBoundsException during layout is swallowed, so that
        // layout pass is abandoned and the app does not crash.
        swipeTarget.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                }
            }
        });

        footView = new TextView(mContext);
        // The footer is 48 dp tall, converted to pixels for the current screen density.
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(mContext, 48)));
        footView.setText("没有更多了");
        footView.setTextSize(14);
        footView.setTextColor(Color.parseColor("#999999"));
        footView.setGravity(Gravity.CENTER);


        // The adapter starts with no data; the animation wrapper slides items in from the bottom
        // as they appear.
        bestSellingAdapter = new BestSellingListAdapter(mContext, null);
        swipeTarget.setAdapter(new SlideInBottomAnimationAdapter(bestSellingAdapter));

        showProgressDialog();
        // With no flags set, the first response goes to setData and shows no toast, and since
        // isLoadMore is false the banner is fetched too.
        loadData();
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                currentPage = 1;
                // A refresh drops the search text, so it always reloads page 1 unfiltered.
                searchText = "";
                loadData();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoading) {
                    return;
                }
                isLoading = true;
                isLoadMore = true;
                currentPage++;
                // Preload stays off while a swipe load-more is in flight; onNext turns it back on
                // only if the page had items.
                swipeTarget.setPreloadEnable(false);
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
            public void onLoad(int lastPosition) {
                // Preload backs off while a swipe load-more runs. It does not check isLoading, so
                // it can start while another preload is pending.
                if (swipeLayout.isLoadingMore()) {
                    return;
                }
                isLoading = true;
                isLoadMore = true;
                currentPage++;
                needHint = false;
                loadData();
            }
        });
        etTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, Enter included, starts a search, and returning true consumes
                // the event.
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
    private void startSearch() {
        // An empty field only shows a hint, so no request is sent and the search UI stays open.
        if (etTitle.length() == 0) {
            toast(R.string.please_insert_search_key);
            return;
        }
        // Preload is disabled before the list is reset, so the reload cannot be joined by a page
        // request.
        swipeTarget.setPreloadEnable(false);
        hideKeyBord();
        hideSearchView();
        isSearchMode = true;
        currentPage = 1;
        isRefresh = true;
        // The text is read before the field is cleared. It stays in searchText for later pages
        // until a refresh or a failed request other than an appended page resets it.
        searchText = etTitle.getText().toString().trim();
        etTitle.setText("");
        ivSearch.setVisibility(View.VISIBLE);
        tvSearch.setVisibility(View.GONE);
        showProgressDialog();
        loadData();
    }
    private void loadData() {
        // The banner is fetched for the first load, refreshes and searches, but never while
        // appending a page.
        if (!isLoadMore) {
            getBanner();
        }
        CallBack<List<StoneData>> callBack = new CallBack<List<StoneData>>() {
            @Override
            public void _onError(String message) {
                // An error resets every mode flag. A failed appended page is stepped back, so the
                // next load-more asks for it again with the same search text; any other failed
                // request also drops the search text, so the next request is an unfiltered load.
                isLoading = false;
                swipeLayout.setLoadingMore(false);
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                toast(message);
                swipeTarget.reset();
                swipeTarget.setLoading(false);
                swipeTarget.setPreloadEnable(false);
                needHint = true;
                if (isLoadMore) {
                    currentPage--;
                } else {
                    searchText = "";
                }
                isLoadMore = false;
                isRefresh = false;
                isSearchMode = false;
            }

            @Override
            public void onNext(List<StoneData> list) {
                isLoading = false;
                swipeLayout.setLoadingMore(false);
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                // Only a refresh or search resets the list view; the first load goes straight to
                // setData.
                if (isRefresh) {
                    swipeTarget.reset();
                }
                swipeTarget.setLoading(false);
                if (isLoadMore) {
                    bestSellingAdapter.addList(list);
                } else if (isRefresh) {
                    bestSellingAdapter.setData(list);
                } else {
                    bestSellingAdapter.setData(list);
                }
                int size = list.size();
                // An empty page turns preload off so it stops asking for pages past the end.
                if (size == 0) {
                    swipeTarget.setPreloadEnable(false);
                } else {
                    swipeTarget.setPreloadEnable(true);
                }
                // Example: 40 items are shown and page 3 returns 0 items, so the footer appears
                // and swipe load-more is disabled. Any other response removes the footer and
                // enables load-more again.
                if (isLoadMore && size == 0 && bestSellingAdapter.getItemCount() != 0) {
                    swipeTarget.addFootView(footView);
                    swipeLayout.setLoadMoreEnabled(false);
                } else {
                    swipeTarget.removeFooter(footView);
                    swipeLayout.setLoadMoreEnabled(true);
                }
                // A search that finds nothing gets its own toast, but only for a replace request;
                // an empty appended page reports no more data instead.
                if (needHint) {
                    if (isLoadMore) {
                        if (size == 0) {
                            toast(R.string.no_more_data);
                        } else {
                            toast(R.string.load_completed);
                        }
                    } else if (isRefresh) {
                        if (isSearchMode && size == 0) {
                            toast(R.string.no_result_search);
                        } else {
                            toast(R.string.refresh_completed);
                        }
                    }
                }
                //空布局
                llEmptyArea.setVisibility(bestSellingAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // Reset for the next request, so a later load is treated as a plain replace unless
                // a listener sets the flags again.
                needHint = true;
                isLoadMore = false;
                isRefresh = false;
                isSearchMode = false;
            }
        };
        addRequest(callBack);
        // Example: the second page of a search for "x" sends c=2, ps=20, the stone type, text=x,
        // the colour code or an empty string, and an always empty city.
        FormBody request = new SimpleRequest("c", currentPage).addPair("ps", 20)
                .addPair("type", stoneType).addPair("text", TextUtils.isEmpty(searchText) ? "" : searchText)
                .addPair("colorCode", TextUtils.isEmpty(colorCode) ? "" : colorCode).addPair("city", "")
                .build();
        // The request runs on the io scheduler and passes through Transformer, and the callback
        // runs on the main thread so it can touch views.
        HttpUtil.getUtil()
                .getService(HomeService.class).loadStone(request)
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(callBack);
    }
    //广告栏
    private void getBanner() {
        CallBack<List<TopAdvertisingDataInfo>> callBack = new CallBack<List<TopAdvertisingDataInfo>>() {
            @Override
            public void onNext(List<TopAdvertisingDataInfo> topAdvertisingDataInfos) {
                // The header is inflated only the first time a non-empty banner list arrives, so
                // an empty first response leaves the page without a banner until a later reload.
                if (!hasHeader && topAdvertisingDataInfos != null && topAdvertisingDataInfos.size() != 0) {
                    View headerView = getLayoutInflater().inflate(R.layout.banner_layout, swipeTarget, false);
                    ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
                    // The height keeps a 750:280 ratio to the screen width with integer division;
                    // for example, a 1080 px wide screen gives 1080 * 280 / 750 = 403 px.
                    int height = ScreenUtil.getScreenWidth(mContext) * 280 / 750;
                    // Inflating without attaching may still yield layout params from the parent;
                    // both cases end up with full width and the computed height.
                    if (layoutParams == null) {
                        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    } else {
                        layoutParams.height = height;
                    }
                    headerView.setLayoutParams(layoutParams);
                    RequestTouchViewPager vpAd = headerView.findViewById(R.id.vpAd);
                    LinearLayout llIndicators = headerView.findViewById(R.id.ll_indicators);
                    mAdPagerAdapter = new LoopViewPagerAdapter<TopAdvertisingDataInfo>(vpAd,
                            llIndicators) {
                        @Override
                        protected void initView(View view, final TopAdvertisingDataInfo topAdvertisingDataInfo) {
                            ImageView imageView = (ImageView) view;
                            ImageLoaderUtil.loadSimple(mContext, topAdvertisingDataInfo.imgPath, imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap opens a web window only when the banner carries
                                    // WindowParams with a non-empty webUrl; otherwise it does
                                    // nothing.
                                    if (topAdvertisingDataInfo.WindowParams != null && !TextUtils.isEmpty(topAdvertisingDataInfo.WindowParams.webUrl)) {
                                        startActivity(new Intent(mContext, MultiWebActivity.class)
                                                .putExtra("window_params", topAdvertisingDataInfo.WindowParams));
                                    }
                                }
                            });
                        }
                    };
                    // The adapter also listens to page changes, with one page kept loaded on each
                    // side.
                    vpAd.addOnPageChangeListener(mAdPagerAdapter);
                    vpAd.setOffscreenPageLimit(1);
                    vpAd.setAdapter(mAdPagerAdapter);
                    swipeTarget.addHeaderView(headerView);
                    hasHeader = true;
                }
                // Runs on every banner response once the adapter exists, so the banner list is
                // replaced, including with a null or empty list.
                if (mAdPagerAdapter != null) {
                    mAdPagerAdapter.setList(topAdvertisingDataInfos);
                }
            }

            // Banner errors are ignored, so the stone list loads and reports errors on its own.
            @Override
            public void _onError(String message) {

            }
        };
        addRequest(callBack);
        FormBody request = new SimpleRequest("type", bannerType)
                .build();
        HttpUtil.getUtil()
                .getService(HomeService.class).getBanner(request)
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(callBack);
    }
    @OnClick(R.id.btn_title_left)
    public void onClick() {
        // The keyboard is hidden before the activity finishes, so it does not stay open over the
        // previous screen.
        hideKeyBord();
        finish();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_more_best_selling_list;
    }
    /**
     * 开启搜索模式
     */
    @OnClick(R.id.ivSearch)
    public void setSearchMode() {
        // While the title is shown, a tap swaps the title and search icon for the input field and
        // search button; otherwise it runs the search.
        if (tv_title.getVisibility() == View.VISIBLE) {
            tv_title.setVisibility(View.GONE);
            ivSearch.setVisibility(View.GONE);
            tvSearch.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.VISIBLE);
        } else {
            startSearch();
        }
    }
    /**
     * Only the title and the input area are restored here; startSearch itself switches the search
     * icon and button back.
     */
    private void hideSearchView() {
        tv_title.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.GONE);
    }
}
