package com.rs.yunstone.view;

/**
 * Spacing of the two-column stone choice grid: the same as StaggeredGridLayoutDecoration.
 */
public class StoneChooseGridLayoutDecoration extends StaggeredGridLayoutDecoration {
}
