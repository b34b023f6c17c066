/*
 * Callbacks that end a refresh or a load-more and turn either one on or off.
 */
package com.rs.yunstone.app;

public interface SwipeCallback {
    void onRefreshCompleted();

    void onLoadMoreCompleted();

    void setRefreshEnabled(boolean enabled);

    void setLoadMoreEnabled(boolean enabled);
}
