package com.rs.yunstone.app

/**
 * Marks a parent fragment whose web child stays in place: removeSelf reloads the child instead of
 * removing it.
 */
interface AlwaysHoldable
