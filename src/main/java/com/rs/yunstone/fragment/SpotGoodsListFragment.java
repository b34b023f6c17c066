/*
 * Shows spot-goods stone listings for one city in a two-column grid, with an optional ad banner
 * header, pull-to-refresh, paging and keyword search. onViewCreated reads the city from the
 * arguments set by newFragment, wires the listeners and starts the first load. Every load goes
 * through loadData, which builds a paged request from currentPage, location and searchText. For
 * loads that do not append, loadData also reloads the banner through getBanner. The triggering
 * listener sets isRefresh, isLoadMore and needHint just before calling loadData, and the response
 * callback reads and then resets them, so they describe one request at a time. The right title
 * button first opens the search input, and a second press runs startSearch.
 */
package com.rs.yunstone.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.rs.yunstone.adapters.SpotGoodsListAdapter;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.StoneData;
import com.rs.yunstone.model.TopAdvertisingDataInfo;
import com.rs.yunstone.tpl.PreloadWebViewFragment;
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

public class SpotGoodsListFragment extends PreloadWebViewFragment {

    @BindView(R.id.ivSearch)
    View ivSearch;
    @BindView(R.id.swipe_target)
    WrapRecyclerView swipeTarget;
    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;
    /**
     * isRefresh means the next response replaces the list and reports as a refresh. isLoadMore
     * means it appends and has no banner reload. When both are false, the response is a plain
     * replacing load.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * One-based page number sent as "c". It is incremented before a load-more and restored by
     * _onError if that page fails.
     */
    private int currentPage = 1;
    @BindView(R.id.inputLayout)
    View inputLayout;
    /**
     * Sent as the "text" filter. Pull-to-refresh clears it, and startSearch sets it from the input
     * box.
     */
    String searchText;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    /**
     * 地区
     */
    private String location;
    @BindView(R.id.llEmptyArea)
    View llEmptyArea;
    @BindView(R.id.tvSearch)
    View tvSearch;

    /**
     * Makes sure the banner header is inflated and added to the list at most once, however many
     * times getBanner runs.
     */
    private boolean hasHeader;

    private LoopViewPagerAdapter<TopAdvertisingDataInfo> mAdPagerAdapter;

