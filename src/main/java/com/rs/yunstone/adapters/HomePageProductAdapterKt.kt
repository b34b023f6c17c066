package com.rs.yunstone.adapters

import com.rs.yunstone.util.dp

/**
 * These are evaluated once, when first accessed, using the density at that time.
 */
internal val COMMODITY_WIDTH = 165.dp.toInt()

internal val COMMODITY_HEIGHT = 110.dp.toInt()

internal val PRODUCT_HEIGHT =
    110.dp.toInt()
