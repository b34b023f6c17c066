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

public class JadeListFragment extends PreloadWebViewFragment {
    @BindView(R.id.swipe_target)
    WrapRecyclerView swipeTarget;
    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;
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
    @BindView(R.id.llEmptyArea)
    View llEmptyArea;

    private int currentPage = 1;
    private boolean isLoadMore;
    private boolean isRefresh;
    private boolean needHint;

    SpotGoodsListAdapter spotGoodsListAdapter;

    public static JadeListFragment newFragment() {
        JadeListFragment jlf = new JadeListFragment();
        Bundle args = new Bundle();
        jlf.setArguments(args);
        return jlf;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_jade_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initTitleBar(view.findViewById(R.id.title_bar));
        swipeTarget.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException ex) {
                }
            }
        });
        spotGoodsListAdapter = new SpotGoodsListAdapter(mContext, null);
        swipeTarget.setAdapter(new SlideInBottomAnimationAdapter(spotGoodsListAdapter));
        showProgressDialog();
        loadData();
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                JadeListFragment.this.isRefresh = true;
                JadeListFragment.this.currentPage = 1;
                searchText = "";
                loadData();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                JadeListFragment.this.isLoadMore = true;
                JadeListFragment.this.currentPage++;
                loadData();
            }
        });
        swipeLayout.setOnSwipeTouchListener(new SwipeToLoadLayout.OnSwipeTouchListener() {
            @Override
            public void onTouch() {
                JadeListFragment.this.hideKeyBord();
            }
        });
        swipeTarget.setOnPreloadListener(new WrapRecyclerView.OnPreloadListener() {
            @Override
            public void onLoad(int currentPosition) {
                isLoadMore = true;
                currentPage++;
                needHint = false;
                loadData();
            }
        });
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

    private void loadData() {
        if (!isLoadMore) {
            getBanner();
        }
        CallBack<List<StoneData>> callBack = new CallBack<List<StoneData>>() {

            @Override
            public void onNext(List<StoneData> itemList) {
                swipeLayout.setLoadingMore(false);
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                if (isRefresh) {
                    swipeTarget.reset();
                }
                swipeTarget.setLoading(false);

                if (isLoadMore) {
                    spotGoodsListAdapter.addList(itemList);
                } else if (isRefresh) {
                    spotGoodsListAdapter.setData(itemList);
                } else {
                    spotGoodsListAdapter.setData(itemList);
                }

                int size = itemList.size();
                if (size == 0) {
                    swipeTarget.setPreloadEnable(false);
                } else {
                    swipeTarget.setPreloadEnable(true);
                }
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
                llEmptyArea.setVisibility(spotGoodsListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                needHint = true;
                isLoadMore = false;
                isRefresh = false;
            }

            @Override
            public void _onError(String msg) {
                swipeLayout.setLoadingMore(false);
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                toast(msg);
                swipeTarget.reset();
                swipeTarget.setLoading(false);
                swipeTarget.setPreloadEnable(false);
                if (isLoadMore) {
                    currentPage--;
                } else {
                    searchText = "";
                }
                needHint = true;
                isLoadMore = false;
                isRefresh = false;
            }
        };
        addRequest(callBack);
        HttpUtil.getUtil().getService(HomeService.class)
                .loadStone(new SimpleRequest("c", currentPage).addPair("ps", 20).addPair("type", "yushi")
                        .addPair("text", searchText).build()).flatMap(new Transformer())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
    }

    private boolean hasHeader;
    private LoopViewPagerAdapter<TopAdvertisingDataInfo> mAdPagerAdapter;

    private void getBanner() {
        CallBack<List<TopAdvertisingDataInfo>> callBack = new CallBack<List<TopAdvertisingDataInfo>>() {

            @Override
            public void onNext(List<TopAdvertisingDataInfo> itemList) {
                if (!hasHeader) {
                    if (itemList != null && itemList.size() != 0) {
                        View header = LayoutInflater.from(mContext).inflate(R.layout.banner_layout, swipeTarget, false);
                        ViewGroup.LayoutParams params = header.getLayoutParams();
                        int height = ScreenUtil.getScreenWidth(mContext) * 280 / 750;
                        if (params == null) {
                            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                        } else {
                            params.height = height;
                        }
                        header.setLayoutParams(params);
                        RequestTouchViewPager vpAd = header.findViewById(R.id.vpAd);
                        LinearLayout llIndicators = header.findViewById(R.id.ll_indicators);
                        mAdPagerAdapter = new LoopViewPagerAdapter<TopAdvertisingDataInfo>(vpAd, llIndicators) {
                            @Override
                            protected void initView(View view, final TopAdvertisingDataInfo data) {
                                ImageView imageView = (ImageView) view;
                                ImageLoaderUtil.loadSimple(mContext, data.imgPath, imageView);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (data.WindowParams != null
                                                && !TextUtils.isEmpty(data.WindowParams.webUrl)) {
                                            startFragment(data.WindowParams);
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
                }
                if (mAdPagerAdapter != null) {
                    mAdPagerAdapter.setList(itemList);
                }

            }

            @Override
            public void _onError(String msg) {

            }
        };
        addRequest(callBack);
        HttpUtil.getUtil().getService(HomeService.class)
                .getBanner(new SimpleRequest("type", "HotJadeList").build()).flatMap(new Transformer())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
    }

    @OnClick(R.id.btn_title_left)
    public void onClick() {
        hideKeyBord();
        getActivity().finish();
    }

    String searchText;

    private void startSearch() {

        if (etTitle.length() == 0) {
            toast(R.string.please_insert_search_key);
            return;
        }
        swipeTarget.setPreloadEnable(false);
        hideKeyBord();
        hideSearchView();
        currentPage = 1;
        isRefresh = true;
        searchText = etTitle.getText().toString().trim();
        etTitle.setText("");
        showProgressDialog();
        loadData();

    }

    @OnClick(R.id.btn_title_right)
    public void setSearchMode() {
        if (tv_title.getVisibility() == View.VISIBLE) {
            ivSearch.setVisibility(View.GONE);
            tvSearch.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            inputLayout.setVisibility(View.VISIBLE);
        } else {
            startSearch();
        }

    }

    private void hideSearchView() {
        tv_title.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!superHasConsume) {
            BaseActivity ms = (BaseActivity) getActivity();
            ms.hideKeyBord();
            ms.finish();
        }
    }

}
