// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): only the interfaces this app uses.
package com.aspsine.swipetoloadlayout;

/**
 * Drag phases reported to a refresh header or load-more footer view: prepare, move (y is the
 * current offset; isComplete after the load finished; automatic when not dragged by a finger),
 * release, complete and reset.
 */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
