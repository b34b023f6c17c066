/*
 * Builds a scrolling page of sections (a top ad carousel, hot stone types, special offers, classic
 * cases, a paged colour grid and a paged recommendation list) from two HomeService requests.
 * onViewCreated sets up adapters with no data and attaches the listeners, then loadData starts the
 * first fetch. loadDataInterna requests the page data and, while refreshing, also calls
 * loadRecommendData. Each section is hidden with its header and divider views when its list is
 * null or empty. The swipe listeners and the recommendation callback share currentPage, isRefresh
 * and isLoadMore: a refresh restarts at page 1 and replaces the list, and a load-more appends the
 * next page until 36 items are shown.
 */
package com.rs.yunstone.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.ColorAdapter;
import com.rs.yunstone.adapters.DirectCaseAdapter;
import com.rs.yunstone.adapters.DirectColorStoneAdapter;
import com.rs.yunstone.adapters.DirectStoneTypeAdapter;
import com.rs.yunstone.adapters.PromotionsAdapter;
import com.rs.yunstone.adapters.RecommendAdapter;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.helper.ClickEventDispatcher;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.AdviceCommodityData;
import com.rs.yunstone.model.DirectPageData;
import com.rs.yunstone.model.MiniProgram;
import com.rs.yunstone.model.TopAdvertisingDataInfo;
import com.rs.yunstone.model.User;
import com.rs.yunstone.tpl.PreloadWebViewFragment;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.view.CircleIndicator;
import com.rs.yunstone.view.LoopViewPagerAdapter;
import com.rs.yunstone.view.MyGridView;
import com.rs.yunstone.view.RequestTouchViewPager;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直供
 */
