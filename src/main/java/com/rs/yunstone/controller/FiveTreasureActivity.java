/*
 * Lists stone items in a two-column grid with a banner header, pull-to-refresh, load-more,
 * preloading and a keyword search opened from the title bar. Every fetch goes through loadData. A
 * caller first sets currentPage, searchText and the mode flags, and loadData sends the request
 * with the page and text as they are at that moment. Its callbacks read the flags on completion to
 * choose between replacing and appending the list and which toast to show, then clear them. A
 * banner request is made for each load that is not an append, but the header view is built only
 * once.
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

public class FiveTreasureActivity extends BaseActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.ivSearch)
    View ivSearch;
    @BindView(R.id.tvSearch)
    View tvSearch;

    @BindView(R.id.inputLayout)
    View inputLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;
    @BindView(R.id.swipe_target)
    WrapRecyclerView swipeTarget;


    private BestSellingListAdapter bestSellingAdapter;


    @BindView(R.id.llEmptyArea)
    View llEmptyArea;
    /**
     * Set when an append starts and cleared by both callbacks. The load-more listener ignores
     * swipes while it is true, so a second swipe does not advance currentPage again.
     */
    private boolean isLoading;
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * When false, the next successful load shows no result toast. It starts false, so the first
     * load is silent, and preloads set it false to stay silent; both callbacks set it back to
     * true.
     */
    private boolean needHint;
    private boolean isSearchMode;
    /**
     * Ensures the banner header is added to the list once, however many banner responses arrive.
     */
    private boolean hasHeader;
    /**
     * 1-based page sent as "c" with a page size of 20. It is incremented before an append and
     * rolled back if that append fails.
     */
    private int currentPage = 1;
    private LoopViewPagerAdapter<TopAdvertisingDataInfo> mAdPagerAdapter;
    /**
     * Sent as the "text" filter. It survives a successful search, so later appends keep paging the
     * search results until a refresh or a failed non-append load clears it.
     */
    String searchText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_more_best_selling_list;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeTarget.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    // Layout may run against stale adapter data; skip this pass
                }
            }
        });

       String title= getString(R.string.luxury_stone);
        tv_title.setText(title);

        // Starts with no data. The animation wrapper makes newly bound items slide in from the
        // bottom.
        bestSellingAdapter = new BestSellingListAdapter(mContext, null);
        swipeTarget.setAdapter(new SlideInBottomAnimationAdapter(bestSellingAdapter));

        // With every flag false, this first load fetches the banner and replaces the adapter data.
        // Because needHint is false, it shows no toast.
        showProgressDialog();
        loadData();

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh drops any search text, so pulling down after a search returns to the
                // unfiltered first page. isSearchMode stays false, so success shows the refresh
                // toast.
                isRefresh = true;
                currentPage = 1;
                searchText = "";
                loadData();
            }
        });

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoading)
                    return;
                isLoading = true;
                isLoadMore = true;
                currentPage++;
                // Preloading is paused during a manual append so the list cannot request another
                // page at the same time. The success callback turns it back on when the page is
                // not empty.
                swipeTarget.setPreloadEnable(false);
                loadData();
            }
        });

        swipeLayout.setOnSwipeTouchListener(new SwipeToLoadLayout.OnSwipeTouchListener() {
            @Override public void onTouch() {
                hideKeyBord();
            }
        });

        swipeTarget.setOnPreloadListener(new WrapRecyclerView.OnPreloadListener() {
            @Override public void onLoad(int number) {
                // Skips while the swipe layout is loading more. Otherwise it fetches the next page
                // without a toast, since needHint is set false.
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
                // Any editor action, not only a search key, starts the search, and returning true
                // consumes it.
                startSearch();
                return true;
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                InputUtil.limit(s, " ", "\n");
            }
        });
    }

    private void startSearch() {
        // An empty field only shows a hint, and the title bar stays in input mode.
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
        // The text is read before the field is cleared on the next line; in the opposite order the
        // search would send an empty string.
        searchText = etTitle.getText().toString().trim();
        etTitle.setText("");
        // Restores the search icon and hides the search button that setSearchMode showed.
        ivSearch.setVisibility(View.VISIBLE);
        tvSearch.setVisibility(View.GONE);
        showProgressDialog();
        loadData();
    }


    private void getBanner() {
        CallBack<List<TopAdvertisingDataInfo>> callBack = new CallBack<List<TopAdvertisingDataInfo>>() {
            // Banner failures are ignored; the list request reports its own errors.
            @Override public void _onError(String msg) {
            }

            @Override
            public void onNext(List<TopAdvertisingDataInfo> value) {
                // The header is built only from the first non-empty banner response. Later
                // responses just replace its list below.
                if (!hasHeader && value != null && value.size() != 0) {
                    View header = getLayoutInflater().inflate(R.layout.banner_layout, swipeTarget, false);
                    ViewGroup.LayoutParams lp = header.getLayoutParams();
                    // Banner keeps a 750:280 aspect ratio of the screen width
                    int height = (280 * ScreenUtil.getScreenWidth(mContext)) / 750;
                    // For a 1080 px wide screen the height is 280*1080/750 = 403 px after integer
                    // division.
                    if(lp == null) {
                        // When the inflated root has no layout parameters, a full-width one is
                        // made with the computed height.
                        lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
                    } else {
                        lp.height =height;
                    }
                    header.setLayoutParams(lp);

                    RequestTouchViewPager vpAd = (RequestTouchViewPager) header.findViewById(R.id.vpAd);
                    LinearLayout ll_indicators = (LinearLayout) header.findViewById(R.id.ll_indicators);
                    mAdPagerAdapter = new LoopViewPagerAdapter<TopAdvertisingDataInfo>(vpAd, ll_indicators) {
                        @Override protected void initView(View viewRoot, final TopAdvertisingDataInfo dataInfo) {
                            ImageView imageView = (ImageView) viewRoot;
                            ImageLoaderUtil.loadSimple(mContext, dataInfo.imgPath, imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap opens a web page only when the item carries window
                                    // parameters with a non-empty webUrl. The whole WindowParams
                                    // object is passed as the "window_params" extra.
                                    if (dataInfo.WindowParams != null && !TextUtils.isEmpty(dataInfo.WindowParams.webUrl)) {
                                        startActivity(new Intent(mContext, MultiWebActivity.class)
                                                .putExtra("window_params", dataInfo.WindowParams));
                                    }
                                }
                            });
                        }
                    };
                    vpAd.addOnPageChangeListener(mAdPagerAdapter);
                    vpAd.setOffscreenPageLimit(1);
                    vpAd.setAdapter(mAdPagerAdapter);
                    swipeTarget.addHeaderView(header);
                    hasHeader = true;
                }
                // Once the header exists, this also runs for a null or empty response, passing it
                // to the pager as is.
                if (mAdPagerAdapter != null) {
                    mAdPagerAdapter.setList(value);
                }
            }
        };
        addRequest(callBack);
        HttpUtil.getUtil().getService(HomeService.class).getBanner(new SimpleRequest("type", "LuxuryStoneList").build())
                .flatMap(new Transformer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    private void loadData() {

        // Appends reuse the current banner. The first load, refreshes and searches fetch it again.
        if (!isLoadMore) {
            getBanner();
        }

        CallBack<List<StoneData>> callBack = new CallBack<List<StoneData>>() {
            // On failure every mode flag is reset. The search text is cleared unless a page append
            // failed, whose page number is rolled back.
            @Override public void _onError(String msg) {
                isLoading = false;
                swipeLayout.setLoadingMore(false);
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                toast(msg);
                swipeTarget.setLoading(false);
                swipeTarget.reset();
                // After any failure preloading stays off until a later successful load turns it
                // back on.
                swipeTarget.setPreloadEnable(false);
                needHint = true;
                if (isLoadMore) {
                    // Undoes the increment made before the append, so the next attempt asks for
                    // the same page.
                    currentPage--;
                } else {
                    searchText = "";
                }
                isLoadMore = false;
                isRefresh = false;
                isSearchMode = false;
            }

            @Override public void onNext(List<StoneData> homeLists) {
                isLoading = false;
                swipeLayout.setLoadingMore(false);
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                if (isRefresh)
                    swipeTarget.reset();

                swipeTarget.setLoading(false);

                // Appends add to the existing items, while refresh, search and the first load all
                // replace them.
                if (isLoadMore) {
                    bestSellingAdapter.addList(homeLists);
                } else if (isRefresh) {

                    bestSellingAdapter.setData(homeLists);
                } else {
                    bestSellingAdapter.setData(homeLists);
                }
                int length = homeLists.size();
                // An empty page turns preloading off and a non-empty one turns it on, so scrolling
                // stops requesting pages after the first empty page.
                if (length == 0) {
                    swipeTarget.setPreloadEnable(false);
                } else {
                    swipeTarget.setPreloadEnable(true);
                }
                // Toasts only when needHint is true. Appends report no more data or completion,
                // and searches report the count: for example, 7 results gives the found text, then
                // "7", then the count mark. Plain refreshes report completion, and the first load,
                // being neither, reports nothing.
                if (needHint) {
                    if (isLoadMore) {
                        if (length == 0) {
                            toast(R.string.no_more_data);
                        } else {
                            toast(R.string.load_completed);
                        }
                    } else if (isRefresh) {
                        if (isSearchMode) {
                            if (length == 0) {
                                toast(R.string.no_result_search);
                            } else {
                                toast(getString(R.string.found) + length + getString(R.string.count_mark));
                            }
                        } else {
                            toast(R.string.refresh_completed);
                        }
                    }
                }
                // The empty area is hidden during appends. After any other load it is shown only
                // when the adapter has no items.
                llEmptyArea.setVisibility(isLoadMore ? View.GONE : ((bestSellingAdapter.getItemCount() == 0) ? View.VISIBLE : View.GONE));
                // All mode flags are cleared so the next caller starts from a neutral state, and
                // needHint returns to true after a silent preload.
                needHint = true;
                isLoadMore = false;
                isRefresh = false;
                isSearchMode = false;
            }
        };
        addRequest(callBack);
        // Page and search text are read here, when the request is built: for example, the third
        // page of a search sends c=3, ps=20, type "sheshi" and the trimmed search term as text.
        // The callback runs on the main thread.
        HttpUtil.getUtil().getService(HomeService.class)
                .loadStone(new SimpleRequest("c", currentPage)
                        .addPair("ps", 20)
                        .addPair("type", "sheshi")
                        .addPair("text", searchText)
                        .build()).flatMap(new Transformer()).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);

    }

    @OnClick(R.id.btn_title_left)
    public void onClick() {
        hideKeyBord();
        finish();
    }

    /**
     * The first click swaps the title for the search input and shows the search button. A click
     * while the title is hidden runs startSearch.
     */
    @OnClick(2131230830)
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

    private void hideSearchView() {
        // Only shows the title and hides the input; startSearch toggles the search icon and button
        // itself.
        tv_title.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.GONE);
    }


}