    /**
     * The fragment must be created with a "location" argument as this method does, because
     * onViewCreated calls getArguments().getString without a null check.
     */
    public static SpotGoodsListFragment newFragment(String address) {
        SpotGoodsListFragment spotGoodsListFragment = new SpotGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("location", address);
        spotGoodsListFragment.setArguments(bundle);
        return spotGoodsListFragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_spot_goods_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        location = getArguments().getString("location");
        tvLocation.setText(location);
        initTitleBar(view.findViewById(R.id.title_bar));
        // Two columns per row.
        swipeTarget.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    //拦截IndexOutOfBoundsException异常
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException ignore) {
                }
            }
        });

        // The adapter starts with no data. The animation adapter only wraps it, so data is always
        // pushed through spotGoodsListAdapter itself.
        spotGoodsListAdapter = new SpotGoodsListAdapter(mContext, null);
        swipeTarget.setAdapter(new SlideInBottomAnimationAdapter(spotGoodsListAdapter));

        // Both mode flags and needHint start false, so the first response replaces the list with
        // no toast, apart from an error toast on failure.
        showProgressDialog();
        loadData();

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from page 1 and drops any active search, returning the
                // unfiltered list.
                SpotGoodsListFragment.this.isRefresh = true;
                currentPage = 1;
                searchText = "";
                loadData();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                currentPage++;
                loadData();
            }
        });
        swipeLayout.setOnSwipeTouchListener(new SwipeToLoadLayout.OnSwipeTouchListener() {
            @Override
            public void onTouch() {
                hideKeyBord();
            }
        });

        // Automatic preloading near the end of the list pages like load-more but sets needHint
        // false, so no "no more data" or "load completed" toast appears.
        swipeTarget.setOnPreloadListener(new WrapRecyclerView.OnPreloadListener() {
            @Override
            public void onLoad(int itemCount) {
                isLoadMore = true;
                currentPage++;
                needHint = false;
                loadData();
            }
        });

        // Any editor action, whatever its id, starts a search. Returning true consumes the action.
        etTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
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
        // The banner is fetched for initial, refresh and search loads only, not when appending a
        // page.
        if (!isLoadMore) {
            getBanner();
        }
        CallBack<List<StoneData>> callBack = new CallBack<List<StoneData>>() {

            @Override
            public void _onError(String msg) {
                // Both spinners are stopped whichever gesture started the request, because the
                // callback cannot tell which one is showing.
                swipeLayout.setLoadingMore(false);
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                toast(msg);
                swipeTarget.reset();
                swipeTarget.setLoading(false);

                // After a failure preload stays off until a later non-empty page turns it back on,
                // and unless a page was being appended the next request is sent without search text.
                swipeTarget.setPreloadEnable(false);
                needHint = true;
                // This undoes the page increment so a retry asks for the same page. For example,
                // if page 3 fails, currentPage goes back to 2, and the next load-more requests 3
                // again.
                if (isLoadMore) {
                    currentPage--;
                } else {
                    searchText = "";
                }
                isLoadMore = false;
                isRefresh = false;
            }

            @Override
            public void onNext(List<StoneData> stoneDataList2) {
                swipeLayout.setLoadingMore(false);
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();

                if (isRefresh) {
                    swipeTarget.reset();
                }

                swipeTarget.setLoading(false);

                // Only an append keeps the existing rows. Refresh, search and plain loads all
                // replace them.
                if (isLoadMore) {
                    spotGoodsListAdapter.addList(stoneDataList2);
                } else if (isRefresh) {
                    spotGoodsListAdapter.setData(stoneDataList2);
                } else {
                    spotGoodsListAdapter.setData(stoneDataList2);
                }


                int listSize = stoneDataList2.size();

                // An empty page turns preload off so the list stops requesting past the end. Any
                // non-empty page turns it back on, including after startSearch disabled it.
                if (listSize == 0) {
                    swipeTarget.setPreloadEnable(false);
                } else {
                    swipeTarget.setPreloadEnable(true);
                }

                // Toasts appear only when needHint is set and the request was an append or a
                // refresh or search. A plain load is silent. For example, a search with no matches
                // shows has_no_result.
                if (needHint) {
                    if (isLoadMore) {
                        if (listSize == 0) {
                            toast(R.string.no_more_data);
                        } else {
                            toast(R.string.load_completed);
                        }
                    } else if (isRefresh) {
                        if (listSize == 0) {
                            toast(R.string.has_no_result);
                        } else {
                            toast(R.string.refresh_completed);
                        }
                    }
                }


                // The empty placeholder is shown only when a replacing load returns nothing. An
                // empty appended page leaves the current rows visible.
                llEmptyArea.setVisibility(!isLoadMore && stoneDataList2.size() == 0 ? View.VISIBLE : View.GONE);

                // These are reset so the next trigger starts from a clean state.
                needHint = true;
                isLoadMore = false;
                isRefresh = false;
            }
        };
        addRequest(callBack);
        // The page size is fixed at 20 through "ps". The request runs on the IO scheduler, and the
        // callback is delivered on the main thread because it touches views.
        HttpUtil.getUtil()
                .getService(HomeService.class)
                .loadStone(new SimpleRequest("c", currentPage)
                        .addPair("ps", 20)
                        .addPair("goodsType", "SpotGoods")
                        .addPair("accountType", "Service")
                        .addPair("city", location).addPair("text", searchText)
                        .build())
                .flatMap(new Transformer<List<StoneData>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    SpotGoodsListAdapter spotGoodsListAdapter;

    private void getBanner() {
        CallBack<List<TopAdvertisingDataInfo>> callBack = new CallBack<List<TopAdvertisingDataInfo>>() {

            @Override
            public void onNext(final List<TopAdvertisingDataInfo> topAdvertisingDataInfoList) {
                // The header is built only on the first non-empty banner list. If that list is
                // empty, mAdPagerAdapter stays null and nothing is shown until a later non-empty
                // response.
                if (!hasHeader && topAdvertisingDataInfoList != null && topAdvertisingDataInfoList.size() != 0) {
                    //初始化顶部轮播图
                    View header = LayoutInflater.from(mContext).inflate(R.layout.banner_layout, swipeTarget, false);
                    ViewGroup.LayoutParams params = header.getLayoutParams();
                    // Height keeps a 750:280 ratio to screen width using integer division. For
                    // example, a width of 1080 gives 1080*280/750 = 403.
                    int height = ScreenUtil.getScreenWidth(mContext) * 280 / 750; //375:140
                    // When inflated without attaching, the header may come back without layout
                    // params. In that case full-width params are created with the computed height.
                    if (params == null) {
                        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    } else {
                        params.height = height;
                    }
                    header.setLayoutParams(params);
                    RequestTouchViewPager vpAdPage = (RequestTouchViewPager) header.findViewById(R.id.vpAd);
                    LinearLayout indicator = (LinearLayout) header.findViewById(R.id.ll_indicators);

                    mAdPagerAdapter = new LoopViewPagerAdapter<TopAdvertisingDataInfo>(vpAdPage, indicator) {
                        @Override
                        protected void initView(View view, final TopAdvertisingDataInfo dataInfo) {
                            ImageView imageView = (ImageView) view;
                            ImageLoaderUtil.loadSimple(mContext, dataInfo.imgPath, imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap opens a page only when the item has WindowParams with
                                    // a non-empty webUrl. Otherwise the tap does nothing.
                                    if (dataInfo.WindowParams != null && !TextUtils.isEmpty(dataInfo.WindowParams.webUrl)) {
                                        startFragment(dataInfo.WindowParams);
                                    }
                                }
                            });
                        }
                    };

                    vpAdPage.addOnPageChangeListener(mAdPagerAdapter);
                    vpAdPage.setOffscreenPageLimit(1);
                    vpAdPage.setAdapter(mAdPagerAdapter);
                    swipeTarget.addHeaderView(header);
                    hasHeader = true;
                }
                // After the header exists, each later banner response replaces the pager's items,
                // including with an empty or null list.
                if (mAdPagerAdapter != null) {
                    mAdPagerAdapter.setList(topAdvertisingDataInfoList);
                }
            }

            // Banner failures are ignored so they never disturb the list load or its progress
            // dialog.
            @Override
            public void _onError(String msg) {

            }
        };

        addRequest(callBack);

        HttpUtil.getUtil()
                .getService(HomeService.class)
                .getBanner(new SimpleRequest("type", "SpotGoodsList").addPair("city", location).build())
                .flatMap(new Transformer<List<TopAdvertisingDataInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * When false, the next response shows no result toast. Every success or failure sets it back
     * to true, so only the first load and preloads are silent.
     */
    private boolean needHint;

    /**
     * The title back button hides the keyboard and closes the hosting activity.
     */
    @OnClick(R.id.btn_title_left)
    public void onClick() {
        hideKeyBord();
        getActivity().finish();
    }

    private void startSearch() {


        // An empty input only shows a prompt, and no request is sent.
        if (etTitle.length() == 0) {
            toast(R.string.please_insert_search_key);
            return;
        }

        // Preload is off while the search runs, and a non-empty result turns it back on.
        swipeTarget.setPreloadEnable(false);
        hideKeyBord();
        hideSearchView();

        // A search is treated as a refresh, so it replaces the list from page 1 and reports
        // through the refresh toasts.
        currentPage = 1;
        isRefresh = true;

        // The trimmed text is kept as the filter, for example "  marble " becomes "marble". The
        // box is then emptied.
        searchText = etTitle.getText().toString().trim();
        etTitle.setText("");

        ivSearch.setVisibility(View.VISIBLE);
        tvSearch.setVisibility(View.GONE);
        showProgressDialog();
        loadData();

    }

    /**
     * When the title is showing, this first switches the bar to input mode. When the input is
     * already open, the same button runs the search.
     */
    @OnClick(R.id.btn_title_right)
    public void setSearchMode() {
        if (tv_title.getVisibility() == View.VISIBLE) {
            tv_title.setVisibility(View.GONE);
            tvLocation.setVisibility(View.GONE);
            ivSearch.setVisibility(View.GONE);
            tvSearch.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.VISIBLE);
        } else {
            startSearch();
        }
    }

    private void hideSearchView() {
        tv_title.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.GONE);
        tvLocation.setVisibility(View.VISIBLE);
    }



    /**
     * The superclass may handle back itself and set superHasConsume. Only when it has not does
     * this hide the keyboard and close the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (superHasConsume)
            return;
        ((BaseActivity) getActivity()).hideKeyBord();
        getActivity().finish();
    }
}
