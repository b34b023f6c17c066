/*
 * Drives a stone-listing home page. On the first lazy load it fetches one page-data response that
 * fills an ad carousel and the stone type, shop, color, live-shot and direct-goods sections, and
 * separately pages a recommendation grid at 20 items per request. Pull-to-refresh resets paging
 * and reloads both. Load-more fetches only the next recommendation page, and no further page is
 * requested once the grid holds 36 or more items. The isRefresh and isLoadMore flags, set by the
 * swipe listeners, decide whether results replace or append and whether a new random seed is
 * drawn. A fixed two-image banner and the title-bar buttons route taps to pages described by the
 * last page data, several of them behind a login check.
 */
package com.rs.yunstone.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.DirectColorStoneAdapter;
import com.rs.yunstone.adapters.DirectGoodsAdapter;
import com.rs.yunstone.adapters.DirectStoneTypeAdapter;
import com.rs.yunstone.adapters.DirectTypeAdapter;
import com.rs.yunstone.adapters.RecommendAdapter;
import com.rs.yunstone.adapters.ScanningAdapter;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.controller.GlobalSearchActivity;
import com.rs.yunstone.controller.MessageCenterActivity;
import com.rs.yunstone.controller.ScannerActivity;
import com.rs.yunstone.helper.ClickEventDispatcher;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.AdviceCommodityData;
import com.rs.yunstone.model.DirectPageData;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.MiniProgram;
import com.rs.yunstone.model.TopAdvertisingDataInfo;
import com.rs.yunstone.model.User;
import com.rs.yunstone.tpl.PreloadWebViewFragment;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.SpaceItemDecoration;
import com.rs.yunstone.view.LoopViewPagerAdapter;
import com.rs.yunstone.view.MyGridView;
import com.rs.yunstone.view.RequestTouchViewPager;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DirectCaseFragment extends PreloadWebViewFragment {
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.ll_indicators)
    LinearLayout llIndicators;
    /**
     * Holds the last successful page-data response. It is null until one arrives and is kept
     * unchanged when a later request fails, so the click handlers and the error callback keep
     * using the previous data.
     */
    DirectPageData pageData;
    @BindView(R.id.iv_openSuperMacroplate)
    ImageView iv_openSuperMacroplate;
    @BindView(R.id.vpAd)
    RequestTouchViewPager vpAd;
    @BindView(R.id.rlAd)
    FrameLayout rlAd;
    @BindView(R.id.swipe_target)
    NestedScrollView nestedScrollView;
    @BindView(R.id.gridStoneType)
    MyGridView gridStoneType;
    @BindView(R.id.gridPreferredType)
    MyGridView gridPreferredType;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    @BindView(R.id.llRecommend)
    LinearLayout llRecommend;
    @BindView(R.id.tvEmptyRecommend)
    TextView tvEmptyRecommend;
    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;
    @BindView(R.id.llVarieties)
    LinearLayout llVarieties;
    @BindView(R.id.tvVarieties)
    TextView tvVarieties;
    private DirectStoneTypeAdapter directStoneTypeAdapter;
    private DirectTypeAdapter directTypeAdapter;
    private DirectColorStoneAdapter directColorStoneAdapter;
    @BindView(R.id.gridColorType)
    MyGridView gridColorType;
    @BindView(R.id.llColor)
    LinearLayout llColor;
    @BindView(R.id.recyclerScanning)
    RecyclerView recyclerScanning;
    @BindView(R.id.llMoreScanning)
    LinearLayout llMoreScanning;
    private ScanningAdapter scanningAdapter;
    private DirectGoodsAdapter directGoodsAdapter;
    @BindView(R.id.gridDirectlyType)
    RecyclerView gridDirectlyType;
    @BindView(R.id.tvDirectlyOperated)
    TextView tvDirectlyOperated;
    @BindView(R.id.llDirectly)
    LinearLayout llDirectly;
    @BindView(R.id.vScanning)
    View vScanning;
    @BindView(R.id.vMoreScanning)
    View vMoreScanning;
    @BindView(R.id.vVarieties)
    View vVarieties;
    @BindView(R.id.vColor)
    View vColor;
    @BindView(R.id.vDirectly)
    View vDirectly;
    @BindView(R.id.recyclerRecommend)
    MyGridView recyclerRecommend;
    @BindView(R.id.llBannerIndicators)
    LinearLayout llBannerIndicators;
    private RecommendAdapter recommendAdapter;
    /**
     * One-based page index for the recommendation request. Refresh resets it to 1, load-more
     * raises it, and a failed load-more lowers it again.
     */
    private int currentPage = 1;
    /**
     * True while the current recommendation load should replace the list and draw a new seed. It
     * starts true, so the first lazy load fetches page 1 as a replacement.
     */
    private boolean isRefresh = true;
    private boolean hasNotLoadData = true;
    private LoopViewPagerAdapter<Integer> mBdPagerAdapter;
    @BindView(R.id.vpBd)
    RequestTouchViewPager vpBd;
    /**
     * Order matters here: the banner click handler maps pager position 0 and position 1 to two
     * different targets.
     */
    private List<Integer> bannerr = new ArrayList<>();
    private LoopViewPagerAdapter<TopAdvertisingDataInfo> mAdPagerAdapter;
    /**
     * Seed sent as the along request field. It is drawn only on refresh, so every page of one
     * load-more sequence sends the same value.
     */
    private int serCode=0;
    /**
     * True when the recommendation load came from load-more. It gates the 36-item cap check in
     * loadRecommendData.
     */
    private boolean isLoadMore;

    public static DirectCaseFragment newInstance() {
        DirectCaseFragment fragment = new DirectCaseFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_direct_case;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitleBar(view.findViewById(R.id.title_bar));
        // The span below colors from the third character to the end, so the first two characters
        // keep the default text color.
        SpannableString spannableStr = new SpannableString("\u76f4\u8425\u62a2\u8d2d");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFDE4548"));
        spannableStr.setSpan(redSpan, 2, spannableStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDirectlyOperated.setText(spannableStr);
        bannerr.add(R.drawable.img_banner);
        bannerr.add(R.drawable.img_bannerr);
        // Every adapter starts with null data and is filled later from the network callbacks.
        recommendAdapter = new RecommendAdapter(mContext, null);
        recyclerRecommend.setAdapter(recommendAdapter);
        directStoneTypeAdapter = new DirectStoneTypeAdapter(mContext, null);
        gridStoneType.setAdapter(directStoneTypeAdapter);
        directTypeAdapter = new DirectTypeAdapter(mContext, null);
        gridPreferredType.setAdapter(directTypeAdapter);
        directColorStoneAdapter = new DirectColorStoneAdapter(mContext, null);
        gridColorType.setAdapter(directColorStoneAdapter);
        scanningAdapter = new ScanningAdapter(mContext, null);
        recyclerScanning.setAdapter(scanningAdapter);
        // Converts 6 dp to pixels for the gap between the live-shot columns. The decoration's span
        // count of 3 matches the grid layout manager's 3 columns.
        int space = DensityUtils.dp2px(mContext, 6.0F);
        recyclerScanning.addItemDecoration(new SpaceItemDecoration(space, 3, false));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerScanning.setLayoutManager(gridLayoutManager);
        directGoodsAdapter = new DirectGoodsAdapter(mContext, null);
        gridDirectlyType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        gridDirectlyType.setAdapter(directGoodsAdapter);
        // Carousel over the local drawable ids in bannerr. Each page view gets its image from a
        // resource id, not from the network.
        mBdPagerAdapter = new LoopViewPagerAdapter<Integer>(vpBd, llBannerIndicators) {
            @Override
            protected void initView(View v, Integer dataInfo) {
                ImageView view1 = (ImageView) v;

                view1.setImageDrawable(getResources().getDrawable(dataInfo));
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bannerr == null) {
                            return;
                        }
                        // When the user is not logged in, event code 5 is recorded before the
                        // login page opens. The super-platform image button uses the same code.
                        if (!User.isLogin()) {
                            ClickEventDispatcher.markDelayEventObj(5);
                            openLoginPage();
                            return;
                        }
                        // A tap is dropped whenever the dispatcher reports a continuous click.
                        if (ClickEventDispatcher.handlerClickEventContinuous()) {
                            return;
                        }
                        // The target depends on the pager's last position, not on the view that
                        // was tapped. Position 0 (img_banner) opens the super-platform page and
                        // position 1 (img_bannerr) the annual page, both taken from the last page
                        // data.
                        if (mBdPagerAdapter.mLastPosition == 0) {
                            //直营超平台活动
                            startFragment(pageData.openSuperMacroplatePars);
                        } else if (mBdPagerAdapter.mLastPosition == 1) {
                            startFragment(pageData.openAnnualPars);
                        }
                    }
                });
            }
        };
        // The adapter also listens to page changes, and the click handler above reads its
        // mLastPosition.
        vpBd.addOnPageChangeListener(mBdPagerAdapter);
        // Keeps one page on each side of the current one alive.
        vpBd.setOffscreenPageLimit(1);
        vpBd.setAdapter(mBdPagerAdapter);
        //广告位轮播
        mAdPagerAdapter = new LoopViewPagerAdapter<TopAdvertisingDataInfo>(vpAd, llIndicators) {

            @Override
            protected void initView(View v, final TopAdvertisingDataInfo dataInfo) {
                ImageView view1 = (ImageView) v;
                ImageLoaderUtil.loadSimple(mContext, dataInfo.imgPath, view1);
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-empty MiniProgramJson takes precedence: the tap launches a WeChat
                        // mini program and then returns. Because the return sits after the catch,
                        // WindowParams is ignored for that ad even when the JSON fails to parse.
                        if (!TextUtils.isEmpty(dataInfo.MiniProgramJson)) {
                            try {
                                MiniProgram miniProgram = GsonUtil.getGson().fromJson(dataInfo.MiniProgramJson, MiniProgram.class);
                                if (miniProgram != null) {
                                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = miniProgram.userName;
                                    req.path = miniProgram.path;
                                    // 0: release, 1: test, other: preview
                                    int type;
                                    // Any value other than 0 or 1, for example -1 or 5, is sent as
                                    // 2.
                                    if (miniProgram.type == 0) {
                                        type = 0;
                                    } else if (miniProgram.type == 1) {
                                        type = 1;
                                    } else {
                                        type = 2;
                                    }
                                    req.miniprogramType = type;
                                    api.sendReq(req);
                                }
                            } catch (Exception e) {

                            }
                            return;
                        }

                        // Falls back to opening the ad's WindowParams page when its webUrl is
                        // non-empty. Otherwise the tap does nothing.
                        if (dataInfo.WindowParams != null && !TextUtils.isEmpty(dataInfo.WindowParams.webUrl)) {
                            // A URL containing share=0 clears shareInfo on the ad object itself.
                            // The change lasts for later taps on the same item until the next
                            // page-data response replaces the list.
                            if (dataInfo.WindowParams.webUrl.contains("share=0")) {
                                dataInfo.WindowParams.shareInfo = null;
                            }
                            startFragment(dataInfo.WindowParams);
                        }
                    }
                });
            }
        };
        vpAd.addOnPageChangeListener(mAdPagerAdapter);
        vpAd.setOffscreenPageLimit(1);
        vpAd.setAdapter(mAdPagerAdapter);
        // Re-enables load-more, which loadRecommendData switches off once the cap is hit. It then
        // reloads recommendation page 1 together with the page sections through loadDataInternal.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                isLoadMore = false;
                currentPage = 1;
                swipeLayout.setLoadMoreEnabled(true);
                loadDataInternal();
            }
        });
        // Load-more fetches only the next recommendation page and does not reload the page
        // sections. currentPage is raised before the call because the request reads it.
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
     * Set when the storage permission request is postponed until an AdFinishEvent arrives.
     */
    private boolean waitAdFinish;
    /** 屏幕宽度 */
    private int mScreenWidth;
    /** 屏幕高度 */
    private int mScreenHeight;
    /**
     * Runs the ad check and permission path first, then the network loads. Since isRefresh starts
     * true, the first call also fetches recommendation page 1.
     */
    @Override
    protected void lazyLoad() {
        loadData();
        loadDataInternal();
    }
    /**
     * If an AdFragment is among the activity's fragments and AdFragment.instatnce is set, no
     * progress dialog is shown and the permission request waits for AdFinishEvent. Otherwise the
     * progress dialog appears, to be dismissed by the page-data callback, and storage permission
     * is requested at once.
     */
    private void loadData() {

        boolean contains = false;
        List<Fragment> fragments = mContext.getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof AdFragment) {
                contains = true;
                break;
            }
        }
        if (contains && AdFragment.instatnce != null) {
            waitAdFinish = true;
        } else {
            showProgressDialog();
            ((BaseActivity) mContext).requestSdCardPermission();
        }
    }
    /**
     * Starts the page-data request and, depending on isRefresh, the recommendation request. The
     * two run independently, and either can finish first.
     */
    private void loadDataInternal() {
        // Recommendations reload here only while isRefresh is true. After a load-more, isRefresh
        // stays false, so a RefreshEvent reloads the page sections but leaves the recommendation list
        // untouched.
        if(isRefresh){
            loadRecommendData();
        }
        CallBack<DirectPageData> callBack = new CallBack<DirectPageData>() {
            @Override
            public void _onError(String message) {
                // On failure both the refresh spinner and the progress dialog are stopped, so
                // neither stays on screen.
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();

                // When earlier data exists, the direct-goods visibility is recomputed from it, and
                // a toast appears only if that data had a direct-goods list. If the first load
                // fails, no message is shown.
                if(pageData!=null) {
                    if (pageData.DirectGoodsData != null) {
                        toast(message);
                    }
                    gridDirectlyType.setVisibility(pageData.DirectGoodsData == null || pageData.DirectGoodsData.size() == 0 ? View.GONE : View.VISIBLE);
                    llDirectly.setVisibility(pageData.DirectGoodsData == null || pageData.DirectGoodsData.size() == 0 ? View.GONE : View.VISIBLE);
                    vDirectly.setVisibility(pageData.DirectGoodsData == null || pageData.DirectGoodsData.size() == 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onNext(DirectPageData pageData) {
                // The parameter shadows the field, so the outer instance is named explicitly to
                // keep the response for the click handlers.
                DirectCaseFragment.this.pageData = pageData;
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                if (pageData.topAdvertisingData != null) {
                    // Ads are ordered by ascending seq before they reach the carousel. For
                    // example, seq values 3, 1, 2 are shown as 1, 2, 3.
                    Collections.sort(pageData.topAdvertisingData, new Comparator<TopAdvertisingDataInfo>() {
                        @Override
                        public int compare(TopAdvertisingDataInfo o1, TopAdvertisingDataInfo o2) {
                            if (o1.seq > o2.seq) {
                                return 1;
                            } else if (o1.seq == o2.seq)
                                return 0;
                            else return -1;
                        }
                    });
                }
                // The ad frame is hidden for a null or empty list, but setList below still
                // receives that list.
                if (pageData.topAdvertisingData == null || pageData.topAdvertisingData.size() == 0) {
                    rlAd.setVisibility(View.GONE);
                } else {
                    rlAd.setVisibility(View.VISIBLE);

                }
                mAdPagerAdapter.setList(pageData.topAdvertisingData);
                // The fixed banner list is set again on every successful response, so the two
                // local banners are rebound each time.
                mBdPagerAdapter.setList(bannerr);
                directStoneTypeAdapter.setDataList(pageData.hotStoneData);
                directTypeAdapter.setDataList(pageData.goodShopData);
                // Every section follows one rule: it is hidden when its list is null or empty and
                // shown otherwise. A section's grid, header and separator are toggled together.
                gridStoneType.setVisibility(pageData.hotStoneData == null || pageData.hotStoneData.size() == 0 ? View.GONE : View.VISIBLE);
                gridPreferredType.setVisibility(pageData.goodShopData == null || pageData.goodShopData.size() == 0 ? View.GONE : View.VISIBLE);
                llVarieties.setVisibility(pageData.hotStoneData == null || pageData.hotStoneData.size() == 0 ? View.GONE : View.VISIBLE);
                // The varieties separator stays hidden whatever the data.
                vVarieties.setVisibility(View.GONE);
                directColorStoneAdapter.setDataList(pageData.stoneColorData);
                gridColorType.setVisibility(pageData.stoneColorData == null || pageData.stoneColorData.size() == 0 ? View.GONE : View.VISIBLE);
                llColor.setVisibility(pageData.stoneColorData == null || pageData.stoneColorData.size() == 0 ? View.GONE : View.VISIBLE);
                vColor.setVisibility(pageData.stoneColorData == null || pageData.stoneColorData.size() == 0 ? View.GONE : View.VISIBLE);
                scanningAdapter.setData(pageData.LiveShootData);
                recyclerScanning.setVisibility(pageData.LiveShootData == null || pageData.LiveShootData.size() == 0 ? View.GONE : View.VISIBLE);
                llMoreScanning.setVisibility(pageData.LiveShootData == null || pageData.LiveShootData.size() == 0 ? View.GONE : View.VISIBLE);
                vScanning.setVisibility(pageData.LiveShootData == null || pageData.LiveShootData.size() == 0 ? View.GONE : View.VISIBLE);
                directGoodsAdapter.setData(pageData.DirectGoodsData);
                gridDirectlyType.setVisibility(pageData.DirectGoodsData == null || pageData.DirectGoodsData.size() == 0 ? View.GONE : View.VISIBLE);
                llDirectly.setVisibility(pageData.DirectGoodsData == null || pageData.DirectGoodsData.size() == 0 ? View.GONE : View.VISIBLE);
                vDirectly.setVisibility(pageData.DirectGoodsData == null || pageData.DirectGoodsData.size() == 0 ? View.GONE : View.VISIBLE);
            }
        };
        // The callback is registered through addRequest before subscribing. The request runs on
        // the IO scheduler and the callback on the main thread, where it touches views.
        addRequest(callBack);
        HttpUtil.getUtil().getService(HomeService.class).
                GetHomePageData_v310(new SimpleRequest().build())
                .flatMap(new Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Changes the view's existing layout params in place and asks for a new layout, so the view
     * must already have layout params.
     */
    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.requestLayout();
    }

    /**
     * Handles the nine ids listed. Taps on page-data targets do nothing until the first page data
     * arrives.
     */
    @OnClick({R.id.tvMoreColor, R.id.btn_title_left, R.id.btn_title, R.id.llDirectly, R.id.llMoreScanning, R.id.iv_openSuperMacroplate, R.id.tvMoreVarieties, R.id.btn_title_right,R.id.tvMorePreferred})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_openSuperMacroplate: //直营超平台活动页面
                // Same login gate and repeat-click check as the banner's first position, with the
                // same event code 5.
                if (!User.isLogin()) {
                    ClickEventDispatcher.markDelayEventObj(5);
                    openLoginPage();
                    return;
                }
                if (ClickEventDispatcher.handlerClickEventContinuous()) {
                    return;
                }
                if (pageData != null) {
                    startFragment(pageData.openSuperMacroplatePars);
                }

                break;
            case R.id.btn_title_left: //跳转二维码扫描
                // Starts a zxing scan with ScannerActivity as the capture screen and orientation
                // left unlocked. The result comes back to the hosting activity's onActivityResult.
                IntentIntegrator intentIntegrator = new IntentIntegrator(mContext);
                intentIntegrator
                        .setOrientationLocked(false)
                        .setCaptureActivity(ScannerActivity.class)
                        .initiateScan();
                break;
            case R.id.btn_title: //跳转搜索页面
                // Opens global search with accountType set to Wholesale.
                mContext.startActivity(new Intent(mContext, GlobalSearchActivity.class).putExtra("accountType", "Wholesale"));
                break;
            case R.id.tvMoreColor: //更多石材颜色
                if (pageData != null) {
                    startFragment(pageData.openStoneColorPars);
                }

                break;
            case R.id.tvMoreVarieties: //更多石材品类
                if (pageData != null) {
                    startFragment(pageData.openHotStonePars);
                }
                break;
            case R.id.tvMorePreferred: //更多优选商家
                if (pageData != null) {
                    startFragment(pageData.openGoodShopPars);
                }
                break;
            case R.id.llMoreScanning: //更多实拍
                if (pageData != null) {
                    startFragment(pageData.openLiveShootPars);
                }

                break;
            case R.id.llDirectly: //直营热销商品
                if (pageData != null) {
                    startFragment(pageData.openDirectGoodsPars);
                }
                break;
            case R.id.btn_title_right: //跳转消息页面
                // The message center gate records event code 6 and skips the repeat-click check.
                if (!User.isLogin()) {
                    ClickEventDispatcher.markDelayEventObj(6);
                    openLoginPage();
                    return;
                }
                mContext.startActivity(new Intent(mContext, MessageCenterActivity.class));

                break;
        }

    }

    /**
     * Requests one page of 20 recommendations using currentPage and serCode. The callback replaces
     * or appends according to isRefresh.
     */
    private void loadRecommendData() {
        // Only load-more is capped. At 36 or more items, load-more is switched off, the end text
        // is shown and no request is sent. For example, after pages 1 and 2 return 40 items, the
        // third load-more stops here.
        if(isLoadMore&&recommendAdapter.getCount()>=36){
            swipeLayout.setLoadingMore(false);
            swipeLayout.setLoadMoreEnabled(false);
            tvEmptyRecommend.setVisibility(View.VISIBLE);
            return;
        }

        // A new seed, in the range 0 to 9999, is drawn only on refresh; load-more pages reuse the
        // previous one.
        if (isRefresh) {
            Random random = new Random();
            serCode = random.nextInt(10000);
        }
        CallBack<List<AdviceCommodityData>> callBack = new CallBack<List<AdviceCommodityData>>() {
            @Override
            public void _onError(String message) {
                swipeLayout.setLoadingMore(false);
                // A failed load-more gives the page number back, so the next attempt asks for the
                // same page. For example, if page 3 fails, currentPage returns to 2 and the next
                // load-more asks for 3 again.
                if (!isRefresh && currentPage > 1) {
                    currentPage--;
                }
                // On error the recommendation block stays visible if it already holds items.
                if (recommendAdapter.getCount() == 0) {
                    llRecommend.setVisibility(View.GONE);
                } else {
                    llRecommend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(List<AdviceCommodityData> adviceCommodityData) {
                swipeLayout.setLoadingMore(false);
                // Refresh replaces the list and load-more appends to it. The end text then shows
                // when this page was null or empty or the total reached 36. The list is not
                // trimmed, so two full pages give 40 items.
                if (isRefresh) {
                    recommendAdapter.setDataList(adviceCommodityData);
                } else {
                    recommendAdapter.addData(adviceCommodityData);
                }
                // 推荐商品最多显示36条
                if (adviceCommodityData == null || adviceCommodityData.isEmpty() || recommendAdapter.getCount() >= 36) {
                    tvEmptyRecommend.setVisibility(View.VISIBLE);
                } else {
                    tvEmptyRecommend.setVisibility(View.GONE);
                }
                // The whole recommendation block is hidden only when the adapter holds nothing.
                if (recommendAdapter.getCount() == 0) {
                    llRecommend.setVisibility(View.GONE);
                } else {
                    llRecommend.setVisibility(View.VISIBLE);
                }
            }
        };
        addRequest(callBack);
        // With pageSize 20, two full pages already reach the 36-item cap.
        HttpUtil.getUtil().getService(HomeService.class)
                .GetHeadCommoditys(
                        new SimpleRequest()
                                .addPair("pageSize", 20)
                                .addPair("pageIndex", currentPage).addPair("along",serCode)
                                .build())
                .flatMap(new Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Unlike pull-to-refresh, this leaves currentPage and the load-more switch as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Events.RefreshEvent event) {
        loadDataInternal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Events.AdFinishEvent event) {
        // The flag is cleared first, so a repeated AdFinishEvent does not request permission
        // again. When no wait was set, the event is ignored.
        if (waitAdFinish) {
            waitAdFinish = false;
            ((BaseActivity) mContext).requestSdCardPermission();
        }
    }

}
