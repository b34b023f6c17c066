/*
 * Builds a scrolling home screen: a banner pager, a shop grid, horizontal hot and combo lists, a
 * grid for nnCommodityList, several fixed tiles, and a paged recommendation grid at the bottom.
 * onViewCreated binds every adapter and listener, sizes views from the screen width, and only then
 * calls loadData, so the adapters that the network callbacks write to already exist. refreshData
 * fetches the whole home payload into pageData and restarts the recommendation list at page 1.
 * Scroll preload and swipe load-more call loadRecommendData for later pages. The fields isRefresh,
 * isLoadMore, isLoadingMore and currentPage carry the paging state between the callers and that
 * method's callbacks.
 */
package com.rs.yunstone.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.ComboAdapter;
import com.rs.yunstone.adapters.MainGridAdapter;
import com.rs.yunstone.adapters.MaybeLikeAdapter;
import com.rs.yunstone.adapters.NNCommodityAdapter;
import com.rs.yunstone.adapters.RobAdapter;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.controller.ComboListActivity;
import com.rs.yunstone.controller.MoreStonePaintListActivity;
import com.rs.yunstone.controller.NineNineListActivity;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.AdviceCommodityData;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.HomePageDataV2;
import com.rs.yunstone.model.NNCommodity;
import com.rs.yunstone.model.ShopDataInfo;
import com.rs.yunstone.model.TopAdvertisingDataInfo;
import com.rs.yunstone.tpl.PreloadWebViewFragment;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.view.LoopViewPagerAdapter;
import com.rs.yunstone.view.MyGridView;
import com.rs.yunstone.view.PreloadNestedScrollView;
import com.rs.yunstone.view.RequestTouchViewPager;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.view.TimeView;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends PreloadWebViewFragment, which supplies mContext, initTitleBar, startFragment,
 * addRequest, toast and the progress dialog helpers used throughout.
 */
public class RecommendFragment extends PreloadWebViewFragment {

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @BindView(R.id.swipeLayout) SwipeToLoadLayout swipeLayout;
    @BindView(R.id.vpAd) RequestTouchViewPager vpAd;
    @BindView(R.id.gridView) MyGridView gridView;
    @BindView(R.id.recyclerRob) RecyclerView recyclerRob;
    @BindView(R.id.recyclerCombo) RecyclerView recyclerCombo;
    @BindView(R.id.timeView) TimeView timeView;
    @BindView(R.id.swipe_target) PreloadNestedScrollView nestedScrollView;
    @BindView(R.id.ivStonePaint) ImageView ivStonePaint;
    @BindView(R.id.recyclerMaybeLike) MyGridView recyclerMaybeLike;
    @BindView(R.id.ll_indicators) LinearLayout llIndicators;
    @BindView(R.id.openMoreShop) View openMoreShop;
    @BindView(R.id.tvArea) TextView tvArea;
    @BindView(R.id.tvShop) TextView tvShop;
    @BindView(R.id.tvStone) TextView tvStone;
    @BindView(R.id.tvGuess) TextView tvGuess;
    @BindView(R.id.tvEmptyLike) TextView tvEmptyLike;
    @BindView(R.id.tvSpecial) TextView tvSpecial;
    @BindView(R.id.ivFirstLogo) ImageView ivFirstLogo;
    @BindView(R.id.openMoreStonePaint) View openMoreStonePaint;
    @BindView(R.id.flMain) View flMain;
    @BindView(R.id.flPromotions) View flPromotions;
    @BindView(R.id.vMidLine) View vMidLine;
    @BindView(R.id.vMidLine2) View vMidLine2;
    @BindView(R.id.vMidLine3) View vMidLine3;
    @BindView(R.id.vComboLine) View vComboLine;
    @BindView(R.id.ivCombo) ImageView ivCombo;
    @BindView(R.id.flCase) View flCase;
    @BindView(R.id.flCombo) View flCombo;
    @BindView(R.id.flClassification) View flClassification;
    @BindView(R.id.llRecommend) View llRecommend;
    @BindView(R.id.llStoneContent) View llStoneContent;
    @BindView(R.id.llSuperBoard) View llSuperBoard;
    @BindView(R.id.tvMoreFingerHot) View tvMoreFingerHot;
    @BindView(R.id.gridNineNineArea) MyGridView gridNineNineArea;
    @BindView(R.id.llNNArea) View llNNArea;
    @BindView(R.id.tvTimeLabel) TextView tvTimeLabel;
    @BindView(R.id.llOpenMoreStonePaint) LinearLayout llOpenMoreStonePaint;
    @BindView(R.id.llCombo) LinearLayout llCombo;
    @BindView(R.id.rlAd) View rlAd;
    @BindView(R.id.llHot) View llHot;
    /**
     * These adapters are created empty in onViewCreated and refilled in place by the callbacks, so
     * they must not be replaced once bound.
     */
    private ComboAdapter comboAdapter;
    private RobAdapter robAdapter;
    private MaybeLikeAdapter maybeLikeAdapter;
    private NNCommodityAdapter nnCommodityAdapter;
    /**
     * Shows the sorted banner list; its start and stop calls follow onResume and onPause.
     */
    private LoopViewPagerAdapter<TopAdvertisingDataInfo> mAdPagerAdapter;

