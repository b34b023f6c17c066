/*
 * Shows one stone category's home page: an ad carousel, a paged colour grid, stone-type and shop
 * lists, up to three featured case images, and a paged "guess you like" product grid. The "type"
 * argument given to newInstance selects the stoneType and bannerType strings, which are used as
 * request filters and as extras for MoreBestSellingListActivity. The first load runs when the
 * fragment first becomes visible. loadData fetches the page payload and, while isRefresh is set,
 * also the first recommendation page through loadRecommendData. Pull-to-refresh resets paging to
 * page 1, while load-more only fetches and appends the next recommendation page.
 */
package com.rs.yunstone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.ColorStoneAdapter;
import com.rs.yunstone.adapters.RecommendCommodityAdapter;
import com.rs.yunstone.adapters.RecommendShopAdapter;
import com.rs.yunstone.adapters.StoneTypeAdapter;
import com.rs.yunstone.controller.MoreBestSellingListActivity;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.AdviceCommodityData;
import com.rs.yunstone.model.StonePageData;
import com.rs.yunstone.model.TopAdvertisingDataInfo;
import com.rs.yunstone.tpl.PreloadWebViewFragment;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.view.CircleIndicator;
import com.rs.yunstone.view.LSProgressView2;
import com.rs.yunstone.view.LoopViewPagerAdapter;
import com.rs.yunstone.view.MyGridView;
import com.rs.yunstone.view.MyListView;
import com.rs.yunstone.view.RequestTouchViewPager;
import com.rs.yunstone.view.SwipeToLoadLayout;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Relies on inherited helpers that are not declared here: mContext, startFragment, addRequest,
 * toast, and the progress dialog methods. getLayoutResId supplies the layout that the superclass
 * inflates.
 */
public class StoneFragment extends PreloadWebViewFragment {

    @BindView(R.id.vpAd)
    RequestTouchViewPager vpAd;
    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;
    @BindView(R.id.swipe_target)
    NestedScrollView swipeTarget;
    Unbinder unbinder;
    /**
     * Raw category key read from the arguments and sent as the stoneType value of the page
     * request. onViewCreated recognises DALISHI, SHESHI and YUSHI.
     */
    String type;
    @BindView(R.id.tvShop)
    TextView tvShop;
    @BindView(R.id.tvGuess)
    TextView tvGuess;

