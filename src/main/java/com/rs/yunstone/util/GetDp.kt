@file:JvmName("GetDpKt")

package com.rs.yunstone.util

/**
 * Same as value.dp.
 */
fun getDp(value: Int): Float = value.dp
