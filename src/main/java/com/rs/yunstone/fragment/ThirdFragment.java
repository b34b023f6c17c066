/*
 * Shows a paged, two-column staggered grid of cases that can be narrowed by a search box and four
 * filter categories. Every list load goes through refreshData, which sends the current page
 * number, page size and the filter and search fields held on the fragment, then appends or
 * replaces the adapter's data depending on the isLoadMore and isRefresh flags. Those flags are set
 * just before each call by pull-to-refresh, load-more, preload and search actions. Filter options
 * arrive from getFilterData and fill four pager pages inside a popup that slides down under the
 * type bar. Typing in the search box is debounced through a weakly referenced Handler, which then
 * fetches suggestions for the dropdown.
 */
package com.rs.yunstone.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.AutoCompleteAdapter;
import com.rs.yunstone.adapters.CaseAdapter;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.app.BaseFragment;
import com.rs.yunstone.helper.ClickEventDispatcher;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.CaseDataInfo;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.StoneFilterData;
import com.rs.yunstone.util.Logger;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.view.FlowLayout;
import com.rs.yunstone.view.LSProgressView2;
import com.rs.yunstone.view.PreloadListView;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.viewholders.CaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 应用
 */
public class ThirdFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.tv_title)
    AutoCompleteTextView etSearchView;
    @BindView(R.id.btn_title_right)
    View vSearchBtn;

    /**
     * Row holding the four category tabs; the filter popup is positioned directly below its bottom
     * edge.
     */
    @BindView(R.id.llTypeLayout)
    View llTypeLayout;
    @BindView(R.id.tvClassify)
    TextView tvClassify;
    @BindView(R.id.tvSpace)
    TextView tvSpace;
    @BindView(R.id.tvDecorateStyle)
    TextView tvDecorateStyle;
    @BindView(R.id.tvPrice)

    TextView tvPrice;
    @BindView(R.id.swipe_target)
    PreloadListView swipeTarget;
    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;
    @BindView(R.id.ivEmpty)
    View ivEmpty;

    /**
     * The four filter pages, inflated by createViews when the popup is first built and kept for
     * reuse by FilterPagerAdapter.
     */
    View filterViewOne;
    View filterViewFour;
    View filterViewTwo;
    View filterViewThree;

    /**
     * Dimming view that showWindow makes visible and hideWindow hides again.
     */
    @BindView(R.id.shadow)
    View shadow;
    /**
     * One-based page index sent as "c"; reset to 1 by every new search or filter, and raised by
     * one for each load-more or preload.
     */
    private int currentPage = 1;
    /**
     * Set just before refreshData to say the pending request loads the next page, so onNext
     * appends results instead of replacing them; cleared again after success.
     */
    private boolean isLoadMore = false;
    /**
     * Set only by pull-to-refresh, so onNext shows the refresh toast and resets swipeTarget's
     * preload state.
     */
    private boolean isRefresh = false;
    private CaseAdapter adapter = null;
    private boolean hasNotLoadData = true;
    /**
     * Filter options from the server; stays null until getFilterData succeeds, and initFlowLayouts
     * reads and changes its lists.
     */
    private StoneFilterData stoneFilterData;

    public static ThirdFragment newInstance() {
        return new ThirdFragment();
    }

    /**
     * Trimmed search box text sent as "searchtext"; afterTextChanged updates it on every edit, so
     * the next list request uses it even without pressing search.
     */
    private String searchText;
    private String itemType;
    private String dStyle;
    private String priceRank;
    private String space;
    /**
     * Sub-space code; unlike space, it is set when a sub-space item is picked.
     */
    private String space1;
    private PopupWindow filterWindow;
    private ViewPager vpFilters;
    ArrayList<View> pagerList = new ArrayList<>();
    private AutoCompleteAdapter completeAdapter;
    /**
     * Debounce handler for suggestions; created in onViewCreated, so text changes must not happen
     * before then.
     */
    Handler handler;

    /**
     * Fetches suggestion words for text and, on success, puts them into completeAdapter. It then
     * runs the adapter's filter with etSearchView as the listener, so the dropdown is rebuilt once
     * filtering finishes.
     */
    private void getAssociateData(final String text) {
        CallBack<List<String>> callBack = new CallBack<List<String>>() {
            @Override
            public void onNext(List<String> strings) {
                completeAdapter.reset(strings);
                completeAdapter.getFilter().filter(text, etSearchView);
            }

            @Override
            public void _onError(String message) {
                toast(message);
            }
        };
        addRequest(callBack);
        HttpUtil.getUtil().getService(HomeService.class)
                .getAssociateData(new SimpleRequest("words", text).build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment is inflated with no parent, so layout params from the root tag are not
        // applied against container.
        View inflate = inflater.inflate(R.layout.fragment_application, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the title bar view to the base class's setup.
        initTitleBar(view.findViewById(R.id.title_bar));
        handler = new Handler(this);
        adapter = new CaseAdapter(mContext, null);
        // The CaseAdapter is wrapped so items slide in from the bottom; data changes still go
        // through adapter itself.
        swipeTarget.setAdapter(new SlideInBottomAnimationAdapter(adapter));
        swipeTarget.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter.setOnItemClickListener(new CaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CaseViewHolder holder, CaseDataInfo caseDataInfo) {
                // Opening a case computes two rectangles. bound is where the tapped cover sits on
                // screen now. rect spans the full screen width starting at the title bar's height,
                // with a height that keeps the cover's aspect ratio. For a 300x400 cover on a 1080
                // px wide screen, maxHeight = 1080*400/300 = 1440. Both are passed to
                // FloatingCaseFragment together with the drawable.
                int[] location = new int[2];
                holder.ivProjectCover.getLocationOnScreen(location);
                Rect bound = new Rect(location[0], location[1], location[0] + holder.ivProjectCover.getWidth(), location[1] + holder.ivProjectCover.getHeight());

                int statusBarHeight = titleBar.getHeight();
                int screenWidth = ScreenUtil.getScreenWidth(mContext);
                int maxHeight = screenWidth * bound.height() / bound.width();
                Rect rect = new Rect(0, statusBarHeight, screenWidth, statusBarHeight + maxHeight);
                FloatingCaseFragment.Companion.newFragment(holder.ivProjectCover.getDrawable(), bound, rect, caseDataInfo)
                        .show(mContext.getSupportFragmentManager(), "");
            }
        });
        // Pull-to-refresh restarts at page 1 and marks the load as a refresh, so onNext replaces
        // the list and resets preload.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                isRefresh = true;
                currentPage = 1;
                refreshData();
            }
        });
        // Load-more moves one page ahead before requesting; if the request fails, _onError moves
        // the page back.
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                isRefresh = false;
                currentPage = currentPage + 1;
                refreshData();
            }
        });
        // Any touch on the swipe area hides the soft keyboard when the host is a BaseActivity.
        swipeLayout.setOnSwipeTouchListener(new SwipeToLoadLayout.OnSwipeTouchListener() {
            @Override
            public void onTouch() {
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).hideKeyBord();
                }
            }
        });
        // Preload asks for the next page ahead of the scroll end. needHint is cleared so this
        // silent load shows no toast; onNext sets it back to true afterwards.
        swipeTarget.setOnPreloadListener(new PreloadListView.OnPreloadListener() {
            @Override
            public void onLoad(int requestIndex) {
                Logger.e("requestIndex=" + requestIndex);
                currentPage = currentPage + 1;
                isRefresh = false;
                isLoadMore = true;
                needHint = false;
                refreshData();
            }
        });

        // Suggestion dropdown: one typed character is enough to show it, it is anchored to the
        // title area view, and it is as wide as its content.
        completeAdapter = new AutoCompleteAdapter(mContext, -1);
        completeAdapter.setTextView(etSearchView);
        etSearchView.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        etSearchView.setDropDownAnchor(R.id.btn_title_area);
        etSearchView.setThreshold(1);
        etSearchView.setAdapter(completeAdapter);
        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears old suggestions before each edit, so stale words do not show for the new
                // text.
                completeAdapter.reset(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search button is visible only while the box holds at least one character.
                vSearchBtn.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                final String trim = etSearchView.getText().toString().trim();
                searchText = trim;
                // Debounce: any pending message 10 is dropped and a new one is queued 500 ms
                // later. Typing "ab" quickly therefore sends one suggestion request, for "ab", 500
                // ms after the last key.
                handler.removeMessages(10);
                handler.sendMessageDelayed(
                        handler.obtainMessage(10, trim), 500);
            }
        });
        // Empty text only hides the keyboard. Otherwise the search restarts at page 1.
        etSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String trim = etSearchView.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    hideKeyBord();
                    return true;
                }
                searchText = trim;
                currentPage = 1;
                refreshData();
                return true;
            }
        });
        // Picking a suggestion runs a search from page 1 with the box's new text; empty text only
        // shows a prompt.
        etSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                searchText = etSearchView.getText().toString().trim();
                currentPage = 1;
                if (TextUtils.isEmpty(searchText)) {
                    toast(getString(R.string.please_insert_search_key));
                    return;
                }
                refreshData();
            }
        });
    }

    /**
     * First load of the fragment shows a progress dialog and starts the filter request and the
     * page-1 list request in parallel. Both flags are false here, so onNext replaces the list.
     */
    @Override
    protected void lazyLoad() {
        showProgressDialog();
        getFilterData();
        refreshData();
    }

    /**
     * 获取筛选数据
     */
    private void getFilterData() {
        // Whichever comes second between this response and the popup's creation builds the flow
        // layouts. If the popup already exists, the options are filled in here and its progress
        // view is hidden. Otherwise createViews fills them when the popup is first built.
        CallBack<StoneFilterData> callback = new CallBack<StoneFilterData>() {
            @Override
            public void _onError(String message) {
                toast(message);
            }

            @Override
            public void onNext(StoneFilterData stoneFilterData) {
                ThirdFragment.this.stoneFilterData = stoneFilterData;
                if (filterWindow != null) {
                    initFlowLayouts();
                    filterWindow.getContentView().findViewById(R.id.pb).setVisibility(View.GONE);
                }
            }
        };
        addRequest(callback);
        HttpUtil.getUtil().getService(HomeService.class)
                .getFilterData(new SimpleRequest().build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * When false, onNext shows no toast. The field starts false, so the first load and preloads
     * are silent; each success sets it to true.
     */
    private boolean needHint;

    /**
     * Loads one page of cases using currentPage and the filter fields, with each null filter sent
     * as an empty string and a page size of 20. The caller must set isLoadMore and isRefresh
     * before calling, because onNext reads them to decide whether to append or replace.
     */
    private void refreshData() {
        hideKeyBord();
        CallBack<ArrayList<CaseDataInfo>> callBack = new CallBack<ArrayList<CaseDataInfo>>() {
            @Override
            public void onNext(ArrayList<CaseDataInfo> caseDataInfos) {
                dismissProgressDialog();
                swipeTarget.setLoading(false);
                swipeLayout.setRefreshing(false);
                swipeLayout.setLoadingMore(false);
                // An empty page after a load-more or preload turns preloading off, so scrolling
                // stops requesting further pages. Any other result turns it back on.
                int size = caseDataInfos.size();
                if (isLoadMore && size == 0) {
                    swipeTarget.setPreloadEnable(false);
                } else {
                    swipeTarget.setPreloadEnable(true);
                }

                if (needHint) {
                    if (isRefresh) toast(getString(R.string.refresh_completed));
                    if (isLoadMore) {
                        if (caseDataInfos.size() == 0) {
                            toast(getString(R.string.no_more_data));
                        } else {
                            toast(getString(R.string.load_completed));
                        }
                    }
                }
                // Load-more appends to the existing list; refresh and every other case replace it,
                // for example a new search or filter at page 1.
                if (isLoadMore) {
                    adapter.addList(caseDataInfos);
                } else if (isRefresh) {
                    adapter.setData(caseDataInfos);
                } else {
                    adapter.setData(caseDataInfos);
                }
                if (isRefresh) {
                    swipeTarget.reset();
                }
                // The flags are cleared so that a later call that does not set them, such as a
                // login reload, replaces the list instead of appending.
                isRefresh = false;
                isLoadMore = false;
                needHint = true;
                // The empty image depends on the adapter's total count, not on this page's size.
                // An empty fifth page still leaves earlier items visible.
                ivEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void _onError(String message) {
                dismissProgressDialog();
                toast(message);
                // A failed next-page request undoes the page increment. For example, page 3 fails
                // and currentPage returns to 2, so the next load-more asks for 3 again. Page 1 is
                // never lowered.
                if (isLoadMore && currentPage > 1) {
                    currentPage = currentPage - 1;
                }
                swipeTarget.setLoading(false);
                swipeTarget.reset();
                swipeLayout.setRefreshing(false);
                swipeLayout.setLoadingMore(false);
                ivEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        };
        addRequest(callBack);
        HttpUtil.getUtil().getService(HomeService.class)
                .getThirdData(new SimpleRequest("c", currentPage)
                        .addPair("ps", 20)
                        .addPair("itemType", itemType == null ? "" : itemType)
                        .addPair("dStyle", dStyle == null ? "" : dStyle)
                        .addPair("priceRank", priceRank == null ? "" : priceRank)
                        .addPair("space", space == null ? "" : space)
                        .addPair("space1", space1 == null ? "" : space1)
                        .addPair("searchtext", searchText == null ? "" : searchText)
                        .build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);

    }

    /**
     * The four tabs open the matching pager page; the indices 0 to 3 match the order of pagerList
     * built in createViews. The title-right button runs a page-1 search with the current text.
     */
    @OnClick({R.id.tvClassify, R.id.tvSpace, R.id.tvDecorateStyle, R.id.tvPrice, R.id.btn_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvClassify:
                show(tvClassify, 0);
                break;
            case R.id.tvSpace:
                show(tvSpace, 1);
                break;
            case R.id.tvDecorateStyle:
                show(tvDecorateStyle, 2);
                break;
            case R.id.tvPrice:
                show(tvPrice, 3);
                break;
            case R.id.btn_title_right:
                searchText = etSearchView.getText().toString().trim();
                currentPage = 1;
                if (TextUtils.isEmpty(searchText)) {
                    toast(getString(R.string.please_insert_search_key));
                    return;
                }
                refreshData();
                break;
        }
    }


    /**
     * Toggles a tab. Tapping a tab that is already selected closes the popup. Otherwise the tab is
     * selected and the call is ignored if ClickEventDispatcher reports a continuous click. If the
     * popup is already showing, only the page changes; if not, it is created or shown at pos.
     */
    void show(View v, int pos) {
        if (v.isSelected()) {
            v.setSelected(false);
            hideWindow(filterWindow);
            return;
        }
        if (ClickEventDispatcher.handlerClickEventContinuous()) return;
        ClickEventDispatcher.markSingleClickEvent();
        v.setSelected(true);
        if (filterWindow != null && filterWindow.isShowing()) {
            vpFilters.setCurrentItem(pos);
            return;
        }
        showWindow(pos);
    }


    /**
     * Fades the background and slides the content up by its own height over 200 ms. After the same
     * 200 ms, it resets alpha and translation so the next showWindow starts from a known state,
     * dismisses the window, and hides the shadow. Dismissing also triggers the listener that
     * deselects all tabs.
     */
    private void hideWindow(final PopupWindow window) {
        final View bg = window.getContentView().findViewById(R.id.bg);
        final View wrapview = window.getContentView().findViewById(R.id.flContent);
        int height = wrapview.getHeight();
        ObjectAnimator.ofFloat(bg, "alpha", 0).setDuration(200).start();
        ObjectAnimator.ofFloat(wrapview, "translationY", -height).setDuration(200).start();
        wrapview.postDelayed(new Runnable() {
            @Override
            public void run() {
                bg.setAlpha(1);
                wrapview.setTranslationY(0);
                window.dismiss();
                shadow.setVisibility(View.GONE);
            }
        }, 200);
    }

    /**
     * Waits for the popup content's next layout pass so flContent has a real height. It removes
     * itself so the animation runs once per registration, then moves the content up by that height
     * and animates it down with the background fading in over 200 ms.
     */
    private void showWindow(final PopupWindow window) {
        window.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                window.getContentView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                final View bg = window.getContentView().findViewById(R.id.bg);
                final View wrapview = window.getContentView().findViewById(R.id.flContent);
                int height = wrapview.getHeight();
                bg.setAlpha(0);
                wrapview.setTranslationY(-height);
                ObjectAnimator.ofFloat(bg, "alpha", 1).setDuration(200).start();
                ObjectAnimator.ofFloat(wrapview, "translationY", 0).setDuration(200).start();
                shadow.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Lets the host close the filter popup on back; returns true only when the popup was showing
     * and the back press was used.
     */
    public boolean onBack() {
        if (filterWindow != null && filterWindow.isShowing()) {
            hideWindow(filterWindow);
            return true;
        }
        return false;
    }

    /**
     * Replaces the first item whose id equals the event's case id and refreshes only that row with
     * the "change" payload. If no item matches or the adapter has no list, nothing happens.
     */
    @Subscribe
    public void onEventMainThread(Events.StarChangeEvent event) {
        List<CaseDataInfo> dataList = adapter.getDataList();
        if (dataList == null) return;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).id.equals(event.caseId)) {
                dataList.set(i, event.caseDataInfo);
                adapter.notifyItemChanged(i, "change");
                return;
            }
        }
    }

    /**
     * After login the list is reloaded from page 1 with the current filters.
     */
    @Subscribe
    public void onEventMainThread(Events.LoginEvent event) {
        currentPage = 1;
        refreshData();
    }


    /**
     * Builds the four filter pages in the order classify, space, style, price; this order defines
     * pager positions 0 to 3. The flow layouts are filled now only if the filter data has already
     * arrived.
     */
    public void createViews() {
        filterViewOne = createView(R.layout.filter_classify);
        filterViewTwo = createView(R.layout.filter_space);
        filterViewThree = createView(R.layout.filter_style);
        filterViewFour = createView(R.layout.filter_price);
        pagerList.add(filterViewOne);
        pagerList.add(filterViewTwo);
        pagerList.add(filterViewThree);
        pagerList.add(filterViewFour);
        if (stoneFilterData != null) {
            initFlowLayouts();
        }
    }

    private View createView(int resId) {
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    /**
     * Serves the four prebuilt views from pagerList instead of inflating new ones, adding and
     * removing them from vpFilters. Each page's key object is its view, so isViewFromObject
     * compares by identity.
     */
    class FilterPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pagerList.get(position);
            vpFilters.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = pagerList.get(position);
            vpFilters.removeView(view);
        }

        @Override
        public int getCount() {
            return pagerList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Makes sure filter data is requested if missing, builds the popup once, then shows it at page
     * pos. A focusable popup would take input from the fragment, so it is made non-focusable, and
     * setAnimationStyle(0) leaves the slide to showWindow.
     */
    private void showWindow(int pos) {
        if (stoneFilterData == null) {
            getFilterData();
        }
        if (filterWindow == null) {
            createViews();
            View popContent = LayoutInflater.from(mContext).inflate(R.layout.popup_filter, null);
            vpFilters = popContent.findViewById(R.id.vpFilters);
            View bg = popContent.findViewById(R.id.bg);
            // The progress view keeps playing until filter data is present; getFilterData hides it
            // if the data arrives later.
            final LSProgressView2 pb = popContent.findViewById(R.id.pb);
            pb.setPlaying(true);
            bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideWindow(filterWindow);
                }
            });
            vpFilters.setAdapter(new FilterPagerAdapter());
            if (stoneFilterData != null) {
                pb.setPlaying(false);
                pb.setVisibility(View.GONE);
            }
            vpFilters.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Swiping pages keeps exactly one tab selected, the one matching the new
                    // position.
                    tvClassify.setSelected(position == 0);
                    tvSpace.setSelected(position == 1);
                    tvDecorateStyle.setSelected(position == 2);
                    tvPrice.setSelected(position == 3);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            filterWindow = new PopupWindow(popContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            filterWindow.setAnimationStyle(0);
            filterWindow.setFocusable(false);
            filterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvClassify.setSelected(false);
                    tvSpace.setSelected(false);
                    tvDecorateStyle.setSelected(false);
                    tvPrice.setSelected(false);
                }
            });
        }
        vpFilters.setCurrentItem(pos);
        showWindow(filterWindow);
        // Above API 23, and while the height is not WRAP_CONTENT, the window is sized to fill the
        // space below the type bar and placed there explicitly. Example: screen height 1920, bar
        // top at 300 and bar height 120 give a window height of 1500 at y = 420. Other versions
        // use showAsDropDown under the bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && filterWindow.getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
            int[] location = new int[2];
            llTypeLayout.getLocationOnScreen(location);
            int llTypeLayoutX = location[0];
            int llTypeLayoutY = location[1];
            int screenHeight = ScreenUtil.getScreenHeight(mContext);
            filterWindow.setHeight(screenHeight - llTypeLayoutY - llTypeLayout.getHeight());
            filterWindow.showAtLocation(llTypeLayout, Gravity.NO_GRAVITY, 0, llTypeLayoutY + llTypeLayout.getHeight());
        } else {
            filterWindow.showAsDropDown(llTypeLayout, 0, 0);
        }
        showWindow(filterWindow);
    }

    /**
     * Fills the four filter pages from stoneFilterData. Each list's first entry is removed and its
     * name becomes the "all" label, so the flow layouts show only the remaining entries. Picking
     * an entry or "all" sets the matching field, restarts at page 1, closes the popup and reloads.
     */
    private void initFlowLayouts() {
        {
            final TextView tvAllClassify = (TextView) filterViewOne.findViewById(R.id.tvAll);
            final FlowLayout flowClassify = (FlowLayout) filterViewOne.findViewById(R.id.flowClassify);
            tvAllClassify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvAllClassify.setSelected(true);
                    // check(-1) clears the flow's selection so only "all" appears chosen.
                    flowClassify.check(-1);
                    itemType = "";
                    currentPage = 1;
                    hideWindow(filterWindow);
                    refreshData();
                }
            });
            tvAllClassify.setText(stoneFilterData.stoneClassifyList.remove(0).name);
            tvAllClassify.setSelected(true);

            flowClassify.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(FlowLayout parent, int position) {
                    tvAllClassify.setSelected(false);
                    parent.check(position);
                    StoneFilterData.FilterItem item = (StoneFilterData.FilterItem) parent.getAdapter().getItem(position);
                    // The chosen item's code becomes itemType for the next request.
                    itemType = item.code;
                    currentPage = 1;
                    hideWindow(filterWindow);
                    refreshData();
                }
            });
            flowClassify.setAdapter(new FlowLayout.Adapter() {
                @Override
                public int getCount() {
                    return stoneFilterData == null ? 0 : stoneFilterData.stoneClassifyList.size();
                }

                @Override
                public View getView(FlowLayout parent, int position) {
                    View view = createView(R.layout.item_flow);
                    ((TextView) view.findViewById(R.id.tvFlow)).setText(stoneFilterData.stoneClassifyList.get(position).name);
                    return view;
                }

                @Override
                public Object getItem(int position) {
                    return stoneFilterData.stoneClassifyList.get(position);
                }
            });
        }
        {
            final FlowLayout flowSpace = (FlowLayout) filterViewTwo.findViewById(R.id.flowSpace);
            final FlowLayout flowSubSpace = (FlowLayout) filterViewTwo.findViewById(R.id.flowSubSpace);
            TextView tvAllSpace = (TextView) filterViewTwo.findViewById(R.id.tvAll);
            tvAllSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvAllSpace.setSelected(true);
                    flowSpace.check(-1);
                    // "All" on the space page clears both levels and empties the sub-space row.
                    flowSubSpace.removeAllViews();
                    space = "";
                    space1 = "";
                    currentPage = 1;
                    hideWindow(filterWindow);
                    refreshData();
                }
            });
            tvAllSpace.setText(stoneFilterData.spaceList.remove(0).space.name);
            tvAllSpace.setSelected(true);
            // Picking a parent space only marks it and fills the sub-space row from its
            // subSpaceList. The request fields change only when a sub-space item is picked.
            flowSpace.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(FlowLayout parent, int position) {
                    flowSpace.check(position);
                    tvAllSpace.setSelected(false);
                    final StoneFilterData.SpaceClassifyData spaceClassifyData = stoneFilterData.spaceList.get(position);
                    flowSubSpace.setAdapter(new FlowLayout.Adapter() {
                        @Override
                        public int getCount() {
                            return spaceClassifyData.subSpaceList.size();
                        }

                        @Override
                        public View getView(FlowLayout parent, int position) {
                            View view = createView(R.layout.item_flow_sub);
                            TextView tvFlow = (TextView) view.findViewById(R.id.tvFlow);
                            tvFlow.setText(spaceClassifyData.subSpaceList.get(position).name);
                            return view;
                        }

                        @Override
                        public StoneFilterData.FilterItem getItem(int position) {
                            return spaceClassifyData.subSpaceList.get(position);
                        }
                    });
                }
            });
            flowSubSpace.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(FlowLayout parent, int position) {
                    flowSubSpace.check(position);
                    tvAllSpace.setSelected(false);
                    // The item is read from whichever sub-space adapter the last parent click
                    // installed, and its code becomes space1.
                    StoneFilterData.FilterItem item = (StoneFilterData.FilterItem) flowSubSpace.getAdapter().getItem(position);
                    space1 = item.code;
                    currentPage = 1;
                    hideWindow(filterWindow);
                    refreshData();
                }
            });
            flowSpace.setAdapter(new FlowLayout.Adapter() {
                @Override
                public int getCount() {
                    return stoneFilterData.spaceList.size();
                }

                @Override
                public View getView(FlowLayout parent, int position) {
                    View view = createView(R.layout.item_flow_parent);
                    ((TextView) view.findViewById(R.id.tvFlow)).setText(stoneFilterData.spaceList.get(position).space.name);
                    return view;
                }

                @Override
                public Object getItem(int position) {
                    return stoneFilterData.spaceList.get(position);
                }
            });
        }
        {
            final FlowLayout flowStyle = (FlowLayout) filterViewThree.findViewById(R.id.flowStyle);
            final TextView tvAllStyle = (TextView) filterViewThree.findViewById(R.id.tvAll);
            tvAllStyle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvAllStyle.setSelected(true);
                    flowStyle.check(-1);
                    dStyle = "";
                    currentPage = 1;
                    hideWindow(filterWindow);
                    refreshData();
                }
            });
            // Same pattern for decoration style: the first entry labels "all" and a pick sets
            // dStyle.
            tvAllStyle.setText(stoneFilterData.decorateStyleList.remove(0).name);
            tvAllStyle.setSelected(true);
            flowStyle.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(FlowLayout parent, int position) {
                    tvAllStyle.setSelected(false);
                    parent.check(position);
                    StoneFilterData.FilterItem item = (StoneFilterData.FilterItem) parent.getAdapter().getItem(position);
                    dStyle = item.code;
                    currentPage = 1;
                    hideWindow(filterWindow);
                    refreshData();
                }
            });
            flowStyle.setAdapter(new FlowLayout.Adapter() {
                @Override
                public int getCount() {
                    return stoneFilterData.decorateStyleList.size();
                }

                @Override
                public View getView(FlowLayout parent, int position) {
                    View view = createView(R.layout.item_flow);
                    ((TextView) view.findViewById(R.id.tvFlow)).setText(stoneFilterData.decorateStyleList.get(position).name);
                    return view;
                }

                @Override
                public Object getItem(int position) {
                    return stoneFilterData.decorateStyleList.get(position);
                }
            });
        }

        {
            final FlowLayout flowPrice = (FlowLayout) filterViewFour.findViewById(R.id.flowPrice);
            final TextView tvAllPrice = (TextView) filterViewFour.findViewById(R.id.tvAll);
            tvAllPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvAllPrice.setSelected(true);
                    flowPrice.check(-1);
                    priceRank = "";
                    currentPage = 1;
                    hideWindow(filterWindow);
                    refreshData();
                }
            });
            // Same pattern for price: the first entry labels "all" and a pick sets priceRank.
            tvAllPrice.setText(stoneFilterData.priceList.remove(0).name);
            tvAllPrice.setSelected(true);
            flowPrice.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(FlowLayout parent, int position) {
                    tvAllPrice.setSelected(false);
                    parent.check(position);
                    StoneFilterData.FilterItem item = (StoneFilterData.FilterItem) parent.getAdapter().getItem(position);
                    priceRank = item.code;
                    currentPage = 1;
                    hideWindow(filterWindow);
                    refreshData();
                }
            });
            flowPrice.setAdapter(new FlowLayout.Adapter() {
                @Override
                public int getCount() {
                    return stoneFilterData.priceList.size();
                }

                @Override
                public View getView(FlowLayout parent, int position) {
                    View view = createView(R.layout.item_flow);
                    ((TextView) view.findViewById(R.id.tvFlow)).setText(stoneFilterData.priceList.get(position).name);
                    return view;
                }

                @Override
                public Object getItem(int position) {
                    return stoneFilterData.priceList.get(position);
                }
            });
        }
    }

    /**
     * Static with a weak reference, so queued debounce messages do not keep the fragment alive. A
     * message that arrives after the fragment is collected is dropped.
     */
    private static class Handler extends android.os.Handler {
        WeakReference<ThirdFragment> reference;

        public Handler(ThirdFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            ThirdFragment fragment = reference.get();
            if (fragment != null) {
                // msg.obj is the trimmed text captured when the message was queued, so suggestions
                // are fetched for that text, not for whatever the box holds later.
                fragment.getAssociateData((String) msg.obj);
            }
        }
    }
}
