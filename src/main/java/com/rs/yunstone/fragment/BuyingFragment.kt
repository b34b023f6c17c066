/*
 * Shows a paged list of purchase posts from HomeService.appcontentlist, with pull-to-refresh and
 * load-more. lazyLoad shows the loading view and fetches the current page. A refresh resets to
 * page 1 and load-more raises the page, and each path sets the isRefresh and isLoadMore flags.
 * loadData's callback reads those flags to choose between replacing the list, appending, ending
 * paging or failing the footer. Tapping a row or its avatar opens a web page from that item's
 * params.
 */
package com.rs.yunstone.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.rs.yunstone.R
import com.rs.yunstone.adapters.BuyingAdapter
import com.rs.yunstone.databinding.FragmentBuyingBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.model.BuyingModel
import com.rs.yunstone.tpl.ViewBindingFragment

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BuyingFragment : ViewBindingFragment<FragmentBuyingBinding>() {
    private lateinit var mBuyingAdapter: BuyingAdapter
    /**
     * One-based page number sent as c. It is raised before a load-more request and lowered again
     * if that request fails.
     */
    private var mCurrentPage = 1
    /**
     * The refresh and load-more paths set these before calling loadData, and its callbacks read
     * them.
     */
    private var isLoadMore = false
    private var isRefresh = false

    override fun init() {
        mBuyingAdapter = BuyingAdapter()
        // Registers the avatar so its taps go to the child click listener, not the row click.
        mBuyingAdapter.addChildClickViewIds(R.id.ivAvatar)
        mBuyingAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        mBuyingAdapter.setOnItemClickListener { _, _, position ->
            val item =
                mBuyingAdapter.getItem(position)
            startWebActivity(item.detailParams)
        }
        mBuyingAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivAvatar -> {
                    val item = mBuyingAdapter.getItem(position)
                    startWebActivity(item.userParams)
                }
            }
        }
        binding.swipeTarget.layoutManager = LinearLayoutManager(mContext)
        binding.swipeTarget.adapter = mBuyingAdapter
        // Starts the adapter with an empty list before the first response arrives.
        mBuyingAdapter.setList(arrayListOf())

        binding.swipeLayout.setOnRefreshListener {
            // The refresh runs 300 ms later. It resets to page 1 and clears isLoadMore, so the
            // response replaces the list.
            binding.swipeLayout.postDelayed({
                mCurrentPage = 1
                isLoadMore = false
                isRefresh = true
                loadData()
            }, 300)
        }
    }

    override fun lazyLoad() {
        binding.loading.visibility = View.VISIBLE
        loadData()
    }

    private fun loadData() {
        val subscriber: CallBack<BuyingModel> = object : CallBack<BuyingModel>() {
            override fun onNext(buyingModel: BuyingModel) {
                binding.loading.visibility = View.GONE
                if (isRefresh) {
                    binding.swipeLayout.isRefreshing = false
                }
                // Page 1 always replaces the list, whether it comes from the first load or a
                // refresh.
                if (mCurrentPage == 1) {
                    mBuyingAdapter.setList(buyingModel.item2)
                } else {
                    if (isLoadMore) {
                        // On load-more, an empty page ends paging. For example, a page-3 reply
                        // with 0 items calls loadMoreEnd, while a reply of even 1 item is appended
                        // and paging stays open.
                        if (buyingModel.item2.isEmpty()) {
                            mBuyingAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            mBuyingAdapter.addData(buyingModel.item2)
                            mBuyingAdapter.loadMoreModule.loadMoreComplete()
                        }
                    } else {
                        mBuyingAdapter.addData(buyingModel.item2)
                        mBuyingAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }

            override fun _onError(errorMsg: String) {
                binding.loading.visibility = View.GONE
                // A failed load-more steps the page back, so a retry asks for the same page, and
                // puts the adapter's footer into its failed state. Other failures only hide the
                // loading view.
                if (isLoadMore) {
                    mCurrentPage--
                    mBuyingAdapter.loadMoreModule.loadMoreFail()
                } else {
                    binding.loading.visibility = View.GONE
                }
                if (isRefresh) binding.swipeLayout.isRefreshing = false
            }
        }
        addRequest(subscriber)
        // Query values: the page number, a page size of 10, and fixed types and status filters.
        val map: MutableMap<String, Any> = HashMap()
        map["c"] = mCurrentPage
        map["ps"] = 10
        map["types"] = "RealNamePurchase"
        map["status"] = "NORMAL"
        // The request runs on the io scheduler and the callbacks run on the main thread, where
        // they change views. Each response passes through Transformer by way of flatMap.
        HttpUtil.getUtil().getService(
            HomeService::class.java
        )
            .appcontentlist(map)
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    private fun loadMore() {
        isLoadMore = true
        isRefresh = false
        // The page is raised before the request, so it asks for the next page.
        mCurrentPage++
        loadData()
    }

    companion object {
        @JvmStatic
        fun newInstance(): BuyingFragment {
            return BuyingFragment()
        }
    }
}
