/*
 * Shows a paged list of combo items loaded from the home service, with a looping banner header,
 * pull-to-refresh, load-more and scroll preloading, and lets the user add a combo to the cart or
 * open the cart. onViewCreated wires the list and its listeners and starts the first load. Each
 * trigger sets the shared flags and currentPage before calling loadData, and the one callback
 * reads those flags to choose between replacing and appending rows, then clears them. Event-bus
 * handlers reload page 1 after a login event and refresh the cart badge after a cart event. Cart
 * actions need a logged-in user, and gotoCart marks itself so the cart can open once login
 * succeeds.
 */
package com.rs.yunstone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.ComboListAdapter;
import com.rs.yunstone.app.App;
import com.rs.yunstone.controller.CartActivity;
import com.rs.yunstone.helper.ClickEventDispatcher;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.ComboListData;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.TopAdvertisingDataInfo;
import com.rs.yunstone.model.User;
import com.rs.yunstone.tpl.PreloadWebViewFragment;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.SPUtils;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.view.LoopViewPagerAdapter;
import com.rs.yunstone.view.RequestTouchViewPager;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.view.WrapRecyclerView;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComboListFragment extends PreloadWebViewFragment {

    @BindView(R.id.swipe_target)
    WrapRecyclerView swipeTarget;
    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;
    @BindView(R.id.llEmptyArea)
    View llEmptyArea;
    @BindView(R.id.intMsgCount)
    TextView intMsgCount;
    /**
     * When true, a successful load shows a completion toast. Preloads and login reloads clear it
     * so they stay silent, and every finished request sets it back to true.
     */
    private boolean needHint;
    /**
     * Tells the shared callback that the running request was started by load-more or preload, so
     * rows are appended; cleared after every response or error.
     */
    private boolean isLoadMore;
    /**
     * Tells the shared callback to replace rows, remove the end footer and re-enable load-more;
     * cleared after every response or error.
     */
    private boolean isRefresh;
    /**
     * Ensures the banner header is inflated and added to the list only once, however many
     * responses carry banners.
     */
    private boolean hasHeader;
    /**
     * Footer added when a load-more page comes back empty, and removed again on refresh.
     */
    View footerView;
    /**
     * One-based page index sent as "c". It is advanced before a load-more and rolled back if that
     * load fails.
     */
    private int currentPage = 1;
    String searchText;
    ComboListAdapter comboListAdapter;
    private LoopViewPagerAdapter<TopAdvertisingDataInfo> mAdPagerAdapter;


    public static ComboListFragment newInstance() {
        return new ComboListFragment();
    }

    @Override
    public void onViewCreated(View roots, Bundle savedInstanceState) {
        initTitleBar(roots.findViewById(R.id.title_bar));
        intMsgHint();
        // Inflated once with no parent so the same view can be added and removed as the footer
        // repeatedly.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.empty_footer, null);
        // Any IndexOutOfBoundsException thrown while laying out children is swallowed, so that
        // layout pass is skipped instead of crashing.
        swipeTarget.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                }
            }
        });
        // The adapter starts with no data, and each row's buy button routes its combo to
        // addToCart.
        comboListAdapter = new ComboListAdapter(mContext, null, new ComboListAdapter.onBuyButtonClickListener() {
            @Override
            public void onClick(ComboListData.ComboData data) {
                addToCart(data);
            }
        });
        // The animation adapter only wraps the list; rows are always set and appended on
        // comboListAdapter itself.
        swipeTarget.setAdapter(new SlideInBottomAnimationAdapter(comboListAdapter));
        // Shown only for the first load and dismissed in both callback branches.
        showProgressDialog();
        loadData();
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and isRefresh makes the callback replace the rows
                // instead of appending.
                isRefresh = true;
                currentPage = 1;
                searchText = "";
                loadData();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // needHint is left unchanged here, so a manual load-more ends with a toast.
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
        swipeTarget.setOnPreloadListener(new WrapRecyclerView.OnPreloadListener() {
            @Override
            public void onLoad(int position) {
                // Advances the page like load-more, but with needHint false, so no toast appears
                // for automatic preloads.
                isLoadMore = true;
                currentPage++;

                needHint = false;
                loadData();
            }
        });
    }

    private void addToCart(ComboListData.ComboData data) {
        // Without a login only the login page opens; unlike gotoCart, nothing is recorded, so the
        // item is not added after the login.
        if (!User.isLogin()) {
            openLoginPage();
            return;
        }
        CallBack<String> callBack = new CallBack<String>() {
            @Override
            public void _onError(String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void onNext(String string) {
                toast(R.string.add_to_cart_success);
                App.instance.updateShoppingCart();
            }

        };
        addRequest(callBack);
        // Sends the combo id as "goodsid", runs the call on the IO scheduler and delivers the
        // result to the callback on the main thread.
        HttpUtil.getUtil()
                .getService(HomeService.class)
                .addToCart(new SimpleRequest("goodsid", data.id).build())
                .flatMap(new Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);

    }

    /**
     * Requests page currentPage with a page size of 20 ("ps"). How the result is applied depends
     * entirely on the flags the caller set beforehand.
     */
    private void loadData() {
        CallBack<ComboListData> callback = new CallBack<ComboListData>() {
            @Override
            public void _onError(String msg) {
                swipeLayout.setLoadingMore(false);
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                toast(msg);
                swipeTarget.reset();
                swipeTarget.setLoading(false);
                // Preload is switched off after a failure so it does not keep firing.
                swipeTarget.setPreloadEnable(false);
                needHint = true;
                // A failed load-more rolls the page back: for example, page 3 failing returns
                // currentPage to 2, so the next attempt asks for 3 again.
                if (isLoadMore && currentPage > 1) {
                    currentPage--;
                }
                if (!isLoadMore) {
                    searchText = "";
                }
                isLoadMore = false;
                isRefresh = false;
            }

            @Override
            public void onNext(ComboListData data) {
                swipeLayout.setLoadingMore(false);
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                swipeTarget.setLoading(false);
                // A refresh resets the list's state before the new first page is applied.
                if (isRefresh) {
                    swipeTarget.reset();
                }
                if (data.banner != null && data.banner.size() != 0) {
                    //广告栏处理
                    if (!hasHeader) {
                        //创建广告栏
                        View advHeader = LayoutInflater.from(mContext).inflate(R.layout.banner_layout, swipeTarget, false);
                        ViewGroup.LayoutParams lp = advHeader.getLayoutParams();
                        // The banner height keeps a 280:750 ratio to the screen width. For a 1080
                        // px wide screen, 1080*280/750 = 403 after integer division.
                        int advHeight = ScreenUtil.getScreenWidth(mContext) * 280 / 750;
                        if (lp == null) {
                            lp = new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    advHeight);
                        } else {
                            lp.height = advHeight;
                        }
                        advHeader.setLayoutParams(lp);
                        RequestTouchViewPager vpAd =  advHeader.findViewById(R.id.vpAd);
                        LinearLayout llIndicators = advHeader.findViewById(R.id.ll_indicators);
                        // Each page's ImageView loads imgPath. A click opens a fragment only when
                        // WindowParams exists and has a non-empty webUrl.
                        mAdPagerAdapter = new LoopViewPagerAdapter<TopAdvertisingDataInfo>(vpAd, llIndicators) {
                            @Override
                            protected void initView(View view, TopAdvertisingDataInfo dataInfo) {
                                ImageView imageView = (ImageView) view;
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
                        vpAd.addOnPageChangeListener(mAdPagerAdapter);
                        vpAd.setOffscreenPageLimit(1);
                        vpAd.setAdapter(mAdPagerAdapter);
                        swipeTarget.addHeaderView(advHeader);
                        hasHeader = true;
                    }
                    // The banner list is replaced on every response with a non-empty banner. An
                    // empty or missing banner keeps the previous one.
                    if (mAdPagerAdapter != null) {
                        mAdPagerAdapter.setList(data.banner);
                    }
                }

                // comboDataList must be non-null; a null list would throw here.
                int size = data.comboDataList.size();
                // An empty load-more page adds the end footer and turns off load-more. A refresh
                // removes the footer and turns load-more back on. Any other load simply replaces
                // the rows.
                if (isLoadMore) {
                    if (size == 0) {
                        swipeTarget.addFootView(footerView);
                        swipeLayout.setLoadMoreEnabled(false);
                    }
                    comboListAdapter.addList(data.comboDataList);
                } else if (isRefresh) {
                    swipeTarget.removeFooter(footerView);
                    swipeLayout.setLoadMoreEnabled(true);
                    comboListAdapter.setData(data.comboDataList);
                } else {
                    comboListAdapter.setData(data.comboDataList);
                }
                // Preload stays enabled only while pages keep returning items.
                if (size == 0) {
                    swipeTarget.setPreloadEnable(false);
                } else {
                    swipeTarget.setPreloadEnable(true);
                }
                // The first load sets neither flag, so it shows no toast even though it succeeds.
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
                if (isLoadMore && size == 0) {

                } else if (isRefresh) {

                }
                // The empty area depends only on comboListAdapter's item count, after the rows
                // were replaced or appended.
                llEmptyArea.setVisibility(comboListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // Restores the defaults so the next trigger starts from a clean state.
                needHint = true;
                isLoadMore = false;
                isRefresh = false;
            }
        };
        addRequest(callback);
        HttpUtil.getUtil()
                .getService(HomeService.class)
                .loadComboList(new SimpleRequest("c", currentPage).addPair("ps", 20).build())
                .flatMap(new Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The left title button hides the keyboard and finishes the host activity.
     */
    @OnClick(R.id.btn_title_left)
    public void onClick() {
        hideKeyBord();
        getActivity().finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The host is finished only when the base class did not consume back.
        if (!superHasConsume) {
            hideKeyBord();
            getActivity().finish();
        }

    }
    @OnClick(R.id.btn_title_right)
    public void gotoCart(){
        if (!User.isLogin()) {
            ClickEventDispatcher. markDelayEventObj(this);
            openLoginPage();
            return;
        }
        startActivity(new Intent(mContext, CartActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_combo_list;
    }


    @Subscribe
    public void onEventMainThread(Events.ShoppingCartEvent event) {
        intMsgHint();
    }
    @Subscribe
    public void onEventMainThread(Events.LoginEvent event){
        needHint = false;
        isRefresh = true;
        currentPage = 1;
        searchText = "";
        loadData();
        if (event.isLogin && ClickEventDispatcher. isDelayEventObj(this) ){
            ClickEventDispatcher. release();
            startActivity(new Intent(mContext, CartActivity.class));
        }
    }
    /**
     * Reads "shopping_cart_number" with a default of 0. The badge is hidden at 0, shows the exact
     * count up to 99, and shows "99+" above that, so 150 displays as 99+.
     */
    private void intMsgHint() {
        int shopNumber = (int) SPUtils.get(mContext, "shopping_cart_number", 0);
        if (shopNumber == 0) {
            intMsgCount.setVisibility(View.GONE);
        } else {
            intMsgCount.setVisibility(View.VISIBLE);

            if (shopNumber > 99) {
                intMsgCount.setText("99+");
            } else {
                intMsgCount.setText(String.valueOf(shopNumber));
            }
        }
    }

}
