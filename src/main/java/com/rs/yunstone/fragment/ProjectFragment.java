/*
 * Shows a paged list of projects in a swipe layout, fetching pages of ten from the home service.
 * onViewCreated sets up the adapter and listeners, then starts the first load. Refresh and
 * load-more only reset or advance the shared page number and mode flags before calling loadData.
 * When results arrive, the callback reads those flags to decide whether to replace or append the
 * adapter's data.
 */
package com.rs.yunstone.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.ProjectAdapter;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.ProjectDataInfo;
import com.rs.yunstone.tpl.PreloadWebViewFragment;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.view.WrapRecyclerView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectFragment extends PreloadWebViewFragment {

    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;
    @BindView(R.id.swipe_target)
    WrapRecyclerView swipeTarget;

    private ProjectAdapter projectAdapter;
    /**
     * One-based page number sent with each request; refresh resets it to 1 and load-more adds one
     * before loading.
     */
    private int currentPage = 1;

    /**
     * Mode flags read by the callback; they start in refresh mode so the first load replaces the
     * list.
     */
    private boolean isLoadMore;
    private boolean isRefresh = true;

    public static ProjectFragment newInstance() {
        return new ProjectFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_project;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        swipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        projectAdapter = new ProjectAdapter(mContext, null);
        swipeTarget.setAdapter(projectAdapter);

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                isRefresh = false;
                currentPage++;
                loadData();
            }
        });
        // Load-more is turned off right after its listener is set, so the layout should not fire
        // it until it is enabled again.
        swipeLayout.setLoadMoreEnabled(false);

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // The initial load runs as page 1 with isRefresh true, so it fills the empty adapter.
        loadData();
    }

    private void refreshData() {
        isRefresh = true;
        isLoadMore = false;
        currentPage = 1;
        loadData();
    }

    private void loadData() {

        // Both outcomes stop the refresh and load-more indicators and dismiss the progress dialog,
        // so neither leaves the layout spinning.
        CallBack<List<ProjectDataInfo>> callBack = new CallBack<List<ProjectDataInfo>>() {
            @Override
            public void _onError(String msg) {
                swipeLayout.setRefreshing(false);
                swipeLayout.setLoadingMore(false);
                dismissProgressDialog();
                swipeTarget.reset();
                swipeTarget.setLoading(false);
                toast(msg);
            }

            @Override
            public void onNext(List<ProjectDataInfo> projectDataInfos) {
                swipeLayout.setRefreshing(false);
                swipeLayout.setLoadingMore(false);
                dismissProgressDialog();
                swipeTarget.setLoading(false);

                // A refresh replaces the adapter contents with page 1; any later page, for example
                // page 3 after two load-mores, is appended.
                if (isRefresh) {
                    projectAdapter.setData(projectDataInfos);
                    swipeTarget.reset();
                } else {
                    projectAdapter.addList(projectDataInfos);
                }
            }
        };
        // Hands the callback to the base fragment before the request is started.
        addRequest(callBack);

        // The request carries the page number and a page size of 10, and Transformer maps the raw
        // response. The work runs on the io scheduler, and results come back on the main thread,
        // where the callback updates views.
        HttpUtil.getUtil()
                .getService(HomeService.class)
                .loadProjects(new SimpleRequest("c", currentPage)
                        .addPair("ps", 10)
                        .build()
                ).flatMap(new Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }
}
