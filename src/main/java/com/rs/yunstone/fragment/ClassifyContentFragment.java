/*
 * Shows one category's sub-items in a two-column grid with pull-to-refresh and load-more paging.
 * newInstance stores the category in the arguments, onCreateView binds the views and reads the
 * category back, and onViewCreated sets up the grid, listeners and channel link before calling
 * loadData. loadData shows a loading state, then requestDataFromServer fetches page currentPage.
 * Its callback either replaces or appends adapter items depending on isLoadMore and switches
 * between the list and the empty or error hint. currentPage and isLoadMore are shared between the
 * swipe listeners and that callback.
 */
package com.rs.yunstone.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.SecondClassifyAdapter;
import com.rs.yunstone.app.BaseFragment;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.ClassifyDataItem;
import com.rs.yunstone.model.SecondClassifyData;
import com.rs.yunstone.view.LSProgressView2;
import com.rs.yunstone.view.SwipeToLoadLayout;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassifyContentFragment extends BaseFragment {
    @BindView(R.id.tvGoIntoChannel)
    TextView tvGoIntoChannel;
    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.llEmptyArea)
    View llEmptyArea;
    @BindView(R.id.google_progress)
    LSProgressView2 google_progress;
    @BindView(R.id.tvLoadingHint)
    TextView tvLoadingHint;

    /**
     * Read from the arguments in onCreateView; loadData and every request dereference it, so the
     * fragment needs arguments holding a non-null item, as newInstance provides.
     */
    ClassifyDataItem classifyData;

    SecondClassifyAdapter secondClassifyAdapter;

    /**
     * isLoadMore decides whether the next result is appended or replaces the list; currentPage is
     * the 1-based page number sent as parameter c.
     */
    private boolean isLoadMore;
    private int currentPage = 1;

    public static ClassifyContentFragment newInstance(ClassifyDataItem classifyData) {
        ClassifyContentFragment fragment = new ClassifyContentFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("data", classifyData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify_content, null);

        ButterKnife.bind(this, view);

        classifyData = getArguments().getParcelable("data");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        google_progress.setPlaying(true);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        //设置间隔的宽度
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each cell gets 4 px of space on its right and bottom edges only, which leaves a
                // 4 px gap between columns and between rows.
                outRect.set(0, 0, 4, 4);
            }
        });

        secondClassifyAdapter = new SecondClassifyAdapter(mContext, null);
        recyclerView.setAdapter(secondClassifyAdapter);

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and replaces the list instead of appending to it.
                currentPage = 1;
                isLoadMore = false;
                requestDataFromServer();
            }
        });

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request: from page 2, a load-more asks for page 3,
                // and if it fails, _onError steps back to 2 so the next attempt retries the same
                // page.
                currentPage++;

                isLoadMore = true;
                requestDataFromServer();
            }
        });

        tvGoIntoChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without channel parameters, the click does nothing.
                if (classifyData != null && classifyData.channelParams != null) {
                    mContext.startActivity(new Intent(mContext, MultiWebActivity.class).putExtra("window_params", classifyData.channelParams));
                }
            }
        });

        loadData();
    }


    public void loadData() {
        String go_into = mContext.getResources().getString(R.string.go_into);
        String channel = mContext.getResources().getString(R.string.channel);
        // The link text is built from two string resources placed around the category's typeName.
        tvGoIntoChannel.setText(go_into + classifyData.typeName + channel + " > >");

        google_progress.setVisibility(View.VISIBLE);
        google_progress.setPlaying(true);

        llEmptyArea.setVisibility(View.VISIBLE);
        tvLoadingHint.setText(R.string.loading);
        // The list stays hidden, with the loading hint shown, until a response arrives.
        recyclerView.setVisibility(View.INVISIBLE);

        // The first request is posted to run 500 ms later on the list's message queue rather than
        // sent immediately.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestDataFromServer();
            }
        }, 500);
    }

    private void requestDataFromServer() {
        CallBack<List<SecondClassifyData>> callBack = new CallBack<List<SecondClassifyData>>() {
            @Override
            public void _onError(String error) {
                toast(error);

                // Only a load-more advanced the page, so only then is it rolled back.
                if (isLoadMore) {
                    currentPage--;
                }

                google_progress.setVisibility(View.INVISIBLE);
                google_progress.setPlaying(false);

                llEmptyArea.setVisibility(View.VISIBLE);
                tvLoadingHint.setText(R.string.loading_error);

                swipeLayout.setRefreshing(false);
                swipeLayout.setLoadingMore(false);
            }

            @Override
            public void onNext(List<SecondClassifyData> secondClassifyDataList) {
                swipeLayout.setRefreshing(false);
                swipeLayout.setLoadingMore(false);

                google_progress.setVisibility(View.INVISIBLE);
                google_progress.setPlaying(false);

                if (isLoadMore) {
                    secondClassifyAdapter.addList(secondClassifyDataList);
                } else {
                    secondClassifyAdapter.setData(secondClassifyDataList);
                }

                // Emptiness is judged on the adapter's total count, so an empty load-more page
                // keeps the existing items visible and only triggers the toast below.
                if (secondClassifyAdapter.getItemCount() == 0) {
                    llEmptyArea.setVisibility(View.VISIBLE);
                    tvLoadingHint.setText(R.string.empty_data);
                    recyclerView.setVisibility(View.INVISIBLE);
                } else {
                    llEmptyArea.setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                // The toast fires for any null or empty batch, including an empty first page that
                // also shows the empty hint.
                if (secondClassifyDataList == null || secondClassifyDataList.size() == 0) {
                    toast(R.string.no_more_data);
                }

                isLoadMore = false;
            }
        };

        addRequest(callBack);

        // Asks for 40 items per page for the category's typeCode. The response passes through
        // Transformer via flatMap, the call runs on the io scheduler, and the callback runs on the
        // main thread where it changes views.
        HttpUtil.getUtil().getService(HomeService.class)
                .getClassifyDetailData(new SimpleRequest("type_code", classifyData.typeCode).
                        addPair("c", currentPage).
                        addPair("ps", 40).build())
                .flatMap(new Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }
}