public class DirectFragment extends PreloadWebViewFragment {
    /**
     * Carousel adapter for the top ads; a click on an item either launches a WeChat mini program
     * or opens an in-app page.
     */
    private LoopViewPagerAdapter<TopAdvertisingDataInfo> mAdPagerAdapter;
    /**
     * Each page of this adapter is one group of colour entries, shown as a grid; the groups come
     * from DirectPageData.getColorData.
     */
    private LoopViewPagerAdapter<List<DirectPageData.ColorClassData>> mColorAdapter;
    @BindView(R.id.swipe_target)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rlAd)
    FrameLayout rlAd;
    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;
    @BindView(R.id.gridStoneType)
    MyGridView gridStoneType;
    @BindView(R.id.tvVarieties)
    TextView tvVarieties;
    @BindView(R.id.vpAd)
    RequestTouchViewPager vpAd;

    @BindView(R.id.recyclerPromotions)
    RecyclerView recyclerPromotions;
    @BindView(R.id.rlCase)
    RecyclerView rlCase;
    @BindView(R.id.vpColor)
    RequestTouchViewPager vpColor;
    private DirectStoneTypeAdapter directStoneTypeAdapter;
    private PromotionsAdapter promotionsAdapter;
    private ColorAdapter colorAdapter;
    private DirectCaseAdapter directCaseAdapter;
    private RecommendAdapter recommendAdapter;
    @BindView(R.id.recyclerRecommend)
    MyGridView recyclerRecommend;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.tvSymbol)
    TextView tvSymbol;
    @BindView(R.id.ll_indicators)
    LinearLayout llIndicators;
    @BindView(R.id.flColorContent)
    View flColorContent;
    /**
     * Colour groups from the latest page response; getView reads its size to decide whether tvOne,
     * tvTwo and tvSymbol are shown.
     */
    private List<List<DirectPageData.ColorClassData>> colorData;
    /**
     * Last successful page response; it stays null until the first success, so the click handlers
     * check it before reading targets from it.
     */
    DirectPageData pageData;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.tvEmptyRecommend)
    TextView tvEmptyRecommend;

    @BindView(R.id.vVarieties)
    View vVarieties;
    @BindView(R.id.vPromotions)
    View vPromotions;
    @BindView(R.id.vColor)
    View vColor;
    @BindView(R.id.vMoreCase)
    View vMoreCase;
    @BindView(R.id.vRecommend)
    View vRecommend;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    @BindView(R.id.llMoreCase)
    LinearLayout llMoreCase;
    @BindView(R.id.llVarieties)
    LinearLayout llVarieties;
    @BindView(R.id.llPromotions)
    LinearLayout llPromotions;
    @BindView(R.id.llColor)
    LinearLayout llColor;
    @BindView(R.id.llRecommend)
    LinearLayout llRecommend;
    @BindView(R.id.iv_openSuperMacroplate)
    ImageView iv_openSuperMacroplate;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_direct;
    }

    public static DirectFragment newInstance() {
        return new DirectFragment();
    }

    /**
     * One-based page number sent as "c" in the recommendation request; set to 1 on refresh, raised
     * by load-more and lowered again when a load-more fails.
     */
    private int currentPage = 1;
    /**
     * True for the first load and after pull to refresh; recommendations then replace the list,
     * and loadDataInterna also reloads them.
     */
    private boolean isRefresh = true;
    /**
     * Set only by load-more; with 36 or more items already shown, loadRecommendData stops without
     * sending a request.
     */
    private boolean isLoadMore;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //经典案例
        directCaseAdapter = new DirectCaseAdapter(mContext, null);
        // Horizontal case list; its adapter starts with no data and is filled by each page
        // response.
        LinearLayoutManager casechildLayoutManager = new LinearLayoutManager(mContext);
        rlCase.setLayoutManager(casechildLayoutManager);
        casechildLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rlCase.setAdapter(directCaseAdapter);
        //经典案例点击
        directCaseAdapter.setOnCheckListener(new DirectCaseAdapter.OnCheckListener() {
            @Override
            public void onCheckChanged() {
                // A check anywhere in the case list opens the classic-case page rather than a
                // per-item page; this adapter only gets items in onNext after pageData is
                // assigned.
                if (pageData.openClassicCasePars != null && !TextUtils.isEmpty(pageData.openClassicCasePars.webUrl)) {
                    startFragment(pageData.openClassicCasePars);
                }
            }
        });
        //直供特惠
        promotionsAdapter = new PromotionsAdapter(mContext, null);
        recyclerPromotions.setAdapter(promotionsAdapter);
        LinearLayoutManager promotionschildLayoutManager = new LinearLayoutManager(mContext);
        promotionschildLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerPromotions.setLayoutManager(promotionschildLayoutManager);
        //为你推荐
        recommendAdapter = new RecommendAdapter(mContext, null);
        recyclerRecommend.setAdapter(recommendAdapter);
        colorAdapter = new ColorAdapter(mContext, null);
        //面板种类
        directStoneTypeAdapter = new DirectStoneTypeAdapter(mContext, null);
        gridStoneType.setAdapter(directStoneTypeAdapter);
        //颜色
        mColorAdapter = new LoopViewPagerAdapter<List<DirectPageData.ColorClassData>>(vpColor, llIndicators) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // On a recycled page view the existing DirectColorStoneAdapter is kept and only
                // its list is swapped.
                List<DirectPageData.ColorClassData> dataList = getItem(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recycle_loop, null);
                }
                GridView gridView = convertView.findViewById(R.id.gridColor);
                // Spacing is 25/750 of the screen width with integer division: a 1080 px screen
                // gives 1080*25/750 = 36 px.
                gridView.setHorizontalSpacing((ScreenUtil.getScreenWidth(mContext) * 25) / 750);
                if (gridView.getAdapter() == null) {
                    gridView.setAdapter(new DirectColorStoneAdapter(mContext, dataList));
                } else {
                    ((DirectColorStoneAdapter) gridView.getAdapter()).setDataList(dataList);
                }
                // The two page labels and their separator show only with at least two colour
                // groups; with one group or none they are hidden.
                if (colorData != null) {
                    if (colorData.size() >= 2) {
                        tvOne.setVisibility(View.VISIBLE);
                        tvTwo.setVisibility(View.VISIBLE);
                        tvSymbol.setVisibility(View.VISIBLE);
                    } else {
                        tvOne.setVisibility(View.GONE);
                        tvTwo.setVisibility(View.GONE);
                        tvSymbol.setVisibility(View.GONE);
                    }
                } else {
                    tvOne.setVisibility(View.GONE);
                    tvTwo.setVisibility(View.GONE);
                    tvSymbol.setVisibility(View.GONE);
                }
                return convertView;
            }
        };

        // This listener is set apart from the adapter's own listener added below with
        // addOnPageChangeListener, so both get page events.
        vpColor.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("position", "position" + position + "positionOffset:" + positionOffset + "positionOffsetPixels" + positionOffsetPixels);
                // Only positions 1 and 2 restyle the labels: the active label gets the title
                // colour at 14 sp and the other the normal colour at 10 sp; other positions keep
                // the last styling.
                if (position == 1) {
                    tvOne.setTextColor(getResources().getColor(R.color.title_bar_text_color));
                    tvTwo.setTextColor(getResources().getColor(R.color.tab_normal_color));
                    tvOne.setTextSize(14);
                    tvTwo.setTextSize(10);
                } else if (position == 2) {
                    tvTwo.setTextColor(getResources().getColor(R.color.title_bar_text_color));
                    tvOne.setTextColor(getResources().getColor(R.color.tab_normal_color));
                    tvTwo.setTextSize(14);
                    tvOne.setTextSize(10);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mColorAdapter.setmIndicatorShape(new CircleIndicator(R.drawable.selector_indicator2));
        // Looping is off for the colour pager, so it stops at the first and last group.
        mColorAdapter.setLoopEnable(false);
        vpColor.addOnPageChangeListener(mColorAdapter);
        // Up to three pages on each side of the current one stay alive.
        vpColor.setOffscreenPageLimit(3);
        vpColor.setAdapter(mColorAdapter);

        // The colour area's height is 400/750 of the screen width: 1080 px wide gives 576 px.
        final int colorHeight = ScreenUtil.getScreenWidth(mContext) * 400 / 750;
        setViewHeight(flColorContent, colorHeight);

        // Shares llIndicators with the colour pager's adapter.
        mAdPagerAdapter = new LoopViewPagerAdapter<TopAdvertisingDataInfo>(vpAd, llIndicators) {
            @Override
            protected void initView(View itemView, final TopAdvertisingDataInfo dataInfo) {
                // The item view is cast straight to ImageView, so the adapter's item view must be
                // one.
                ImageView ivAdCover = (ImageView) itemView;
                ImageLoaderUtil.loadSimple(mContext, dataInfo.imgPath, ivAdCover);
                ivAdCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks do nothing unless WindowParams carries a web URL, even when the
                        // ad also has mini-program JSON.
                        if (dataInfo.WindowParams != null && !TextUtils.isEmpty(dataInfo.WindowParams.webUrl)) {
                            // Non-empty MiniProgramJson takes priority: the click tries to launch
                            // the mini program and returns whether or not parsing or launching
                            // succeeds, so WindowParams is not opened.
                            if (!TextUtils.isEmpty(dataInfo.MiniProgramJson)) {
                                try {
                                    MiniProgram miniProgram = GsonUtil.getGson().fromJson(dataInfo.MiniProgramJson, MiniProgram.class);
                                    if (miniProgram != null) {
                                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                        req.userName = miniProgram.userName;
                                        req.path = miniProgram.path;
                                        int programType = 0;
                                        // Types 0 and 1 pass through unchanged; any other value
                                        // becomes 2.
                                        if (miniProgram.type == 0) {
                                            programType = 0;
                                        } else if (miniProgram.type == 1) {
                                            programType = 1;
                                        } else {
                                            programType = 2;
                                        }
                                        req.miniprogramType = programType;// 可选打开 开发版，体验版和正式版
                                        api.sendReq(req);
                                    }
                                } catch (Exception e) {

                                }
                                return;
                            }
                            startFragment(dataInfo.WindowParams);
                        }
                    }
                });
            }
        };
        // The adapter also listens to its own pager's page changes.
        vpAd.addOnPageChangeListener(mAdPagerAdapter);
        vpAd.setOffscreenPageLimit(1);
        vpAd.setAdapter(mAdPagerAdapter);

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and turns load-more back on, since loadRecommendData
                // turns it off once 36 items are reached.
                isRefresh = true;
                isLoadMore = false;
                currentPage = 1;
                swipeLayout.setLoadMoreEnabled(true);
                loadDataInterna();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more fetches only the next recommendation page; the page data is not
                // requested again.
                isLoadMore = true;
                isRefresh = false;
                currentPage++;
                loadRecommendData();
            }
        });
        loadData();
    }

    /**
     * The progress dialog and SD card permission request are skipped only when an AdFragment is
     * among the activity's fragments and AdFragment.instatnce is set; the data load starts in both
     * cases.
     */
    private void loadData() {
        List<Fragment> fragmentList = getActivity().getSupportFragmentManager().getFragments();
        boolean isHaveAd = false;
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i) instanceof AdFragment) {
                isHaveAd = true;
                break;
            }
        }
        if (isHaveAd && AdFragment.instatnce != null) {
        } else {
            showProgressDialog();
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.requestSdCardPermission();
        }
        loadDataInterna();
    }

    /**
     * Makes setUserVisibleHint trigger a reload only on its first visible call; later visibility
     * changes load nothing.
     */
    private boolean hasNotLoadData = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isRefresh is still true unless a load-more has run, so this call normally fetches both
        // the page data and the recommendations.
        if (isVisibleToUser && hasNotLoadData) {
            hasNotLoadData = false;
            loadDataInterna();
        }
    }

    /**
     * Requests the page data; when isRefresh is true it first starts the recommendation request,
     * and both then run at the same time.
     */
    private void loadDataInterna() {
        if (isRefresh) {
            loadRecommendData();
        }
        CallBack<DirectPageData> pageCallBack = new CallBack<DirectPageData>() {

            @Override
            public void _onError(String errorMsg) {
                // A failure stops the refresh spinner and dialog and shows the message; the
                // sections keep whatever they showed before.
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                toast(errorMsg);
            }

            @Override
            public void onNext(DirectPageData pageDataInfo) {
                pageData = pageDataInfo;
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                if (pageDataInfo.topAdvertisingData != null) {
                    // Ads are sorted ascending by seq, and Collections.sort is stable so equal seq
                    // values keep their order: seq 3, 1, 2 becomes 1, 2, 3.
                    Collections.sort(pageDataInfo.topAdvertisingData, new Comparator<TopAdvertisingDataInfo>() {
                        @Override
                        public int compare(TopAdvertisingDataInfo o1, TopAdvertisingDataInfo o2) {
                            if (o1.seq > o2.seq) {
                                return 1;
                            } else if (o1.seq == o2.seq) {
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });
                }
                if (pageDataInfo.topAdvertisingData == null || pageDataInfo.topAdvertisingData.size() == 0) {
                    rlAd.setVisibility(View.GONE);
                } else {
                    rlAd.setVisibility(View.VISIBLE);
                }
                // A shopLevel of 600 or more hides the entry image; shopInfomationData is read
                // without a null check, so the response must include it.
                if (pageDataInfo.shopInfomationData.shopLevel >= 600) {
                    iv_openSuperMacroplate.setVisibility(View.GONE);
                } else {
                    iv_openSuperMacroplate.setVisibility(View.VISIBLE);
                }
                // The ad adapter gets the list even when it is null or empty; the rlAd visibility
                // set above hides the carousel then.
                mAdPagerAdapter.setList(pageDataInfo.topAdvertisingData);
                directStoneTypeAdapter.setDataList(pageDataInfo.hotStoneData);
                gridStoneType.setVisibility(pageDataInfo.hotStoneData == null || pageDataInfo.hotStoneData.size() == 0 ? View.GONE : View.VISIBLE);
                llVarieties.setVisibility(pageDataInfo.hotStoneData == null || pageDataInfo.hotStoneData.size() == 0 ? View.GONE : View.VISIBLE);
                vVarieties.setVisibility(pageDataInfo.hotStoneData == null || pageDataInfo.hotStoneData.size() == 0 ? View.GONE : View.VISIBLE);
                promotionsAdapter.setData(pageDataInfo.specialOfferData);
                recyclerPromotions.setVisibility(pageDataInfo.specialOfferData == null || pageDataInfo.specialOfferData.size() == 0 ? View.GONE : View.VISIBLE);
                llPromotions.setVisibility(pageDataInfo.specialOfferData == null || pageDataInfo.specialOfferData.size() == 0 ? View.GONE : View.VISIBLE);
                vPromotions.setVisibility(pageDataInfo.specialOfferData == null || pageDataInfo.specialOfferData.size() == 0 ? View.GONE : View.VISIBLE);
                directCaseAdapter.setData(pageDataInfo.recmCaseData);
                rlCase.setVisibility(pageDataInfo.recmCaseData == null || pageDataInfo.recmCaseData.size() == 0 ? View.GONE : View.VISIBLE);
                llMoreCase.setVisibility(pageDataInfo.recmCaseData == null || pageDataInfo.recmCaseData.size() == 0 ? View.GONE : View.VISIBLE);
                vMoreCase.setVisibility(pageDataInfo.recmCaseData == null || pageDataInfo.recmCaseData.size() == 0 ? View.GONE : View.VISIBLE);
                // colorData is assigned before setList so that getView sees the new group count.
                colorData = pageDataInfo.getColorData();
                mColorAdapter.setList(colorData);
                vpColor.setVisibility(colorData == null || colorData.size() == 0 ? View.GONE : View.VISIBLE);
                llColor.setVisibility(colorData == null || colorData.size() == 0 ? View.GONE : View.VISIBLE);
                vColor.setVisibility(colorData == null || colorData.size() == 0 ? View.GONE : View.VISIBLE);
            }
        };
        addRequest(pageCallBack);
        // The request runs on the IO scheduler and the callback on the main thread, as the view
        // updates in onNext require.
        HttpUtil.getUtil().getService(HomeService.class)
                .GetHomePageData(new SimpleRequest().build())
                .flatMap(new Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pageCallBack);

    }

    /**
     * Changes the height on the view's current layout params, so the view must already have them,
     * as it does when inflated from a layout.
     */
    private void setViewHeight(View view, int viewHeight) {
        ViewGroup.LayoutParams parms = view.getLayoutParams();
        parms.height = viewHeight;
        view.requestLayout();
    }

    /**
     * Each of the four targets comes from pageData, so these clicks are ignored until a page
     * response arrives.
     */
    @OnClick({R.id.tvMoreCase, R.id.tvMoreVarieties, R.id.tvMorePromotions, R.id.iv_openSuperMacroplate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_openSuperMacroplate:
                // When no user is logged in, the click is recorded through ClickEventDispatcher
                // with 5 and the login page opens instead.
                if (!User.isLogin()) {
                    ClickEventDispatcher.markDelayEventObj(5);
                    openLoginPage();
                    return;
                }
                // When handlerClickEventContinuous returns true the click is dropped here.
                if (ClickEventDispatcher.handlerClickEventContinuous()) {
                    return;
                }
                if (pageData == null) {
                    return;
                }
                startFragment(pageData.openSuperMacroplatePars);
                break;
            case R.id.tvMoreCase:
                if (pageData == null) {
                    return;
                }
                startFragment(pageData.openClassicCasePars);
                break;
            case R.id.tvMoreVarieties:
                if (pageData == null) {
                    return;
                }
                startFragment(pageData.openHotStonePars);
                break;
            case R.id.tvMorePromotions:
                if (pageData == null) {
                    return;
                }
                startFragment(pageData.openSpecialOfferPars);
                break;
        }
    }

    private void loadRecommendData() {
        // The list stops at 36 items. With page size 10 and full pages the count goes 10, 20, 30,
        // 40; the next load-more finds 40 >= 36, turns load-more off and shows the end text
        // without a request.
        if (isLoadMore && recommendAdapter.getCount() >= 36) {
            swipeLayout.setLoadingMore(false);
            swipeLayout.setLoadMoreEnabled(false);
            tvEmptyRecommend.setVisibility(View.VISIBLE);
            return;
        }
        CallBack<List<AdviceCommodityData>> commodityPageInfoCallBack = new CallBack<List<AdviceCommodityData>>() {
            @Override
            public void _onError(String errorMsg) {
                swipeLayout.setLoadingMore(false);
                // A failed load-more lowers currentPage again so the same page is requested next
                // time; a refresh or page 1 is left as is.
                if (!isRefresh && currentPage > 1) {
                    currentPage--;
                }
                // On failure the section stays visible only if earlier items are still shown.
                if (recommendAdapter.getCount() == 0) {
                    llRecommend.setVisibility(View.GONE);
                } else {
                    llRecommend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(List<AdviceCommodityData> pageDataInfo) {
                swipeLayout.setLoadingMore(false);
                // Refresh replaces the list and load-more appends to it.
                if (isRefresh) {
                    recommendAdapter.setDataList(pageDataInfo);
                } else {
                    recommendAdapter.addData(pageDataInfo);
                }
                // The end text shows when a page comes back null or empty, or once the total
                // reaches 36.
                if (pageDataInfo == null || pageDataInfo.isEmpty()) {
                    tvEmptyRecommend.setVisibility(View.VISIBLE);
                } else if (recommendAdapter.getCount() >= 36) {
                    tvEmptyRecommend.setVisibility(View.VISIBLE);
                } else {
                    tvEmptyRecommend.setVisibility(View.GONE);
                }
                // Header and divider are hidden while the list has no items, for example after a
                // refresh returns nothing.
                if (recommendAdapter.getCount() == 0) {
                    llRecommend.setVisibility(View.GONE);
                    vRecommend.setVisibility(View.GONE);
                } else {
                    llRecommend.setVisibility(View.VISIBLE);
                    vRecommend.setVisibility(View.VISIBLE);
                }
            }
        };
        addRequest(commodityPageInfoCallBack);
        // Asks for pages of 10 ("ps") at page currentPage ("c"), with an empty officeCode.
        HttpUtil.getUtil().getService(HomeService.class)
                .getGuessYouLike(new SimpleRequest("officeCode", "")
                        .addPair("ps", 10)
                        .addPair("c", currentPage)
                        .build())
                .flatMap(new Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commodityPageInfoCallBack);
    }
}
