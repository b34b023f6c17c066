// Stand-in for BRVAH 3.0.x (com.chad.library.adapter.base): only what this app calls.
package com.chad.library.adapter.base.listener;

/**
 * Asked for the next page when the load-more row comes into view.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
