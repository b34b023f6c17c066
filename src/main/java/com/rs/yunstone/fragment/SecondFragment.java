/*
 * Builds a region-aware landing page with an ad carousel, five fixed banner slots and a grid of
 * shops, under a title bar that shows the current region. loadData restores the saved province and
 * city from a preferences JSON entry, then calls refreshData. refreshData requests the page for
 * that region and, in onNext, stores the response in pageData before filling the carousel, slots
 * and grid and switching the empty-state images. The first time the page becomes visible with no
 * region known, a location lookup starts; onLocationJsonGet may then offer to switch region, save
 * it and refresh. EventBus location-change and login events also update the region or reload the
 * page. The title bar hides while a finger is down, and its background fades in as the content
 * scrolls.
 */
package com.rs.yunstone.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bumptech.glide.Glide;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.MainGridAdapter;
import com.rs.yunstone.app.BaseFragment;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.BannerAdDataInfo;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.MethodArgsModel;
import com.rs.yunstone.model.SecondPageData;
import com.rs.yunstone.model.ShopDataInfo;
import com.rs.yunstone.model.TopAdvertisingDataInfo;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.util.ListUtil;
import com.rs.yunstone.util.Logger;
import com.rs.yunstone.util.SPUtils;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.view.LoopViewPagerAdapter;
import com.rs.yunstone.view.MyGridView;
import com.rs.yunstone.view.RequestTouchViewPager;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.webkit.ILocationListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SecondFragment extends BaseFragment implements ILocationListener {

    /**
     * Shape of the JSON kept under the CurrentPosition preference: written in onLocationJsonGet
     * and read back in loadData. The no-argument constructor lets Gson build it.
     */
    private static class LocationIn {
        String province;
        String city;

        public LocationIn() {
        }

        public LocationIn(String province, String city) {
            this.province = province;
            this.city = city;
        }

    }

    public static SecondFragment newInstance() {
        return new SecondFragment();
    }

    @BindView(R.id.rlAd)
    View rlAd;

    @BindView(R.id.vpAd)
    RequestTouchViewPager vpAd;

    @BindView(R.id.rlItem1)
    View rlItem1;
    @BindView(R.id.rlItem2)
    View rlItem2;
    @BindView(R.id.rlItem3)
    View rlItem3;
    @BindView(R.id.rlItem4)
    View rlItem4;
    @BindView(R.id.rlItem5)
    View rlItem5;

    @BindView(R.id.gridView)
    MyGridView gridView;

    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;

    @BindView(R.id.swipe_target)
    NestedScrollView nestedScrollView;

    @BindView(R.id.llProduct)
    LinearLayout llProduct;

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.ivNoData2)
    ImageView ivNoData2;
    @BindView(R.id.ivAllNoData)
    ImageView ivAllNoData;
    @BindView(R.id.openMoreProduct)
    View openMoreProduct;
    @BindView(R.id.openMoreShop)
    View openMoreShop;
    @BindView(R.id.tv_title_item)
    TextView tvTitleTtem;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.title_bar_bg)
    View title_bar_bg;
    @BindView(R.id.ll_indicators)
    LinearLayout llIndicators;
    /**
     * Created in onViewCreated and also registered as the pager's page-change listener;
     * refreshData's onNext hands it the sorted ad list.
     */
    private LoopViewPagerAdapter<TopAdvertisingDataInfo> mAdPagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        initTitleBar(view.findViewById(R.id.title_bar));
        swipeLayout.setOnFingerScrollListener(new SwipeToLoadLayout.OnFingerScrollListener() {
            @Override
            public void onFingerDown() {
                hideTitleBar();
            }

            @Override
            public void onFingerUp(boolean isRefreshing) {
                // The bar stays hidden while a refresh is still running after the finger lifts.
                if (!isRefreshing) {
                    showTitleBar();
                }
            }
        });
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });


        // Called before the ad and grid adapters below are created. This works because the
        // response is observed on the main-thread scheduler, which posts onNext to run only after
        // onViewCreated has returned.
        loadData();
        // Alpha is scrollY / dp145, capped at 1. For example, at 3x density dp145 is 435px, so
        // scrolling 217px gives about 0.5.
        final int dp145 = DensityUtils.dp2px(mContext, 145);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // fade in the title bar background over the first 145dp of scrolling
                if (scrollY >= dp145) {
                    title_bar_bg.setAlpha(1f);
                } else {
                    title_bar_bg.setAlpha((float) scrollY / dp145);
                }
            }
        });


        mAdPagerAdapter = new LoopViewPagerAdapter<TopAdvertisingDataInfo>(vpAd, llIndicators) {
            @Override
            protected void initView(View view, final TopAdvertisingDataInfo dataInfo) {
                ImageView v = (ImageView) view;
                Glide.with((Activity) SecondFragment.this.mContext).load(PathUtil.getUrl(dataInfo.imgPath)).into(v);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on an ad open the web page only when its WindowParams carry a
                        // non-empty webUrl; otherwise they do nothing.
                        if (dataInfo.WindowParams != null && !TextUtils.isEmpty(dataInfo.WindowParams.webUrl)) {
                            SecondFragment.this.mContext.startActivity(new Intent(SecondFragment.this.mContext, MultiWebActivity.class).putExtra("window_params", dataInfo.WindowParams));

                        }
                    }
                });

            }
        };
        vpAd.addOnPageChangeListener(mAdPagerAdapter);
        vpAd.setOffscreenPageLimit(1);
        vpAd.setAdapter(mAdPagerAdapter);


        // Starts empty; the grid is filled in refreshData's onNext through setDataList on this
        // adapter.
        gridView.setAdapter(new MainGridAdapter(mContext, null));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is read from the grid at tap time so the click always uses whatever
                // list the grid currently shows.
                MainGridAdapter adapter = ((MainGridAdapter) gridView.getAdapter());
                if (adapter != null) {
                    ShopDataInfo item = adapter.getItem(position);
                    if (item != null) {
                        mContext.startActivity(new Intent(mContext, MultiWebActivity.class).putExtra("window_params", item.WindowParams));
                    }
                }
            }
        });

        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        ViewGroup.LayoutParams lp = rlAd.getLayoutParams();
        // Keeps the ad area at a 750:488 width-to-height ratio. On a 1080px-wide screen this gives
        // 1080 * 488 / 750 = 702 after integer truncation.
        lp.height = screenWidth * 488 / 750;
        rlAd.setLayoutParams(lp);


        // The two wide slots use 0.44 and 0.24 of the screen width; at 1080px that is 475 by 259.
        int width = screenWidth * 33 / 75;
        int height = screenWidth * 18 / 75;

        initRectItem(rlItem1, width, height);
        initRectItem(rlItem2, width, height);

        // The three tall slots at 1080px come out as 296 wide by 403 high.
        width = screenWidth * 206 / 750;
        height = screenWidth * 28 / 75;
        initRectItem(rlItem3, width, height);
        initRectItem(rlItem4, width, height);
        initRectItem(rlItem5, width, height);


    }

    /**
     * Changes the existing layout params of the slot's ivStone image in place. Because this runs
     * before the first layout pass, the new size applies when the view is first measured.
     */
    private void initRectItem(View view, int width, int height) {
        View ivStone = view.findViewById(R.id.ivStone);
        ViewGroup.LayoutParams lp = ivStone.getLayoutParams();
        lp.height = height;
        lp.width = width;
    }

    /**
     * Fills one banner slot with its flag, name and image, and makes the slot open the item's web
     * page. With null data the slot keeps its previous content and click listener.
     */
    private void intContentItem(View view, final BannerAdDataInfo dataInfo) {

        if (dataInfo != null) {
            ImageView ivStone = (ImageView) view.findViewById(R.id.ivStone);
            ImageView ivLocationFlag = (ImageView) view.findViewById(R.id.ivLocationFlag);
            TextView tvStoneName = (TextView) view.findViewById(R.id.tvStoneName);

            Glide.with(mContext).load(PathUtil.getUrl(dataInfo.areaFlag)).dontAnimate().into(ivLocationFlag);
            tvStoneName.setText(dataInfo.itemName);
            Glide.with(mContext).load(PathUtil.getUrl(dataInfo.imgPath)).dontAnimate().into(ivStone);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, MultiWebActivity.class).putExtra("window_params", dataInfo.WindowParams));

                }
            });
        }
    }

    /**
     * Region sent with each page request; when both are empty, the title falls back to a fixed
     * default label.
     */
    String currentProvince;
    String currentCity;

    private void loadData() {
        // Dismissed by either request callback in refreshData.
        showProgressDialog();
        String currentPosition = (String) SPUtils.get(mContext, "CurrentPosition", "");
        // An empty preference means no region was ever saved, so the fields keep their current
        // values.
        if (!TextUtils.isEmpty(currentPosition)) {
            LocationIn locationIn = GsonUtil.getGson().fromJson(currentPosition, LocationIn.class);
            currentProvince = locationIn.province;
            currentCity = locationIn.city;

        }
        if (TextUtils.isEmpty(currentProvince) && TextUtils.isEmpty(currentCity)) {
            tvTitleTtem.setText("全国");
        } else {
            // The city is preferred for the title; the province is used only when the city is
            // empty.
            tvTitleTtem.setText(TextUtils.isEmpty(currentCity) ? currentProvince : currentCity);
        }
        refreshData();
    }

    /**
     * Cleared the first time the page becomes visible, so positionMap(null, null, this) is called at
     * most once per instance.
     */
    private boolean hasNotLocation = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both the visibility and the flag are needed for a lookup, and only when no region is
        // known yet; the result arrives through onLocationJsonGet because this fragment is passed
        // as the listener.
        if (isVisibleToUser && hasNotLocation) {
            hasNotLocation = false;
            if (TextUtils.isEmpty(currentProvince) && TextUtils.isEmpty(currentCity)) {
                positionMap(null, null, this);
            }
        }
    }


    // 数据刷新
    private void refreshData() {
        Subscriber<SecondPageData> subscriber = new CallBack<SecondPageData>() {
            @Override
            public void _onError(String message) {
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                toast(message);
            }


            @Override
            public void onNext(SecondPageData data) {
                pageData = data;
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();

                // Sorts the ad list in place by descending seq before the carousel gets it; seq
                // values 1, 3, 2 become 3, 2, 1.
                Collections.sort(data.topAdvertisingData, new Comparator<TopAdvertisingDataInfo>() {
                    @Override
                    public int compare(TopAdvertisingDataInfo o1, TopAdvertisingDataInfo o2) {
                        return o1.seq > o2.seq ? -1 : (o1.seq == o2.seq ? 0 : 1);
                    }
                });
                mAdPagerAdapter.setList(data.topAdvertisingData);
                // When both the banner list and the shop list are null or empty, one overall
                // placeholder is shown, the more-links are hidden, and the slots and grid are left
                // as they were.
                if ((pageData.bannerAdData == null || pageData.bannerAdData.size() == 0) && (pageData.shopData == null || pageData.shopData.size() == 0)) {
                    ivAllNoData.setVisibility(View.VISIBLE);
                    openMoreProduct.setVisibility(View.GONE);
                    openMoreShop.setVisibility(View.GONE);
                } else {
                    ivAllNoData.setVisibility(View.GONE);
                    openMoreProduct.setVisibility(View.VISIBLE);
                    openMoreShop.setVisibility(View.VISIBLE);

                    List<BannerAdDataInfo> bannerAdData = data.bannerAdData;
                    if (bannerAdData != null && bannerAdData.size() > 0) {
                        llProduct.setVisibility(View.VISIBLE);
                        ivNoData.setVisibility(View.GONE);
                    } else {
                        llProduct.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);
                    }
                    // Banner indexes 0 to 4 map to slots 1 to 5: the first two are the wide slots
                    // and the last three the tall ones.
                    intContentItem(rlItem1, ListUtil.get(bannerAdData, 0));
                    intContentItem(rlItem2, ListUtil.get(bannerAdData, 1));


                    intContentItem(rlItem3, ListUtil.get(bannerAdData, 2));
                    intContentItem(rlItem4, ListUtil.get(bannerAdData, 3));
                    intContentItem(rlItem5, ListUtil.get(bannerAdData, 4));

                    // Reuses the grid adapter from onViewCreated when present, so only its data
                    // list is swapped.
                    MainGridAdapter adapter = ((MainGridAdapter) gridView.getAdapter());
                    if (adapter == null) {
                        gridView.setAdapter(new MainGridAdapter(mContext, data.shopData));
                    } else {
                        adapter.setDataList(data.shopData);
                    }
                    // The second placeholder marks an empty shop grid even when banners exist.
                    if (adapter.getCount() == 0) {
                        ivNoData2.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData2.setVisibility(View.GONE);
                    }

                }
            }
        };

        addRequest(subscriber);


        // Province and city are sent as held, possibly null, so the server decides what an unknown
        // region returns.
        HttpUtil.getUtil().getService(HomeService.class).getSecondData(new SimpleRequest("province",
                currentProvince).addPair("city", currentCity).build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void showTitleBar() {
        // Slides the bar back to its resting position over 300 ms.
        ObjectAnimator.ofFloat(titleBar, "translationY", 0).setDuration(300).start();
    }

    private void hideTitleBar() {
        // Moves the bar up by its own height, so it ends fully above the top edge.
        ObjectAnimator.ofFloat(titleBar, "translationY", -titleBar.getHeight()).setDuration(300).start();
    }


    /**
     * Last successful response; the title-bar and more-link buttons do nothing until the first one
     * arrives.
     */
    SecondPageData pageData;

    /**
     * Each button opens the web activity with the matching window parameters taken from the latest
     * page data.
     */
    @OnClick({R.id.btn_title, R.id.btn_title_left, R.id.btn_title_right, R.id.openMoreShop, R.id.openMoreProduct})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title:
                if (pageData != null) {
                    mContext.startActivity(new Intent(mContext, MultiWebActivity.class).putExtra("window_params", pageData.openSearchPagePars));
                }
                break;
            case R.id.btn_title_left:
                if (pageData != null) {
                    mContext.startActivity(new Intent(mContext, MultiWebActivity.class).putExtra("window_params", pageData.openCityChoose));
                }
                break;
            case R.id.btn_title_right:
                if (pageData != null) {
                    mContext.startActivity(new Intent(mContext, MultiWebActivity.class).putExtra("window_params", pageData.openShoppingCartPars));
                }
                break;
            case R.id.openMoreProduct:
                if (pageData != null) {
                    mContext.startActivity(new Intent(mContext, MultiWebActivity.class).putExtra("window_params", pageData.openMoreProduct));
                }
                break;
            case R.id.openMoreShop:
                if (pageData != null) {
                    mContext.startActivity(new Intent(mContext, MultiWebActivity.class).putExtra("window_params", pageData.openMoreShop));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLocationJsonGet(boolean isVue, String json) {
        Logger.e("onLocationJsonGet:" + json);

        final MethodArgsModel.LocationArgs locationInfo = GsonUtil.getGson().fromJson(json, MethodArgsModel.LocationArgs.class);
        // Any difference in province or city prompts the user; a matching location changes
        // nothing.
        if (!locationInfo.province.equals(currentProvince) || !locationInfo.city.equals(currentCity)) {
            // The combined province and city text fills both placeholders of the hint.
            String s = mContext.getResources().getString(R.string.location_not_matching_hint, locationInfo.province + locationInfo.city, locationInfo.province + locationInfo.city);
            // Only the confirm button acts; dismissing the dialog keeps the current region.
            new AlertDialog.Builder(mContext)
                    .setMessage(s)
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            currentProvince = locationInfo.province;
                            currentCity = locationInfo.city;
                            // The title is set straight to the city here, without the province
                            // fallback used elsewhere.
                            tvTitleTtem.setText(currentCity);

                            // Saving the region lets loadData restore it the next time the view is
                            // created.
                            SPUtils.put(mContext, "CurrentPosition", GsonUtil.getGson().toJson(new LocationIn(currentProvince, currentCity)));

                            refreshData();
                        }
                    }).show();
        }
    }

    @Override
    public void onLocationFail() {
    }

    @Subscribe
    public void onEventMainThread(Events.LocationChangeEvent event) {

        // The fields are set on the delivering thread before the UI-thread work below reads them;
        // this region is not written to preferences.
        currentProvince = event.location.province;
        currentCity = event.location.city;
        // The event may arrive off the UI thread. runOnUiThread runs the title change and the
        // refresh right away when already on it, otherwise it posts them.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTitleTtem.setText(TextUtils.isEmpty(currentCity) ? currentProvince : currentCity
                );
                refreshData();
            }
        });
    }


    @Subscribe
    public void onEventMainThread(Events.LoginEvent event) {
        // Reloads the page with the current region after any login change.
        refreshData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
