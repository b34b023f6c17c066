/*
 * Builds a web fragment that can wrap its web view in a SwipeToLoadLayout, adding a
 * pull-to-refresh header, a load-more footer or both. The canRefresh and canLoadMore arguments are
 * read in onCreateView before the base onCreateView runs, and wrapView uses them to pick the
 * layout. Refresh and load-more gestures are forwarded to the web view's onRefresh and onLoadMore.
 * The caller ends each gesture with onRefreshCompleted or onLoadMoreCompleted. When both flags are
 * false, the base wrapView builds the view and mRefreshableLayout stays null.
 */
package com.rs.yunstone.controller;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.rs.yunstone.R;
import com.rs.yunstone.view.RSWebView;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

public class RefreshableWebFragment extends BaseWebFragment {

    View headerView;
    View footView;
    SwipeToLoadLayout mRefreshableLayout;

    /**
     * These true defaults are always overwritten in onCreateView by the argument values.
     */
    boolean canRefresh = true;
    boolean canLoadMore = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing key reads as false. The fragment needs an arguments Bundle, since
        // getArguments() returns null without one.
        canRefresh = getArguments().getBoolean("canRefresh");
        canLoadMore = getArguments().getBoolean("canLoadMore");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setOnFingerScrollListener(SwipeToLoadLayout.OnFingerScrollListener onFingerScrollListener) {
        super.setOnFingerScrollListener(onFingerScrollListener);
        // The layout exists only after wrapView has built it, so the listener is handed to the
        // base class and is also passed on here when the layout is present; wrapView applies the
        // stored listener when it builds the layout later.
        if (mRefreshableLayout != null) {
            mRefreshableLayout.setOnFingerScrollListener(onFingerScrollListener);
        }
    }

    @Override
    protected View wrapView() {
        View contentView;
        if (canLoadMore || canRefresh) {
            // The layout is inflated with no parent, and its swipe_target child is the web view,
            // which is assigned to the inherited webView field.
            mRefreshableLayout = (SwipeToLoadLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_swip, null);
            mRefreshableLayout.setOnFingerScrollListener(onFingerScrollListener);
            webView = (RSWebView) mRefreshableLayout.findViewById(R.id.swipe_target);
            if (canRefresh) {
                headerView = createHeaderView();
                headerView.setId(R.id.swipe_refresh_header);
                mRefreshableLayout.setRefreshHeaderView(headerView);
                mRefreshableLayout.setOnRefreshListener(new OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // Refreshing is handed to the web view, and the indicator keeps running
                        // until onRefreshCompleted is called.
                        webView.onRefresh();
                    }
                });
            }
            if (canLoadMore) {
                footView = createFooterView();
                footView.setId(R.id.swipe_load_more_footer);
                mRefreshableLayout.setLoadMoreFooterView(footView);
                mRefreshableLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Loading more works the same way as refreshing: the indicator keeps
                        // running until onLoadMoreCompleted is called.
                        webView.onLoadMore();
                    }
                });
            }
            contentView = mRefreshableLayout;
        } else {
            // In this branch mRefreshableLayout stays null. The four methods below use it without
            // a null check, so they may only be called when refresh or load-more was enabled.
            contentView = super.wrapView();
        }
        return contentView;
    }

    private View createFooterView() {
        // The footer is inflated against the swipe layout without attaching it, so it gets that
        // parent's layout params; setLoadMoreFooterView attaches it.
        return LayoutInflater.from(mContext).inflate(R.layout.layout_classic_footer, mRefreshableLayout, false);
    }

    private View createHeaderView() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_google_header, mRefreshableLayout, false);
    }

    /**
     * This stops the refresh indicator. It requires that the swipe layout was built, as the later
     * enable methods also do.
     */
    public void onRefreshCompleted() {
        mRefreshableLayout.setRefreshing(false);
    }

    public void onLoadMoreCompleted() {
        mRefreshableLayout.setLoadingMore(false);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mRefreshableLayout.setLoadMoreEnabled(enabled);
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshableLayout.setRefreshEnabled(enabled);
    }

    @Override
    @PermissionGrant(100)
    public void requestSdcardSuccess() {
        super.requestSdcardSuccess();
    }

    @Override
    @PermissionDenied(100)
    public void requestSdcardFailed() {
        super.requestSdcardFailed();
    }

    @Override
    protected void onConsoleMessageWorming() {
        if (mRefreshableLayout != null) {
            mRefreshableLayout.setRefreshing(false);
            mRefreshableLayout.setLoadingMore(false);
        }
    }
}
