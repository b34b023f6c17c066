// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): only the interfaces this app uses.
package com.aspsine.swipetoloadlayout;

/** Told when a pull-to-refresh starts. */
public interface OnRefreshListener {
    void onRefresh();
}
