// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): only the interfaces this app uses.
package com.aspsine.swipetoloadlayout;

/** Told when a push-to-load-more starts. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
