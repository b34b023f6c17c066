// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): only the interfaces this app uses.
package com.aspsine.swipetoloadlayout;

/** A header view told when the refresh it shows starts. */
public interface SwipeRefreshTrigger {
    void onRefresh();
}