    /**
     * Paging state. It begins at 1, refreshData resets it to 1, each load-more trigger raises it,
     * and a failed load-more lowers it only if it still equals the page that request asked for.
     */
    private int currentPage = 1;
    /**
     * Read once into a final local when a recommendation request is built, so that request's
     * callback later knows whether to replace the list or append to it.
     */
    private boolean isRefresh = true;
    private boolean isLoadMore = false;
    /**
     * Set only for load-more requests and cleared in both of their callbacks; while it is true,
     * both load-more triggers return at once.
     */
    private boolean isLoadingMore = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommend;
    }

    /**
     * Setup order matters here: the pager adapter, the grid adapters and the scroll listeners are
     * all created before loadData runs at the end, because the callbacks started by loadData write
     * into them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initTitleBar(view.findViewById(R.id.title_bar));
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        tvShop.getPaint().setFakeBoldText(true);
        tvGuess.getPaint().setFakeBoldText(true);
        tvSpecial.getPaint().setFakeBoldText(true);
        tvArea.getPaint().setFakeBoldText(true);
        tvStone.getPaint().setFakeBoldText(true);
        // initView casts each page view to ImageView, so the pages this adapter builds must be
        // ImageViews; a tap opens the banner's WindowParams only when that object exists and has a
        // non-empty webUrl.
        mAdPagerAdapter = new LoopViewPagerAdapter<TopAdvertisingDataInfo>(vpAd, llIndicators) {
            @Override
            protected void initView(View convertView, final TopAdvertisingDataInfo dataInfo) {
                ImageView imageView = (ImageView) convertView;
                ImageLoaderUtil.loadSimple(mContext, dataInfo.imgPath, imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataInfo.WindowParams != null && !TextUtils.isEmpty(dataInfo.WindowParams.webUrl)) {
                            startFragment(dataInfo.WindowParams);
                        }
                    }
                });
            }
        };
        // The same adapter object both supplies the pages and receives the page change callbacks.
        vpAd.addOnPageChangeListener(mAdPagerAdapter);
        vpAd.setOffscreenPageLimit(1);
        vpAd.setAdapter(mAdPagerAdapter);

        // The grid starts with no data; the click handler fetches the adapter from the grid at
        // click time, so it still works if refreshData installs a new adapter.
        gridView.setAdapter(new MainGridAdapter(mContext, null));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainGridAdapter adapter = (MainGridAdapter) gridView.getAdapter();
                if (adapter == null) {
                    return;
                }
                ShopDataInfo dataInfo = adapter.getItem(position);
                if (dataInfo == null) {
                    return;
                }
                startFragment(dataInfo.WindowParams);
            }
        });

        robAdapter = new RobAdapter(mContext, null);
        recyclerRob.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerRob.setAdapter(robAdapter);
        comboAdapter = new ComboAdapter(mContext, null);
        recyclerCombo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerCombo.setAdapter(comboAdapter);
        nnCommodityAdapter = new NNCommodityAdapter(mContext, null);
        gridNineNineArea.setAdapter(nnCommodityAdapter);
        gridNineNineArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // pageData.nnCommodityList is the same list passed to nnCommodityAdapter in
                // refreshData, and this bound check keeps a tap position from reading past its
                // end.
                if (position >= pageData.nnCommodityList.size()) {
                    return;
                }
                NNCommodity commodity = pageData.nnCommodityList.get(position);
                if (commodity != null && commodity.windowParams != null) {
                    startFragment(commodity.windowParams);
                }
            }
        });


        // Heights are fixed ratios of the screen width, using integer division; for a width of
        // 1080, rlAd and ivStonePaint both get 460 (320/750 equals 32/75) and ivCombo gets 230.
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        setViewHeight(rlAd, screenWidth * 320 / 750);
        setViewHeight(ivStonePaint, screenWidth * 32 / 75);
        setViewHeight(ivCombo, screenWidth * 160 / 750);

        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        maybeLikeAdapter = new MaybeLikeAdapter(mContext, null);
        recyclerMaybeLike.setAdapter(maybeLikeAdapter);

        // When the scroll preload fires, this sets up a load-more just as the swipe listener below
        // does; the preload state is cleared through reset after every recommendation response.
        nestedScrollView.setPreloadEnable(true);
        nestedScrollView.setOnPreloadListener(new PreloadNestedScrollView.OnPreloadListener() {
            @Override
            public void onLoad() {
                // This check stops a second trigger from raising currentPage again while the
                // previous page is still loading.
                if (isLoadingMore) {
                    return;
                }
                isRefresh = false;
                isLoadMore = true;
                // currentPage is raised before the request is built, so the request asks for the
                // new page. A failed request lowers it again.
                currentPage++;
                loadRecommendData();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoadingMore) {
                    return;
                }
                isLoadMore = true;
                isRefresh = false;
                // Same page step as the scroll preload above. Either trigger can advance the page
                // when no load more is pending.
                currentPage++;
                loadRecommendData();
            }
        });

        // Tile metrics for the stone section, all scaled from screen width; for a width of 1080:
        // height 260, width 204, hPadding 34, vPadding 23, bPadding 68, dWidth 14, fHeight 498.
        int height = screenWidth * 134 / 555;
        int width = screenWidth * 105 / 555;
        int hPadding = screenWidth * 12 / 375;
        int vPadding = screenWidth * 8 / 375;
        int bPadding = screenWidth * 71 / 1126;
        int dWidth = screenWidth * 5 / 375;
        int fHeight = screenWidth * 173 / 375;
        // Two small tiles and one divider fill fHeight exactly when the rounding allows it; for a
        // width of 1080, flSize is (498 - 14) / 2 = 242, and 242 + 14 + 242 = 498.
        int flSize = (fHeight - dWidth) / 2;
        llStoneContent.setPadding(hPadding, vPadding, hPadding, vPadding);
        llSuperBoard.setPadding(bPadding, 0, bPadding, 0);
        // setViewSize takes height first, then width. With a width of 1080, flMain becomes 498 by
        // 498, flCase and flClassification become 242 by 242, flPromotions is 242 tall and 498
        // wide, and the divider views get a 14 px height or width with the other side set to 0.
        setViewSize(flMain, fHeight, fHeight);
        setViewSize(ivFirstLogo, width, height);
        setViewSize(vMidLine, 0, dWidth);
        setViewSize(vMidLine2, dWidth, 0);
        setViewSize(vMidLine3, 0, dWidth);
        setViewSize(flPromotions, flSize, fHeight);
        setViewSize(flCase, flSize, flSize);
        setViewSize(flClassification, flSize, flSize);

        loadData();
    }

    /**
     * Requests one page of recommendations. It is shared by refreshData (isRefresh true, page 1)
     * and both load-more triggers (isRefresh false, currentPage already raised), and it returns
     * early without a request once the cap is reached.
     */
    private void loadRecommendData() {
        // The recommendation list stops loading more once it holds 36 items
        if (isLoadMore) {
            if (maybeLikeAdapter.getCount() >= 36) {
                // At the cap, this stops the spinner, turns swipe load-more off until refreshData
                // enables it again, and shows the end hint.
                swipeLayout.setLoadingMore(false);
                swipeLayout.setLoadMoreEnabled(false);
                tvEmptyLike.setVisibility(View.VISIBLE);
                return;
            }
        }
        // The final copies keep what this request was for, even if a refresh changes isRefresh or
        // currentPage before the response arrives.
        final boolean refresh = isRefresh;
        final int page = currentPage;
        if (!refresh) {
            isLoadingMore = true;
        }
        CallBack<List<AdviceCommodityData>> callBack = new CallBack<List<AdviceCommodityData>>() {
            @Override
            public void _onError(String error) {
                if (!refresh) {
                    isLoadingMore = false;
                    // This rollback happens only if no other call has moved the page since. For
                    // example, if a page 3 request fails after a refresh has set currentPage back
                    // to 1, the value stays at 1.
                    if (currentPage == page) {
                        currentPage--;
                    }
                }
                swipeLayout.setLoadingMore(false);
                nestedScrollView.reset();
                // After a failure, the section stays visible if earlier pages left items in the
                // adapter, and hides only when it has none.
                if (maybeLikeAdapter.getCount() == 0) {
                    llRecommend.setVisibility(View.GONE);
                } else {
                    llRecommend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(List<AdviceCommodityData> list) {
                if (!refresh) {
                    isLoadingMore = false;
                }
                swipeLayout.setLoadingMore(false);
                nestedScrollView.reset();
                // A refresh replaces the list and a load-more appends to it, which is why the
                // captured refresh flag and not the current field is used.
                if (refresh) {
                    maybeLikeAdapter.setDataList(list);
                } else {
                    maybeLikeAdapter.addData(list);
                }
                // The end hint shows when a page comes back null or empty, or the total reaches
                // 36; for example, with pages of 10 items, the fourth page brings the count to 40
                // and shows the hint, and the next load-more is then stopped by the check at the
                // top.
                if (list == null || list.isEmpty() || maybeLikeAdapter.getCount() >= 36) {
                    tvEmptyLike.setVisibility(View.VISIBLE);
                    nestedScrollView.reset();
                } else {
                    tvEmptyLike.setVisibility(View.GONE);
                }
                if (maybeLikeAdapter.getCount() == 0) {
                    llRecommend.setVisibility(View.GONE);
                } else {
                    llRecommend.setVisibility(View.VISIBLE);
                }
            }
        };
        addRequest(callBack);
        // Sends ps=10 and c=currentPage, and the network work runs on the io scheduler. Results
        // come back on the Android main thread, which is why the callbacks can update views
        // directly.
        HttpUtil.getUtil().getService(HomeService.class)
                .getRecommendCommodity(new SimpleRequest("officeCode", "").addPair("ps", 10).addPair("c", currentPage).build())
                .flatMap(new Transformer<List<AdviceCommodityData>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * This shows the progress dialog and asks BaseActivity for the SD card permission only when
     * the activity's fragment manager holds no AdFragment or AdFragment.instatnce is null;
     * refreshData runs in either case, and its callbacks dismiss the dialog.
     */
    private void loadData() {
        List<Fragment> fragments = mContext.getSupportFragmentManager().getFragments();
        boolean isFound = false;
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof AdFragment) {
                isFound = true;
                break;
            }
        }
        if (!isFound || AdFragment.instatnce == null) {
            showProgressDialog();
            ((BaseActivity) mContext).requestSdCardPermission();
        }
        refreshData();
    }

    /**
     * Resets paging to page 1 and clears the preload scroll state. It then starts two independent
     * requests: the home payload and, through loadRecommendData, the first recommendation page,
     * which replaces the list because isRefresh is true.
     */
    private void refreshData() {
        isRefresh = true;
        isLoadMore = false;
        currentPage = 1;
        nestedScrollView.reset();
        nestedScrollView.clear();
        // This turns load-more back on in case the 36-item cap switched it off earlier.
        swipeLayout.setLoadMoreEnabled(true);
        CallBack<HomePageDataV2> callBack = new CallBack<HomePageDataV2>() {
            @Override
            public void _onError(String error) {
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                toast(error);
            }

            @Override
            public void onNext(HomePageDataV2 pageData) {
                // This keeps the payload for the click handlers and the nnCommodityList grid
                // click, which read it later.
                RecommendFragment.this.pageData = pageData;
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                // isSnapp chooses between two label texts and two timer colours for the hot
                // section.
                if (pageData.isSnapp) {
                    tvTimeLabel.setText(R.string.entil_end);
                    timeView.setColor(Color.parseColor("#f02e2e"));
                } else {
                    timeView.setColor(Color.parseColor("#029964"));
                    tvTimeLabel.setText("即将开抢:");
                }
                if (pageData.hotCommodityData == null || pageData.hotCommodityData.size() == 0) {
                    hideHot();
                } else {
                    showHot();
                    timeView.setTime(pageData.hotEndTime);
                    // When the countdown ends, the whole screen is fetched again through
                    // refreshData, which also restarts the recommendation list.
                    timeView.setOnTimeEndListener(() -> refreshData());
                    robAdapter.setData(pageData.hotCommodityData);
                }
                if (pageData.mosaicBanner != null) {
                    ivStonePaint.setVisibility(View.VISIBLE);
                    openMoreStonePaint.setVisibility(View.VISIBLE);
                    llOpenMoreStonePaint.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.loadSimple(mContext, pageData.mosaicBanner, ivStonePaint);
                } else {
                    ivStonePaint.setVisibility(View.GONE);
                    openMoreStonePaint.setVisibility(View.GONE);
                    llOpenMoreStonePaint.setVisibility(View.GONE);
                }
                // This sorts banners by ascending seq before they reach the pager;
                // Collections.sort is stable, so banners with equal seq keep the order they
                // arrived in.
                Collections.sort(pageData.topAdvertisingData, (o1, o2) -> {
                    if (o1.seq > o2.seq) {
                        return 1;
                    } else if (o1.seq == o2.seq) {
                        return 0;
                    } else {
                        return -1;
                    }
                });
                mAdPagerAdapter.setList(pageData.topAdvertisingData);
                // The combo divider, frame and container are hidden together when goodsBundleData
                // is null or empty, and the adapter still receives the list either way.
                if (pageData.goodsBundleData == null || pageData.goodsBundleData.size() == 0) {
                    vComboLine.setVisibility(View.GONE);
                    flCombo.setVisibility(View.GONE);
                    llCombo.setVisibility(View.GONE);
                } else {
                    vComboLine.setVisibility(View.VISIBLE);
                    flCombo.setVisibility(View.VISIBLE);
                    llCombo.setVisibility(View.VISIBLE);
                }
                comboAdapter.setData(pageData.goodsBundleData);
                recyclerCombo.setVisibility(pageData.goodsBundleData == null || pageData.goodsBundleData.size() == 0 ? View.GONE : View.VISIBLE);
                llCombo.setVisibility(pageData.goodsBundleData == null || pageData.goodsBundleData.size() == 0 ? View.GONE : View.VISIBLE);
                nnCommodityAdapter.setDataList(pageData.nnCommodityList);
                // The first middle banner image is shown in ivCombo. The llNNArea visibility set
                // here is set again further down from nnCommodityList, and that later call decides
                // the final state.
                if (pageData.middleAdvertisingData != null && pageData.middleAdvertisingData.size() > 0) {
                    ImageLoaderUtil.loadSimple(mContext, pageData.middleAdvertisingData.get(0).imgPath, ivCombo);
                }
                if (pageData.middleAdvertisingData != null && pageData.middleAdvertisingData.size() > 1) {
                    llNNArea.setVisibility(View.VISIBLE);
                } else {
                    llNNArea.setVisibility(View.GONE);
                }
                // Reuses the grid's adapter when one exists and creates one only when none is
                // bound.
                MainGridAdapter adapter = (MainGridAdapter) gridView.getAdapter();
                if (adapter == null) {
                    gridView.setAdapter(new MainGridAdapter(mContext, pageData.shopData));
                } else {
                    adapter.setDataList(pageData.shopData);
                }
                gridNineNineArea.setVisibility(pageData.nnCommodityList == null || pageData.nnCommodityList.size() == 0 ? View.GONE : View.VISIBLE);
                llNNArea.setVisibility(pageData.nnCommodityList == null || pageData.nnCommodityList.size() == 0 ? View.GONE : View.VISIBLE);
                openMoreShop.setVisibility(pageData.shopData == null || pageData.shopData.size() == 0 ? View.GONE : View.VISIBLE);
                gridView.setVisibility(pageData.shopData == null || pageData.shopData.size() == 0 ? View.GONE : View.VISIBLE);
                // This reads robAdapter's count, which is set from hotCommodityData only when that
                // list is non-empty.
                tvMoreFingerHot.setVisibility(robAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
            }
        };
        addRequest(callBack);
        HttpUtil.getUtil().getService(HomeService.class)
                .getHomeDataV2(new SimpleRequest().build())
                .flatMap(new Transformer<HomePageDataV2>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
        // The recommendation request starts right after the home request, without waiting for it,
        // so the two responses may arrive in either order.
        loadRecommendData();
    }

    private void showHot() {
        llHot.setVisibility(View.VISIBLE);
    }

    private void hideHot() {
        llHot.setVisibility(View.GONE);
    }

    /**
     * Changes the view's existing layout params in place, so the view must already have them from
     * inflation; requestLayout makes the new height take effect.
     */
    private void setViewHeight(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    /**
     * Parameter order is height, then width, which callers must follow.
     */
    private void setViewSize(View view, int height, int width) {
        view.getLayoutParams().height = height;
        view.getLayoutParams().width = width;
        view.requestLayout();
    }

    /**
     * Null until the first successful home fetch, so each click case that reads it checks for null
     * first.
     */
    HomePageDataV2 pageData;

    /**
     * Each id maps to one destination. The list screens open straight away, while the pageData
     * cases pass that payload's params to startFragment, and only the ivMoreFingerHot case also
     * requires a non-empty webUrl.
     */
    @OnClick({R.id.ivCombo, R.id.tvMoreSpecialPackage, R.id.openMoreStonePaint, R.id.ivStonePaint, R.id.openMoreShop, R.id.openMoreNineNineArea, R.id.ivMoreFingerHot, R.id.llSuperBoard, R.id.flMain, R.id.flPromotions, R.id.flCase, R.id.flClassification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivStonePaint:
            case R.id.openMoreStonePaint:
                mContext.startActivity(new Intent(mContext, MoreStonePaintListActivity.class));
                break;
            case R.id.ivMoreFingerHot:
                if (pageData != null) {
                    if (pageData.openMoreOnSalePars != null && !TextUtils.isEmpty(pageData.openMoreOnSalePars.webUrl)) {
                        startFragment(pageData.openMoreOnSalePars);
                    }
                }
                break;
            case R.id.openMoreNineNineArea:
                startActivity(new Intent(mContext, NineNineListActivity.class));
                break;
            case R.id.ivCombo:
                startActivity(new Intent(mContext, ComboListActivity.class));
                break;
            case R.id.tvMoreSpecialPackage:
                startActivity(new Intent(mContext, ComboListActivity.class));
                break;
            case R.id.openMoreShop:
                if (pageData != null) {
                    startFragment(pageData.openMoreShop);
                }
                break;
            case R.id.llSuperBoard:
                if (pageData != null) {
                    startFragment(pageData.openSuperMacroplatePars);
                }
                break;
            case R.id.flMain:
                if (pageData != null) {
                    startFragment(pageData.openMainVarietiesPars);
                }
                break;
            case R.id.flPromotions:
                if (pageData != null) {
                    startFragment(pageData.openSpecialOfferPars);
                }
                break;
            case R.id.flCase:
                if (pageData != null) {
                    startFragment(pageData.openClassicCasePars);
                }
                break;
            case R.id.flClassification:
                if (pageData != null) {
                    startFragment(pageData.openColorClassificationPars);
                }
                break;
        }
    }

    /**
     * The screen reloads only on a login event; an event with isLogin false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Events.LoginEvent event) {
        if (event.isLogin) {
            refreshData();
        }
    }

    /**
     * Delivered on the main thread, where refreshData's view updates belong.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Events.RefreshHomeEvent event) {
        refreshData();
    }

    private void showGuide() {
        if (!isVisible()) {
            return;
        }
    }

    /**
     * The pager adapter's start call is paired with the stop call in onPause, so the two follow
     * the fragment's visible lifetime.
     */
    @Override
    public void onResume() {
        super.onResume();
        mAdPagerAdapter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdPagerAdapter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAdPagerAdapter is assigned only in onViewCreated, so it is still null here if the view
        // was never created.
        if (mAdPagerAdapter != null) {
            mAdPagerAdapter.onDestroy();
        }
    }
}
