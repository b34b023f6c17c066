// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): only the interfaces this app uses.
package com.aspsine.swipetoloadlayout;

/** A footer view told when the load-more it shows starts. */
public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
