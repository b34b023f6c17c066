/*
 * Shows a two-column grid of paged goods in one category, with an optional looping banner header
 * and a search box in the title bar. The list can be loaded in four ways: the first load,
 * pull-to-refresh, swipe load-more and scroll preload. Each one sets the shared flags and
 * currentPage, then calls loadData. The single callback in loadData reads those flags to decide
 * whether to replace or append rows, which toast to show and how to roll state back on error, and
 * then clears them. Search goes through the title-right button and startSearch, which store the
 * query in searchText for later requests.
 */
package com.rs.yunstone.controller;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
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

public class NineNineListActivity extends BaseActivity {



    @BindView(R.id.swipe_target)
    WrapRecyclerView swipeTarget;
    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;
    @BindView(R.id.llEmptyArea)
    View llEmptyArea;
    @BindView(R.id.inputLayout)
    View inputLayout;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ivSearch)
    View ivSearch;

    @BindView(R.id.tvSearch)
    View tvSearch;


    private BestSellingListAdapter bestSellingAdapter;

    /**
     * isLoadMore marks an appending request (swipe or preload), and isRefresh marks a request that
     * replaces the list (pull refresh or search). isSearchMode only changes the refresh toast, and
     * isLoading blocks a second swipe load-more while one is running. Both response paths set all
     * of them back to false.
     */
    private boolean isLoadMore, isLoading, isRefresh, isSearchMode;
    /**
     * Starts false, so the first load shows no toast, and a preload sets it false to stay silent.
     * Every response sets it to true again.
     */
    private boolean needHint;
    /**
     * Page number sent as "c", starting at 1. It is incremented before an append request and
     * decremented if that request fails, so page 3 failing leaves it at 2.
     */
    private int currentPage = 1;
    /**
     * Set once the banner header has been inserted, so later banner responses only update the
     * pager's list.
     */
    private boolean hasHeader;
    /**
     * Footer shown when an append returns no rows while the list already has items.
     */
    TextView footView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Two columns. Any IndexOutOfBoundsException thrown during a layout pass is swallowed, so
        // that pass is skipped rather than propagating.
        swipeTarget.setLayoutManager(new GridLayoutManager(mContext, 2) {

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException ignored) {

                }


            }
        });
        tv_title.setText(R.string.nine_nine_area);
        bestSellingAdapter = new BestSellingListAdapter(mContext,null);
        swipeTarget.setAdapter(new SlideInBottomAnimationAdapter(bestSellingAdapter));
        footView = new TextView(mContext);
        footView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(mContext, 48)));
        footView.setText("没有更多了");
        footView.setTextSize(14);
        footView.setTextColor(Color.parseColor("#999999"));
        footView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        swipeTarget.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    layoutManager.getItemCount();
                }
            }
        });
        // First load: isLoadMore is false, so the banner is fetched too. isRefresh is false, so
        // the rows go through setData without a reset, and needHint is false, so no toast appears.
        showProgressDialog();
        loadData();

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh clears searchText, so it reloads the unfiltered list from page 1 and
                // ends with the refresh-completed toast.
                isRefresh = true;
                currentPage = 1;
                searchText = "";
                loadData();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Ignores a swipe while a load-more is already in flight. isLoading is cleared
                // only by the response or the error.
                if(isLoading)
                    return;
                isLoading = true;
                isLoadMore = true;
                currentPage++;
                // Preload stays off during a swipe-driven load; onNext turns it back on only when
                // the page was not empty.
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
                // Skips preload while the swipe layout is already loading more. Otherwise it
                // appends the next page with needHint false, so no toast is shown.
                if (swipeLayout.isLoadingMore()) {
                    return;
                } else {
                    isLoading = true;
                    isLoadMore = true;
                    currentPage++;
                    needHint = false;
                    loadData();
                }
            }
        });

        // Any editor action, including the keyboard's enter or search key, starts a search and
        // consumes the event.
        etTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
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
    /**
     * An empty field only shows a toast. Otherwise the trimmed text becomes searchText and the
     * field is cleared. With isRefresh set, the result replaces the list, and isSearchMode makes
     * the toast report the result count.
     */
    private void startSearch() {
        if (etTitle.length() == 0) {
            toast(R.string.please_insert_search_key);
            return;
        }
        swipeTarget.setPreloadEnable(false);
        hideKeyBord();
        hideSearchView();
        isSearchMode = true;
        currentPage = 1;
        isRefresh = true;
        searchText = etTitle.getText().toString().trim();
        etTitle.setText("");
        ivSearch.setVisibility(View.VISIBLE);
        tvSearch.setVisibility(View.GONE);
        showProgressDialog();
        loadData();
    }
    /**
     * Sent as "text". It starts null, is set by a search, and is cleared to empty by a refresh or
     * an error other than a failed appended page.
     */
    String searchText;
    /**
     * The banner is re-requested only for loads that replace the list, never for appends.
     */
    private void loadData() {
        if (!isLoadMore) {
            getBanner();
        }
        CallBack<List<StoneData>> callBack = new CallBack<List<StoneData>>() {

            @Override
            public void _onError(String errMsg) {
                isLoading = false;
                swipeLayout.setLoadingMore(false);
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                toast(errMsg);
                swipeTarget.reset();
                swipeTarget.setLoading(false);
                swipeTarget.setPreloadEnable(false);
                needHint = true;
                // Only a failed append rolls the page back. Any other failure also drops the
                // query, so the next request is unfiltered.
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
                // Only refresh and search reset the recycler view's state; the first load skips
                // it.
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
                // Preload is enabled only after a non-empty page, so an empty page stops automatic
                // paging.
                int size= list.size();
                if(size==0){
                    swipeTarget.setPreloadEnable(false);
                }else{
                    swipeTarget.setPreloadEnable(true);
                }
                // An empty append on a non-empty list shows the end footer and disables swipe
                // load-more. Every other response removes the footer and re-enables load-more, so
                // a refresh after reaching the end restores paging.
                if(isLoadMore&&size==0&&bestSellingAdapter.getItemCount()!=0){
                    swipeTarget.addFootView(footView);
                    swipeLayout.setLoadMoreEnabled(false);
                }else{
                    swipeTarget.removeFooter(footView);
                    swipeLayout.setLoadMoreEnabled(true);
                }
                // The first load sets neither flag and so never toasts. A search returning 12 rows
                // shows the found string, then 12, then the count mark.
                if (needHint) {
                    if (isLoadMore) {
                        if (size == 0) {
                            toast(R.string.no_more_data);
                        } else {
                            toast(R.string.load_completed);
                        }
                    } else if (isRefresh) {
                        if (isSearchMode) {
                            if (size == 0) {
                                toast(R.string.no_result_search);
                            } else {
                                toast(getString(R.string.found) + size + getString(R.string.count_mark));
                            }
                        } else {
                            toast(R.string.refresh_completed);
                        }
                    }
                }
                // The empty placeholder is visible exactly when the adapter reports zero items
                // after this update.
                llEmptyArea.setVisibility(bestSellingAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // Re-arms hints, so the next load toasts unless it is a preload.
                needHint = true;
                isLoadMore = false;
                isRefresh = false;
                isSearchMode = false;
            }
        };
        addRequest(callBack);
        // Sends page "c", page size "ps" of 20, the goods type and "text". The text is null until
        // a search or refresh sets it. Work runs on the IO scheduler and results arrive on the
        // main thread, so the callbacks can touch views directly.
        HttpUtil.getUtil().getService(HomeService.class)
                .loadSpecialStones(new SimpleRequest("c",currentPage).addPair("ps",20).addPair("type","NinetyNineGoods").addPair("text",searchText).build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);

    }

    /**
     * Remains null until a banner response with at least one item arrives.
     */
    private LoopViewPagerAdapter<TopAdvertisingDataInfo> mAdPagerAdapter;
    private void getBanner() {

        // Banner failures are ignored, so the list still loads without a header.
        CallBack<List<TopAdvertisingDataInfo>> callBack = new CallBack<List<TopAdvertisingDataInfo>>() {

            @Override
            public void _onError(String errMsg) {
            }

            @Override
            public void onNext(List<TopAdvertisingDataInfo> list) {
                // The header is built only for the first non-empty banner list.
                if (!hasHeader&&list!=null&&list.size()!=0) {
                    View header = getLayoutInflater().inflate(R.layout.banner_layout, swipeTarget, false);
                    ViewGroup.LayoutParams lp = header.getLayoutParams();
                    // Keeps a 750:280 aspect ratio from the screen width. For example, 1080 × 280
                    // / 750 gives 403 px after integer division.
                    int itemHeight = ScreenUtil.getScreenWidth(mContext) * 280 / 750;
                    if (lp == null) {
                        lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
                    } else {
                        lp.height = itemHeight;
                    }
                    header.setLayoutParams(lp);
                    RequestTouchViewPager vpAd = (RequestTouchViewPager) header.findViewById(R.id.vpAd);
                    LinearLayout ll_indicators = (LinearLayout) header.findViewById(R.id.ll_indicators);
                    mAdPagerAdapter = new LoopViewPagerAdapter<TopAdvertisingDataInfo>(vpAd, ll_indicators) {
                        @Override
                        protected void initView(View child, final TopAdvertisingDataInfo dataInfo) {
                            ImageView imageView = (ImageView) child;
                            ImageLoaderUtil.loadSimple(mContext, dataInfo.imgPath, imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap opens the web page only when the item has WindowParams
                                    // with a non-empty webUrl; otherwise nothing happens.
                                    if (dataInfo.WindowParams != null && !TextUtils.isEmpty(dataInfo.WindowParams.webUrl)) {
                                        startActivity(new Intent(mContext, MultiWebActivity.class).putExtra("window_params", dataInfo.WindowParams));
                                    }
                                }
                            });
                        }
                    };
                    // The adapter is registered both as the page-change listener and as the
                    // pager's adapter, so it sees page changes for its looping and indicators.
                    vpAd.addOnPageChangeListener(mAdPagerAdapter);
                    vpAd.setOffscreenPageLimit(1);
                    vpAd.setAdapter(mAdPagerAdapter);
                    swipeTarget.addHeaderView(header);
                    hasHeader = true;
                }
                // Also reached on later responses once the header exists, replacing the banner
                // items.
                if(mAdPagerAdapter!=null){
                    mAdPagerAdapter.setList(list);
                }
            }
        };
        addRequest(callBack);
        HttpUtil.getUtil().getService(HomeService.class)
                .getBanner(new SimpleRequest("type", "NinetyNineGoodsList").build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_more_best_selling_list;
    }

    @OnClick(R.id.btn_title_left)
    public void onClick() {
        hideKeyBord();
        finish();
    }

    /**
     * The first tap, while the title is visible, swaps the title for the input box. A tap while
     * the input box is showing runs the search.
     */
    @OnClick(R.id.btn_title_right)
    public void setSearchMode() {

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
     * Restores the title and hides the input box; startSearch calls it before loading.
     */
    private void hideSearchView() {
        tv_title.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.GONE);
    }
}
