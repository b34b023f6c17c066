/*
 * Fixed cell height: 110.dp truncated to an Int, computed once when this file's class is
 * initialized.
 */
package com.rs.yunstone.adapters

import com.rs.yunstone.util.dp


internal val PRODUCT_HEIGHT =
    110.dp.toInt()
