/*
 * Keeps paging state for list fragments: a lazy load resets to page 1 as a refresh, and each
 * loadMore call marks a load-more and advances the page by one.
 */
package com.rs.yunstone.tpl

import androidx.viewbinding.ViewBinding

abstract class BaseBrvahFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {
    protected var mCurrentPage = 1
    protected var mPageSize: Int = 10

    protected var isRefresh = false
    protected var isLoadMore: Boolean = false

    override fun lazyLoad() {
        super.lazyLoad()
        resetRefreshParams()
    }

    fun resetRefreshParams() {
        isRefresh = true
        isLoadMore = false
        mCurrentPage = 1
    }

    open fun loadMore() {
        setLoadMoreParams()
    }

    private fun setLoadMoreParams() {
        isLoadMore = true
        isRefresh = false
        mCurrentPage++
    }
}