    /**
     * Both strings stay empty when type matches none of the three known keys.
     */
    String stoneType = "";
    String bannerType = "";
    @BindView(R.id.rlAd)
    FrameLayout rlAd;
    @BindView(R.id.tvStone)
    TextView tvStone;
    @BindView(R.id.flMoreStone)
    View flMoreStone;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.tvSymbol)
    TextView tvSymbol;
    @BindView(R.id.vpColor)
    RequestTouchViewPager vpColor;
    @BindView(R.id.llColorIndicator)
    LinearLayout llColorIndicator;
    @BindView(R.id.llColorLayout)
    View llColorLayout;
    @BindView(R.id.flColor)
    View flColor;
    @BindView(R.id.flColorContent)
    View flColorContent;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.gridStoneType)
    MyGridView gridStoneType;
    @BindView(R.id.gridRecommendStone)
    MyGridView gridRecommendStone;
    @BindView(R.id.flMoreRecommendStone)
    View flMoreRecommendStone;
    private StoneTypeAdapter stoneTypeAdapter;
    private RecommendCommodityAdapter recommendCommodityAdapter;
    @BindView(R.id.progress)
    LSProgressView2 progress;
    @BindView(R.id.listRecommendShop)
    MyListView listRecommendShop;
    @BindView(R.id.flMoreRecommendShop)
    View flMoreRecommendShop;
    private RecommendShopAdapter recommendShopAdapter;
    private StonePageData pageData;
    @BindView(R.id.llMoreCase)
    LinearLayout llMoreCase;
    @BindView(R.id.flMoreCase)
    View flMoreCase;
    @BindView(R.id.ivCase1)
    ImageView ivCase1;
    @BindView(R.id.ivCase2)
    ImageView ivCase2;
    @BindView(R.id.ivCase3)
    ImageView ivCase3;
    /**
     * Holds the binding made in onCreateView, which onDestroyView releases.
     */
    Unbinder unbinder1;
    @BindView(R.id.vCenter)
    View vCenter;
    @BindView(R.id.ll_indicators)
    LinearLayout llIndicators;
    @BindView(R.id.tvCase)
    TextView tvCase;
    @BindView(R.id.tvEmptyLike)
    TextView tvEmptyLike;
    @BindView(R.id.llRecommend)
    View llRecommend;

    /**
     * One-based index of the recommendation page, sent as the "c" parameter. Load-more increments
     * it before the request, and a failed load-more rolls it back.
     */
    private int currentPage = 1;
    /**
     * isRefresh and isLoadMore are always set as opposites by the two swipe listeners. While
     * isRefresh is true, the next recommendation result replaces the list instead of being
     * appended.
     */
    private boolean isRefresh = true;
    private boolean isLoadMore;
    /**
     * Guard that lets only the first visible state start the initial load.
     */
    private boolean hasNotLoadData = true;
    private LoopViewPagerAdapter<TopAdvertisingDataInfo> mAdPagerAdapter;
    /**
     * Each pager page is one sub-list of colour classes, shown as a grid.
     */
    private LoopViewPagerAdapter<List<StonePageData.ColorClassData>> mColorAdapter;
    /**
     * Latest colour pages; getView reads it to decide whether the page labels show.
     */
    private List<List<StonePageData.ColorClassData>> colorData;

    /**
     * Stores type in the arguments so that onViewCreated can read it back.
     */
    public static StoneFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", type);
        StoneFragment fragment = new StoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs after the superclass has created the view and before onViewCreated, so the
        // @BindView fields are set by the time onViewCreated uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_stone;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tvShop.getPaint().setFakeBoldText(true);
        tvGuess.getPaint().setFakeBoldText(true);
        tvCase.getPaint().setFakeBoldText(true);
        tvColor.getPaint().setFakeBoldText(true);
        tvStone.getPaint().setFakeBoldText(true);

        // Maps the category key to the lowercase item type used by recommendation and listing
        // requests, and to the banner list name passed to the listing screen. Only the DALISHI
        // branch shows the colour section.
        type = getArguments().getString("type");
        if (type.equals("DALISHI")) {
            stoneType = "dalishi";
            bannerType = "HotMarbleList";
            llColorLayout.setVisibility(View.VISIBLE);
        } else if (type.equals("SHESHI")) {
            stoneType = "sheshi";
            bannerType = "LuxuryStoneList";
            llColorLayout.setVisibility(View.GONE);
        } else if (type.equals("YUSHI")) {
            stoneType = "yushi";
            bannerType = "HotJadeList";
            llColorLayout.setVisibility(View.GONE);
        }

        // Each ad page is an ImageView. A tap opens the ad's WindowParams only when they exist and
        // carry a non-empty webUrl.
        mAdPagerAdapter = new LoopViewPagerAdapter<TopAdvertisingDataInfo>(vpAd, llIndicators) {
            @Override
            protected void initView(View view, final TopAdvertisingDataInfo dataInfo) {
                ImageView ivPic = (ImageView) view;
                ImageLoaderUtil.loadSimple(mContext, dataInfo.imgPath, ivPic);
                ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataInfo.WindowParams == null || TextUtils.isEmpty(dataInfo.WindowParams.webUrl))
                            return;
                        startFragment(dataInfo.WindowParams);
                    }
                });
            }
        };
        vpAd.addOnPageChangeListener(mAdPagerAdapter);
        vpAd.setOffscreenPageLimit(1);
        vpAd.setAdapter(mAdPagerAdapter);

        // Each colour page inflates item_recycle_loop when no view is recycled. A reused
        // convertView keeps its ColorStoneAdapter and only swaps the data list.
        mColorAdapter = new LoopViewPagerAdapter<List<StonePageData.ColorClassData>>(vpColor, llColorIndicator) {
            @Override
            public View getView(int position, View convertView, ViewGroup container) {
                final List<StonePageData.ColorClassData> data = getItem(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recycle_loop, null);
                }
                GridView gridColor = (GridView) convertView.findViewById(R.id.gridColor);
                // Spacing scales with screen width on a 750-unit design grid, e.g. a 1080 px
                // screen gives 1080 * 25 / 750 = 36 px.
                gridColor.setHorizontalSpacing(ScreenUtil.getScreenWidth(mContext) * 25 / 750);
                if (gridColor.getAdapter() == null) {
                    gridColor.setAdapter(new ColorStoneAdapter(mContext, data));
                } else {
                    ((ColorStoneAdapter) gridColor.getAdapter()).setDataList(data);
                }
                // The one/two labels and the separator show only when there are at least two
                // colour pages. Zero or one page, or no data yet, hides them.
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
                // The listener is set again on every getView, so a reused grid opens the colour
                // from its current list. A tap passes stoneType, bannerType and that item's
                // colorCode.
                gridColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        StonePageData.ColorClassData model = data.get(position);
                        startActivity(new Intent(mContext, MoreBestSellingListActivity.class)
                                .putExtra("stoneType", stoneType)
                                .putExtra("bannerType", bannerType)
                                .putExtra("colorCode", model.colorCode));
                    }
                });
                return convertView;
            }
        };
        mColorAdapter.setmIndicatorShape(new CircleIndicator(R.drawable.selector_indicator2));
        // setOnPageChangeListener fills ViewPager's single listener slot, while
        // addOnPageChangeListener below adds the adapter to the listener list, so both receive
        // callbacks.
        vpColor.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("position","position"+position+"positionOffset:"+positionOffset+"positionOffsetPixels"+positionOffsetPixels);
                // Position 1 enlarges tvOne to 14sp in the title colour and shrinks tvTwo to 10sp.
                // Position 2 does the reverse, and other positions leave the styling as it was.
                if(position==1) {
                    tvOne.setTextColor(getResources().getColor(R.color.title_bar_text_color));
                    tvTwo.setTextColor(getResources().getColor(R.color.tab_normal_color));
                    tvOne.setTextSize(14f);
                    tvTwo.setTextSize(10f);
                }else if(position==2){
                    tvTwo.setTextColor(getResources().getColor(R.color.title_bar_text_color));
                    tvOne.setTextColor(getResources().getColor(R.color.tab_normal_color));
                    tvTwo.setTextSize(14f);
                    tvOne.setTextSize(10f);

                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mColorAdapter.setLoopEnable(false);
        vpColor.addOnPageChangeListener(mColorAdapter);
        // Keeps up to three pages on each side of the current page built.
        vpColor.setOffscreenPageLimit(3);
        vpColor.setAdapter(mColorAdapter);

        // Heights follow a 750-unit-wide design, so on a 750 px screen ivCase1 is 340 px, ivCase2
        // and ivCase3 are 160 px, the ivCase3 top margin is 20 px and the colour area is 400 px.
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        setViewHeight(ivCase1, screenWidth * 340 / 750);
        setViewHeight(ivCase2, screenWidth * 160 / 750);
        // The margin is changed on the existing params in place, and the requestLayout inside
        // setViewHeight for ivCase3 applies it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivCase3.getLayoutParams();
        params.topMargin = screenWidth * 2 / 75;
        setViewHeight(ivCase3, screenWidth * 160 / 750);
        setViewHeight(flColorContent, screenWidth * 400 / 750);

        // The adapters start with null data and are filled later by the network callbacks.
        stoneTypeAdapter = new StoneTypeAdapter(mContext, null);
        gridStoneType.setAdapter(stoneTypeAdapter);
        recommendCommodityAdapter = new RecommendCommodityAdapter(mContext, null);
        gridRecommendStone.setAdapter(recommendCommodityAdapter);
        recommendShopAdapter = new RecommendShopAdapter(mContext, null);
        listRecommendShop.setAdapter(recommendShopAdapter);

        // Refresh resets paging and reloads the whole page. Because isRefresh is true, loadData
        // also reloads recommendations from page 1.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                isRefresh = true;
                isLoadMore = false;
                currentPage = 1;
                loadData();
            }
        });

        // Load-more fetches only the next recommendation page. If that request fails, the error
        // callback undoes the increment.
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                isRefresh = false;
                currentPage++;
                loadRecommendData();
            }
        });

    }

    /**
     * Loads only on the first transition to visible. Later visibility changes do not reload, so
     * only pull-to-refresh refreshes afterwards.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && hasNotLoadData) {
            hasNotLoadData = false;
            showProgressDialog();
            loadData();
        }

    }

    /**
     * When isRefresh is set (initial load and pull-to-refresh), the recommendation request is
     * started before the page request. The two run concurrently and update separate sections.
     */
    private void loadData() {

        if (isRefresh) {
            loadRecommendData();
        }
        // On failure it stops the refresh spinner, dismisses the progress dialog and shows the
        // message. The sections keep their previous content.
        CallBack<StonePageData> callBack = new CallBack<StonePageData>() {
            @Override
            public void _onError(String message) {
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                toast(message);
            }

            @Override
            public void onNext(StonePageData data) {
                pageData = data;
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();

                // Sorts ads by ascending seq, e.g. seq 3, 1, 2 becomes 1, 2, 3. Collections.sort
                // is stable, so ads with equal seq keep their received order.
                if (data.topAdvertisingData != null) {
                    Collections.sort(data.topAdvertisingData, new Comparator<TopAdvertisingDataInfo>() {
                        @Override
                        public int compare(TopAdvertisingDataInfo a, TopAdvertisingDataInfo b) {
                            if (a.seq > b.seq) {
                                return 1;
                            } else if (a.seq == b.seq) {
                                return 0;
                            }
                            return -1;
                        }
                    });
                }
                // The carousel container is hidden when the list is null or empty, but the list is
                // still passed to the adapter.
                if (data.topAdvertisingData == null || data.topAdvertisingData.size() == 0) {
                    rlAd.setVisibility(View.GONE);
                } else {
                    rlAd.setVisibility(View.VISIBLE);
                }
                mAdPagerAdapter.setList(data.topAdvertisingData);

                stoneTypeAdapter.setDataList(data.stoneData);
                recommendShopAdapter.setDataList(data.shopData);

                // rc is the first case or null, and the case section's initial visibility follows
                // it.
                StonePageData.RecommendCase rc = data.recmCaseData != null && !data.recmCaseData.isEmpty()
                        ? data.recmCaseData.get(0) : null;
                if(rc!=null){
                    llMoreCase.setVisibility(View.VISIBLE);
                }else{
                    llMoreCase.setVisibility(View.GONE);
                }

                    if (data.recmCaseData != null && data.recmCaseData.size() > 0) {
                        ImageLoaderUtil.loadSimple(mContext, rc.imgPath, ivCase1);
                        llMoreCase.setVisibility(View.VISIBLE);
                    } else {
                        llMoreCase.setVisibility(View.GONE);
                    }

                // rc is reassigned to the latest loaded case, so the else-if branches hide the
                // section only when there was no first case.
                if (data.recmCaseData != null && data.recmCaseData.size() > 1) {
                    rc = data.recmCaseData.get(1);
                    ImageLoaderUtil.loadSimple(mContext, rc.imgPath, ivCase2);
                    llMoreCase.setVisibility(View.VISIBLE);
                }else if (rc == null){
                    llMoreCase.setVisibility(View.GONE);
                }

                if (data.recmCaseData != null && data.recmCaseData.size() > 2) {
                    rc = data.recmCaseData.get(2);
                    ImageLoaderUtil.loadSimple(mContext, rc.imgPath, ivCase3);
                    llMoreCase.setVisibility(View.VISIBLE);
                } else if (rc == null){
                    llMoreCase.setVisibility(View.GONE);
                }

                // vCenter is hidden only when there is exactly one case. A null list or two or
                // more cases show it.
                if(data.recmCaseData != null && data.recmCaseData.size()==1){
                    vCenter.setVisibility(View.GONE);
                }else{
                    vCenter.setVisibility(View.VISIBLE);
                }

                // With exactly two cases, ivCase3 is hidden and ivCase2 grows to ivCase1's
                // 340-unit height. In every other case ivCase3 shows and ivCase2 returns to 160
                // units.
                if (data.recmCaseData != null && data.recmCaseData.size() == 2) {
                    ivCase3.setVisibility(View.GONE);
                    int screenWidth = ScreenUtil.getScreenWidth(mContext);
                    setViewHeight(ivCase2, screenWidth * 340 / 750);
                }else{
                    ivCase3.setVisibility(View.VISIBLE);
                    int screenWidth = ScreenUtil.getScreenWidth(mContext);
                    setViewHeight(ivCase2, screenWidth * 160 / 750);
                }

                // The colour pages are stored before being handed to the adapter, so getView sees
                // the new count when it decides label visibility.
                colorData = data.getColorData();
                mColorAdapter.setList(colorData);
            }
        };
        addRequest(callBack);
        // The page request filters by the raw type key, and Transformer unwraps the response. Work
        // runs on the io scheduler, and results arrive on the main thread because the callbacks
        // touch views.
        HttpUtil.getUtil().getService(HomeService.class).getStonePageData(new SimpleRequest("stoneType", type).build())
                .flatMap(new Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    private void loadRecommendData() {
        // Stop paging once 36 recommended items are shown
        if (isLoadMore && recommendCommodityAdapter.getCount() >= 36) {
            // Once the cap is reached, a load-more gesture makes no request. It stops the spinner,
            // disables further paging and shows the end-of-list text.
            swipeLayout.setLoadingMore(false);
            swipeLayout.setLoadMoreEnabled(false);
            tvEmptyLike.setVisibility(View.VISIBLE);
            return;
        }

        // A failed load-more decrements currentPage so the next attempt asks for the same page.
        // The section stays visible only if items are already shown.
        CallBack<List<AdviceCommodityData>> callBack1 = new CallBack<List<AdviceCommodityData>>() {
            @Override
            public void _onError(String message) {
                swipeLayout.setLoadingMore(false);
                if (isLoadMore) {
                    currentPage--;
                }
                if(recommendCommodityAdapter.getCount()==0){
                    llRecommend.setVisibility(View.GONE);
                }else{
                    llRecommend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(List<AdviceCommodityData> data) {
                swipeLayout.setLoadingMore(false);
                // A refresh replaces the list, and a load-more appends to it.
                if (isRefresh)
                    recommendCommodityAdapter.setDataList(data);
                else
                    recommendCommodityAdapter.addData(data);

                // An empty list after the update hides the section and disables paging. Otherwise
                // paging ends when the last page was null or empty, or when the count reaches 36.
                // With ten per page, pages 1 to 3 give 30 items and keep paging on, and page 4
                // brings 40 and turns it off.
                if(recommendCommodityAdapter.getCount()==0){
                    llRecommend.setVisibility(View.GONE);
                    swipeLayout.setLoadMoreEnabled(false);
                }else{
                    llRecommend.setVisibility(View.VISIBLE);
                    if(data==null || data.isEmpty() || recommendCommodityAdapter.getCount()>=36 ){
                        tvEmptyLike.setVisibility(View.VISIBLE);
                        swipeLayout.setLoadMoreEnabled(false);
                    }else{
                        tvEmptyLike.setVisibility(View.GONE);
                        swipeLayout.setLoadMoreEnabled(true);
                    }
                }
            }
        };
        addRequest(callBack1);
        // Requests ten items per page ("ps") for page currentPage ("c"), filtered by stoneType as
        // "itemType", with an empty officeCode.
        HttpUtil.getUtil().getService(HomeService.class).getGuessYouLike(new SimpleRequest("officeCode", "").addPair("ps", 10)
                .addPair("c", currentPage)
                .addPair("itemType", stoneType).build())
                .flatMap(new Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack1);
    }

    /**
     * Changes the view's existing LayoutParams, so the view must already have params, as inflated
     * layout views do. requestLayout makes the new height take effect.
     */
    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.requestLayout();
    }

    /**
     * The "more" rows and case images act only once pageData is loaded, and each case image also
     * needs its index to exist in recmCaseData. flMoreStone needs only stoneType and bannerType,
     * so it works before any data arrives.
     */
    @OnClick({R.id.flMoreStone, R.id.flMoreCase, R.id.flMoreRecommendShop, R.id.flMoreRecommendStone, R.id.ivCase1, R.id.ivCase2, R.id.ivCase3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flMoreStone:
                startActivity(new Intent(mContext, MoreBestSellingListActivity.class)
                        .putExtra("stoneType", stoneType)
                        .putExtra("bannerType", bannerType)
                );
                break;
            case R.id.flMoreCase:
                if (pageData != null && pageData.openMoreRecmCase != null) {
                    startFragment(pageData.openMoreRecmCase);
                }
                break;
            case R.id.flMoreRecommendShop:
                if (pageData != null && pageData.openMoreShop != null) {
                    startFragment(pageData.openMoreShop);
                }
                break;
            case R.id.flMoreRecommendStone:
                if (pageData != null && pageData.openMoreRecmPars != null) {
                    startFragment(pageData.openMoreRecmPars);
                }
                break;
            case R.id.ivCase1:
                if (pageData != null && pageData.recmCaseData != null && pageData.recmCaseData.size() > 0)
                    startFragment(pageData.recmCaseData.get(0).windowParams);
                break;
            case R.id.ivCase2:
                if (pageData != null && pageData.recmCaseData != null && pageData.recmCaseData.size() > 1)
                    startFragment(pageData.recmCaseData.get(1).windowParams);
                break;
            case R.id.ivCase3:
                if (pageData != null && pageData.recmCaseData != null && pageData.recmCaseData.size() > 2)
                    startFragment(pageData.recmCaseData.get(2).windowParams);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding after the superclass cleanup. The bound view fields
        // must not be used after this.
        unbinder1.unbind();
    }
}
