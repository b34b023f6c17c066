// Stand-in for BRV (com.drake.brv): only what this app calls.
package com.drake.brv.annotaion

/**
 * Where DefaultDecoration puts its dividers: between rows (HORIZONTAL), between columns
 * (VERTICAL) or both (GRID).
 */
enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
