/*
 * Pixel sizes for recommended commodity images, converted from dp once.
 */
@file:JvmName("HomePageRecommendListAdapterKt")

package com.rs.yunstone.adapters

import com.rs.yunstone.util.dp

internal val COMMODITY_WIDTH = 165.dp.toInt()
internal val COMMODITY_HEIGHT = 110.dp.toInt()
