// Stand-in for BRVAH 3.0.x (com.chad.library.adapter.base): only what this app calls.
package com.chad.library.adapter.base.module

/**
 * Marker: an adapter that implements it gets a BaseLoadMoreModule (a load-more row after the data).
 */
interface LoadMoreModule
