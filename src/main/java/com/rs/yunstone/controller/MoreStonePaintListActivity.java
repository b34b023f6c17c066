/*
 * Paged list screen. currentPage and isLoadMore are shared by the two swipe listeners and the
 * callback. A refresh goes back to page 1 and replaces the list. A load-more moves the page
 * forward before the request, and the page is moved back if the request fails or returns nothing.
 * For example, after page 3 a load-more asks for page 4. An empty reply sets the page back to 3
 * and shows no_more_data, so the next load-more asks for 4 again.
 */
package com.rs.yunstone.controller;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.MoreStonePaintListAdapter;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.MosaicData;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.view.WrapRecyclerView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Paged two-column list of stone paintings (光板), 10 per page, with pull-to-refresh and
 * load-more. A tap opens the item's page (see MoreStonePaintListAdapter).
 */
public class MoreStonePaintListActivity extends BaseActivity {

    /**
     * This is the page last requested. It starts at 1 for the first load.
     */
    private int currentPage = 1;
    /**
     * Set by the swipe listener and read by the callback, it decides whether results are appended
     * or replace the list. It is reset after every reply.
     */
    private boolean isLoadMore;
    private MoreStonePaintListAdapter stonePaintListAdapter;
    private SwipeToLoadLayout swipeLayout;
    private WrapRecyclerView swipeTarget;
    private View llEmptyArea;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_more_effect_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeLayout = findViewById(R.id.swipeLayout);
        swipeTarget = findViewById(R.id.swipe_target);
        llEmptyArea = findViewById(R.id.llEmptyArea);
        findViewById(R.id.llBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Item heights follow each picture's aspect ratio, so the two columns are staggered.
        swipeTarget.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts with no data until the first reply arrives.
        swipeTarget.setAdapter(stonePaintListAdapter = new MoreStonePaintListAdapter(mContext, null));
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                currentPage = 1;
                loadData();
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                currentPage += 1;
                loadData();
            }
        });
        // Only the first load shows the progress dialog. Every reply, success or failure,
        // dismisses it and stops both swipe animations.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        CallBack<List<MosaicData>> callBack = new CallBack<List<MosaicData>>() {
            @Override
            public void _onError(String msg) {
                swipeLayout.setLoadingMore(false);
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                toast(msg);
                // The failed page is asked again on the next load-more.
                if (isLoadMore) {
                    currentPage -= 1;
                }
                isLoadMore = false;
            }

            @Override
            public void onNext(List<MosaicData> result) {
                swipeLayout.setLoadingMore(false);
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                if (isLoadMore) {
                    // An empty page is still passed to addList, which leaves the list as it was.
                    if (result.size() == 0) {
                        currentPage -= 1;
                        toast(R.string.no_more_data);
                    }
                    stonePaintListAdapter.addList(result);
                } else {
                    stonePaintListAdapter.setData(result);
                }
                // Checked after both replacing and appending, so the empty view shows only when
                // the adapter holds no items at all.
                llEmptyArea.setVisibility(stonePaintListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                isLoadMore = false;
            }
        };
        addRequest(callBack);
        // Parameter c carries the page number and ps the page size.
        HttpUtil.getUtil().getService(HomeService.class)
                .loadStonePaint(new SimpleRequest("c", currentPage).addPair("ps", 10).build())
                .flatMap(new Transformer<List<MosaicData>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }
}
